/*
 * Lets the user edit a mobile number and send it to the server as a member-info update. onCreate
 * fills the input from the "data" extra, and tapping the right-hand text runs commit. commit
 * checks the number against a pattern and posts it through HttpClient with mhandler as the
 * callback. mhandler parses a reply marked what 1 as a BasicHttpResult, sets result 1 on code 200
 * or shows the prompt otherwise, then closes the screen. Any other message shows its text as a
 * toast.
 */
package com.drarotor.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.util.HttpClient;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneActivity extends Activity {

    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.tv_rigth)
    TextView tvRigth;
    @Bind(R.id.et_id_card)
    EditText etIdCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The QQ and real-name screens use this same layout; only the title set below marks this
        // as the phone screen.
        setContentView(R.layout.activity_id_card);
        // bind must come after setContentView, because it looks the views up in the content that
        // was just set.
        ButterKnife.bind(this);
        topTv.setText(getString(R.string.phone_number));
        Intent intent=getIntent();
        // Without a "data" extra the field stays empty and the user types the number from scratch.
        if (intent.hasExtra("data")){
            String data=intent.getStringExtra("data");
            etIdCard.setText(data);
        }

    }

    @OnClick({R.id.bt_top_back, R.id.tv_rigth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_top_back:
                finish();
                break;
            case R.id.tv_rigth:
                commit();
                break;
        }
    }

    /**
     * When the check fails nothing is sent; the user sees a toast and the screen stays open.
     */
    private void commit() {
        Map<String, String> map = new HashMap<String, String>();
        String phone = etIdCard.getText().toString();
        if (phoneValidation(phone)) {
            map.put("op", "setMemberInfo");
            map.put("member_mobile", phone);
            HttpClient httpClient = HttpClient.getInstance();
            // post returns before any reply; the outcome arrives later as a Message on mhandler.
            httpClient.post(map, mhandler);
        }else {
            Toast.makeText(this,"请输入有效的手机号码！",Toast.LENGTH_SHORT).show();
        }
    }
    private boolean phoneValidation(String phone) {
        // Needs exactly eleven digits: 13 and any digit, 15 and any digit but 4, or 18 and 0 or
        // 5–9, then eight more digits. "13812345678" matches as "138" plus eight digits, while
        // "15412345678", "18112345678" and "" fail.
        String str = "^((13[0-9])|(15[^4,\\D])|(18[05-9]))\\d{8}$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(phone);
        return m.matches();
    }
    /**
     * Created during field initialization on the thread that builds the activity, so its callbacks
     * run on that thread and can show toasts.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //得到接收数据
            String message = (String) msg.obj;
            switch (msg.what) {
                // what 1 carries the raw reply body as a String; any other value treats obj as
                // error text.
                case 1:
                    handSuccess((String) msg.obj);
                    break;
                default:
                    if (message != null && !"".equals(message)) {
                        Toast.makeText(PhoneActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            // Returning false lets Handler's own handleMessage run after this callback.
            return false;
        }

        private void handSuccess(String obj) {
            Gson gson = new Gson();
            BasicHttpResult basicHttpResult = gson.fromJson(obj, BasicHttpResult.class);
            // A code other than 200 means the server refused the update; its prompt is shown only
            // when non-empty.
            if (200 != basicHttpResult.getCode()) {
                String msg = basicHttpResult.getPrompt();
                if (msg != null && !"".equals(msg)) {
                    Toast.makeText(PhoneActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Result code 1 lets the launching screen see that the server accepted the number.
                setResult(1);
            }
           // The screen closes after either outcome, so a refused number has to be entered again
           // from a fresh launch.
           PhoneActivity.this.finish();
        }
    });
}
