/*
 * Shows a paged list of the user's buy-exchange goods, fetched 8 items at a time with
 * op=fleaBuyList. getDate() asks for the next page through handler and appends the items; reLoad()
 * asks for page 1 through reLoadhandler and replaces the list. Load-more is triggered when a drag
 * on the scroll view ends at the bottom; reload is triggered by swipe-to-refresh and by the
 * cashier popup closing. The fields page, loadFlag and dropNextPage are shared between the two
 * handlers, so that a refresh keeps paging consistent even while a load-more request is still in
 * flight.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.adapter.MyBuyExchangeGoodsAdapter;
import com.drarotor.bean.http.result.ReleaseGoodsResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.util.HttpClient;
import com.kevin.imagecrop.view.CashierDeskPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBuyExchangeGoodsActivity extends Activity {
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
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.bt_release_new_goods)
    Button btReleaseNewGoods;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @Bind(R.id.tv_load)
    TextView tvLoad;

    private MyBuyExchangeGoodsAdapter adapter;
    private List<ReleaseGoodsResult.DatasBean> dates = new ArrayList<ReleaseGoodsResult.DatasBean>();
    /**
     * Counts ACTION_MOVE events since the last ACTION_UP, so a plain tap with no drag never
     * triggers load-more.
     */
    private int index = 0;
    /**
     * True from getDate() until its reply arrives, which blocks a second load-more while one is
     * pending; reLoad() never sets it.
     */
    private boolean loadFlag;
    /**
     * True when a refresh replaced the list while a getDate() request was still pending, so that
     * request's reply belongs to the old list and is dropped.
     */
    private boolean dropNextPage;
    /**
     * Next page for getDate(); advanced only on a successful reply and set to 2 after a successful
     * refresh, because page 1 is then already shown.
     */
    private int page = 1;
    private CashierDeskPopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_release_goods);
        ButterKnife.bind(this);
        getDate();
        loadDate();
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reLoad();
            }
        });
        // Hidden on this screen; its click handler stays bound.
        btReleaseNewGoods.setVisibility(View.GONE);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        index++;
                        break;
                }
                if (event.getAction() == MotionEvent.ACTION_UP && index > 0) {
                    index = 0;
                    View view = (View) ((ScrollView) v).getChildAt(0);
                    Log.d("StoreFragement", "加载更多" + view.getMeasuredHeight() + "  " + v.getScrollY() + "  " + v.getHeight());
                    // Load-more fires once the content's bottom is in view, e.g. content height
                    // 2000, scrollY 1200, view height 800 gives 2000 <= 2000.
                    if (view.getMeasuredHeight() <= v.getScrollY() + v.getHeight()) {
                        if (!loadFlag) {
                            Log.d("StoreFragement", "加载更多");
                            getDate();
                        }
                    }
                }
                // Returning false lets the ScrollView still handle the touch and scroll normally.
                return false;
            }
        });

    }

    private void loadDate() {
        topTv.setText(getResources().getString(R.string.exchange_buy));
        recyclerView.setLayoutManager(new SyLinearLayoutManager(this));
        adapter = new MyBuyExchangeGoodsAdapter(this, dates);
        popupWindow = new CashierDeskPopupWindow(this);
        // A popup result of 1 or a cancel reloads page 1; any other result is only logged.
        popupWindow.setOnSelectedListener(new CashierDeskPopupWindow.OnSelectedListener() {
            @Override
            public void result(int pay) {
                Log.d("lin", "result=" + pay);
                switch (pay) {
                    case 1:
                        reLoad();
                        break;
                }

            }

            @Override
            public void cancel() {
                reLoad();
            }
        });
        adapter.setPopupWindow(popupWindow);
        recyclerView.setAdapter(adapter);
    }

    public void getDate() {
        loadFlag = true;
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "fleaBuyList");
        map.put("page", page + "");
        map.put("size", "8");
        httpClient.post(map, handler);
    }

    public void reLoad() {
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "fleaBuyList");
        map.put("page", "1");
        map.put("size", "8");
        httpClient.post(map, reLoadhandler);
    }


    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String data = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    if (!dropNextPage) {
                        hand((String) msg.obj);
                    }
                    break;
                default:
                    if (data != null && !"".equals(data)) {
                        Toast.makeText(MyBuyExchangeGoodsActivity.this, data, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Reset on every reply, success or failure, so a failed page can be requested again by
            // the next scroll; page only moves on code 200.
            loadFlag = false;
            dropNextPage = false;
            swiperefreshlayout.setRefreshing(false);
            return false;
        }

        private void hand(String str) {
            Gson gson = new Gson();
            ReleaseGoodsResult goodsResult = gson.fromJson(str, ReleaseGoodsResult.class);
            if (200 == goodsResult.getCode()) {
                // Example: after pages 1 and 2 load, page is 3 and the list holds up to 16 items.
                page++;
                List<ReleaseGoodsResult.DatasBean> list = goodsResult.getDatas();
                dates.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    });
    private Handler reLoadhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String data = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    hand((String) msg.obj);
                    break;
                default:
                    if (data != null && !"".equals(data)) {
                        Toast.makeText(MyBuyExchangeGoodsActivity.this, data, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Unlike handler, this leaves loadFlag alone, so a pending load-more still blocks new
            // ones until its own reply clears the flag.
            swiperefreshlayout.setRefreshing(false);
            return false;
        }

        private void hand(String str) {
            Gson gson = new Gson();
            ReleaseGoodsResult goodsResult = gson.fromJson(str, ReleaseGoodsResult.class);
            if (200 == goodsResult.getCode()) {
                page = 2;
                // Example: a page-3 request is pending when a refresh succeeds; page becomes 2 and
                // the page-3 reply is discarded, so the next scroll requests page 2 instead of
                // skipping it.
                dropNextPage = loadFlag;
                List<ReleaseGoodsResult.DatasBean> list = goodsResult.getDatas();
                // The list is cleared only after a successful reply, so a failed refresh leaves
                // the current rows visible.
                dates.clear();
                dates.addAll(list);
                adapter.notifyDataSetChanged();
            }

        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick({R.id.bt_top_back, R.id.bt_release_new_goods})
    public void onClick(View view) {
        // The back button finishes the screen; the release button opens ReleaseNewGoodsActivity,
        // though it is hidden here.
        switch (view.getId()) {
            case R.id.bt_top_back:
                finish();
                break;
            case R.id.bt_release_new_goods:
                Intent intent = new Intent(this, ReleaseNewGoodsActivity.class);
                startActivity(intent);
                break;
        }
    }
}
