/*
 * Shows the member's balance and a paged list of account log entries. onCreate binds views, fills
 * the balance from the application's cached member details, requests the first page through
 * loadData and sets up the list. Replies arrive on resultHandler. A 200 reply appends its entries
 * to datasBeen, advances page and refreshes the adapter, which shares that same list. When the
 * scroll listener calls onLoadMore, loadData requests whatever page currently holds. Other replies
 * show their text as a toast.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.R;
import com.drarotor.adapter.CapitalRecordAdapter;
import com.drarotor.bean.Member;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.http.result.CapitalRecordResult;
import com.drarotor.listener.EndLessOnScrollListener;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CapitalRecordActivity extends Activity {

    private TextView topTitle;
    @Bind(R.id.bt_top_back)
    ImageView btBack;
    private RecyclerView recyclerviewCapitalRecord;
    /**
     * Shared by reference with the adapter built in initCapitalRecord; entries are only appended,
     * so each page's rows follow the earlier ones.
     */
    private List<CapitalRecordResult.DatasBean> datasBeen = new ArrayList<CapitalRecordResult.DatasBean>();
    private CapitalRecordAdapter capitalRecordAdapter;
    private Member member;
    private int index = 0;
    private EndLessOnScrollListener mEndLessOnScrollListener;
    /**
     * Next page to request; it starts at 1 and goes up by one per 200 reply, so after pages 1 and
     * 2 succeed it is 3.
     */
    private int page = 1;
    private boolean loadFlag;

    @Bind(R.id.capital_user_money)
    TextView capitalUserMoney;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capital_record);
        ButterKnife.bind(this);
        recyclerviewCapitalRecord = (RecyclerView) findViewById(R.id.recyclerview_capital_record);
        topTitle = (TextView) findViewById(R.id.topTv);
        topTitle.setText(R.string.xpense_tracker);
        getSahrePreference();
        // handlerSuccess uses the adapter that initCapitalRecord creates below, so a reply must
        // not be handled before onCreate finishes.
        loadData();
        MyApplication application = (MyApplication) getApplication();
        application.getMember();
        onClick();
        initCapitalRecord();
    }



    /**
     * Reads the balance from MyApplication's MemberDes; member details must already be loaded,
     * since a null MemberDes fails here.
     */
    public void getSahrePreference() {
        MemberDes member = MyApplication.getInstance().getMemberDes();
        capitalUserMoney.setText(member.getUserMoney()+"");
    }

    private void loadData() {
        HttpClient hc = HttpClient.getInstance();
        Map<String,String> params = new HashMap<>();
        params.put("op", "accountLogMember");
        params.put("page", page+"");
        // Each request asks for 15 entries.
        params.put("size", "15");
        hc.post(params,resultHandler);
    }

    /**
     * Requests page 1 again without resetting page or clearing datasBeen, so its reply is appended
     * and also advances page.
     */
    private void reLoadData() {
        HttpClient hc = HttpClient.getInstance();
        Map<String,String> params = new HashMap<>();
        params.put("op", "accountLogMember");
        params.put("page", "1");
        params.put("size", "15");
        hc.post(params,resultHandler);
    }

    private void handlerSuccess(String json) {
        Gson gson = new Gson();
        CapitalRecordResult r = gson.fromJson(json, CapitalRecordResult.class);
        // Only code 200 advances page; a failed reply leaves page unchanged, so the next loadData
        // asks for the same page again.
        if (200 == r.getCode()) {
            page ++;
            //成功
            List<CapitalRecordResult.DatasBean> datas = r.getDatas();
            // A null list leaves datasBeen and the adapter untouched, although page has already
            // advanced.
            if (datas != null) {
                datasBeen.addAll(r.getDatas());
                relaodData();
            }
        }
    }

    private void relaodData() {
        Log.d("lin", "**************");
        // Refreshes the whole list, because the adapter reads datasBeen directly.
        capitalRecordAdapter.notifyDataSetChanged();
    }

    private void initCapitalRecord() {
        //创建适配器对象
        capitalRecordAdapter = new CapitalRecordAdapter(this,datasBeen);
        // 设置子项点击事件
        capitalRecordAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(final int i) {

            }
            @Override
            public void onLongClick(int i) {
            }
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerviewCapitalRecord.setLayoutManager(mLinearLayoutManager);
        recyclerviewCapitalRecord.setAdapter(capitalRecordAdapter);
        // onLoadMore ignores currentPage and uses this activity's page field instead.
        mEndLessOnScrollListener = new EndLessOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                Log.d("lin", "onLoadMore" + currentPage);
                loadData();
            }
        };
        recyclerviewCapitalRecord.setOnScrollListener(mEndLessOnScrollListener);
    }

    private Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Cleared on every reply, whether it succeeded or not.
            loadFlag = false;
            String json = (String) message.obj;
            switch (message.what) {
                case 1:
                    String s = (String) message.obj;
                    handlerSuccess(s);
                    break;
                default:

                    if (json != null && !"".equals(json)) {
                        Toast.makeText(CapitalRecordActivity.this, json, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Returning false lets Handler fall through to its own empty handleMessage.
            return false;
        }
    });

    private void onClick() {
        // Back is wired here rather than in the binder, so a tap finishes the activity without
        // debouncing.
        btBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });
    }
}
