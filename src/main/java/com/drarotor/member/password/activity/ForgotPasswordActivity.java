/*
 * First step of password recovery. The user types a phone number, which is posted through postAll
 * as a getSmsValidated request with smsFlag 1. On code 200 the returned member's id, name and true
 * name, together with the number, are passed to ForgotPasswordVerifyActivity. Back returns result
 * 0, and a result of 1 from the next screen closes this one as well.
 */
package com.drarotor.member.password.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.activity.R;
import com.drarotor.bean.Member;
import com.drarotor.bean.http.result.HttpResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgotPasswordActivity extends Activity {


    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.user_name_et)
    EditText userNameEt;

    @Bind(R.id.login_bt)
    Button loginBt;
    ProgressDialog progressDialog;
    /**
     * Set from the input on each submit tap and read again in hand, so the extra carries the
     * number submitted most recently.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        topTv.setText(getString(R.string.forget_password2));
    }

    /**
     * The parameter shadows the field of the same name, with the same value at the call.
     */
    private void commit(String phone) {
        progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
        HttpClient client = HttpClient.getInstance();

        Map<String, String> map = new HashMap<>();
        map.put("act", "index");
        map.put("op", "getSmsValidated");
        map.put("smsFlag", "1");//1为找回密码
        map.put("member_mobile", phone);
        client.postAll(map, mhandler);

    }

    /**
     * Dismisses the progress dialog, then either handles the body (what 1) or toasts a non-empty
     * error text.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ViewUtils.dismissProgressDialog(progressDialog);
            String obj = (String) msg.obj;

            switch (msg.what) {
                case 1:
                    hand((String) msg.obj);
                    break;
                default:
                    if (null != obj && !"".equals(obj))
                        Toast.makeText(ForgotPasswordActivity.this, obj, Toast.LENGTH_SHORT).show();
                    break;
            }


            return false;
        }
    });

    private void hand(String json) {
        Gson gson = new Gson();
        HttpResult result = gson.fromJson(json, HttpResult.class);
        Log.d("lin", "" + json);
        // On 200 the member is expected in datas; its fields become the next screen's extras, with
        // request code 1.
        if (200 == result.getCode()) {
            Intent intent = new Intent(this, ForgotPasswordVerifyActivity.class);
            Member member = result.getDatas();
            intent.putExtra("member_id", member.getMemberId());
            intent.putExtra("member_name", member.getMemberName());
            intent.putExtra("member_truename", member.getMember_truename());
            intent.putExtra("phone", phone);
            startActivityForResult(intent, 1);
        } else {
            // The server prompt is toasted here without an empty check.
            Toast.makeText(this, result.getPrompt(), Toast.LENGTH_SHORT).show();
        }


    }


    @OnClick({R.id.bt_top_back, R.id.login_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_top_back:
                setResult(0);
                finish();
                break;

            case R.id.login_bt:
                // An empty input only shows a toast. The text is not trimmed, so spaces are sent
                // as they are.
                phone = userNameEt.getText().toString();

                if (phone != null && !"".equals(phone))
                    commit(phone);
                else
                    Toast.makeText(this, "请输入手机号码!", Toast.LENGTH_SHORT).show();

                break;

        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 closes this screen; any other result leaves it open for another try.
        if (resultCode == 1) {
            finish();
        }
    }
}
