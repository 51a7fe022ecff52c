/*
 * Shows a paged, two-column grid of goods matching the keyword, key or category id passed in by
 * the starting intent. onCreate reads those extras and sends the first page request, then loadDate
 * builds the adapter, grid and scroll listener. Each reply reaches getAllInfoHandler, which parses
 * the JSON, appends the items to the datasBeen list shared with the adapter, advances page and
 * refreshes the grid. Scrolling to the end calls getAllInfo again, which sends whatever page
 * number the last successful reply left.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.adapter.SearchGoodsListAdapter;
import com.drarotor.bean.http.result.GoodsInfoListResult;
import com.drarotor.fragment.DividerGridItemDecoration;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.listener.EndLessOnScrollListener;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：搜索商品
 */
public class SearchGoodsActivity extends Activity {
    @Bind(R.id.search_recycler)
    RecyclerView searchRecycler;
    @Bind(R.id.topTv)
    TextView topTv;
    private SearchGoodsListAdapter searchGoodsListAdapter;
    /**
     * The adapter holds this same list and it is only ever appended to, so notifyDataSetChanged is
     * enough to show new items.
     */
    private List<GoodsInfoListResult.DatasBean> datasBeen = new ArrayList<>();
    /**
     * This is the next page to request. It starts at 1 and advances only on a code-200 reply, so a
     * failed page is requested again on the next load.
     */
    private int page = 1;
    private int index = 0;
        private boolean loadFlag;
        private EndLessOnScrollListener mEndLessOnScrollListener;
        private String query,keys;
    private String cate_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_goods);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        query = intent.getStringExtra("query");
        keys = intent.getStringExtra("keys");
        cate_id = intent.getStringExtra("cate_id");
        topTv.setText(R.string.goods_list_table);
        // A successful reply calls reloadAllInfo, which needs the adapter that loadDate creates,
        // so that reply must not be handled before loadDate has run.
        getAllInfo();
        loadDate();
    }

    /***
     * 加载数据
     * */
    private void loadDate() {
        searchGoodsListAdapter = new SearchGoodsListAdapter(this,datasBeen);
        searchRecycler.addItemDecoration(new DividerGridItemDecoration(this));
        // The grid has two columns per row, and the same manager is passed to the scroll listener
        // below.
        SyGridLayoutManager mLinearLayoutManager = new SyGridLayoutManager(this, 2);
        searchRecycler.setLayoutManager(mLinearLayoutManager);
        searchRecycler.setAdapter(searchGoodsListAdapter);
        mEndLessOnScrollListener = new EndLessOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                Log.d("lin", "onLoadMore" + currentPage);
                // The request uses the activity's own page counter; currentPage is only logged.
                getAllInfo();
            }
        };
        searchRecycler.setOnScrollListener(mEndLessOnScrollListener);
    }

    /**
     * 获取商品列表
     */
    private void getAllInfo() {
        loadFlag = true;
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<String, String>();
        // op selects the server operation, and the optional filters are added after it.
        map.put("op", "goods_sua");
        // Null or empty query, keys and cate_id are left out of the request.
        if(query!=null && !query.equals("")){
            map.put("keywords", query);
        }
        if(keys!=null && !keys.equals("")){
            map.put("keys", keys);
        }
        if(cate_id!=null && !cate_id.equals("")){
            map.put("cate_id", cate_id);
        }
        // The page is sent as decimal text, so page 3 becomes "3", and size asks for 8 items per
        // page.
        map.put("page", page+"");
        map.put("size", "8");
        client.post(map, getAllInfoHandler);
    }

    private Handler getAllInfoHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The flag is cleared for both success and error replies.
            loadFlag = false;
            String Error = (String) msg.obj;
            // what 1 means success with the JSON body in obj. Any other value treats obj as error
            // text, which is shown as a toast only when it is non-empty.
            switch (msg.what) {
                case 1:
                    String s = (String) msg.obj;
                    getAllInfoSuccess(s);
                    break;
                default:
                    if (Error != null && !"".equals(Error)) {
                        Toast.makeText(SearchGoodsActivity.this, Error, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }

        private void getAllInfoSuccess(String result) {
            Gson gson = new Gson();
            GoodsInfoListResult baseResult = gson.fromJson(result, GoodsInfoListResult.class);
            // Any code-200 reply advances page, even one whose datas is null and so adds nothing.
            // Other codes leave both the page and the list unchanged.
            if (baseResult.getCode() == 200) {
                page++;
                List<GoodsInfoListResult.DatasBean>  datasBean = baseResult.getDatas();
                if(datasBean!=null){
                    // After two full successful pages the list holds 16 items and page is 3.
                    datasBeen.addAll(baseResult.getDatas());
                    reloadAllInfo();
                }
            }
        }
    });

    /**加载数据
     * */
    private void reloadAllInfo(){
        searchGoodsListAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.bt_top_back})
    public void onClick() {
        finish();
    }
}
