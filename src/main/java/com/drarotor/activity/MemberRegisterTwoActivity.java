/*
 * Drives a two-page member sign-up screen. The first page collects an account, a login password,
 * an invitation code, a phone number and the answer to a small addition puzzle; the second
 * collects a payment password before the final register request. onCreate binds the views, fills
 * the invitation code from the launching intent, installs the listeners and draws the puzzle. The
 * next button validates page one, picks a server URL on the shared HttpClient instance from the
 * invitation code's first two letters, sends a pre-check and swaps the layouts, tracking the
 * visible page in index. Each request has its own Handler, which treats what == 1 as success and
 * parses the body in obj with Gson into BasicHttpResult.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.saomiao.zxing.android.CaptureActivity;
import com.drarotor.util.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册2
 */
public class MemberRegisterTwoActivity extends Activity {
    @Bind(R.id.account_number)
    EditText accountNumber;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.password_two)
    EditText passwordTwo;
    @Bind(R.id.phone_number)
    EditText phoneNumber;
    @Bind(R.id.yq_code)
    EditText yqCode;
    @Bind(R.id.inputverificationcode)
    EditText inputverificationcode;
    @Bind(R.id.saoma_register)
    ImageView saomaRegister;
    @Bind(R.id.yes_register)
    CheckBox yesRegister;
    @Bind(R.id.registr_protocol)
    TextView registrProtocol;
    @Bind(R.id.promptlyLogin)
    TextView promptlyLogin;
    @Bind(R.id.yourtuename)
    EditText yourtuename;
    @Bind(R.id.settingpaypawwsord)
    EditText settingpaypawwsord;
    @Bind(R.id.repeatpaypassword)
    EditText repeatpaypassword;
    @Bind(R.id.idcardno)
    EditText idcardno;
    @Bind(R.id.over)
    Button over;
    @Bind(R.id.nextstep)
    Button nextbt;
    @Bind(R.id.next)
    LinearLayout nextlayout;
    @Bind(R.id.register)
    LinearLayout registerlayout;
    @Bind(R.id.login_back)
    ImageView loginback;
    /**
     * 0 means the first page (registerlayout) is showing and 1 means the second (nextlayout). The
     * next button, the back arrow and the hardware back key all read or set it, and they must keep
     * it in step with the visible layout.
     */
    private int index = 0;
    @Bind(R.id.getcode)
    TextView getCode;
    @Bind(R.id.count_verlitiaion)
    EditText countVerlit;
    /**
     * 生成的验证公式运算结果
     */
    private int count;
    /**
     * 生成的验证公式左侧数字
     */
    private int numOne;
    /**
     * 生成的验证公式右侧数字
     */
    private int numTwo;
    @Bind(R.id.verlitiaion_formula)
    TextView verlit_formula;
    /**
     * code holds the extra from the launching intent and ycode the value returned by the scanner.
     * Each is cut to its last 8 characters before going into yqCode. allCode keeps the cut taken
     * from code.
     */
    private String code, ycode;
    private String allCode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, because its lookups search the inflated
        // layout. It must also come before any code touches yqCode or installs listeners, since
        // every bound field is null until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_two_register);
        ButterKnife.bind(this);
        code = getIntent().getStringExtra("code");
        if (code != null) {
            Log.d("zzz333", "333");
            Log.d("zzz777", code);
            // Keeps only the last 8 characters. For example, an extra of "ABCN123456" (10
            // characters) gives substring(2, 10) = "CN123456". That value later sends selectSys to
            // its CN branch.
            allCode = code.substring(code.length() - 8, code.length());
            yqCode.setText(allCode);
        }
        clcik();
        register();
        isFocus();
        verification();
    }

    /**
     * 生成验证公式
     */
    private void verification() {
        // Math.random() lies in [0, 1), so value * 10 + 1 lies in [1, 11) and the cast truncates
        // it to 1..10. The sum stored in count is therefore 2..20. For example, 3 and 7 display
        // "3+7=" and store 10.
        numOne = (int) (Math.random() * 10 + 1);
        numTwo = (int) (Math.random() * 10 + 1);
        // verification runs only from onCreate, so the two numbers stay fixed for the life of the
        // screen. The countVerlit focus listener redraws this same text rather than drawing new
        // numbers.
        verlit_formula.setText(numOne + "+" + numTwo + "=");
        count = numOne + numTwo;
    }

    private void clcik() {

        nextbt.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Nothing happens until isOneNotNull passes. On failure that method has already
                // shown a toast and moved focus, so the click simply ends.
                if (isOneNotNull() && true) {
                    //切换系统
                    String invitation = yqCode.getText().toString();
                    // Takes the first two characters as the label, or the whole text when it is
                    // shorter; for example, "CP123456" gives "CP". A one-character code matches no
                    // case in selectSys.
                    String leabl = invitation.length() >= 2 ? invitation.substring(0, 2) : invitation;
                    Log.d("zzzLeabl", leabl);
                    // selectSys must run before regValidated. It sets the URL on the same
                    // HttpClient instance that regValidated then posts with, so this order decides
                    // which URL is in place when the pre-check is sent.
                    selectSys(leabl);
                    regValidated();
                    // The page switch happens at once, without waiting for regValidatedHandler. A
                    // failed pre-check only shows a toast, and the second page stays visible.
                    registerlayout.setVisibility(View.GONE);
                    nextlayout.setVisibility(View.VISIBLE);
                    index = 1;
                }

            }
        });

        loginback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("index", "" + index);
                // Uses the same logic as the back key in onKeyDown. From page two it returns to
                // page one instead of closing; from page one it finishes the activity.
                if (index == 1) {
                    registerlayout.setVisibility(View.VISIBLE);
                    nextlayout.setVisibility(View.GONE);
                    index = 0;
                } else {
                    finish();
                }
            }
        });
        getCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getVerificationCode();
            }
        });
        saomaRegister.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {// 点击别人推广码二维码扫描的位置
                // Opens the scanner with request code 0. Its reply comes back through
                // onActivityResult, which writes the invitation code into yqCode.
                Intent openCameraIntent = new Intent(MemberRegisterTwoActivity.this,
                        CaptureActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("str1", "");
                openCameraIntent.putExtras(bundle);
                openCameraIntent.putExtra("index", "0");
                startActivityForResult(openCameraIntent, 0);

            }
        });
    }

    /**
     * Reads the account, invitation code and phone fields at click time, after isOneNotNull has
     * accepted them, and posts them with op regValidated. The reply arrives on
     * regValidatedHandler.
     */
    private void regValidated() {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> parmMap = new HashMap<String, String>();
        parmMap.put("op", "regValidated");
        parmMap.put("member_name", accountNumber.getText().toString());
        parmMap.put("inv_no", yqCode.getText().toString());
        parmMap.put("member_mobile", phoneNumber.getText().toString());
        client.post(parmMap, regValidatedHandler);
    }

    /**
     * The Handler is created in a field initializer while the activity is being constructed, so
     * its callback runs on that thread and can show toasts directly. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    private Handler regValidatedHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String msg = (String) message.obj;
            switch (message.what) {
                // A what of 1 means the request succeeded and obj carries the response body. Any
                // other what treats obj as message text and shows it only when it is non-null and
                // non-empty.
                case 1:
                    regvalhandlerSuccess((String) message.obj);
                    break;
                default:
                    if (msg != null && !"".equals(msg)) {
                        Toast.makeText(MemberRegisterTwoActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
            return false;
        }
    });

    /**
     * A 200 code in the body counts as a pass and shows nothing. Any other code logs the server's
     * prompt and shows it as a toast.
     */
    private void regvalhandlerSuccess(String result) {
        Gson gson = new Gson();
        BasicHttpResult basicHttpResultone = gson.fromJson(result, BasicHttpResult.class);
        if (basicHttpResultone.getCode() != 200) {
            Log.d("yanzhegma", basicHttpResultone.getPrompt());
            Toast.makeText(MemberRegisterTwoActivity.this, basicHttpResultone.getPrompt(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked, so any returned intent whose "code" extra
        // has 8 or more characters replaces the invitation code. For example, a 12-character
        // result keeps characters 4 to 11.
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("zzz666", "6666");
        if (data != null) {
            String result = data.getStringExtra("code");
            if (result != null && result.length() >= 8) {
                ycode = result.substring(result.length() - 8, result.length());
                Log.d("zzz888", ycode);
                yqCode.setText(ycode);
            }
        }

    }

    /**
     * Maps the two-letter label to a base URL on the shared HttpClient instance. The four labels
     * CN, CM, CP and CR each set a different URL. Any other label leaves in place whatever URL was
     * set before, including one chosen by an earlier click.
     */
    private void selectSys(String leabl) {
        Log.d("zzzLeabl", leabl);
        // A switch on a String matches with equals, so the match is case-sensitive; "cn" falls
        // through to default.
        switch (leabl) {
            case "CN":
                String url_cn = "https://mall.example/appapi/index.php?";
                HttpClient.getInstance().setUrl(url_cn);
                break;
            case "CM":
                String url_cm = "https://www.mall-net.example/appapi/index.php?";
                HttpClient.getInstance().setUrl(url_cm);
                break;
            case "CP":
                String url_cp = "https://mall-net.example/appapi/index.php?";
                HttpClient.getInstance().setUrl(url_cp);
                break;
            case "CR":
                String url_cr = "https://www.mall.example/appapi/index.php?";
                HttpClient.getInstance().setUrl(url_cr);
                break;
            default:
                break;
        }
    }

    private void getVerificationCode() {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> parmMap = new HashMap<String, String>();
        parmMap.put("op", "sendSms");
        // member_mobile is added only when the phone field holds 2 to 11 characters. Outside that
        // range the sendSms request is posted without it. The reply goes to resultHandler.
        if (phoneNumber.getText().length() > 1 && phoneNumber.getText().length() <= 11) {
            String phone = phoneNumber.getText().toString();
            parmMap.put("member_mobile", phone);

        }
        client.post(parmMap, resultHandler);
    }

    private Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String msg = (String) message.obj;
            switch (message.what) {
                case 1:
                    handlerSuccess((String) message.obj);
                    break;
                default:
                    if (msg != null && !"".equals(msg)) {
                        Toast.makeText(MemberRegisterTwoActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
            return false;
        }
    });

    /**
     * Shows the server's prompt for every success reply, whatever its code. regvalhandlerSuccess,
     * by contrast, stays silent on 200.
     */
    private void handlerSuccess(String result) {
        Gson gson = new Gson();
        BasicHttpResult basicHttpResult = gson.fromJson(result, BasicHttpResult.class);
        Toast.makeText(MemberRegisterTwoActivity.this, basicHttpResult.getPrompt().toString(), Toast.LENGTH_SHORT).show();
    }

    private void register() {
        // The checkbox changes only how over looks. The button stays clickable either way, and its
        // click handler checks isChecked again.
        yesRegister.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Drawable drawable = getResources().getDrawable(R.drawable.barter_bg_raduis);
                    over.setBackground(drawable);
                    over.setTextColor(getResources().getColor(R.color.viewfinder_laser));
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.login_bg_pres);
                    over.setBackground(drawable);
                    over.setTextColor(getResources().getColor(R.color.white));
                }

            }
        });
        over.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (yesRegister.isChecked()) {
                    // && short-circuits, so the first-page checks report before the payment
                    // password checks. The payment password checks require the two entries to match.
                    // Only the repeated value is sent.
                    if (isOneNotNull() && isNotNull()) {
                        HttpClient httpclient = HttpClient.getInstance();
                        Map<String, String> parmMap = new HashMap<String, String>();
                        // The SMS code from inputverificationcode is sent as typed. Neither
                        // isOneNotNull nor isNotNull looks at that field.
                        parmMap.put("op", "register");
                        parmMap.put("member_name", accountNumber.getText().toString());
                        parmMap.put("inv_no", yqCode.getText().toString());
                        parmMap.put("member_passwd", password.getText().toString());
                        parmMap.put("member_mobile", phoneNumber.getText().toString());
                        parmMap.put("member_paypwd", repeatpaypassword.getText().toString());
                        parmMap.put("vcode", inputverificationcode.getText().toString());
                        httpclient.post(parmMap, registerHandler);
                    }

                } else {
                    // When the agreement box is unchecked, no field is validated and only this
                    // reminder toast appears.
                    String msg = getString(R.string.please_check_the_agreement_and_agree);
                    Toast.makeText(MemberRegisterTwoActivity.this, msg, Toast.LENGTH_SHORT).show();

                }
            }
        });
        promptlyLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        registrProtocol.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MemberRegisterTwoActivity.this, RegistrProtocolActivity.class);
                startActivity(intent);
            }
        });
    }

    private Handler registerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String msg = (String) message.obj;
            switch (message.what) {
                case 1:
                    registerSuccess((String) message.obj);
                    break;
                default:
                    if (msg != null && !"".equals(msg)) {
                        Toast.makeText(MemberRegisterTwoActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
            return false;
        }

        // registerSuccess is a private method of this anonymous Callback, so it can be reached
        // only through registerHandler.
        private void registerSuccess(String result) {
            Gson gson = new Gson();
            BasicHttpResult basicHttpResulttwo = gson.fromJson(result, BasicHttpResult.class);
            if (basicHttpResulttwo.getCode() == 200) {
                Toast.makeText(MemberRegisterTwoActivity.this, basicHttpResulttwo.getPrompt(), Toast.LENGTH_SHORT).show();
                //注册成功
                Log.d("zzzDk", basicHttpResulttwo.getPrompt());
                //切换系统
                MyApplication.getInstance();
                // On code 200 the URL is set to the same value as the CN branch of selectSys,
                // replacing whatever URL the invitation code picked, and then the screen closes.
                String url = "https://mall.example/appapi/index.php?";
                HttpClient.getInstance().setUrl(url);
                GetintoMain();

            } else {
                Toast.makeText(MemberRegisterTwoActivity.this, basicHttpResulttwo.getPrompt(), Toast.LENGTH_SHORT).show();
                Log.d("zzzDks", basicHttpResulttwo.getPrompt());
            }

        }
    });

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // flag starts true, so the back key is always reported as handled and never reaches the
        // default Activity handling. Every other key goes to super.
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("按了返回了", "但是不退出这个Activity");
            if (index == 1) {
                registerlayout.setVisibility(View.VISIBLE);
                nextlayout.setVisibility(View.GONE);
                index = 0;
            } else {
                finish();
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private void GetintoMain() {

        // Only finishes this activity, which returns to whatever screen lies below it.
        finish();
    }

    /**
     * Checks the page-one fields in a fixed order and stops at the first failure. A failure shows
     * a toast, focuses that field and leaves flag false; true is returned only when every check
     * passes. For example, with an account entered, the 5-character password "abc12" fails the
     * third check.
     */
    private boolean isOneNotNull() {
        boolean flag = false;
        Log.d("account", accountNumber.getText().toString());
        if (accountNumber.getText().toString().length() == 0) {
            Toast.makeText(MemberRegisterTwoActivity.this, getString(R.string.account_not_null), Toast.LENGTH_SHORT).show();
            accountNumber.requestFocus();

        } else if (password.getText().toString().length() == 0) {
            Toast.makeText(MemberRegisterTwoActivity.this, getString(R.string.password_not_null), Toast.LENGTH_SHORT).show();
            password.requestFocus();
        } else if (password.getText().toString().length() < 6) {
            Toast.makeText(MemberRegisterTwoActivity.this, getString(R.string.the_password_must_not_be_less_than_6_digits), Toast.LENGTH_SHORT).show();
            password.requestFocus();
        } else if (passwordTwo.getText().toString().length() == 0) {
            Toast.makeText(MemberRegisterTwoActivity.this, getString(R.string.duplicate_passwords_can_not_be_empty), Toast.LENGTH_SHORT).show();
            passwordTwo.requestFocus();
        } else if (!(password.getText().toString().equals(passwordTwo.getText().toString()))) {
            Toast.makeText(MemberRegisterTwoActivity.this, getString(R.string.two_password_entries_are_inconsistent), Toast.LENGTH_SHORT).show();
            passwordTwo.requestFocus();
        } else {
            Log.d("yqCode", yqCode.getText().toString());
            if (yqCode.getText().toString().length() == 0) {
                Toast.makeText(MemberRegisterTwoActivity.this, getString(R.string.the_invitation_code_can_not_be_empty), Toast.LENGTH_SHORT).show();
                yqCode.requestFocus();
            } else if (phoneNumber.getText().toString().length() == 0) {
                Toast.makeText(MemberRegisterTwoActivity.this, getString(R.string.the_contact_number_can_not_be_blank), Toast.LENGTH_SHORT).show();
                phoneNumber.requestFocus();
            } else if (phoneNumber.getText().toString().length() > 11 || phoneNumber.getText().toString().length() < 11) {
                Toast.makeText(MemberRegisterTwoActivity.this, getString(R.string.the_contact_number_can_only_be_11_digits), Toast.LENGTH_SHORT).show();
                phoneNumber.requestFocus();
            } else if (countVerlit.getText().toString().length() == 0) {
                Toast.makeText(MemberRegisterTwoActivity.this, getString(R.string.verlitiaion_result), Toast.LENGTH_SHORT).show();
                countVerlit.requestFocus();
            } else {
                flag = true;
            }

        }

        return flag;
    }

    /**
     * Checks that both payment password fields are non-empty and equal.
     */
    private boolean isNotNull() {
        boolean flag = false;
        if (settingpaypawwsord.getText().toString().length() == 0) {
            Toast.makeText(MemberRegisterTwoActivity.this, getString(R.string.set_the_payment_password_can_not_be_empty), Toast.LENGTH_SHORT).show();
            settingpaypawwsord.requestFocus();
        } else if (repeatpaypassword.getText().toString().length() == 0) {
            Toast.makeText(MemberRegisterTwoActivity.this, getString(R.string.duplicate_payment_passwords_can_not_be_blank), Toast.LENGTH_SHORT).show();
            repeatpaypassword.requestFocus();
        } else if (!settingpaypawwsord.getText().toString().equals(repeatpaypassword.getText().toString())) {
            // Reuses the same mismatch message as the login password check in isOneNotNull.
            Toast.makeText(MemberRegisterTwoActivity.this, getString(R.string.two_password_entries_are_inconsistent), Toast.LENGTH_SHORT).show();
            repeatpaypassword.requestFocus();
        } else {
            flag = true;

        }
        return flag;
    }


    private void isFocus() {

        // Each listener acts only when its field loses focus while empty, and then sets the
        // field's hint again from a string resource. Gaining focus, or leaving with text present,
        // changes nothing.
        accountNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (accountNumber.getText().toString().length() == 0) {
                        String hint = getString(R.string.inputaccount);
                        accountNumber.setHint(hint);
                    }
                }

            }
        });
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (password.getText().toString().length() == 0) {
                        String hint = getString(R.string.setingloginpassword);
                        password.setHint(hint);
                    }
                }

            }
        });
        passwordTwo.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (passwordTwo.getText().toString().length() == 0) {
                        String hint = getString(R.string.repeatloginpassword);
                        passwordTwo.setHint(hint);
                    }
                }

            }
        });
        phoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (phoneNumber.getText().toString().length() == 0) {
                        String hint = getString(R.string.inputphone);
                        phoneNumber.setHint(hint);
                    }
                }

            }
        });
        yqCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (yqCode.getText().toString().length() == 0) {
                        String hint = getString(R.string.inputinvitationcode);
                        yqCode.setHint(hint);
                    }
                }

            }
        });
        settingpaypawwsord.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (settingpaypawwsord.getText().toString().length() == 0) {
                        String hint = getString(R.string.settingpaypawwsord);
                        settingpaypawwsord.setHint(hint);
                    }
                }

            }
        });
        repeatpaypassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (repeatpaypassword.getText().toString().length() == 0) {
                        String hint = getString(R.string.repeatpaypassword);
                        repeatpaypassword.setHint(hint);
                    }
                }

            }
        });

        // Unlike the other listeners, this one checks the puzzle answer when focus leaves. An
        // empty field shows a toast, a value equal to count shows a success toast, and any other
        // value clears the field. For example, with "3+7=", "10" matches and "9" is cleared.
        countVerlit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (countVerlit.getText().toString().length() == 0) {
                        // Redraws the existing numOne and numTwo; no new numbers are drawn.
                        verlit_formula.setText(numOne + "+" + numTwo + "=");
                        Toast.makeText(MemberRegisterTwoActivity.this, "计算结果不能为空！", Toast.LENGTH_SHORT).show();
                    } else if (count == Integer.valueOf(countVerlit.getText().toString())) {
                        Toast.makeText(MemberRegisterTwoActivity.this, "验证成功，可以进行下一步！", Toast.LENGTH_SHORT).show();
                    } else {
                        verlit_formula.setText(numOne + "+" + numTwo + "=");
                        // Clearing the field means the next isOneNotNull call stops at the
                        // empty-answer check until a new answer is typed.
                        countVerlit.setText("");
                        Toast.makeText(MemberRegisterTwoActivity.this, "验证成功失败，请重新计算！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

}
