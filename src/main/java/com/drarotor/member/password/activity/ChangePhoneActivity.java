/*
 * Lets the member enter a new mobile number and submit it. A tap on submit checks the number
 * against a pattern. A match shows a progress dialog and posts op setMemberInfo with the number,
 * and the reply arrives on mhandler. A 200 reply sets result code 1 for the caller, and the screen
 * then finishes whether or not the update succeeded. A message other than what 1 toasts its text
 * and leaves the screen open.
 */
package com.drarotor.member.password.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePhoneActivity extends Activity {

    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.et_ps1)
    EditText etPs1;
    @Bind(R.id.bt_submit)
    Button btSubmit;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);

        iniVariable();
        iniListener();

    }

    /**
     * Listeners are attached here by hand because the ViewBinder binds fields only.
     */
    private void iniListener() {
        btTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit() validates the number and shows a toast for one that fails the pattern.
                commit();
            }
        });
    }

    private void commit() {
        Map<String, String> map = new HashMap<>();
        String phone = etPs1.getText().toString();
        if(phoneValidation(phone)) {
            // The dialog opens only for a valid number, so a rejected number never leaves a dialog
            // showing.
            progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
            map.put("op", "setMemberInfo");
            map.put("member_mobile", phone);
            HttpClient client = HttpClient.getInstance();
            client.post(map, mhandler);
        }else
            Toast.makeText(this, "请输入有效的手机号码！", Toast.LENGTH_SHORT).show();
    }

    private boolean phoneValidation(String phone){
        // Matches exactly 11 digits: 13 with any third digit, 15 with any third digit but 4, or 18
        // with 0 or 5 to 9, then eight more digits. "15912345678" passes, while "15412345678" and
        // "18112345678" fail.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[05-9]))\\d{8}$");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    private void iniVariable() {
        topTv.setText(getResources().getText(R.string.phone_number));
    }

    /**
     * Dismisses the dialog first for every message. What 1 carries the JSON reply, and any other
     * what carries text that is toasted when it is non-empty.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            ViewUtils.dismissProgressDialog(progressDialog);
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handSuccess((String) msg.obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj))
                        Toast.makeText(ChangePhoneActivity.this, obj, Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }

        private void handSuccess(String obj) {
            Gson gson = new Gson();
            BasicHttpResult result = gson.fromJson(obj, BasicHttpResult.class);
            if(200 == result.getCode()){
                // On failure no result is set, so the caller gets the default canceled result.
                setResult(1);
            }else {
                String pro = result.getPrompt();
                if (pro != null && !"".equals(pro))
                    Toast.makeText(ChangePhoneActivity.this, pro, Toast.LENGTH_SHORT).show();
            }
            // Reached for both codes, so a failed update also closes the screen after its prompt
            // is toasted.
            finish();
        }
    });
}
