/*
 * Lists orders fetched with op show_vr_order, keys set to orderState and 20 per page, in a
 * RecyclerView with pull-to-refresh and loading of more items when scrolling reaches the end.
 * reLoadData asks for page 1 and reloadHandler replaces the list, while LoadMoreData asks for the
 * current page and orderAllHandler appends to it. Both handlers share datas, page, loadingMore and
 * dropMore, and each one clears the refresh spinner and the progress dialog. A reload that lands
 * while a load-more is pending makes that load-more's reply be dropped.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.adapter.BusinessOrderAdapter;
import com.drarotor.bean.http.result.GetOrderResult;
import com.drarotor.listener.EndLessOnScrollListener;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;
import com.drarotor.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCourseActivity extends Activity {

    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.headba_left_load)
    ProgressBar headbaLeftLoad;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    private List<GetOrderResult.DatasBean> datas;
    private BusinessOrderAdapter adapter;
    /**
     * Sent as the "keys" value in every request.
     */
    private int orderState = 2;
    /**
     * Next page for load-more. A successful reload sets it to 2; each load-more that returns data
     * adds one, so after a reload the pages are requested as 2, then 3, and so on.
     */
    private int page = 1;
    /**
     * loadingMore is true while a load-more request is pending; dropMore is set when a reload
     * replaced the list meanwhile, so that request's reply is dropped.
     */
    private boolean loadingMore, dropMore;
    private EndLessOnScrollListener mEndLessOnScrollListener;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        ButterKnife.bind(this);
        loadData();
    }

    private void loadData() {
        topTv.setText(getResources().getString(R.string.my_course));
        datas = new ArrayList<>();
        // The dialog is shown once here and dismissed by whichever handler replies.
        progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
        // reloadHandler uses adapter and mEndLessOnScrollListener, which are only assigned in the
        // lines below.
        reLoadData();
        adapter = new BusinessOrderAdapter(this, datas);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(adapter);
        // 上拉加载更多
        mEndLessOnScrollListener = new EndLessOnScrollListener(mLinearLayoutManager) {

            @Override
            public void onLoadMore(int currentPage) {
                // currentPage is only logged; the request uses this activity's own page field.
                Log.d("lin", "onLoadMore" + currentPage);
                LoadMoreData();
            }
        };
        recyclerView.setOnScrollListener(mEndLessOnScrollListener);
        //添加下拉刷新监听
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            //当激活刷新的时候调用，实现这个方法
            @Override
            public void onRefresh() {
                Log.d("demouser", "invoke onRefresh...");
                reLoadData();
            }
        });
    }

    //加载更多数据
    private void LoadMoreData() {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "show_vr_order");
        map.put("page", page + "");
        map.put("size", "20");
        map.put("keys", orderState + "");
        // Set before posting so that reloadHandler can see that a load-more is pending.
        loadingMore = true;
        client.post(map, orderAllHandler);
    }

    private Handler orderAllHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // what == 1 carries a JSON body; any other value treats obj as a message and shows it
            // as a toast if it is non-empty.
            String value = (String) message.obj;
            switch (message.what) {
                case 1:
                    // A reload replaced the list while this request was pending, so its rows are
                    // not appended and page stays unchanged.
                    if (dropMore) {
                        break;
                    }
                    Gson gson = new Gson();
                    GetOrderResult myOrderResult = gson.fromJson((String) message.obj, GetOrderResult.class);
                    // With a code other than 200, or with null datas, both the list and page stay
                    // unchanged.
                    if (200 == myOrderResult.getCode()) {
                        if (myOrderResult.getDatas() != null) {
                            page++;
                            datas.addAll(myOrderResult.getDatas());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    if (value != null && !"".equals(value))
                        Toast.makeText(MyCourseActivity.this, value, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Cleared on every reply, errors included, so the next load-more starts with no stale
            // drop flag.
            loadingMore = false;
            dropMore = false;
            swiperefreshlayout.setRefreshing(false);
            progressDialog.dismiss();
            return false;
        }
    });

    public void reLoadData() {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "show_vr_order");
        map.put("page", "1");
        map.put("size", "20");
        map.put("keys", orderState + "");
        client.post(map, reloadHandler);
    }

    private Handler reloadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String value = (String) message.obj;
            switch (message.what) {
                case 1:
                    Gson gson = new Gson();
                    GetOrderResult myOrderResult = gson.fromJson((String) message.obj, GetOrderResult.class);
                    if (200 == myOrderResult.getCode()) {
                        // The scroll listener is reset together with the list it pages through.
                        mEndLessOnScrollListener.reload();
                        // Example: if a load-more for page 3 is pending, loadingMore is true, so
                        // dropMore becomes true and orderAllHandler will skip appending page 3 to
                        // the fresh page-1 list.
                        dropMore = loadingMore;
                        datas.clear();
                        if (myOrderResult.getDatas() != null) {
                            // Set only when rows came back; with null datas the list is left empty
                            // and page keeps its old value.
                            page = 2;
                            datas.addAll(myOrderResult.getDatas());
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    if (value != null && !"".equals(value))
                        Toast.makeText(MyCourseActivity.this, value, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Unlike orderAllHandler, this handler leaves loadingMore and dropMore alone.
            swiperefreshlayout.setRefreshing(false);
            progressDialog.dismiss();
            return false;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only for request code 2 returning result code 0, which is
        // Activity.RESULT_CANCELED.
        if (2 == requestCode && resultCode == 0) {
            reLoadData();
        }
    }

    @OnClick(R.id.bt_top_back)
    public void onClick() {
        finish();
    }
}
