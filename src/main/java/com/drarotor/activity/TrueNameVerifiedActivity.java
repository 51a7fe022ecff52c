/*
 * Shows and edits the member's real-name data, a true name and an ID card number, in masked form.
 * onCreate binds the views and reads the member details from MyApplication, and initView chooses
 * the panel and masked values to show. The name and card rows open VerifiedPropertyActivity for
 * input. onActivityResult stores the returned text in inputName or inputCard, and postVerified
 * sends a setMemberInfo request. The reply returns through postHandler to postSuccess, which
 * copies the inputs into memberDes and runs initView again.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.bean.Member;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.util.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class TrueNameVerifiedActivity extends Activity {
    @Bind(R.id.true_verified)
    LinearLayout trueVerified;
    @Bind(R.id.false_verified)
    LinearLayout falseVerified;
    @Bind(R.id.name)
    TextView names;
    @Bind(R.id.card_number)
    TextView card_number;
    @Bind(R.id.layout_card)
    LinearLayout layoutCard;
    @Bind(R.id.layout_name)
    LinearLayout layoutName;
    @Bind(R.id.bt_top_back)
    ImageView back;
    @Bind(R.id.topTv)
    TextView txtTitle;
    @Bind(R.id.card_value)
    TextView cardValue;
    @Bind(R.id.name_value)
    TextView nameValue;
    private Member member;
    private MemberDes memberDes;
    /**
     * An empty string means nothing was entered during this visit. postVerified and postSuccess
     * use a value only when it is non-empty, and once set it stays set for later submissions.
     */
    private String inputName = "";//输入的名字
    private String inputCard = "";//输入的身份证
    private MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_true_name);
        ButterKnife.bind(this);
        txtTitle.setText(getString(R.string.realnameauthentication));
        application = MyApplication.getInstance();
        member = application.getMember();
        memberDes = application.getMemberDes();
        initView();
        clcik();
    }

    private void initView() {
        // The four branches cover every mix of empty and non-empty card number and name. Only when
        // both are present do the panels stay as they are; otherwise the unverified panel is
        // shown, along with whichever single masked value exists. A stored card number needs at
        // least four characters and a name at least one, or substring throws. getMember_cardno and
        // getMember_truename must not return null.
        if (memberDes.getMember_cardno().length() != 0 && memberDes.getMember_truename().length() == 0) {
            trueVerified.setVisibility(View.GONE);
            falseVerified.setVisibility(View.VISIBLE);
            // Example: the card number 123456789 gives cardValue the text 1234 followed by the
            // fuhao string resource.
            String strCard = memberDes.getMember_cardno().substring(0, 4);
            cardValue.setVisibility(View.VISIBLE);
            cardValue.setText(strCard + TrueNameVerifiedActivity.this.getString(R.string.fuhao));
        } else if (memberDes.getMember_truename().length() != 0 && memberDes.getMember_cardno().length() == 0) {
            trueVerified.setVisibility(View.GONE);
            falseVerified.setVisibility(View.VISIBLE);
            String strName = memberDes.getMember_truename().substring(0, 1);
            nameValue.setVisibility(View.VISIBLE);
            nameValue.setText(strName + TrueNameVerifiedActivity.this.getString(R.string.fuhaoname));
        } else if (memberDes.getMember_cardno().length() == 0 && memberDes.getMember_truename().length() == 0) {
            trueVerified.setVisibility(View.GONE);
            falseVerified.setVisibility(View.VISIBLE);
        } else if (memberDes.getMember_cardno().length() != 0 && memberDes.getMember_truename().length() != 0) {
            // This branch fills names and card_number but leaves visibility alone, so it relies on
            // the visibility set by the layout or by postSuccess.
            String strCard = memberDes.getMember_cardno().substring(0, 4);
            String strName = memberDes.getMember_truename().substring(0, 1);
            names.setText(strName + TrueNameVerifiedActivity.this.getString(R.string.fuhaoname));
            card_number.setText(strCard + TrueNameVerifiedActivity.this.getString(R.string.fuhao));

        }

    }

    /**
     * 点击
     */
    private void clcik() {
        layoutName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(TrueNameVerifiedActivity.this, VerifiedPropertyActivity.class);
                // The extra "no" and the request code are both 1 for the name row and 2 for the
                // card row.
                intent.putExtra("no", 1);
                startActivityForResult(intent, 1);
            }
        });

        layoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A card number can be entered only once a name exists, either typed during this
                // visit or already on record; otherwise a toast asks for the name first.
                if (inputName.length() == 0 && memberDes.getMember_truename().length() == 0) {
                    Toast.makeText(TrueNameVerifiedActivity.this, "请先输入姓名!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(TrueNameVerifiedActivity.this, VerifiedPropertyActivity.class);
                intent.putExtra("no", 2);
                startActivityForResult(intent, 2);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode. A returned code of 1 is stored as the name
        // and 2 as the card number. Any other code, such as RESULT_CANCELED (0) or RESULT_OK (-1),
        // sends no request.
        switch (resultCode) {
            case 1:
                inputName = data.getStringExtra("code");
                postVerified();
                break;
            case 2:

                inputCard = data.getStringExtra("code");
                postVerified();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void postVerified() {
        HttpClient httpClient = HttpClient.getInstance();
        // Only non-empty fields are sent. If a name and then a card are entered in one visit, the
        // second request carries both.
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "setMemberInfo");
        if (inputName.length() != 0) {
            map.put("member_truename", inputName);
        }
        if (inputCard.length() != 0) {
            map.put("member_cardno", inputCard);
        }
        httpClient.post(map, postHandler);
    }


    // 定义Message处理器，处理服务器的错误信息和返回的数据信息
    private Handler postHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String result = (String) msg.obj;
            // A what value of 1 is treated as success, with the JSON body in obj. Any other value
            // carries error text, which is shown as a toast only when non-empty.
            switch (msg.what) {
                case 1:
                    postSuccess(result);
                    break;
                default:
                    if (result != null && !"".equals(result)) {
                        Toast.makeText(TrueNameVerifiedActivity.this, result, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    private void postSuccess(String result) {
        Gson gson = new Gson();
        BasicHttpResult httpResult = gson.fromJson(result, BasicHttpResult.class);
        if (httpResult.getCode() == 200) {
            // The panel swap happens before initView, which may undo it. For example, with a name
            // saved and no card, initView takes its second branch and shows the unverified panel
            // again with the masked name.
            falseVerified.setVisibility(View.GONE);
            trueVerified.setVisibility(View.VISIBLE);
            if (inputName.length() != 0) {
                memberDes.setMember_truename(inputName);
            }
            if (inputCard.length() != 0) {
                memberDes.setMember_cardno(inputCard);
            }
            initView();
            Toast.makeText(this, httpResult.getPrompt(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, httpResult.getPrompt(), Toast.LENGTH_SHORT).show();
        }
    }
}
