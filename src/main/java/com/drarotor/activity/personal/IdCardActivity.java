/*
 * Lets the user submit an ID card number. onCreate binds the views, sets the title and shows the
 * hint. The back button finishes. The right-hand text validates the number and posts it with op
 * setMemberInfo through HttpClient, and the reply arrives at mhandler. A reply with code 200 sets
 * result 1 and closes the screen; any other code shows the server prompt in a dialog and leaves
 * the screen open.
 */
package com.drarotor.activity.personal;

import android.app.Activity;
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
import com.drarotor.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class IdCardActivity extends Activity {
    @Bind(R.id.bt_top_back)ImageView btTopBack;
    @Bind(R.id.topTv)TextView topTv;
    @Bind(R.id.tv_rigth)TextView tvRigth;
    @Bind(R.id.et_id_card)EditText etIdCard;
    @Bind(R.id.tv_hint)TextView tvHint;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card);
        ButterKnife.bind(this);
        topTv.setText(getString(R.string.id_card_code));
        tvHint.setVisibility(View.VISIBLE);
    }
    @OnClick({R.id.bt_top_back,R.id.tv_rigth})public void onClick(View v){
        switch (v.getId()){
            case R.id.bt_top_back:finish();break;
            case R.id.tv_rigth:commit();break;
        }

    }
    /**
     * Created with the activity on the main thread, so messages run there and may touch views. A
     * what of 1 carries a JSON body. Any other what carries a message string, shown as a toast if
     * non-empty. Returning false lets Handler's own handleMessage run as well.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what){
                case 1:handSuccess((String) msg.obj);break;
                default:
                    if(obj != null && !"".equals(obj)) {
                        Toast.makeText(IdCardActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        private void handSuccess(String obj) {
            Gson gson = new Gson();
            BasicHttpResult result = gson.fromJson(obj,BasicHttpResult.class);
            if(200 !=result.getCode()){
                String pro =result.getPrompt();
                if(pro != null && !"".equals(pro)){
                    ViewUtils.showTextDialog(IdCardActivity.this,pro);
                }
            }else{
                setResult(1);
                finish();
            }
        }
    });
    private void commit() {
        Map<String,String> map = new HashMap<>();
        String id = etIdCard.getText().toString();
        if(personIdValidation(id)) {
            map.put("op", "setMemberInfo");
            map.put("member_cardno", id);
            HttpClient client = HttpClient.getInstance();
            client.post(map, mhandler);
        }else{
            // The duration 0 equals Toast.LENGTH_SHORT.
            Toast.makeText(this,"请输入有效的身份证号码！",0).show();
        }
    }
    /**
     * Accepts exactly 15 digits, exactly 18 digits, or 17 digits followed by an uppercase X.
     * matches requires the whole string to fit, so a lowercase x, spaces or any other length fail.
     */
    public boolean personIdValidation(String text) {
        String regx = "[0-9]{17}X";
        String reg1 = "[0-9]{15}";
        String regex = "[0-9]{18}";
        return text.matches(regx) || text.matches(reg1) || text.matches(regex);

    }
}
