/*
 * Personal settings screen with a fixed list of five labels in a RecyclerView, a back button and a
 * logout action. Tapping the logout view posts a "logout" request, and the reply arrives on the
 * handler. A what of 1 carries JSON, and code 200 clears the login state in the application
 * object, refreshes views, opens LoginActivity and closes this screen. Any other message is shown
 * as a toast when it carries non-empty text.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.R;
import com.drarotor.adapter.PersonalAdapter;
import com.drarotor.bean.PersonalSetBean;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalSettingAtivity extends Activity {
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.recycler_personal_setting)
    RecyclerView recyclerPersonalSetting;
    @Bind(R.id.ancellation_user)
    TextView ancellationUser;
    /**
     * Each label becomes one PersonalSetBean, and the list keeps this order.
     */
    private String[] personalSet = {"关于示例应用","版本信息","团队支持","联系我们","免责条款"};
    private PersonalAdapter personalAdapter;
    ProgressDialog dialog;

    @Bind(R.id.bt_top_back)
    ImageView btBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personalsetting);
        ButterKnife.bind(this);
        topTv.setText("个人设置");
        initDatas();
        cancellationOnClick();
        onClick();
    }

    private void cancellationOnClick() {
        ancellationUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOut();
            }
        });
    }

    //退出
    private void logOut() {
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "logout");
        httpClient.post(map, handler);
    }




    /**
     * Created in a field initializer on the main thread, so the callback runs there and may show
     * toasts and start activities.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            // The cast applies to every what value, so obj must be a String or null.
            String toast = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handlesuccess((String)msg.obj);
                    break;
                default:
                    if (toast != null && !"".equals(toast)) {
                        Toast.makeText(PersonalSettingAtivity.this, toast, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }


        private void handlesuccess(String de) {
            Gson gson = new Gson();
            BasicHttpResult basicHttpResult = gson.fromJson(de, BasicHttpResult.class);
            // Any code other than 200 does nothing: the user stays logged in and no message
            // appears.
            if (200 == basicHttpResult.getCode()) {
                Toast.makeText(PersonalSettingAtivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                MyApplication app = MyApplication.getInstance();
                // Login flag, member description and member are cleared before Utils.updateView
                // and before the login screen starts, in that order.
                app.setLogin(false);
                app.setMemberDes(null);
                app.setMember(null);
                Utils.updateView(PersonalSettingAtivity.this);
                Intent intent = new Intent(PersonalSettingAtivity.this, LoginActivity.class);
                startActivity(intent);
                Utils.mainViewOnclick(PersonalSettingAtivity.this);
                // Finishing removes this screen from the stack, so going back from the login
                // screen does not return here.
                PersonalSettingAtivity.this.finish();
            }
        }


    });



    /**
     * The list is built fresh on each creation and handed to the adapter without being kept in a
     * field.
     */
    private void initDatas() {
        List<PersonalSetBean> list = new ArrayList<PersonalSetBean>();
        for (int i = 0; i < personalSet.length;i++)
        {
            PersonalSetBean bean = new PersonalSetBean(personalSet[i]);
            list.add(bean);
        }
        personalAdapter = new PersonalAdapter(this,list);
        recyclerPersonalSetting.setLayoutManager(new SyLinearLayoutManager(this));
        recyclerPersonalSetting.setAdapter(personalAdapter);
    }


    private void onClick() {
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
