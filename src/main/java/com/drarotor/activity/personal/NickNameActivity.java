/*
 * Lets the user edit a nickname, reusing the ID card layout with a nickname title. An optional
 * "data" extra pre-fills the field. The right-hand text posts a non-empty name with op
 * setMemberInfo through HttpClient, and the reply arrives at mhandler; the back button just
 * finishes. A JSON reply closes the screen whatever its code, setting result 1 only for code 200.
 * Any other message type only shows a toast.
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

public class NickNameActivity extends Activity {
    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.tv_rigth)
    TextView tvRigth;
    @Bind(R.id.et_id_card)
    EditText etIdCard;
    @Bind(R.id.tv_hint)
    TextView tvHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card);
        ButterKnife.bind(this);
        topTv.setText(getString(R.string.nickname));
        Intent intent = getIntent();
        if(intent.hasExtra("data")){
            String data = intent.getStringExtra("data");
            etIdCard.setText(data);
        }
        // 1 is InputType.TYPE_CLASS_TEXT, plain text; it replaces whatever input type the layout
        // gives the field.
        etIdCard.setInputType(1);
    }

    @OnClick({R.id.bt_top_back, R.id.tv_rigth})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_top_back:
                finish();
                break;
            case R.id.tv_rigth:
                commit();
                break;
        }

    }

    /**
     * Runs on the main thread it was created on. A what of 1 carries the JSON reply; other values
     * carry a message, shown as a toast if non-empty, and leave the screen open.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handSuccess((String) msg.obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(NickNameActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        private void handSuccess(String obj) {
            Gson gson = new Gson();
            BasicHttpResult result = gson.fromJson(obj, BasicHttpResult.class);
            if (200 != result.getCode()) {
                String pro = result.getPrompt();
                if (pro != null && !"".equals(pro)) {
                    Toast.makeText(NickNameActivity.this, pro, Toast.LENGTH_SHORT).show();

                }
            } else {
                setResult(1);
            }
            // Because this finish runs in both branches, a failure prompt appears as a toast after
            // the screen has closed, and the caller gets no result 1.
            finish();
        }
    });

    private void commit() {
        Map<String, String> map = new HashMap<>();
        String name = etIdCard.getText().toString();
        if(validation(name)){
            map.put("op", "setMemberInfo");
            map.put("member_nickname", name);
            HttpClient client = HttpClient.getInstance();
            client.post(map, mhandler);
        }
    }

    /**
     * An empty name makes commit do nothing, with no message to the user.
     */
    private boolean validation(String name) {
        return name !=null && !"".equals(name);
    }
}
