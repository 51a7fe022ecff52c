/*
 * Second step of password recovery. It shows the last four digits of the phone it was given, runs
 * a 60-second lock on the resend button, lets the user request a new SMS code, and submits the
 * entered code for checking. Requests go out through HttpClient, and replies come back on two
 * Handler callbacks that first dismiss the shared progressDialog. A resend reply refreshes the
 * member fields and restarts the lock. A successful check opens the change-password screen for
 * memberId, and a result of 1 from that screen closes this one as well.
 */
package com.drarotor.activity;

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
import com.drarotor.bean.Member;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.HttpResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class ForgotPasswordVerifyActivity extends Activity {

    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.user_name_et)
    EditText userNameEt;
    @Bind(R.id.login_bt)
    Button loginBt;
    @Bind(R.id.bt_retrieve)
    Button btRetrieve;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;

    /**
     * Read from the starting Intent in onCreate. memberId and both names are overwritten by each
     * successful resend reply, so commit sends whichever member_id arrived last.
     */
    private String phone;
    private String memberTrueName;
    private String memberName;
    private String memberId;


    /**
     * One dialog is shared by both requests. It is shown before each post and dismissed by
     * whichever handler receives the reply.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_verify_password);
        ButterKnife.bind(this);
        topTv.setText(getString(R.string.forget_password2));
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        memberTrueName = intent.getStringExtra("member_truename");
        memberName = intent.getStringExtra("member_name");
        memberId = intent.getStringExtra("member_id");

        // Takes the last four characters of phone; for an 11-character number this is substring(7,
        // 11). phone must be present and at least four characters long.
        tvHint.setText(String.format(getString(R.string.input_code_hint_1_d), phone.substring(phone.length() - 4, phone.length())));
        // The true-name line is filled only when a non-empty name was passed in.
        if (!("".equals(memberTrueName) || memberTrueName == null)) {
            tvUserName.setText(String.format(getString(R.string.user_name_1_s), memberTrueName));
        }

        // Locks the resend button from the start by running the same countdown that a resend reply
        // starts.
        Message m = new Message();
        m.obj = waitTime;
        m.what = 1;
        handler.sendMessage(m);

    }

    @OnClick({R.id.bt_top_back, R.id.login_bt, R.id.bt_retrieve})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_top_back:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.login_bt:
                String code = userNameEt.getText().toString();
                // An empty code sends nothing and shows no message.
                if ("".equals(code) || code == null) {
                    return;
                }
                commit(code);
                break;
            case R.id.bt_retrieve:
                retrieve(phone);
                break;
        }
    }

    // Countdown for the retrieve button; msg.obj carries the remaining seconds
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int time = (int) msg.obj;
            switch (msg.what) {
                case 1:
                    int time_s = (int) msg.obj;
                    // Each tick shows the remaining seconds, keeps the button disabled and posts a
                    // new message one second later with obj lowered by one. Starting from 60, the
                    // label reads 60, 59 and so on down to 1. When the message carrying 0 arrives,
                    // about 60 seconds later, the button is re-enabled with its plain label.
                    if (time_s > 0) {
                        btRetrieve.setText(String.format(getString(R.string.retrieve2), time_s));
                        btRetrieve.setEnabled(false);
                        Message m = new Message();
                        m.what = msg.what;
                        m.obj = time_s - 1;
                        handler.sendMessageDelayed(m, 1000);
                    } else {
                        btRetrieve.setEnabled(true);
                        btRetrieve.setText(getString(R.string.retrieve));
                    }
                    break;
                default:
                    if (!"".equals(time)) {
                        Toast.makeText(ForgotPasswordVerifyActivity.this, time, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Countdown length in one-second ticks. It travels boxed in Message.obj, which is why the
     * handler casts obj back to int.
     */
    private int waitTime = 60;

    /**
     * Receives the resend reply. what 1 carries the response body, which goes to hand; any other
     * what carries a text that is toasted when non-empty.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ViewUtils.dismissProgressDialog(progressDialog);
            String str = (String) msg.obj;

            switch (msg.what) {
                case 1:
                    hand((String) msg.obj);
                    break;
                default:
                    if (!(str == null || "".equals(str))) {
                        Toast.makeText(ForgotPasswordVerifyActivity.this, str, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Parses the body as HttpResult. On code 200 it takes the member's id, name and true name from
     * datas and restarts the countdown from waitTime; otherwise it toasts the server's prompt.
     */
    private void hand(String prompt) {
        Gson gson = new Gson();
        HttpResult httpSyResult = gson.fromJson(prompt, HttpResult.class);
        Log.d("lin", prompt + "");
        if (200 == httpSyResult.getCode()) {
            Member member = httpSyResult.getDatas();
            memberId = member.getMemberId();
            memberName = member.getMemberName();
            memberTrueName = member.getMember_truename();

            Message m = new Message();
            m.obj = waitTime;
            m.what = 1;
            handler.sendMessage(m);
        } else {
            Toast.makeText(this, httpSyResult.getPrompt(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Receives the code-check reply. On code 200 it opens ChangePasswordForgetActivity with
     * request code 1 and the current memberId; otherwise it toasts a non-empty prompt. A what
     * other than 1 toasts the text in obj.
     */
    private Handler commitHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ViewUtils.dismissProgressDialog(progressDialog);
            String str = (String) msg.obj;

            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    BasicHttpResult result = gson.fromJson(str, BasicHttpResult.class);
                    if (200 == result.getCode()) {
                        Intent intent = new Intent(ForgotPasswordVerifyActivity.this, ChangePasswordForgetActivity.class);
                        intent.putExtra("member_id", memberId);
                        startActivityForResult(intent, 1);
                    } else {
                        String prompt = result.getPrompt();
                        if (!(prompt == null || "".equals(prompt))) {
                            Toast.makeText(ForgotPasswordVerifyActivity.this, prompt, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    if (!(str == null || "".equals(str))) {
                        Toast.makeText(ForgotPasswordVerifyActivity.this, str, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Sends act=index and op=sms_check with member_id and the entered vcode through postAll; the
     * reply reaches commitHandler.
     */
    private void commit(String code) {
        progressDialog = ViewUtils.showProgressDialog(ForgotPasswordVerifyActivity.this, progressDialog);
        Log.d("lin", code);
        HttpClient client = HttpClient.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("act", "index");
        params.put("op", "sms_check");
        params.put("member_id", memberId);
        params.put("vcode", code);
        client.postAll(params, commitHandler);
    }

    /**
     * Requests a new SMS code for the given mobile as a form post with act=index and
     * op=getSmsValidated; the reply reaches mhandler.
     */
    private void retrieve(String memberMobile) {
        progressDialog = ViewUtils.showProgressDialog(ForgotPasswordVerifyActivity.this, progressDialog);
        Log.d("lin", memberMobile);
        HttpClient client = HttpClient.getInstance();
        RequestBody body = new FormBody.Builder().add("act", "index").add("op", "getSmsValidated").add("member_mobile", memberMobile).build();
        client.post(body, mhandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 1 is acted on, whatever the request code. It is passed on with
        // setResult(1) before finishing, and any other result leaves this screen open.
        if (resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops queued countdown ticks, so no delayed message updates btRetrieve after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
