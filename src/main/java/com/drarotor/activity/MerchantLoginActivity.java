/*
 * Handles merchant sign-in. onCreate binds the views and then wires the click listeners. A login
 * click runs isNotNull, then selectSys sets the base URL on HttpClient.getInstance(), then the
 * multipart form is posted with merchantLoginHandler as the reply target. The handler sends what 1
 * replies to loginHandlerSuccess and shows any other non-empty reply text as a toast.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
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

import com.calvilor.activity.CalvilorMainActivity;
import com.calvilor.bean.http.result.BusinessmentResult;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.drarotor.MyApplication;
import com.drarotor.util.HttpClient;

import okhttp3.MultipartBody;

/**
 * Login screen for merchants. The first two characters of the merchant number choose the server,
 * then the form is posted. A reply code of 200 stores the result on MyApplication and opens
 * CalvilorMainActivity.
 */
public class MerchantLoginActivity extends Activity {
    @Bind(R.id.back_setleft)
    ImageView back;//返回
    @Bind(R.id.join)
    TextView join;//加盟入驻
    @Bind(R.id.merchant_id)
    EditText merchanId;//商户编号
    @Bind(R.id.merchant_account)
    EditText merchanAccount;//商户账户
    @Bind(R.id.input_password)
    EditText input_Pwd;//输入密码
    @Bind(R.id.bt_login)
    Button btLogin;//登陆
    @Bind(R.id.forget_pass)
    TextView forgetPass;//忘记密码
    /**
     * Starts as an empty object and is replaced only when a reply carries code 200.
     */
    private BusinessmentResult businessmentResult=new BusinessmentResult();//登录结果对象

    /**
     * message.what 1 means success, with the response body in obj. Any other value treats obj as a
     * message to show. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler merchantLoginHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            // The cast assumes obj is a String or null. A null body is still passed on to
            // loginHandlerSuccess.
            String obj = (String) message.obj;
            switch (message.what) {
                case 1:
                    loginHandlerSuccess(obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(MerchantLoginActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchantlogina_activity);
        // Must run before onClicks, because the listeners are set on bound fields that are still
        // null until bind fills them.
        ButterKnife.bind(this);
        onClicks();

    }



    /*
            接口点击
         */
    private void onClicks() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });
        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this screen after opening MerchantMainActivity, so going back from
                // there does not return to the login form.
                Intent intent=new Intent(MerchantLoginActivity.this,MerchantMainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               btLogin();
                }
        });
        forgetPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
    /*
            根据商户编号前缀选择服务器地址
         */
    private void selectSys(String leabl){
        // Prefixes are compared ignoring case, so "cn" matches like "CN". A prefix that matches
        // none of the four branches leaves the client's URL as it was.
        if (leabl.equalsIgnoreCase("CN")){
            String url_cn="https://mall-one.example/appapi/index.php?";
            HttpClient.getInstance().setUrl(url_cn);

        }else if (leabl.equalsIgnoreCase("CM")){
            String url_cm = "https://www.mall-two.example/appapi/index.php?";
            HttpClient.getInstance().setUrl(url_cm);
        }else if (leabl.equalsIgnoreCase("CP")){
            String url_cp="https://mall-two.example/appapi/index.php?";
            HttpClient.getInstance().setUrl(url_cp);
        }else if (leabl.equalsIgnoreCase("CR")){
            String url_cr="https://www.mall-one.example/appapi/index.php?";
            HttpClient.getInstance().setUrl(url_cr);
        }
    }

    /*
        商户登陆
         */
    private void btLogin() {
        String surl;
        if (isNotNull()){
            // substring(0,2) is in range because isNotNull has already required exactly 8
            // characters. For example, "CP123456" gives "CP".
            surl=merchanId.getText().toString().substring(0,2);
            selectSys(surl);
            HttpClient client = HttpClient.getInstance();
            // op, act and client are fixed values. seller_no, seller_name and password are sent
            // exactly as typed, without trimming.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("op", "shopLogin")
                    .addFormDataPart("act","index2")
                    .addFormDataPart("client","spp")
                    .addFormDataPart("seller_no", merchanId.getText().toString())
                    .addFormDataPart("seller_name", merchanAccount.getText().toString())
                    .addFormDataPart("password",input_Pwd.getText().toString());
            client.post(builder.build(),merchantLoginHandler);
        }

    }

    /**
     * 登录相应方法
     */
    private void loginHandlerSuccess(String obj) {
        // 1.解析商户登录数据
        Gson gson = new Gson();
        BusinessmentResult result;
        // Malformed JSON is caught and becomes null. Gson also returns null for null or empty
        // input, so both cases reach the same failure toast.
        try {
            result = gson.fromJson(obj, BusinessmentResult.class);
        } catch (JsonParseException e) {
            result = null;
        }
        if (result == null) {
            Toast.makeText(this, "登录失败，请稍后重试！", Toast.LENGTH_LONG).show();
            return;
        }
        int resultCode = result.getCode();
        // Only code 200 counts as success. Any other code shows the server's prompt text and stays
        // on this screen.
        if (resultCode == 200) {
            businessmentResult = result;
            MyApplication application=MyApplication.getInstance();
            application.setBusinessmentResult(businessmentResult);
            // Unlike the join button, this path does not finish the login activity after starting
            // the main screen.
            Intent intent = new Intent();
            intent.setClass(this, CalvilorMainActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(this,result.getPrompt(),Toast.LENGTH_LONG).show();
        }
    }

    /*
    判断账号是否为空
     */
    private boolean isNotNull() {
        // The checks run in order and only the first failure shows its toast, so one click gives
        // one message. For example, "1234" passes the empty check, then fails the 8-character
        // check. Length counts characters, not digits.
        boolean flag = false;
        if (merchanId.getText().toString().length() == 0 ) {
            Toast.makeText(this, "商家编号不能为空！", Toast.LENGTH_SHORT).show();
        }else if (merchanId.getText().toString().length() !=8 ){
            Toast.makeText(this, "商家编号必须为8位！", Toast.LENGTH_SHORT).show();
        }else if (merchanAccount.getText().toString().length() == 0 ) {
            Toast.makeText(this, "商户账户不能为空！", Toast.LENGTH_SHORT).show();
        }else if (input_Pwd.getText().toString().length() == 0 ) {
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
        }  else {
            flag = true;
        }
        return flag;
    }

}
