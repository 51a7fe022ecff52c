/*
 * Shows a list of notices in a RecyclerView. It takes the list kept in MyApplication when one
 * exists and otherwise asks the server for it. onCreate binds the views, makes the back image
 * finish the screen, then loads data. The adapter is built once on datasBeen, so a later reply
 * refills that same list and notifies the adapter rather than replacing it. A successful reply is
 * also stored in MyApplication, so a later opening can reuse it without a request.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.R;
import com.drarotor.adapter.SystemNoticeAdapter;
import com.drarotor.bean.http.result.MemberNoticResult;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemNoticeActivity extends Activity {
    @Bind(R.id.back_left)
    ImageView back;
    @Bind(R.id.system_notice)
    RecyclerView recyclerView;
    private SystemNoticeAdapter systemNoticeAdapter;
    private List<MemberNoticResult.DatasBean> datasBeen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_system_notice);
        ButterKnife.bind(this);
        click();
        loadData();
    }

    /**
     * A null cached list means nothing has been fetched yet: an empty list is shown at once and
     * filled when the server replies.
     */
    private void loadData() {
        MyApplication myApplication = (MyApplication)getApplication();
        datasBeen = myApplication.getMemberNoticResults();
        if(datasBeen==null){
            datasBeen = new ArrayList<>();
            getNoticeListForServer();
        }
        // handlerSuccess edits datasBeen in place and then notifies this adapter.
        systemNoticeAdapter = new SystemNoticeAdapter(SystemNoticeActivity.this,datasBeen);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(systemNoticeAdapter);
    }

    /**
     * Asks for the first page of up to 100 notices with type id 1; the reply arrives on
     * resultHandler.
     */
    private void getNoticeListForServer() {
        HttpClient httpClient = HttpClient.getInstance();
        Map<String,String> hp = new HashMap<>();
        hp.put("op","noticeList");
        hp.put("page","1");
        hp.put("size","100");
        hp.put("typeid","1");
        httpClient.post(hp, resultHandler);
    }

    /**
     * Created as a field initializer, so it exists before onCreate starts the request. what 1
     * carries the JSON body; any other value carries message text, shown as a toast when
     * non-empty. Returning false lets the Handler's own handleMessage run afterwards.
     */
    private Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String result = (String) message.obj;
            switch (message.what) {
                case 1:
                    String json = (String) message.obj;
                    handlerSuccess(json);
                    break;
                default:
                    if (result != null && !"".equals(result)) {
                        Toast.makeText(SystemNoticeActivity.this, result, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Only code 200 replaces the list contents; any other code leaves the shown list as it was.
     */
    private void handlerSuccess(String json) {
        Gson gson = new Gson();
        MemberNoticResult memberNoticResult = gson.fromJson(json,MemberNoticResult.class);
        if(200 == memberNoticResult.getCode()){
            datasBeen.clear();
            datasBeen.addAll(memberNoticResult.getDatas());
            MyApplication myApplication2 = MyApplication.getInstance();
            myApplication2.setMemberNoticResults(datasBeen);

            systemNoticeAdapter.notifyDataSetChanged();
        }
    }

    private void click() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
