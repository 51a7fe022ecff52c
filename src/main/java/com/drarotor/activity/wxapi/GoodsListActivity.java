/*
 * Shows a two-column grid of goods for the category given in the launching intent's "cate_id"
 * extra, loading them from the server 20 at a time. onCreate sets up the grid, its divider and an
 * endless-scroll listener, then requests the first page. Each request sends the current page
 * number through HttpClient, and the reply comes back through the handler. The handler parses a
 * success reply into a Result and appends its goods to the list the adapter shows. The page
 * counter and that list are the state shared between the scroll listener, the request and the
 * reply handling.
 */
package com.drarotor.activity.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.activity.R;
import com.drarotor.adapter.HotSellRecyclerAdapter;
import com.drarotor.bean.GoodsDetail;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.fragment.DividerGridItemDecoration;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.listener.EndLessOnScrollListener;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListActivity extends Activity {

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
    HotSellRecyclerAdapter adapter;
    private boolean loadFlag;

    /**
     * This same list instance is handed to the adapter, so it must be changed in place and never
     * reassigned, or the grid would stop showing new items.
     */
    private List<GoodsDetail> datas=new ArrayList<>();
    /**
     * The page starts at 1 and moves forward only after a non-empty reply with code 200. A failed
     * or empty reply therefore asks for the same page again on the next scroll.
     */
    private int page=1;
    private int index=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        // Binding has to follow setContentView so that recyclerView is non-null for the setup
        // below.
        ButterKnife.bind(this);

        GridLayoutManager layoutManager=new SyGridLayoutManager(this,2);
        recyclerView.setLayoutManager(layoutManager);
        // The currentPage argument is ignored; the next page to load comes from the activity's own
        // page field.
        EndLessOnScrollListener mEndLessOnScrollListener = new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadHotsellDatas();
            }
        };
        recyclerView.addItemDecoration(new DividerGridItemDecoration(GoodsListActivity.this));
        recyclerView.setOnScrollListener(mEndLessOnScrollListener);
        adapter=new HotSellRecyclerAdapter(GoodsListActivity.this,datas);
        recyclerView.setAdapter(adapter);
        setListener();
        // Starts the first load, which requests page 1.
        loadData();
    }
    private void setListener() {
    }
    //加载更多商品
    private void loadHotsellDatas(){
        loadData();
    }

    private void loadData() {
        HttpClient client=HttpClient.getInstance();
        Map<String,String> map=new HashMap<>();
        map.put("op", "goods_sua");
        map.put("page",page+"");
        map.put("size","20");
        map.put("cate_id",getIntent().getStringExtra("cate_id"));
        // The reply comes back on the handler: what == 1 carries the JSON body, and any other
        // value carries a message to show.
        client.post(map,handler);
    }
    /**
     * The handler is built without a Looper while the activity is being constructed, so its
     * callbacks run on that thread. That makes it safe to touch the adapter inside handleSuccess.
     */
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what){
                case 1:handleSuccess((String)msg.obj);
                    break;
                default:
                    // Failure messages are shown only when they are non-null and non-empty;
                    // otherwise the failure is silent.
                    if(null!=obj&&!"".equals(obj)){
                        Toast.makeText(GoodsListActivity.this,obj,Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Returning false also passes the message on to the Handler's own handleMessage.
            return false;
        }
    });

    /**
     * Adds the "datas" array to the common reply fields that Gson fills from the BasicHttpResult
     * part.
     */
    class Result extends BasicHttpResult {

        private List<GoodsDetail> datas;

        public List<GoodsDetail> getDatas() {
            return datas;
        }

        public void setDatas(List<GoodsDetail> datas) {
            this.datas = datas;
        }
    }
    private void handleSuccess(String obj){
        Gson gson=new Gson();
        Result result=gson.fromJson(obj, Result.class);
        // For example, code 200 with 20 goods moves page from 1 to 2 and grows datas from 0 to 20
        // items before the grid refreshes. Any other code is ignored.
        if(200==result.getCode()){
            List<GoodsDetail> list = result.getDatas();
            if(null!=list&&list.size()>0){
                page=page+1;
                datas.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }
    @OnClick(R.id.bt_top_back)
    public void onClick() {
        finish();
    }
}
