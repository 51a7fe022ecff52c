/*
 * Lets the user edit their real name and send it as a member-info update. onCreate prefills the
 * input from the "data" extra, shows a hint and makes the shared input accept plain text. Tapping
 * the right-hand text runs commit, which rejects only an empty name and posts the rest through
 * HttpClient. mhandler sets result 1 when the reply code is 200, shows the server prompt
 * otherwise, and finishes in both cases.
 */
package com.drarotor.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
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

public class TrueNameActivity extends Activity {

    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.tv_rigth)
    TextView tvRigth;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.et_id_card)
    EditText etIdCard;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the phone and QQ screens; the title, hint and input type set below adapt
        // it for a name.
        setContentView(R.layout.activity_id_card);
        ButterKnife.bind(this);
        topTv.setText(getString(R.string.true_name));
        Intent intent=getIntent();
        // Without a "data" extra the name field starts empty.
        if (intent.hasExtra("data")){
            String data=intent.getStringExtra("data");
            etIdCard.setText(data);
        }
        // Only this screen fills and shows tvHint; the phone and QQ screens leave it as the layout
        // defines it.
        tvHint.setText(getString(R.string.hint_input_true_name));
        tvHint.setVisibility(View.VISIBLE);
        // Sets the input to plain text, whatever type the shared layout gives the field, so
        // letters can be typed.
        etIdCard.setInputType(InputType.TYPE_CLASS_TEXT);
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
     * An empty name is ignored silently: no toast and no request, and the screen stays open.
     */
    private void commit() {
        Map<String, String> map = new HashMap<String, String>();
        String name = etIdCard.getText().toString();
        if (validation(name)) {
            map.put("op", "setMemberInfo");
            // The name goes under member_truename with op setMemberInfo, and the reply is
            // delivered to mhandler.
            map.put("member_truename", name);
            HttpClient httpClient = HttpClient.getInstance();
            httpClient.post(map, mhandler);
        }
    }
    /**
     * Only null or "" is rejected; "  " passes and is sent unchanged, since nothing is trimmed.
     */
    private boolean validation(String name) {
        if (name == null || "".equals(name)) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * Handles the server reply on the thread that created the activity, because the Handler is
     * built during field initialization.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //得到接收数据
            String message = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    // what 1 means obj is the JSON reply body; other codes carry error text shown
                    // as a toast.
                    handSuccess((String) msg.obj);
                    break;
                default:
                    if (message != null && !"".equals(message)) {
                        Toast.makeText(TrueNameActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            return false;
        }

        private void handSuccess(String obj) {
            Gson gson = new Gson();
            BasicHttpResult basicHttpResult = gson.fromJson(obj, BasicHttpResult.class);
            // A code other than 200 means the update was refused; its prompt is shown if
            // non-empty.
            if (200 != basicHttpResult.getCode()) {
                String msg = basicHttpResult.getPrompt();
                if (msg != null && !"".equals(msg)) {
                    Toast.makeText(TrueNameActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Result code 1 lets the caller know the new name was accepted.
                setResult(1);
            }
            // Closes the screen after both outcomes, including a refused name.
            TrueNameActivity.this.finish();
        }
    });
}
