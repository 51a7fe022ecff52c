/*
 * Changes the logged-in member's payment password. onCreate finds the views, sets the title, hides
 * the top menu and takes the member from the application, then wires the buttons. iniVariable must
 * run before any save, because save reads the member's id and token. On save, the old and both new
 * entries are read, check compares the new pair, and a form request with op modify_paypwd goes
 * out. mhandler passes the reply to hand, which closes with result 1 on code 200 or shows the
 * server prompt.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.bean.Member;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class ChangePayPasswordActivity extends Activity {


    private String TAG = "ChangePayPasswordActivity";
    private ImageView topBack;
    private TextView topTv;
    private ImageView topMenu;
    private EditText oldPasswordEt;
    private EditText newPasswordEt;
    private EditText newPasswordEt2;
    private Button saveBt;
    /**
     * Logged-in member taken from MyApplication; it supplies member_id and token to the request.
     */
    private Member member;
    private String oldPassword;
    private String newPassword1;
    private String newPassword2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_password);
        iniController();
        iniVariable();
        iniListener();
    }

    private void iniListener() {
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "back");
                finish();
            }
        });
        saveBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oldPassword = oldPasswordEt.getText().toString();
                newPassword1 = newPasswordEt.getText().toString();
                newPassword2 = newPasswordEt2.getText().toString();
                // The old password is sent to the server as typed; only the two new entries are
                // compared locally.
                if (check(oldPassword, newPassword1, newPassword2)) {
                    save(oldPassword, newPassword1);
                }
            }
        });

    }

    private void save(String oldPassword, String newPassword1) {
        HttpClient httpClient = HttpClient.getInstance();

        // Sent as a form body rather than a map, with client set to "app" and the member's token
        // included.
        RequestBody requestBody = new FormBody.Builder()
                .add("act", "index")
                .add("op", "modify_paypwd")
                .add("member_id", member.getMemberId())
                .add("token", member.getToken())
                .add("client", "app")
                .add("oldpassword", oldPassword)
                .add("newpassword", newPassword1)
                .build();
        httpClient.post(requestBody, mhandler);
    }

    /**
     * Returns true when the two new entries are equal, which includes two empty fields. A mismatch
     * shows a centered toast and returns false.
     */
    private boolean check(String oldPassword, String newPassword1, String newPassword2) {
        boolean result = true;
        if (newPassword1.equals(newPassword2)) {
            result = true;
        } else {
            result = false;
            showToast("密码填写不一致，请重新填写！");
        }
        return result;
    }

    private void iniVariable() {
        topTv.setText(getResources().getText(R.string.modifi_password));
        // INVISIBLE hides the menu button but keeps its space in the header layout.
        topMenu.setVisibility(View.INVISIBLE);
        MyApplication application = (MyApplication) getApplication();
        member = application.getMember();
    }


    private void iniController() {
        oldPasswordEt = (EditText) findViewById(R.id.et_ps1);
        newPasswordEt = (EditText) findViewById(R.id.et_ps2);
        newPasswordEt2 = (EditText) findViewById(R.id.et_ps3);
        topBack = (ImageView) findViewById(R.id.bt_top_back);
        topTv = (TextView) findViewById(R.id.topTv);
        topMenu = (ImageView) findViewById(R.id.bt_top_menu);
        saveBt = (Button) findViewById(R.id.bt_submit);

    }

    /**
     * what 1 passes the JSON reply to hand. Other codes carry an error text, shown only when
     * non-empty.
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
                        Toast.makeText(ChangePayPasswordActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            return false;
        }
    });

    /**
     * Code 200 shows the success toast, sets result 1 for the caller and finishes. Any other code
     * shows the server prompt and leaves the screen open.
     */
    private void hand(String string) {
        Gson gson = new Gson();
        BasicHttpResult result = gson.fromJson(string, BasicHttpResult.class);
        if (200 == result.getCode()) {
            Utils.showToast(getResources().getString(R.string.modified_succeed), ChangePayPasswordActivity.this);
            setResult(1);
            finish();
        } else {
            Utils.showToast(result.getPrompt(), ChangePayPasswordActivity.this);
        }
    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0); //设置吐司的显示位置
        toast.show();
    }

}
