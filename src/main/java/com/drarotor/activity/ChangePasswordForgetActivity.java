/*
 * Lets a user who forgot the password set a new one. onCreate finds the views, sets the title and
 * wires the back and save buttons, then reads member_id from the intent. Save validates the two
 * entries and posts forgot_modify_pwd with that id and the new password. mhandler passes the reply
 * to hand, which either reports success, returns result 1 and closes the screen, or shows the
 * server prompt.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordForgetActivity extends Activity {

    private EditText newPasswordEt;
    private ImageView topBack;
    private TextView topTv;
    private EditText newPasswordEt2;
    private Button saveBt;
    private String newPassword1;
    private String newPassword2;
    private String memberId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_modif);
        iniController();
        iniVariable();
        iniListener();
        memberId = getIntent().getStringExtra("member_id");
    }

    private void iniListener() {
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        saveBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newPassword1 = newPasswordEt.getText().toString();
                newPassword2 = newPasswordEt2.getText().toString();
                // Only a pair that passes check is sent. A failure shows a centered toast and
                // keeps the screen open.
                if (check(newPassword1, newPassword2)) {
                    save(newPassword1);
                }
            }
        });

    }

    private void save(String newPassword1) {
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<String, String>();
        map.put("act", "index");
        map.put("op", "forgot_modify_pwd");
        map.put("member_id", memberId);
        map.put("newpassword", newPassword1);
        httpClient.postAll(map, mhandler);
    }

    /**
     * Both entries must be at least six characters long and equal. For example, "abc12" fails on
     * length, "abc123" against "abc124" fails as a mismatch, and "abc123" typed twice passes.
     */
    private boolean check(String oldPassword1, String oldPassword2) {
        boolean result = false;
        if (oldPassword1.length() < 6 || oldPassword2.length() < 6) {
            showToast(getResources().getString(R.string.change_password_hint));
        } else {
            if (!oldPassword1.equals(oldPassword2)) {
                showToast("密码填写不一致，请重新填写！");

            } else {
                result = true;
            }
        }
        return result;
    }

    private void iniVariable() {
        topTv.setText(getResources().getText(R.string.change_password));
    }


    private void iniController() {
        newPasswordEt = (EditText) findViewById(R.id.et_ps2);
        newPasswordEt2 = (EditText) findViewById(R.id.et_ps3);
        topBack = (ImageView) findViewById(R.id.bt_top_back);
        topTv = (TextView) findViewById(R.id.topTv);
        saveBt = (Button) findViewById(R.id.bt_submit);

    }

    /**
     * Reply handler: what 1 carries the JSON body for hand, and other codes carry an error text,
     * shown only when non-empty. Returning false also lets the Handler's own handleMessage run,
     * which does nothing here.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    hand((String) msg.obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Utils.showToast(obj, ChangePasswordForgetActivity.this);
                    }
                    break;
            }

            return false;
        }
    });

    /**
     * Code 200 means the password changed, so result 1 is set for the caller before finishing.
     * Otherwise the server prompt is shown.
     */
    private void hand(String string) {
        Gson gson = new Gson();
        BasicHttpResult result = gson.fromJson(string, BasicHttpResult.class);
        if (200 == result.getCode()) {
            Utils.showToast(getResources().getString(R.string.modified_succeed), ChangePasswordForgetActivity.this);
            setResult(1);
            finish();
        } else {
            Utils.showToast(result.getPrompt(), ChangePasswordForgetActivity.this);
        }
    }

    /**
     * Long toast centered on screen, used for the validation messages from check.
     */
    private void showToast(String msg){
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0); //设置吐司的显示位置
        toast.show();

    }
}
