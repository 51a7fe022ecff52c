/*
 * Sends an integral amount and a pay password to the server as an op "multipleMember" request, and
 * closes the screen when the server accepts it. onCreate reads the balances from the starting
 * Intent, shows them, and calls initListener. The two text watchers keep the submit button
 * disabled until the amount parses to a positive int and the password is non-empty, so editing
 * either field checks the rule again. A click on submit runs commit, which posts the form through
 * HttpClient with handler as the reply target. handler toasts the server's prompt and, on code
 * 200, refreshes member info and finishes.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class MultIntegralActivity extends Activity {
    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.headba_left_load)
    ProgressBar headbaLeftLoad;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.tv_user_money)
    TextView tvUserMoney;
    @Bind(R.id.tv_frozen_money)
    TextView tvFrozenMoney;
    @Bind(R.id.tv_mult)
    TextView tvMult;
    @Bind(R.id.ps_1)
    LinearLayout ps1;
    @Bind(R.id.et_ps2)
    EditText etPs2;
    @Bind(R.id.ps_2)
    LinearLayout ps2;
    @Bind(R.id.et_ps3)
    EditText etPs3;
    @Bind(R.id.ps_3)
    LinearLayout ps3;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    private String userMoney; //用户可用预付款
    private String frozenMoney; //冻结积分
    private String integralMultiple;//积分倍数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mult_integral);
        // Must follow setContentView, because the binder looks up views in the layout that was
        // just set. The fields used below stay null until this runs.
        ButterKnife.bind(this);
        //获取是数据
        Intent intent = getIntent();
        // If an extra is absent, getStringExtra returns null and the matching TextView shows empty
        // text.
        userMoney = intent.getStringExtra("user_money");
        frozenMoney = intent.getStringExtra("frozen_money");
        integralMultiple = intent.getStringExtra("integral_multiple");
        //初始化数据
        tvUserMoney.setText(userMoney);
        tvFrozenMoney.setText(frozenMoney);
        tvMult.setText(integralMultiple);
        topTv.setText(getString(R.string.integral_mult));
        //添加监听事件
        initListener();
    }

    private void initListener() {
        //初始化时禁用确定按钮
        btSubmit.setEnabled(false);
        etPs3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Password watcher: s holds the pay password despite the name psw1, and the amount
                // is read from etPs2.
                String psw1 = s.toString();
                if ("".equals(psw1)) {
                    btSubmit.setEnabled(false);
                } else {
                    String psw2 = etPs2.getText().toString();
                    if (psw2 != null && !"".equals(psw2)) {
                        int integar;
                        try {
                            // Non-numeric or out-of-range text such as "abc" or "99999999999"
                            // throws here and counts as 0, which keeps the button disabled. "-5"
                            // parses but fails the > 0 test.
                            integar = Integer.parseInt(psw2);
                        } catch (NumberFormatException e) {
                            integar = 0;
                        }
                        Log.d("lin", String.valueOf(integar));
                        if (integar > 0) {
                            btSubmit.setEnabled(true);
                        }else{
                            btSubmit.setEnabled(false);
                        }
                    }else{
                        btSubmit.setEnabled(false);
                    }
                }
            }
        });
        etPs2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Amount watcher: submit is enabled only when the password is non-empty and the
                // amount parses to a number above zero.
                String psw1 = s.toString();
                if ("".equals(psw1)) {
                    btSubmit.setEnabled(false);
                } else {
                    // Mirrors the password watcher, so the rule holds whichever field changes
                    // last. With amount "12" and password "x" the button enables, and clearing
                    // either field disables it again.
                    String psw2 = etPs3.getText().toString();
                    int integar;
                    try {
                        integar = Integer.parseInt(psw1);
                    } catch (NumberFormatException e) {
                        integar = 0;
                    }
                    if (psw2 != null && !"".equals(psw2) && integar > 0) {
                        btSubmit.setEnabled(true);
                    }else{
                        btSubmit.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Built in a field initializer, so the Handler binds to the looper of the thread that
     * constructs the activity and runs callbacks there, where views can be touched. A what of 1
     * carries a JSON body; any other what carries plain text, shown as a toast when non-empty.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handleSuccess((String) msg.obj);
                    break;

                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(MultIntegralActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well; the base Handler's
            // version does nothing.
            return false;
        }

        private void handleSuccess(String obj) {
            Gson gson = new Gson();
            // The prompt is toasted whatever the code. A rejected request still shows the server's
            // message while the form stays open for another try.
            BasicHttpResult result = gson.fromJson(obj, BasicHttpResult.class);
            if (result.getPrompt() != null && !"".equals(result.getPrompt())) {
                Toast.makeText(MultIntegralActivity.this, result.getPrompt(), Toast.LENGTH_SHORT).show();
            }
            // Only code 200 refreshes member info and closes the screen; any other code leaves the
            // entered values in place.
            if (200 == result.getCode()) {
                //更新用户个人信息
                Utils.updateMemberInfo(MultIntegralActivity.this);
                MultIntegralActivity.this.finish();
            }
        }
    });

    public void commit() {
        HttpClient client = HttpClient.getInstance();
        // Values go out as typed strings. An enabled button means the amount last parsed to a
        // positive int and the password was non-empty.
        Map<String, String> params = new HashMap();
        params.put("op", "multipleMember");
        params.put("input_integral", etPs2.getText().toString());
        params.put("pay_password", etPs3.getText().toString());
        // The reply arrives later through handler rather than as a return value, so commit returns
        // at once.
        client.post(params, handler);
    }

    @OnClick({R.id.bt_top_back, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_top_back:
                finish();
                break;
            case R.id.bt_submit:
                commit();
                break;
        }
    }
}
