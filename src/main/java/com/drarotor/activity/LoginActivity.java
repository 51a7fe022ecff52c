/*
 * Signs a member in by username and password or by WeChat, then stores the member's data and
 * returns to the caller. A password login runs check, then a rollLogin request whose reply may
 * point HttpClient at another server URL before login sends pwdLogin. A WeChat login takes a
 * unionid from the Umeng OAuth callback, sends rollLogin with it and, on code 200, sends pwdLogin
 * with that unionid. Both paths reply to mhandler, whose hand saves the member, requests the
 * invitation code, starts the chat login and finishes with result 2.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.drarotor.Constants;
import com.drarotor.MyApplication;
import com.drarotor.R;
import com.drarotor.adapter.MenberCenterMenuRecyclerAdapter;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.MenuBean;
import com.drarotor.bean.http.result.GetMemberResult;
import com.drarotor.bean.http.result.InvitationCodeResult;
import com.drarotor.bean.http.result.UrlResult;
import com.drarotor.member.password.activity.ForgotPasswordActivity;
import com.drarotor.saomiao.zxing.android.CaptureActivity;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;
import com.drarotor.util.ViewUtils;
import com.hyphenate.DemoHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录Activity（包括微信登录、注册入口、忘记密码）
 */
public class LoginActivity extends Activity {


    private RecyclerView recyclerView;

    @Bind(R.id.is_antologin)
    CheckBox checkBox;
    /**
     * Opened in iniVariable, where it prefills the login fields, and written by hand after a
     * successful login, so it is set before any login reply can arrive.
     */
    SharedPreferences sp;
    // 返回
    private ImageView backbt;
    private MenberCenterMenuRecyclerAdapter mAdapter;
    private Button loginBt;
    /**
     * Three icon-only menu items shown in one grid row; their clicks go to mlistener.
     */
    private List<MenuBean> mdatas;
    private EditText userNameEt;
    private EditText passwordEt;
    /**
     * userName and password are captured when the login button is pressed and read again by
     * urlSuccess once the rollLogin reply comes back, so they carry the input across the
     * asynchronous request.
     */
    private String userName;
    private String password;
    private TextView forgetPassTv;

    @Bind(R.id.login_back)
    ImageView loginback;
    @Bind(R.id.register_tv)
    TextView registerTv;
    @Bind(R.id.saomiao_register)
    TextView saomiaoRegister;
    @Bind(R.id.weixin_bt)
    Button weixinBt;

    /**
     * Receives the reply to loadUrl: what 1 passes the JSON text to urlSuccess, and any other
     * value shows the message text as a toast unless it is null or empty, in which case the login
     * stops silently.
     */
    private Handler urlHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String data = (String) msg.obj;

            switch (msg.what) {
                case 1:
                    urlSuccess(data);
                    break;

                default:
                    if (data != null && !"".equals(data))
                        Toast.makeText(LoginActivity.this, data, Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
    });

    /**
     * Parses the rollLogin reply. On code 200 it records the system name in MyApplication and
     * switches HttpClient to the returned URL, so the following pwdLogin goes to that server. Any
     * other code still calls login, which then uses whatever URL HttpClient already had.
     */
    private int urlSuccess(String data) {
        Gson gson = new Gson();
        UrlResult urlResult = gson.fromJson(data, UrlResult.class);
        if (urlResult.getCode() == 200) {
            MyApplication application = MyApplication.getInstance();
            application.setLabel(urlResult.getSysname());
            HttpClient.getInstance().setUrl(urlResult.getSysurl());
            Log.d("zzzkul", urlResult.getSysurl());
            login(userName, password);
        } else {
            login(userName, password);
        }
        return urlResult.getCode();
    }
    /**
     * Receives the reply to loadUrlWx with the same dispatch as urlHandler, but success goes to
     * the inner success method.
     */
    private Handler wxUrlHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String data = (String) msg.obj;

