/*
 * Shows a paged three-column grid of stores from one category; tapping an item opens StoreActivity
 * with that store's id. initView builds the adapter over datasBeen and installs an endless-scroll
 * listener that calls loadData for more pages. Each den_shop_type request returns through
 * requestHandler, and handlerSuccess appends the page to datasBeen and refreshes the adapter. The
 * page number advances only on a reply with code 200.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.R;
import com.drarotor.adapter.PhysicalStoreMenuAdapter;
import com.drarotor.bean.http.result.PhysicalStoreRepastResult;
import com.drarotor.fragment.DividerGridItemDecoration;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.listener.EndLessOnScrollListener;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreListActivity extends Activity {


    private PhysicalStoreMenuAdapter physicalStoreMenuAdapter;

    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.headba_left_load)
    ProgressBar headbaLeftLoad;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private EndLessOnScrollListener mEndLessOnScrollListener;
    private boolean loadFlag;
    private int page = 1;
    private int index = 0;
    /**
     * Sent as the keys parameter, so every request asks for the same category, 25.
     */
    private int classkey = 25;

    /**
     * The list the adapter displays. Each page is appended to it, and item clicks read their store
     * id from it by position.
     */
    private List<PhysicalStoreRepastResult.DatasBean> datasBeen = new ArrayList<>();

    /**
     * what == 1 passes obj on as the response body. Any other value toasts obj when it is
     * non-empty.
     */
    private Handler requestHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            loadFlag = false;
            String errMsg = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handlerSuccess(errMsg);
                    break;

                default:
                    if (errMsg != null && !"".equals(errMsg)) {

                        Toast.makeText(StoreListActivity.this,
                                errMsg,
                                Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_store_menu);
        ButterKnife.bind(this);
        getIntent();

        // initView must run before any reply reaches handlerSuccess, because relaodData calls the
        // adapter without checking it.
        initView();
        loadData();
        onClick();
    }


    private void loadData() {
        loadFlag = true;

        HttpClient client = HttpClient.getInstance();

        Map<String, String> paramPairs = new HashMap<>();
        paramPairs.put("op", "den_shop_type");
        paramPairs.put("page", page + "");
        // Pages hold 10 stores. page starts at 1 and is sent as text.
        paramPairs.put("size", "10");
        paramPairs.put("keys", classkey + "");
        client.post(paramPairs, requestHandler);
    }


    private void handlerSuccess(String result) {
        Gson gson = new Gson();
        PhysicalStoreRepastResult physicalStoreRepastResult = gson.fromJson(result, PhysicalStoreRepastResult.class);
        if (200 == physicalStoreRepastResult.getCode()) {
            // Example: after the first successful reply page goes from 1 to 2, so the next
            // onLoadMore requests page 2. A failed reply leaves page as it was, so the same page
            // is requested again.
            page++;
            List<PhysicalStoreRepastResult.DatasBean> d = physicalStoreRepastResult.getDatas();
            // A null datas list leaves the grid unchanged. An empty one appends nothing but still
            // refreshes the adapter.
            if (d != null) {
                datasBeen.addAll(d);
                relaodData();
            }
        }
    }

    private void relaodData() {
        physicalStoreMenuAdapter.notifyDataSetChanged();

    }


    private void initView() {
        physicalStoreMenuAdapter=new PhysicalStoreMenuAdapter(this,datasBeen,R.layout.menu_item3);
        // Three columns. The same manager is handed to EndLessOnScrollListener below, which uses
        // it to judge when more items are needed.
        final SyGridLayoutManager mLinearLayoutManager = new SyGridLayoutManager(this, 3);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        physicalStoreMenuAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(StoreListActivity.this, StoreActivity.class);
                // position indexes datasBeen, the same list the adapter draws from, so both must
                // stay in step.
                intent.putExtra("store_id", datasBeen.get(position).getStore_id());
                startActivity(intent);
            }

            @Override
            public void onLongClick(int position) {

            }
        });

        recyclerView.setAdapter(physicalStoreMenuAdapter);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        mEndLessOnScrollListener = new EndLessOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadData();
            }
        };
        recyclerView.setOnScrollListener(mEndLessOnScrollListener);

    }

    /**
     * The back button just closes this screen.
     */
    private void onClick() {
        btTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
