/*
 * Shows the member notices held by the application object in a RecyclerView under a fixed title,
 * with a back button that finishes the activity. onCreate binds the views, then loadData swaps
 * datasBeen for the application's list and wires the back button, and initMemberNotice builds the
 * adapter and layout manager over that list.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.MyApplication;
import com.drarotor.adapter.MemberNoticeAdapter;
import com.drarotor.bean.http.result.MemberNoticResult;
import com.drarotor.layout.SyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MemberNoticeActivity extends Activity {

    @Bind(R.id.recycler_memeber_notic)
    RecyclerView recyclerMemeberNotic;
    @Bind(R.id.bt_top_back)
    ImageView btBack;
    private List<MemberNoticResult.DatasBean> datasBeen = new ArrayList<>();
    private MemberNoticeAdapter memberNoticeAdapter;
    private int page = 1;
    private TextView topTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_notic);
        // Binds recyclerMemeberNotic and btBack, so it must come before loadData and
        // initMemberNotice, which use them.
        ButterKnife.bind(this);
        topTv = (TextView) findViewById(R.id.topTv);
        topTv.setText("会员公告");

        // loadData must run first: it replaces the initial empty datasBeen with the application's
        // list, and initMemberNotice passes whichever list is current to the adapter.
        loadData();
        initMemberNotice();
    }

    /**
     * 加载数据，数据在Application中
     */
    private void loadData() {
        MyApplication application = (MyApplication) getApplication();
        datasBeen = application.getMemberNoticResults();

        onClick();
    }

    /*数据已经改变，刷新界面*/
    private void relaodData() {
        Log.d("lin", "**************");
        memberNoticeAdapter.notifyDataSetChanged();
    }

    private void initMemberNotice() {
        memberNoticeAdapter = new MemberNoticeAdapter(this, datasBeen, R.layout.member_notic_item);
        recyclerMemeberNotic.setLayoutManager(new SyLinearLayoutManager(this));
        recyclerMemeberNotic.setAdapter(memberNoticeAdapter);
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