            switch (msg.what) {
                case 1:
                    success(data);
                    break;

                default:
                    if (data != null && !"".equals(data))
                        Toast.makeText(LoginActivity.this, data, Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }

        private int success(String data) {
            Gson gson = new Gson();
            UrlResult urlResult = gson.fromJson(data, UrlResult.class);
            // Unlike urlSuccess, a non-200 code ends the WeChat path here with the server's prompt
            // instead of attempting the login.
            if (urlResult.getCode() == 200) {
                MyApplication application = MyApplication.getInstance();
                application.setLabel(urlResult.getSysname());
                HttpClient.getInstance().setUrl(urlResult.getSysurl());
                // Uses the unionid field stored by umAuthListener, not a value from this reply.
                weLogin(unionid);
            } else {
                Utils.showToast(urlResult.getPrompt(), LoginActivity.this);
            }
            return urlResult.getCode();
        }
    });

    /**
     * Asks for the server address by WeChat unionid instead of username; the reply goes to
     * wxUrlHandler.
     */
    private void loadUrlWx(String uid) {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> params = new HashMap<String, String>();
        params.put("op", "rollLogin");
        params.put("weixin_unionid", uid);
        client.post(params, wxUrlHandler);
    }

    /**
     * Holds the dialog from ViewUtils.showProgressDialog in login and weLogin so mhandler can
     * dismiss it when the reply arrives.
     */
    ProgressDialog progressDialog;

    /**
     * First step of a password login: sends rollLogin with the typed username and leaves the rest
     * to urlHandler.
     */
    private void loadUrl() {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> params = new HashMap<String, String>();
        params.put("op", "rollLogin");
        params.put("username", userNameEt.getText().toString());
        client.post(params, urlHandler);
    }
    /**
     * 初始化控件
     */
    private void iniController() {

        // The views looked up here must exist before iniVariable and iniListener use them.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        //返回
        backbt = (ImageView) findViewById(R.id.bt_top_back);
        //主界面
        loginBt = (Button) findViewById(R.id.login_bt);
        userNameEt = (EditText) findViewById(R.id.user_name_et);
        passwordEt = (EditText) findViewById(R.id.password_et);
        forgetPassTv = (TextView) findViewById(R.id.forget_pass_tv);
    }

    public ArrayList<SnsPlatform> platforms = new ArrayList<SnsPlatform>();

    /**
     * 初始化监听
     */
    private void iniListener() {

        // mAdapter is created in iniVariable, so onCreate must call that first or this line throws
        // a NullPointerException.
        mAdapter.setOnItemClickListener(mlistener);
        loginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the input into fields so urlSuccess can pass it to login after the
                // rollLogin reply.
                userName = userNameEt.getText().toString();
                password = passwordEt.getText().toString();

                if(check(userName,password))
                    loadUrl();
            }
        });
        loginback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result 0 on back lets the caller tell a cancelled login from the result 2 set
                // after a successful one.
                setResult(0);
                finish();
            }
        });
        registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(
                        LoginActivity.this,
                        MemberRegisterTwoActivity.class);
                startActivity(intent);
            }
        });
        forgetPassTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        LoginActivity.this,
                        ForgotPasswordActivity.class);
                startActivity(intent);
            }
        });
        saomiaoRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(
                        LoginActivity.this,
                        CaptureActivity.class);
                startActivity(intent);
            }
        });

    }

    private MenberCenterMenuRecyclerAdapter.OnItemClickListener mlistener = new MenberCenterMenuRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onClick(int post) {

        }

        @Override
        public void onLongClick(int post) {

        }
    };

    /**
     * 登录
     *  @param userName
     * @param password
     */
    private void login(String userName, String password) {
        // Keeps the returned dialog so mhandler can dismiss it; weLogin uses the same pwdLogin op
        // and handler, so replies to both go through hand.
        progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
        HttpClient client = HttpClient.getInstance();
        Map<String, String> params = new HashMap<String, String>();

        params.put("act", "index");
        params.put("op", "pwdLogin");
        params.put("username", userName);
        params.put("password", password);
        params.put("client", "app");
        // Sends the device's JPush registration id as pushid along with the credentials.
        String pushId = JPushInterface.getRegistrationID(this);
        params.put("pushid", pushId);
        params.put("systype", "1");
        client.postAll(params, mhandler);
    }

    /**
     * 验证输入信息正确性
     *
     * @param userPhone
     * @param userCode
     * @return
     */
    private boolean check(String userPhone, String userCode) {
        // The checks run in order, so a null or empty password is rejected before its length is
        // read. For example, user "tom" with password "abc12" passes the first two checks and
        // fails the third, since 5 is below 6.
        if (userPhone == null || "".equals(userPhone)) {
            Utils.showToast("用户名不能为空", this);
            return false;
        }
        if (userCode == null || "".equals(userCode)) {
            Utils.showToast("密码不能为空",this);
            return false;
        }
        if(userCode.length()<6){
            Utils.showToast(getResources().getString(R.string.change_password_hint), this);
            return false;
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_two);
        // ButterKnife.bind must run before iniListener, which sets listeners on the bound
        // loginback, registerTv and saomiaoRegister; iniController runs before iniVariable, which
        // fills the recyclerView and text fields it looks up.
        ButterKnife.bind(this);

        iniController();
        iniVariable();
        iniListener();
    }

    private void iniVariable() {

        mdatas = new ArrayList<>();

        mdatas.add(new MenuBean("", R.drawable.qq));
        mdatas.add(new MenuBean("", R.drawable.wb));
        mdatas.add(new MenuBean("", R.drawable.wx));

        mAdapter = new MenberCenterMenuRecyclerAdapter(this,mdatas);

        // Three columns, so the three menu items fill a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(LoginActivity.this, 3));
        recyclerView.setAdapter(mAdapter);

        // memberName and memberPassword are keys that hand writes after a successful login, so the
        // fields start with the last successful credentials, or empty on first use.
        sp = getSharedPreferences("hjl", Context.MODE_PRIVATE);
        String save_name = sp.getString("memberName", "");
        String save_password = sp.getString("memberPassword", "");
        userNameEt.setText(sp.getString("memberName", ""));
        passwordEt.setText(sp.getString("memberPassword", ""));

        // 得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 切换软键盘的开启与关闭状态
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * Receives every pwdLogin reply, from both login and weLogin. The progress dialog is dismissed
     * first for any message, so failures also hide it.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ViewUtils.dismissProgressDialog(progressDialog);
            String data = (String) msg.obj;

            switch (msg.what) {
                case 1:
                    hand((String) msg.obj);
                    break;

                default:
                    if (data != null && !"".equals(data))
                        Toast.makeText(LoginActivity.this, data, Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
    });

    /**
     * Parses the pwdLogin reply. Code 200 with no datas shows the prompt and keeps the screen
     * open; with datas it saves the member, updates MyApplication, requests the invitation code,
     * sets result 2, starts the chat login and finishes. Any other code only shows the prompt.
     */
    private void hand(String obj) {

        Gson gson = new Gson();
        GetMemberResult memberResult = gson.fromJson(obj, GetMemberResult.class);
        if (200 == memberResult.getCode()) {
            MemberDes memberDes = memberResult.getDatas();
            if (memberDes == null) {
                Utils.showToast(memberResult.getPrompt(),this);
            } else {
                Utils.showToast(getResources().getString(R.string.login_succeed),this);

//                保存登陆用户数据
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("token", memberDes.getToken());
                editor.putString("memberId", memberDes.getMemberId());
                editor.putString("memberName", memberDes.getMemberName());
                editor.putInt("memberPoints", memberDes.getMemberPoints());
                editor.putInt("payPoints", memberDes.getPayPoints());
                editor.putString("noticeflag",memberDes.getNoticeflag());
                editor.putInt("frozenMoney", memberDes.getFrozenMoney());

                editor.putString("memberTime", memberDes.getMemberTime());
                editor.putString("memberOldLoginTime", memberDes.getLastLoginTime());
                editor.putInt("userMoney",memberDes.getUserMoney());
                editor.putString("rankName", memberDes.getRankName());

                Log.d("LoginActivity", "     " + checkBox.isChecked());
                // Stores the checkbox state with the member's other data, so the choice made on
                // this screen is kept.
                editor.putBoolean("autoLogin", checkBox.isChecked());

                // The password is taken from the field, not from the reply, and is what
                // iniVariable puts back into the field next time.
                editor.putString("memberPassword", passwordEt.getText().toString());

                MyApplication application = MyApplication.getInstance();
                application.setLogin(true);
                application.setMember(memberDes);
                application.setMemberDes(memberDes);

                // commit writes synchronously, so the saved data is stored before the views are
                // updated and the activity finishes.
                editor.commit();
                loadDatas();
                Utils.updateView(this);
                Log.d("lin", "setResult 2");
                setResult(2);

                //登录环信聊天服务器
                DemoHelper.getInstance().setCurrentUserName(memberDes.getEasem_name());
                // loginECM returns before the chat login completes, so finish runs right after;
                // its callback only logs failures.
                loginECM(memberDes.getEasem_name(),memberDes.getEasem_passwd());
                finish();
            }

        } else {
            Toast.makeText(LoginActivity.this, memberResult.getPrompt(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Logs in to the chat server only when EMClient is not already connected; on success it sets
     * the current user and loads groups, conversations and contacts.
     */
    private void loginECM(
            final String userName,
            String password) {
        Log.d("lin","loginECM"+userName+"   "+EMClient.getInstance().isConnected());
        if(!EMClient.getInstance().isConnected()){
            EMClient.getInstance().login(userName, password, new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    DemoHelper.getInstance().setCurrentUserName(userName);
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    DemoHelper.getInstance().asyncFetchContactsFromServer(null);
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    Log.d("main", "登录聊天服务器失败！");
                    Log.d("main", code + "   " + message);
                }
            });
        }

    }

    /**
     * 查询邀请码
     */
    private void loadDatas() {
        // Sent from hand after a successful login; the reply goes to requestHandler.
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> params = new HashMap<String, String>();
        params.put("op", "getInvite");
        httpClient.post(params, requestHandler);
    }

    private Handler requestHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            String data = (String) msg.obj;

            switch (msg.what) {
                case 1:
                    //请求成功，保存数据
                    handlerSuucess((String) msg.obj);
                    break;

                default:
                    if (data != null && !"".equals(data))
                        Toast.makeText(LoginActivity.this, data, Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
    });

    /**
     * On code 200 keeps the whole invitation-code result in MyApplication; otherwise shows the
     * server prompt.
     */
    private void handlerSuucess(String data) {
        Gson gson = new Gson();
        InvitationCodeResult codeResult = gson.fromJson(data, InvitationCodeResult.class);
        if (200 == codeResult.getCode()) {
            MyApplication application = MyApplication.getInstance();
            application.setInvitationCodeResult(codeResult);
        } else {
            Toast.makeText(LoginActivity.this, codeResult.getPrompt(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields through LoginActivity$$ViewBinder.unbind once the activity is
        // destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * Set by umAuthListener from the OAuth data and read by wxUrlHandler's success to call
     * weLogin.
     */
    private String unionid = "";

    @OnClick(R.id.weixin_bt)
    public void onClick() {
        weixinLogin();


    }

    /**
     * Starts Umeng's WeChat OAuth. The result arrives in umAuthListener, which depends on
     * onActivityResult forwarding to UMShareAPI.
     */
    private void weixinLogin() {
        UMShareAPI mShareAPI = UMShareAPI.get(LoginActivity.this);
        mShareAPI.doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //sdk获取到的用户信息
            String openid = data.get("openid");
            String unionid = data.get("unionid");
            // The local unionid shadows this field, so the qualified name is needed to store it.
            LoginActivity.this.unionid = unionid;
            String access_token = data.get("access_token");
            String expiration = data.get("expires_in");
            Log.d("JSON", String.valueOf(data.keySet()));
            // Without a non-empty unionid nothing is sent and no message is shown.
            if(unionid!= null && !"".equals(unionid)) {
                loadUrlWx(LoginActivity.this.unionid);
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };
    /**
     * Returns true only when the WeChat app is installed and supports the API; each failing case
     * and any exception show a toast and return false.
     */
    private boolean wxVerify(){
        boolean falg = false;
        try{
            if(!Constants.wx_api.isWXAppInstalled()){
                Toast.makeText(this,"请先安装微信！",Toast.LENGTH_SHORT).show();
            }else if(!Constants.wx_api.isWXAppSupportAPI()){
                Toast.makeText(this,"您的微信版本不支持支付！",Toast.LENGTH_SHORT).show();
            }else {
                falg=true;
            }
        } catch (Exception e){
               Toast.makeText(this,"请安装或者升级微信版本",Toast.LENGTH_SHORT).show();
        }
       return falg;
    }

    /**
     * 微信登录
     *
     */
    private void weLogin( String uid) {
        // Same pwdLogin request as login, but with the WeChat unionid in place of username and
        // password.
        progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
        HttpClient client = HttpClient.getInstance();
        Map<String, String> params = new HashMap<String, String>();

        params.put("act", "index");
        params.put("op", "pwdLogin");
        params.put("client", "app");
        String pushId = JPushInterface.getRegistrationID(this);
        params.put("pushid", pushId);
        params.put("systype", "1");
        params.put("weixin_unionid", uid);

        client.postAll(params, mhandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("UmengLog","微信登录");
        // Passes the result to UMShareAPI so the WeChat authorization can reach umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a toast naming the platform for each share outcome, and logs the error message when a
     * throwable is given.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat","platform"+platform);
            Toast.makeText(LoginActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(LoginActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(LoginActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
}
