/*
 * Lists member ranks and their rights. onCreate binds the views, sends a memberRights request
 * through HttpClient, builds the adapter over datasBeanList with a linear layout manager, and
 * wires the back button. The reply reaches requestHandler as a Message. A what of 1 carries a JSON
 * body that handleSuccess parses, and on code 200 the list contents are replaced and the adapter
 * is told to redraw. The adapter holds the same list object, so the data is updated in place.
 */
package com.drarotor.activity;

import android.app.Activity;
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
import com.drarotor.adapter.RightsAndRankAdapter;
import com.drarotor.bean.http.result.MebRightsAndRankResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员等级和权限
 */
public class MemberRightsAndRankActivity extends Activity {

    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.bt_top_back)
    ImageView btBack;
    @Bind(R.id.rank_and_rights)
    RecyclerView rankAndRights;

    private RightsAndRankAdapter rightsAndRankAdapter;
    /**
     * Owned by this activity and shared with the adapter. It is cleared and refilled, never
     * reassigned, so the adapter always sees the current rows.
     */
    private List<MebRightsAndRankResult.DatasBean> datasBeanList = new ArrayList<MebRightsAndRankResult.DatasBean>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rights_and_rank);
        ButterKnife.bind(this);
        topTv.setText("会员权限");
        // initData must have created the adapter before handleSuccess runs, because reloaaData
        // calls it.
        loadDatas();
        initData();
        onClick();
    }

    private void loadDatas() {
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> params = new HashMap<String, String>();
        params.put("op", "memberRights");
        httpClient.post(params, requestHandler);
    }


    /**
     * Created with the Looper of the thread constructing the activity, so handleSuccess updates
     * the list on that thread. Returning false hands the message on to the Handler's own
     * handleMessage, which is not overridden.
     */
    private Handler requestHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String result = (String) msg.obj;
            switch (msg.what) {
                /*请求得到正确结果且有相关数据*/
                case 1:
                    String resultInfo = (String) msg.obj;

                    handleSuccess(resultInfo);
                    break;
                default:
                    /*请求结果不为空，提示*/
                    if (result != null && !"".equals(result)) {
                        Toast.makeText(MemberRightsAndRankActivity.this, result, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            return false;
        }
    });

    private void handleSuccess(String resultInfo) {
        Gson gson = new Gson();
        MebRightsAndRankResult rightsAndRankResult = gson.fromJson(resultInfo, MebRightsAndRankResult.class);

        int code = rightsAndRankResult.getCode();

        // Any other code leaves the existing rows untouched and shows nothing.
        if (code == 200) {
            datasBeanList.clear();
            datasBeanList.addAll(rightsAndRankResult.getDatas());
            reloaaData();
        }

    }

    private void reloaaData() {
        // Redraws every row, since the whole list content was replaced rather than single items
        // changed.
        rightsAndRankAdapter.notifyDataSetChanged();
    }

    private void initData() {
        rightsAndRankAdapter = new RightsAndRankAdapter(this, datasBeanList);
        rankAndRights.setLayoutManager(new SyLinearLayoutManager(this));
        rankAndRights.setAdapter(rightsAndRankAdapter);

    }

    private void onClick() {
        //返回
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberRightsAndRankActivity.this.finish();
            }
        });
    }

}
