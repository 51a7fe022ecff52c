/*
 * Runs the member registration screen. onCreate inflates the layout, binds the views, sets the
 * title and then installs the click and focus listeners. Tapping the register button first needs
 * the agreement box ticked, then validates the fields in a fixed order with isNotNull, then posts
 * a register request through the shared HttpClient, passing registerHandler for the reply. A
 * message with what 1 carries a JSON body whose status code picks the toast and decides whether to
 * open the login screen; any other message shows its text as a toast. The listeners and the
 * handler all read the bound view fields, so binding must come first.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.util.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 成员注册
 */
public class MemberRegisterActivity extends Activity {

    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.account_number)  //账号
            EditText accountNumber;
    @Bind(R.id.password)        //密码
            EditText password;
    @Bind(R.id.password_two)    //重复密码
            EditText passwordTwo;
    @Bind(R.id.phone_number)    //联系电话
            EditText phoneNumber;
    @Bind(R.id.yq_code)          //邀请码
            EditText yqCode;
    @Bind(R.id.bt_register)
    TextView btRegister;
    @Bind(R.id.existence)
    TextView existence;
    @Bind(R.id.yes_register)
    CheckBox yesRegister;
    @Bind(R.id.registr_protocol)
    TextView registrProtocol;
    @Bind(R.id.promptly_login)
    TextView promptlyLogin;
    private int index = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_register);
        // Must come before register() and isFocus(), which dereference the bound fields when they
        // attach listeners; called in the other order they would hit null views.
        ButterKnife.bind(this);
        topTv.setText("注册");
        register();
        isFocus();
    }

    private void register() {

        yesRegister.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


            }
        });

        btRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //去注册
                // The agreement box is checked before anything else, so while it is unticked no
                // field is validated and only the agreement toast appears.
                if (yesRegister.isChecked()) {
                    if (isNotNull()) {
                        HttpClient httpClient = HttpClient.getInstance();
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("op", "register");
                        params.put("member_name", accountNumber.getText().toString());
                        // Sends the repeated password; isNotNull has already required it to equal
                        // the first entry, so both fields hold the same value here.
                        params.put("member_passwd", passwordTwo.getText().toString());
                        params.put("inv_no", yqCode.getText().toString());
                        params.put("member_mobile", phoneNumber.getText().toString());
                        // The outcome is handled in registerHandler, which is passed here; nothing
                        // in this click handler waits for the reply.
                        httpClient.post(params, registerHandler);
                    }
                } else {
                    Toast.makeText(MemberRegisterActivity.this, "请查看示例商城会员协议并同意!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // For a user who already has an account: opens the login screen through GetintoMain and
        // closes this one.
        existence.setOnClickListener(new View.OnClickListener() { //存在账号
            @Override
            public void onClick(View v) {
                GetintoMain();

            }
        });

        topTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Unlike the existence link, this only finishes the activity and starts nothing, returning
        // to whatever screen lies beneath.
        promptlyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        registrProtocol.setOnClickListener(new View.OnClickListener() { //注册协议
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MemberRegisterActivity.this, RegistrProtocolActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Calling finish() after startActivity removes the register screen from the back stack, so
     * Back from login does not return here. Used by the existence link and after a successful
     * registration.
     */
    private void GetintoMain() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Built with only a callback, so it uses the Looper of the thread constructing the activity,
     * and the toasts and navigation run there. Returning false passes the message on to the
     * Handler's own handleMessage, which is not overridden.
     */
    private Handler registerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String result = (String) msg.obj;
            // what 1 means the body is to be parsed. Every other value shows msg.obj as text when
            // it is non-empty and stays silent otherwise.
            switch (msg.what) {
                case 1:
                    String resultInfo = (String) msg.obj;
                    registerSuccess(resultInfo);
                    break;
                default:
                    if (result != null && !"".equals(result)) {
                        Toast.makeText(MemberRegisterActivity.this, result, Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
            return false;
        }

        // Codes 200, 400, 401, 402 and 403 each map to a toast, and only 200 navigates to login;
        // any other code does nothing visible. For example, a body with code 403 shows the
        // name-taken toast and leaves the form as typed.
        private void registerSuccess(String resultInfo) {
            Gson gson = new Gson();
            BasicHttpResult basicHttpResult = gson.fromJson(resultInfo, BasicHttpResult.class);
            if (basicHttpResult.getCode() == 200) {
                Toast.makeText(MemberRegisterActivity.this, "注册成功!", Toast.LENGTH_SHORT).show();

                GetintoMain();
            } else if (basicHttpResult.getCode() == 400) {
                Toast.makeText(MemberRegisterActivity.this, "注册失败!", Toast.LENGTH_SHORT).show();
            } else if (basicHttpResult.getCode() == 401) {
                Toast.makeText(MemberRegisterActivity.this, "参数不能为空!", Toast.LENGTH_SHORT).show();
            } else if (basicHttpResult.getCode() == 402) {
                Toast.makeText(MemberRegisterActivity.this, "邀请码错误，注册失败!", Toast.LENGTH_SHORT).show();
            } else if (basicHttpResult.getCode() == 403) {
                Toast.makeText(MemberRegisterActivity.this, "用户名已存在，注册失败!", Toast.LENGTH_SHORT).show();
            }
        }
    });

    /**
     * Checks the fields top to bottom and stops at the first failure, showing one toast and moving
     * focus to that field; it returns true only when every check passes. For example, a
     * 6-character password with a different repeat passes the length checks, fails at the equality
     * check and focuses passwordTwo. Lengths are of the raw text, so spaces count.
     */
    private boolean isNotNull() { //判断是否用户输入
        boolean isNotnull = false;
        if (accountNumber.getText().toString().length() == 0) {
            Toast.makeText(this, "账户不能为空！", Toast.LENGTH_SHORT).show();
            accountNumber.requestFocus();
        } else if (password.getText().toString().length() == 0) {
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
            password.requestFocus();
        } else if (password.getText().toString().length() < 6) {
            Toast.makeText(this, "密码不得少于6位！", Toast.LENGTH_SHORT).show();
            password.requestFocus();
        } else if (passwordTwo.getText().toString().length() == 0) {
            Toast.makeText(this, "重复密码不能为空！", Toast.LENGTH_SHORT).show();
            passwordTwo.requestFocus();
        } else if (!password.getText().toString().equals(passwordTwo.getText().toString())) {
            Toast.makeText(this, "两次密码输入不一致！", Toast.LENGTH_SHORT).show();
            passwordTwo.requestFocus();
        } else if (phoneNumber.getText().toString().length() == 0) {
            Toast.makeText(this, "联系电话不能为空！", Toast.LENGTH_SHORT).show();
            phoneNumber.requestFocus();
        } else if (phoneNumber.getText().toString().length() > 11 || phoneNumber.getText().toString().length() < 11) {
            Toast.makeText(this, "联系电话只能为11位!", Toast.LENGTH_SHORT).show();
            phoneNumber.requestFocus();
        } else if (yqCode.getText().toString().length() == 0) {
            Toast.makeText(this, "邀请码不能为空！", Toast.LENGTH_SHORT).show();
            yqCode.requestFocus();
        } else {
            isNotnull = true;
        }
        return isNotnull;
    }

    private void isFocus() {

        // Gaining focus clears the account field's hint and keeps the typed text. Losing focus
        // while empty restores the hint.
        accountNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    accountNumber.setHint("");
                } else {
                    if (accountNumber.getText().toString().length() == 0) {
                        accountNumber.setHint("设置账号");
                    }

                }
            }
        });

        // Unlike the account field, the remaining fields never clear their hint on gaining focus;
        // they only restore it on losing focus while empty.
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (password.getText().toString().length() == 0) {
                        password.setHint("设置密码");
                    }
                }
            }
        });

        passwordTwo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (passwordTwo.getText().toString().length() == 0) {
                        passwordTwo.setHint("重复密码");
                    }
                }
            }
        });

        phoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (phoneNumber.getText().toString().length() == 0) {
                        phoneNumber.setHint("联系电话");
                    }

                }
            }
        });

        yqCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (yqCode.getText().toString().length() == 0) {
                        yqCode.setHint("邀请码");
                    }

                }
            }
        });

    }

}
