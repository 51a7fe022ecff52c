/*
 * Runs the account settings screen: it fills in a cache-size label, puts a click listener on each
 * row and handles logout. onCreate inflates the layout, binds the view fields, stores the
 * application context in a static field, and then calls setValue and click, which both need those
 * views and that context. Most rows open another activity, four of them the same content activity
 * with a title and a page address; the cache and phone rows open confirmation dialogs first.
 * Logout posts an op=logout request along with the handler, whose success branch clears the
 * application's login state and moves to the login screen.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.member.password.activity.ChangePasswordVerification;
import com.drarotor.util.DataCleanManager;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;
import com.drarotor.view.CustomMessageDialog;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**  设置
 */
public class SettingActivity extends Activity{
    @Bind(R.id.back_setleft)
    ImageView back;
    @Bind(R.id.phonenumber)
    TextView phonenumber;
    @Bind(R.id.chaceValue)
    TextView chaceTv;
    @Bind(R.id.personaldata)
    LinearLayout personaldata;
    @Bind(R.id.realnameauthentication)
    LinearLayout realnameauthentication;
    @Bind(R.id.updateloginpwd)
    LinearLayout updateloginpwd;
    @Bind(R.id.updatepaypwd)
    LinearLayout updatepaypwd;
    @Bind(R.id.pushmessagesettings)
    LinearLayout pushmessagesettings;
    @Bind(R.id.aboutus)
    LinearLayout aboutus;
    @Bind(R.id.helpandfeedback)
    LinearLayout helpandfeedback;
    @Bind(R.id.versioninfo)
    LinearLayout versioninfo;
    @Bind(R.id.technicalsupport)
    LinearLayout technicalsupport;
    @Bind(R.id.disclaimer)
    LinearLayout disclaimer;
    @Bind(R.id.sevicephone2)
    LinearLayout sevicephone2;
    @Bind(R.id.clear_chace)
    LinearLayout clearChace;
    @Bind(R.id.out_login)
    LinearLayout outLogin;//退出登陆
    private List<String> mDatas = new ArrayList<String>();

    /**
     * Created as the activity is built, so it belongs to the main thread and may show toasts and
     * start activities. A what of 1 means a successful reply whose JSON body is in obj; any other
     * what carries plain text to show.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            // 请求数据
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:// 成功
                    handlesuccess((String) msg.obj);
                    break;
                default:
                    // A failure text appears as a short toast only when it is non-empty; a null or
                    // empty obj shows nothing.
                    if (obj != null && !"".equals(obj))
                        Toast.makeText(SettingActivity.this, obj, 0).show();
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage, which adds nothing
            // for a plain Handler.
            return false;
        }

        // Only a code of 200 counts as logged out. Any other code is dropped silently, leaving the
        // user on this screen with no toast.
        private void handlesuccess(String obj) {
            Gson gson = new Gson();
            BasicHttpResult result = gson.fromJson(obj, BasicHttpResult.class);
            if (200 == result.getCode()) {
                Toast.makeText(SettingActivity.this, result.getPrompt(), Toast.LENGTH_SHORT).show();
                //设置登录状态为false
                MyApplication application = MyApplication.getInstance();
                application.setLogin(false);
                application.setMemberDes(null);
                application.setMember(null);
                Utils.updateView(SettingActivity.this);
                Utils.mainViewOnclick(SettingActivity.this);
                HttpClient.getInstance().setUrl(application.getURL());
                // finish only schedules this screen to close, so starting LoginActivity afterwards
                // still works from this context, and the chat client logout runs last.
                SettingActivity.this.finish();
                Intent intent = new Intent(SettingActivity.this,LoginActivity.class);
                startActivity(intent);
                EMClient.getInstance().logout(true);
            }
        }

    });

    /**
     * Static, and set in onCreate to the application context rather than the activity. setValue
     * and the clear-cache dialog pass it to DataCleanManager, so both depend on onCreate having
     * run first.
     */
    protected static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        //绑定activity
        ButterKnife.bind(this);

        context = getApplication();

