/*
 * Lists the goods of one barter category in a two-column grid, loading ten per page as the user
 * drags to the bottom. The category name and id arrive as the className and goodsId extras. The id
 * goes into each fleaClass request, whose reply reaches resultHandler as a Message, is parsed with
 * Gson and appended to datasBeanList before the adapter is notified. loadFlag holds off a new
 * request while one is out, page goes up after each 200 reply, and isLoad turns off once a reply
 * carries no data.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.adapter.BarterClassListAdapter;
import com.drarotor.bean.http.result.BarterClassDesRsult;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarterClassListActivity extends Activity {

    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    /**
     * Looked up by id rather than bound, like recyclerViewGoodsList below.
     */
    private TextView classTopTv;
    private RecyclerView recyclerViewGoodsList;
    /**
     * Category id sent as cate_input with every page request.
     */
    private int gcId;
    private BarterClassListAdapter barterClassListAdapter;
    /**
     * All pages loaded so far, in order; each 200 reply with data is appended.
     */
    private List<BarterClassDesRsult.DatasBean> datasBeanList = new ArrayList<>();
    /**
     * Set while a request is out, and cleared by any reply.
     */
    private boolean loadFlag;
    private int page = 1;
    private boolean isLoad = true;
    /**
     * Count of ACTION_MOVE events in the current gesture; only a gesture that moved can start a
     * load.
     */
    private int index = 0;
    @Bind(R.id.scrollview)
    ScrollView myScrollview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barter_class_list);
        ButterKnife.bind(this);
        classTopTv = (TextView) findViewById(R.id.topTv);
        Intent intent = getIntent();
        String goodsId = intent.getStringExtra("goodsId");
        String className = intent.getStringExtra("className");
        classTopTv.setText(className);
        // Integer.valueOf throws NumberFormatException if the goodsId extra is missing or not
        // numeric, so the caller must pass the id as a numeric string.
        gcId = Integer.valueOf(goodsId);
        // initView must still create the adapter before resultHandler handles this reply, because
        // handlerSuccess notifies it.
        loadData();
        initView();
        goodsViewOnScrollListener();
    }

    private void initView() {
        recyclerViewGoodsList = (RecyclerView) findViewById(R.id.recyclerView_goodsList);
        initClassDetailView();
        btTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Asks for page number page, ten goods, in category gcId.
     */
    private void loadData() {
        loadFlag = true;
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "fleaClass");
        map.put("cate_input", gcId + "");
        map.put("page", page + "");
        map.put("size", "10");
        httpClient.post(map, resultHandler);
    }

    /**
     * 处理返回的数据Handler;
     */
    private Handler resultHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            // Cleared for success and failure alike, so a failed page can be retried by scrolling
            // again.
            loadFlag = false;
            String errMsg = (String) message.obj;
            switch (message.what) {
                case 1:
                    String json = (String) message.obj;
                    handlerSuccess(json);
                    break;
                default:
                    if (errMsg != null && !"".equals(errMsg)) {
                        Toast.makeText(BarterClassListActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            return false;
        }

    });

    private void handlerSuccess(String json) {
        Gson gson = new Gson();
        BarterClassDesRsult barterClassDesRsult = gson.fromJson(json, BarterClassDesRsult.class);
        // Unlike the home screen, a non-200 code here neither moves the page on nor stops paging,
        // so the next scroll asks for the same page again.
        if (200 == barterClassDesRsult.getCode()) {
            page++;
            // A null data list ends paging, even though the page counter has already gone up.
            if (barterClassDesRsult.getDatas() == null) {
                isLoad = false;
            } else {
                datasBeanList.addAll(barterClassDesRsult.getDatas());
            }
            relaodData();
        }

    }

    private void relaodData() {
        Log.d("lin","**************");
        barterClassListAdapter.notifyDataSetChanged();
    }

    private void initClassDetailView() {

        barterClassListAdapter = new BarterClassListAdapter(BarterClassListActivity.this,
                datasBeanList);
        barterClassListAdapter.setOnItemClickListener(new IOnItemClickListener() {
            // Item clicks are accepted but do nothing.
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        });
        recyclerViewGoodsList.setLayoutManager(new SyGridLayoutManager(this, 2));
        recyclerViewGoodsList.setAdapter(barterClassListAdapter);
    }

    private void goodsViewOnScrollListener() {
        myScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        index++;
                        break;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (index > 0) {
                        index = 0;
                        ScrollView sn = ((ScrollView) v);
                        View view = sn.getChildAt(0);
                        Log.d("加载数据", "taaasssarue" + view.getMeasuredHeight() + "    " + v.getScrollY() + "   " + v.getHeight());

                        // Same bottom test as the home screen: the content height is no greater
                        // than the scroll offset plus the visible height; for example, 1500 <= 700
                        // + 800 loads.
                        if (view.getMeasuredHeight() <= v
                                .getScrollY() + v.getHeight()) {
                            Log.d("加载数据", "taaaarue");
                            if (!loadFlag && isLoad) {
                                Log.d("加载数据", "true");
                                loadData();
                            }
                        }
                    }
                }
                // Returning false leaves scrolling to the ScrollView.
                return false;
            }
        });
    }
}
