/*
 * Lets a logged-in member confirm their current mobile number with an SMS code before changing it.
 * onCreate reads the member from the application object and shows the number partly masked. The
 * get-code button starts a 120 second countdown and asks the server to send a code, and commit
 * posts the typed code. Two Handlers, created on the main thread, receive the HttpClient replies:
 * a 200 from validation opens ChangePhoneActivity with the code, while a failed send stops the
 * countdown. The result of ChangePhoneActivity is passed back to this screen's caller and this
 * screen closes.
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

/**
 * 用户更换手机验证
 */
public class ChangePhoneVerification extends Activity {
    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.phone)
    TextView tvPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.bt_commit)
    Button btCommit;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    /**
     * Passed to and returned from ViewUtils.showProgressDialog, so one dialog object is reused
     * across commits.
     */
    private ProgressDialog progressDialog;
    private MemberDes memberDes;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_verification);
        ButterKnife.bind(this);
        topTv.setText(getString(R.string.phone_number));
        // Assumes a member is already stored in the application, since getMember_mobile is called
        // on it straight away.
        memberDes = MyApplication.getInstance().getMemberDes();
        phone = memberDes.getMember_mobile();
        if (phone != null) {
            tvPhone.setText(String.format(getString(R.string.verification_phone_1s), phone));
        }
        // 隐藏手机号中间四位
        if (phone != null && phone.length() > 7) {

            tvPhone.setText(String.format(getString(R.string.verification_phone_1s), phone.substring(0, 3) + "****" + phone.substring(7)));
        }
    }

    @OnClick({R.id.bt_top_back, R.id.bt_commit, R.id.bt_get_verification_cade})
    public void onClick(View view) {
        switch (view.getId()) {
//            返回


            case R.id.bt_top_back:
                finish();
                break;
//            验证码验证
            case R.id.bt_commit:
                commit();
                break;
//            获取验证码
            case R.id.bt_get_verification_cade:
                getVerificationCode();
                break;
        }
    }


    /**
     * Sends the number from memberDes together with whatever is typed, even empty; the reply goes
     * to smsHandler, which also closes the progress dialog.
     */
    private void commit() {
        progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
        Map<String, String> map = new HashMap<>();
        map.put("op", "smsValidated");
        map.put("member_mobile", memberDes.getMember_mobile());
        map.put("vcode", etCode.getText().toString());
        HttpClient client = HttpClient.getInstance();
        client.post(map, smsHandler);


    }

    /**
     * Any result from ChangePhoneActivity, including a cancel, is forwarded to this activity's
     * caller and the screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("lin", "VerificationCode   resultCode" + resultCode + "    requestCode" + requestCode);
        setResult(resultCode);
        finish();
    }

    /** 验证码验证返回处理器 */
    private Handler smsHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            ViewUtils.dismissProgressDialog(progressDialog);
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    success(obj);
                    break;
                default:
                    if (null != obj && !"".equals(obj))
                        ViewUtils.showTextDialog(ChangePhoneVerification.this, obj);
                    break;
            }
            return false;
        }

        private void success(String obj) {
            Gson gson = new Gson();
            BasicHttpResult result = gson.fromJson(obj, BasicHttpResult.class);
            // Only code 200 moves on. The code is read again from etCode and sent as the "vcode"
            // extra, with request code 1.
            if (result.getCode() == 200) {
                Intent intent = new Intent(ChangePhoneVerification.this, ChangePhoneActivity.class);
                intent.putExtra("vcode", etCode.getText().toString());
                startActivityForResult(intent, 1);
            } else {
                String pro = result.getPrompt();
                if (pro != null && !"".equals(result.getPrompt())) {
                    Toast.makeText(ChangePhoneVerification.this, pro, Toast.LENGTH_SHORT).show();
                }
            }
        }
    });


    private CountDownTimer timer;
    /**
     * Seconds left in the current countdown. 0 means no countdown is running, which is what lets
     * getVerificationCode send a new request.
     */
    private int time = 0;

    //    获取验证码
    public void getVerificationCode() {
        if (phone != null && !"".equals(phone)) {
            // Taps while the countdown runs do nothing, so at most one send request goes out per
            // countdown.
            if (time <= 0) {
                time = 120;
                // 120 * 1000 = 120000 ms in total, ticking once a second.
                timer = new CountDownTimer(time * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        Log.d("lin", "onTick  " + millisUntilFinished);
                        // For example, 95400 ms left gives 95 and shows "95s".
                        time = (int) (millisUntilFinished / 1000);
                        tvTime.setText(time + "s");
                    }

                    @Override
                    public void onFinish() {
                        Log.d("lin", "onFinish");
                        // Restores the get-code hint and resets time to 0 so the button sends
                        // again.
                        tvHint.setText(getString(R.string.get_verification_code));
                        time = 0;
                        tvTime.setText("");
                    }
                };
                // The countdown starts before the request. If the server refuses, handler stops
                // it.
                timer.start();
                tvHint.setText(getString(R.string.bt_hint));
                Map<String, String> map = new HashMap<>();
                map.put("op", "sendSms");
                map.put("member_mobile", memberDes.getMember_mobile());
                HttpClient client = HttpClient.getInstance();
                client.post(map, handler);

            }
        } else {

            // With no stored number, only a toast is shown and no request is sent.
            Toast.makeText(this, getString(R.string.phone_hine), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks do not touch this activity's views after it is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }

    }

    /**
     * Handles replies to sendSms. Unlike smsHandler it dismisses no dialog, because
     * getVerificationCode shows none.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    success(obj);
                    break;
                default:
                    if (null != obj && !"".equals(obj))
                        ViewUtils.showTextDialog(ChangePhoneVerification.this, obj);
                    break;
            }
            return false;

        }

        private void success(String obj) {
            Gson gson = new Gson();
            BasicHttpResult result = gson.fromJson(obj, BasicHttpResult.class);
            // CountDownTimer.cancel does not call onFinish, so it is called by hand to reset the
            // hint, the time text and time = 0, letting the user ask again at once.
            if (result.getCode() != 200) {
                timer.cancel();
                timer.onFinish();
            }
            // The server prompt is toasted for both success and failure replies.
            String pro = result.getPrompt();
            if (pro != null && !"".equals(result.getPrompt())) {
                Toast.makeText(ChangePhoneVerification.this, pro, Toast.LENGTH_SHORT).show();
            }
        }
    });
}
