/*
 * Confirms the member by an SMS code before a password change. onCreate shows the stored mobile
 * number, masked when it has more than seven characters. The get-code button starts a 120-second
 * countdown and posts op sendSms, whose reply comes to handler. The commit button posts op
 * smsValidated with the typed code, answered on smsHandler, and a 200 reply passes that code as
 * the "vcode" extra to ChangePasswordActivity and finishes this screen. The time field is shared
 * by the click path and the countdown, and while it is positive no new code can be requested.
 */
package com.drarotor.member.password.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.R;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordVerification extends Activity {

    @Bind(R.id.bt_top_back) ImageView btTopBack;
    @Bind(R.id.topTv) TextView topTv;
    @Bind(R.id.bt_top_menu) ImageView btTopMenu;
    @Bind(R.id.phone) TextView tvPhone;
    @Bind(R.id.et_code) EditText etCode;
    @Bind(R.id.bt_commit) Button btCommit;
    @Bind(R.id.tv_time) TextView tvTime;
    @Bind(R.id.tv_hint) TextView tvHint;

    /**
     * Opened by commit and dismissed by smsHandler; getVerificationCode shows no dialog, so
     * handler never touches it.
     */
    private ProgressDialog progressDialog;
    private MemberDes memberDes;
    private String phone;

    private CountDownTimer timer;

    /**
     * Receives the smsValidated reply. It dismisses the dialog first for every message; what 1
     * carries a JSON body, and any other what carries a message that is shown as a dialog when it
     * is non-empty.
     */
    private Handler smsHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ViewUtils.dismissProgressDialog(progressDialog);
            String obj = (String) msg.obj;
            switch (msg.what){
                case 1:
                    success(obj);
                    break;
                default:
                    if(obj != null && !"".equals(obj))
                        ViewUtils.showTextDialog(ChangePasswordVerification.this, obj);
                    break;
            }
            return false;
        }

        private void success(String obj) {
            Gson gson = new Gson();
            BasicHttpResult result = gson.fromJson(obj, BasicHttpResult.class);
            if(result.getCode() == 200){
                Intent intent = new Intent(ChangePasswordVerification.this, ChangePasswordActivity.class);
                // The code is read from the field again when the reply arrives, not taken from the
                // request.
                intent.putExtra("vcode", etCode.getText().toString());
                startActivity(intent);
                finish();
            }else{
                String pro = result.getPrompt();
                if(pro != null && !"".equals(result.getPrompt()))
                    Toast.makeText(ChangePasswordVerification.this, pro, Toast.LENGTH_SHORT).show();
            }
        }
    });

    /**
     * Seconds left on the countdown; 0 means no countdown is running and a new code may be
     * requested.
     */
    private int time = 0;

    /**
     * Receives the sendSms reply. A prompt from the server is toasted whether or not the code is
     * 200.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what){
                case 1:
                    success(obj);
                    break;
                default:
                    if(obj != null && !"".equals(obj))
                        ViewUtils.showTextDialog(ChangePasswordVerification.this, obj);
                    break;
            }
            return false;
        }

        private void success(String obj) {
            Gson gson = new Gson();
            BasicHttpResult result = gson.fromJson(obj, BasicHttpResult.class);
            // CountDownTimer.cancel does not run onFinish, so it is called by hand to reset time
            // to 0 and restore the hint, letting the member ask for a code again at once.
            if(result.getCode() != 200){
                timer.cancel();
                timer.onFinish();
            }
            String pro = result.getPrompt();
            if(pro != null && !"".equals(result.getPrompt()))
                Toast.makeText(ChangePasswordVerification.this, pro, Toast.LENGTH_SHORT).show();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_verification);
        ButterKnife.bind(this);

        topTv.setText(getString(R.string.change_login_password));
        memberDes = MyApplication.getInstance().getMemberDes();
        phone = memberDes.getMember_mobile();
        if(phone != null)
            tvPhone.setText(String.format(getString(R.string.verification_phone_1s), phone));
        // Overrides the text set just above. For example "13812345678" becomes "138" + "****" +
        // "5678"; numbers of seven characters or fewer stay unmasked.
        if(phone != null && phone.length() > 7)
            tvPhone.setText(String.format(getString(R.string.verification_phone_1s), (phone.substring(0, 3) + "****" + phone.substring(7))));

    }


    /**
     * Also reached through the listeners set in the ViewBinder, which pass the tapped view so the
     * id picks the action.
     */
    @OnClick({R.id.bt_top_back, R.id.bt_commit, R.id.bt_get_verification_cade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:// 提交按钮
                commit();
                break;
            case R.id.bt_get_verification_cade:// 获取验证码
                getVerificationCode();
                break;
            case R.id.bt_top_back:// 返回
                finish();
                break;
            default:
                break;
        }
    }

    private void commit() {
        progressDialog = ViewUtils.showProgressDialog(this, progressDialog);

        Map<String, String> map = new HashMap<>();
        map.put("op", "smsValidated");
        map.put("member_mobile", memberDes.getMember_mobile());
        map.put("vcode", etCode.getText().toString());

        HttpClient client = HttpClient.getInstance();
        client.post(map, smsHandler);
    }

    public void getVerificationCode(){
        // Without a number no countdown starts and nothing is sent.
        if(phone == null || "".equals(phone)){
            Toast.makeText(ChangePasswordVerification.this, getString(R.string.phone_hine), Toast.LENGTH_SHORT).show();
            return;
        }
        // A tap during a running countdown is ignored silently until onFinish or the failure path
        // sets time back to 0.
        if(time <= 0){
            time = 120;

            // 120 * 1000 = 120000 ms in total, ticking every 1000 ms.
            timer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long timestamp) {
                    Log.d("lin", "onTick  " + timestamp);
                    // timestamp is the milliseconds left, so 119000 gives 119 and shows "119s";
                    // integer division drops any remainder.
                    time = (int) (timestamp / 1000);
                    tvTime.setText(time + "s");
                }

                @Override
                public void onFinish() {
                    Log.d("lin", "onFinish");
                    tvHint.setText(getString(R.string.get_verification_code));
                    time = 0;
                    tvTime.setText("");
                }
            };

            // The countdown starts before the request is sent, so it runs while the reply is
            // pending and is cut short only by a non-200 reply.
            timer.start();
            tvHint.setText(getString(R.string.bt_hint));

            Map<String, String> map = new HashMap<>();
            map.put("op", "sendSms");
            map.put("member_mobile", memberDes.getMember_mobile());

            HttpClient client = HttpClient.getInstance();
            client.post(map, handler);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they do not keep updating views after the activity is gone.
        if(timer != null)
            timer.cancel();
    }
}