        // setValue and click both use the views bound just above, so they must come after
        // ButterKnife.bind.
        setValue();
        //点击事件
        click();
    }

    /**
     * Shows the size text from DataCleanManager. A null result or exactly "0K" falls back to the
     * R.string.mb text, so "0K" itself is never displayed. Any exception is printed and the label
     * keeps its previous text.
     */
    public void setValue() {
        try {
            String manager = DataCleanManager.getTotalCacheSize(context);
            if (manager != null && !"0K".equals(manager)) {
                chaceTv.setText(manager);
            }else {
                String mb = getString(R.string.mb);
                chaceTv.setText(mb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one listener to each bound row. The listeners build intents with SettingActivity.this,
     * because a plain this would refer to the anonymous listener.
     */
    private void click() {
        //清理缓存
        clearChace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清理缓存的dialog
                dialog1();
            }
        });
        //返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.finish();
            }
        });
        //个人资料
        personaldata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent0 = new Intent(SettingActivity.this,PersonalDataActivity.class);
                startActivity(intent0);
            }
        });
        //真实姓名认证
        realnameauthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this,TrueNameVerifiedActivity.class);
                startActivity(intent);
            }
        });
        //修改登录密码
        updateloginpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this,ChangePasswordVerification.class);
                startActivity(intent);
            }
        });
        //修改支付密码
        updatepaypwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2 = new Intent(SettingActivity.this,ChangePayPasswordActivity.class);
                startActivity(intent2);
            }
        });
        //推送消息设置
        pushmessagesettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //关于我们
        aboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The about, version, technical-support and disclaimer rows all open
                // PersonalSettingContentActivity. They differ only in the settingTitle string and
                // the article_id in the url extra (5, 7, 8 and 10).
                Intent intent0 = new Intent(SettingActivity.this,PersonalSettingContentActivity.class);

                String aboutus = getString(R.string.aboutus);

                intent0.putExtra("settingTitle",aboutus);
                intent0.putExtra("url","http://www.shop.example/mobile/index.php?act=cms&article_id=5");
                startActivity(intent0);
            }
        });
        //帮助与反馈
        helpandfeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent0 = new Intent(SettingActivity.this,CustomerServiceActivity.class);
                startActivity(intent0);
            }
        });
        //版本信息
        versioninfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(SettingActivity.this,PersonalSettingContentActivity.class);
                String versioninfo = getString(R.string.versioninfo);
                intent1.putExtra("settingTitle",versioninfo);
                intent1.putExtra("url","http://www.shop.example/mobile/index.php?act=cms&article_id=7");
                startActivity(intent1);
            }
        });
        //技术支持
        technicalsupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2 = new Intent(SettingActivity.this,PersonalSettingContentActivity.class);
                String technicalsupport = getString(R.string.technicalsupport);
                intent2.putExtra("settingTitle",technicalsupport);
                intent2.putExtra("url","http://www.shop.example/mobile/index.php?act=cms&article_id=8");
                startActivity(intent2);
            }
        });
        //免责声明
        disclaimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent4 = new Intent(SettingActivity.this,PersonalSettingContentActivity.class);
                String disclaimer = getString(R.string.disclaimer);
                intent4.putExtra("settingTitle",disclaimer);
                intent4.putExtra("url","http://www.shop.example/mobile/index.php?act=cms&article_id=10");
                startActivity(intent4);
            }
        });

        //客服电话
        sevicephone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation before dialing, using whatever number the phonenumber
                // label shows at that moment.
                dialog();
            }
        });

        //退出登录
        outLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logOut();
            }
        });
    }

    /**
     * 退出登录
     */
    private void logOut() {

        // Only op=logout is put in the map. The handler field is passed to post with it, and
        // handleMessage treats what 1 as the successful reply.
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "logout");
        client.post(map, handler);
    }

    /**
     * Asks for confirmation before clearing. Only the positive button clears the cache, and it
     * then calls setValue again so the label shows the new size, or the R.string.mb fallback if
     * the size comes back null or as "0K".
     */
    private void dialog1() {
        CustomMessageDialog.Builder builder = new CustomMessageDialog.Builder(this);
        String reminder = getString(R.string.reminder);
        builder.setTitle(reminder);
        String deteclear = getString(R.string.determineclear);
        builder.setMessage(deteclear);
        String clear = getString(R.string.clear);
        builder.setPositiveButton(clear, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                DataCleanManager.clearAllCache(context);
                setValue();
                dialog.dismiss();
            }
        });
        String cancel = getString(R.string.cancel);
        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * The message is the R.string.iscall text, then the shown number, then a question mark. The
     * call Uri is the R.string.tel text followed by the same number, and the action string equals
     * Intent.ACTION_CALL, which starts the call directly instead of opening a dialer.
     */
    private void dialog() {
        CustomMessageDialog.Builder builder = new CustomMessageDialog.Builder(this);
        String reminder = getString(R.string.reminder);
        builder.setTitle(reminder);
        String iscall = getString(R.string.iscall);
        builder.setMessage(iscall+phonenumber.getText().toString()+"?");
        String call = getString(R.string.call);
        builder.setPositiveButton(call, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.CALL");
                String tel = getString(R.string.tel);
                intent.setData(Uri.parse(tel+phonenumber.getText().toString()));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        String cancel = getString(R.string.cancel);
        // Cancel only closes the dialog, and nothing is dialed.
        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


}
