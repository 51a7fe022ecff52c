/*
 * Checks an SMS code before a password reset. onCreate copies member extras into a MemberDes and
 * shows the phone number. The get-code button starts a 120-second countdown and posts a sendSms
 * request, whose reply goes to handler. The commit button posts the typed code as smsValidated,
 * whose reply goes to smsHandler. On code 200 it opens ChangePasswordActivity, and that screen's
 * result is passed back to this activity's caller before it closes.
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
import com.drarotor.activity.R;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgotPasswordVerifyActivity extends Activity {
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
    private ProgressDialog progressDialog;
    private MemberDes memberDes;
    private String phone;
    /**
     * Takes the reply to commit. A what of 1 carries the JSON body; any other what carries error
     * text, shown in a dialog when it is not empty.
     */
    private Handler smsHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Dismisses the dialog from commit first, so it closes on success and on failure
            // alike.
            ViewUtils.dismissProgressDialog(progressDialog);
            String result = (String) msg.obj;
            switch (msg.what) {
                case 1://获取成功
                    success(result);
                    break;
                default://获取失败
                    if (result != null && !("").equals(result)) {
                        ViewUtils.showTextDialog(ForgotPasswordVerifyActivity.this, result);
                    }
                    break;
            }
            return false;
        }

        private void success(String result) {
            Gson gson = new Gson();
            BasicHttpResult basicHttpResult = gson.fromJson(result, BasicHttpResult.class);
            // Only code 200 moves on to the password change; other codes show the server prompt,
            // if any, as a toast.
            if (basicHttpResult.getCode() == 200) {
                Intent intent = new Intent(ForgotPasswordVerifyActivity.this, ChangePasswordActivity.class);
                intent.putExtra("vcode", etCode.getText().toString());
                intent.putExtra("type", 1);
                intent.putExtra("memberId", memberDes.getMemberId());
                startActivityForResult(intent, 1);
            } else {
                String prompt = basicHttpResult.getPrompt();
                if (prompt != null && !("").equals(basicHttpResult.getPrompt())) {
                    Toast.makeText(ForgotPasswordVerifyActivity.this, prompt, Toast.LENGTH_SHORT).show();
                }
            }
        }
    });
    /**
     * Seconds left on the countdown; zero means no code request is in progress.
     */
    private int time = 0;
    private CountDownTimer timer;
    /**
     * Takes the reply to getVerificationCode; it follows the same what convention as smsHandler.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String result = (String) msg.obj;
            switch (msg.what) {
                case 1://获取成功
                    success(result);
                    break;
                default://获取失败
                    if (result != null && !("").equals(result)) {
                        ViewUtils.showTextDialog(ForgotPasswordVerifyActivity.this, result);
                    }

                    break;
            }
            return false;
        }

        private void success(String result) {

            Gson gson = new Gson();
            BasicHttpResult basicHttpResult = gson.fromJson(result, BasicHttpResult.class);
            // timer is always set here, because only getVerificationCode posts to this handler,
            // and it starts the timer first. cancel stops the ticks but does not fire onFinish, so
            // onFinish is called by hand to reset the hint, clear the time and set time to 0,
            // which allows a retry at once.
            if (basicHttpResult.getCode() != 200) {
                timer.cancel();
                timer.onFinish();
            }
            String prompt = basicHttpResult.getPrompt();
            if (prompt != null && !("").equals(basicHttpResult.getPrompt())) {
                Toast.makeText(ForgotPasswordVerifyActivity.this, prompt, Toast.LENGTH_SHORT).show();
            }

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_verification);
        ButterKnife.bind(this);
        memberDes = new MemberDes();
        Intent intent = getIntent();
        memberDes.setMemberId(intent.getStringExtra("member_id"));
        memberDes.setMemberName(intent.getStringExtra("member_name"));
        memberDes.setMember_truename(intent.getStringExtra("member_truename"));
        memberDes.setMember_mobile(intent.getStringExtra("phone"));
        topTv.setText(getString(R.string.phone_number));
        phone = memberDes.getMember_mobile();
        // The first text shows the full number. Numbers longer than 7 characters are then masked
        // by the next check.
        if (phone != null && !"".equals(phone)) {
            tvPhone.setText(String.format(getString(R.string.verification_phone_1s), phone));
        }
        // Masks the middle of numbers longer than 7 characters, for example "13812345678" becomes
        // "138****5678". Lengths from 1 to 7 are shown in full.
        if (phone != null && phone.length() > 7) {
            tvPhone.setText(String.format(getString(R.string.verification_phone_1s), phone.substring(0, 3) + "****" + phone.substring(7)));
        }
    }


    @OnClick({R.id.bt_commit, R.id.bt_get_verification_cade, R.id.bt_top_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_get_verification_cade:
                getVerificationCode();
                break;
            case R.id.bt_commit:
                commit();
                break;
            case R.id.bt_top_back:
                finish();
                break;
        }
    }

    private void commit() {
        // The returned dialog is kept in the field so smsHandler can dismiss it when the reply
        // arrives.
        progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
        Map<String, String> parametersMap = new HashMap<String, String>();
        parametersMap.put("op", "smsValidated");
        parametersMap.put("member_mobile", memberDes.getMember_mobile());
        parametersMap.put("vcode", etCode.getText().toString());
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.post(parametersMap, smsHandler);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("dev", "VerificationCode   resultCode" + resultCode + "    requestCode" + requestCode);
        // requestCode is not checked, so whatever result ChangePasswordActivity returns is passed
        // on unchanged and this step also closes.
        setResult(resultCode);
        finish();

    }

    public void getVerificationCode() {
        // Without a phone number there is nowhere to send the code, so the user only gets a hint
        // toast.
        if (phone == null) {
            Toast.makeText(this, getString(R.string.phone_hine), Toast.LENGTH_SHORT).show();
        } else if (time <= 0) {
            time = 120;
            // 120 seconds with a one-second tick interval. The timer is created before the
            // request, so the failure path in handler can cancel it.
            timer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.d("dev", "onTick  " + millisUntilFinished);
                    // Truncates to whole seconds; for example 119500 ms gives time 119 and shows
                    // "119s".
                    time = (int) (millisUntilFinished / 1000);
                    tvTime.setText(time + "s");
                }

                @Override
                public void onFinish() {
                    Log.d("dev", "onFinish");
                    tvHint.setText(getString(R.string.get_verification_code));
                    // Resetting to 0 lets the next tap pass the time check in getVerificationCode.
                    time = 0;
                    tvTime.setText("");
                }
            };
            timer.start();
            tvHint.setText(getString(R.string.bt_hint));
            Map<String, String> parametersMap = new HashMap<String, String>();
            parametersMap.put("op", "sendSms");
            parametersMap.put("member_mobile", memberDes.getMember_mobile());
            HttpClient httpClient = HttpClient.getInstance();
            httpClient.post(parametersMap, handler);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further onTick calls writing to the views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }


}
