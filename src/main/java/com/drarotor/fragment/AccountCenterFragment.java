/*
 * Builds the account-center screen. It shows the member's name, registration time and last login
 * from MyApplication, a menu grid whose items open activities, and a notice list fetched through
 * HttpClient. onCreateView runs view lookup, then listeners, then data setup. The notice reply
 * comes back through resultHandler, which parses it with Gson, refills the shared datasBeen list
 * in place, stores it in MyApplication and refreshes the adapter. datasBeen is handed to the
 * adapter by reference, which is why it is cleared and refilled, never replaced.
 */
package com.drarotor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.ChangePayPasswordActivity;
import com.drarotor.activity.MemberNoticeActivity;
import com.drarotor.activity.PersonalDataActivity;
import com.drarotor.activity.R;
import com.drarotor.activity.SystemNoticeActivity;
import com.drarotor.activity.WebViewActivity;
import com.drarotor.adapter.AccountCenterRecyclerAdapter;
import com.drarotor.adapter.MenberNoticeRecyclerAdapter;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.MenuBean;
import com.drarotor.bean.http.result.MemberNoticResult;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.member.password.activity.ChangePasswordVerification;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountCenterFragment extends Fragment {
    private RecyclerView recyclerView;
    private AccountCenterRecyclerAdapter mAdapter;
    private List<MenuBean> datas;
    private  RecyclerView messageRecyclerView ;
    private int[] imgs = new int[]{
            R.drawable.zh_01,
            R.drawable.zh_02,
            R.drawable.zh_03
    };

    private TextView memberNameTV;
    private TextView lastLoginTV;
    private TextView registerTimeTV;
    private MemberDes member;
    private View layout;
    private MenberNoticeRecyclerAdapter messageAdapter;
    private List<MemberNoticResult.DatasBean> datasBeen = new ArrayList<>();
    private  TextView seemore ;
    private TextView tvChangePassword ;
    private int page = 1 ;
    /**
     * A what of 1 carries the JSON reply string. Any other what treats obj as a message and shows
     * it as a toast when it is non-empty. Returning false lets the Handler's own handleMessage run
     * as well.
     */
    private Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String message = (String) msg.obj ;
            switch (msg.what)
            {
                case 1:
                    String str = (String) msg.obj ;
                    handlerSuccess(str);
                    break ;
                default:
                    if (message != null && !"".equals(message))
                    {
                        Toast.makeText(getActivity() , message , Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View settingLayout = inflater.inflate(R.layout.account_center, container, false);
        iniController(settingLayout);
        iniListener();
        iniVariable();
        return settingLayout;
    }

    /**
     * Requests notices with op "noticeList", size 8 and typeid 1. page stays 1 because nothing in
     * this class changes it, and the reply is delivered to resultHandler.
     */
    private void loadData() {
        HttpClient client = HttpClient.getInstance();
        Map<String,String> map = new HashMap<>() ;
        map.put("op" , "noticeList") ;
        map.put("page" , page+"") ;
        map.put("size" , "8") ;
        map.put("typeid" , "1") ;
        client.post(map , resultHandler);
    }

    /**
     * Only a code of 200 updates the list. Any other code is dropped without a message.
     */
    private void handlerSuccess(String str) {
        Gson gson = new Gson() ;
        MemberNoticResult result = gson.fromJson(str, MemberNoticResult.class);

        if (200 == result.getCode()) {
            datasBeen.clear();
            datasBeen.addAll(result.getDatas()) ;
            MyApplication application = MyApplication.getInstance() ;
            application.setMemberNoticResults(datasBeen);
            relaodData();
        }
    }

    private void relaodData() {
        Log.d("lin" , "**************");
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * The "see more" listener is attached here, after onCreateView has already found the seemore
     * view.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        seemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity() , SystemNoticeActivity.class) ;
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the notice request, builds the menu data and fills the member header, then creates
     * both adapters. The message adapter receives datasBeen itself, so later in-place updates show
     * after notifyDataSetChanged.
     */
    private void iniVariable() {
        loadData();
        initData();
        setView();
        seemore.setClickable(true);
        seemore.setFocusable(true);
        mAdapter = new AccountCenterRecyclerAdapter(getActivity(),datas);
        mAdapter.setOnItemClickListener(onItemClickListenerMenu);
        // Replaces the 4-column manager set in iniController, so the menu grid ends up with 3
        // columns.
        recyclerView.setLayoutManager(new SyGridLayoutManager(getActivity(),3));
        recyclerView.setAdapter(mAdapter);
        messageAdapter = new MenberNoticeRecyclerAdapter(getActivity() , datasBeen) ;
        messageAdapter.setOnItemClickListener(new MenberNoticeRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onLongClick(int position) {

            }

            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity() , WebViewActivity.class) ;
                // position indexes datasBeen, the same list the message adapter displays.
                intent.putExtra("url" , datasBeen.get(position).getArticle_url());
                intent.putExtra("title" , "公告") ;
                startActivity(intent);
            }
        });
        messageRecyclerView.setAdapter(messageAdapter);
    }

    /**
     * Refreshes the member header from MyApplication and sends the notice request again.
     */
    public void reload(){
        setView() ;
        loadData();
    }
    /**
     * Does nothing when there is no member. A null or empty last-login time hides the whole
     * last-login row.
     */
    private void setView() {
        member = MyApplication.getInstance().getMemberDes();
        if (member != null) {
            memberNameTV.setText(member.getMemberName());
            registerTimeTV.setText(member.getMemberTime());
            if (member.getLastLoginTime() != null && !"".equals(member.getLastLoginTime()))
            {
                lastLoginTV.setText(member.getLastLoginTime());
            }else {
                layout.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Pairs each menu string with imgs[i] by index. The string array must have no more entries
     * than imgs (3), or imgs[i] throws ArrayIndexOutOfBoundsException.
     */
    private void initData() {

        datas = new ArrayList<>();
        String[] menus = getResources().getStringArray(R.array.account_center_menu);
        for (int i = 0; i < menus.length; i++) {
            MenuBean mb = new MenuBean(menus[i], imgs[i]);
            datas.add(mb);
        }
        Log.d("AccountCenterFragment"," "+datas.size());
        MyApplication application = (MyApplication) getActivity().getApplication() ;
        member  = application.getMemberDes();
    }

    private void iniListener() {
        tvChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity() , ChangePasswordVerification.class) ;
                startActivity(intent);
            }
        });
    }

    /**
     * Must run before iniListener and iniVariable, which use the views found here.
     */
    private void iniController(View settingLayout) {
        recyclerView = (RecyclerView) settingLayout.findViewById(R.id.recyclerView);
        messageRecyclerView = (RecyclerView) settingLayout.findViewById(R.id.messageRecyclerView);

        recyclerView.setLayoutManager(new SyGridLayoutManager(getActivity(), 4));///网格布局
        messageRecyclerView.setLayoutManager(new SyLinearLayoutManager(getActivity()));
        tvChangePassword = (TextView) settingLayout.findViewById(R.id.tv_change_password) ;

        memberNameTV = (TextView) settingLayout.findViewById(R.id.tv_member_name);
        lastLoginTV = (TextView) settingLayout.findViewById(R.id.tv_last_login_time);
        registerTimeTV = (TextView) settingLayout.findViewById(R.id.tv_member_register_time);
        seemore = (TextView) settingLayout.findViewById(R.id.see_more) ;
        layout = (View) settingLayout.findViewById(R.id.layout_last_login_time);
    }

    /**
     * Positions 0–2 open the three activities in menu order, and any other position does nothing.
     * Long clicks are ignored.
     */
    private AccountCenterRecyclerAdapter.OnItemClickListener onItemClickListenerMenu = new AccountCenterRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onLongClick(int position) {

        }

        @Override
        public void onClick (int position) {

            Intent intent = null ;
            switch (position){
                case 0:// 个人资料
                    intent = new Intent(getActivity() , PersonalDataActivity.class) ;
                    startActivity(intent);
                    break ;
                case 1:// 会员动态
                    intent = new Intent(getActivity() , MemberNoticeActivity.class) ;
                    startActivity(intent);
                    break ;
                case 2://  修改支付密码
                    intent = new Intent(getActivity() , ChangePayPasswordActivity.class) ;
                    startActivity(intent);
                    break ;
                default:
                    break;
            }
        }
    };
}
