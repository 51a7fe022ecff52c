/*
 * Lists the user's orders for one order state, twenty per page, with pull-to-refresh and
 * scroll-to-load-more. A reload asks for page 1 through reloadHandler and replaces the list. A
 * load-more asks for the current page through orderAllHandler and appends to it. page holds the
 * next page to fetch, and two flags let a reload that answers first discard an older load-more
 * reply. Item taps open order details, while popup results and a cancelled request 2 make the host
 * MyOrderActivity reload.
 */
package com.drarotor.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.activity.MyOrderActivity;
import com.drarotor.activity.MyOrderDesActivity;
import com.drarotor.activity.R;
import com.drarotor.adapter.OrderRecyclerViewAdapter;
import com.drarotor.bean.http.result.GetOrderResult;
import com.drarotor.listener.EndLessOnScrollListener;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;
import com.drarotor.view.EmptyRecyclerView;
import com.kevin.imagecrop.view.CashierDeskPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lint is silenced for the constructor that takes the order state. It also keeps the state in the
 * arguments, so a fragment the system restores (with the empty constructor) lists the same state.
 */
@SuppressLint("ValidFragment")
public class OrderStateFragment extends Fragment {

    @Bind(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @Bind(R.id.id_empty_view)
    View emptyView;
    /**
     * Shared by the adapter and the click listener: reloads clear it and load-mores append to it,
     * so adapter positions index straight into it.
     */
    private List<GetOrderResult.DatasBean> datasAll = new ArrayList<>();
    private ProgressDialog progressDialog;
    private OrderRecyclerViewAdapter adapter;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    /**
     * Next page a load-more will request. It is set to 2 after each successful reload that has
     * data, since page 1 is then on screen.
     */
    private int page = 1;
    /** A load-more is pending; a reload answered meanwhile makes its page stale. */
    private boolean moreLoading, moreStale;
    /**
     * Sent as order_state; it stays 1 unless the constructor sets it or onCreate restores it from
     * the arguments.
     */
    private int orderState = 1;
    private EndLessOnScrollListener mEndLessOnScrollListener;
    private CashierDeskPopupWindow popupWindow;
    private IOnItemClickListener mOnItemClickListener = new IOnItemClickListener() {
        @Override
        public void onLongClick(int position) {

        }

        @Override
        public void onClick(int position) {
            Intent intent = new Intent(getActivity(), MyOrderDesActivity.class);
            Gson gson = new Gson();
            // The whole order is passed to the detail screen as JSON under the "dates" extra.
            intent.putExtra("dates", gson.toJson(datasAll.get(position)));
            startActivity(intent);
        }
    };

    public OrderStateFragment() {
    }

    public OrderStateFragment(int orderState) {
        this.orderState = orderState;
        Bundle args = new Bundle();
        args.putInt("orderState", orderState);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the field's current value when the argument is absent.
            orderState = getArguments().getInt("orderState", orderState);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_all, container, false);
        ButterKnife.bind(this, root);
        loadDate();
        return root;
    }

    private void loadDate() {
        // Shown before the first request; both reply handlers dismiss it on any reply.
        progressDialog = ViewUtils.showProgressDialog(getActivity(), progressDialog);
        // The first page is requested before adapter and mEndLessOnScrollListener exist, but
        // reloadHandler uses both. They must therefore be set within this same method, before the
        // reply is handled.
        reLoadData();
        adapter = new OrderRecyclerViewAdapter(getActivity(), datasAll);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setEmptyView(emptyView);
        popupWindow = new CashierDeskPopupWindow(getActivity());
        // Result 1 and cancel both make the host reload, which needs the host to be a
        // MyOrderActivity; any other result is only logged.
        popupWindow.setOnSelectedListener(new CashierDeskPopupWindow.OnSelectedListener() {
            @Override
            public void result(int data) {
                Log.d("lin", "result=" + data);
                switch (data) {
                    case 1:
                        ((MyOrderActivity) getActivity()).reloadData();
                        break;
                }
            }

            @Override
            public void cancel() {
                ((MyOrderActivity) getActivity()).reloadData();
            }
        });
        adapter.setPopupWindow(popupWindow);
        recyclerView.setAdapter(adapter);
        mEndLessOnScrollListener = new EndLessOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                Log.d("lin", "onLoadMore" + currentPage);
                // The listener's currentPage is only logged; the request uses this fragment's own
                // page counter.
                LoadMoreData();
            }
        };
        recyclerView.setOnScrollListener(mEndLessOnScrollListener);
        //为SwipeRefreshLayout设置刷新监听器回调
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d("zttjiangqq", "invoke onRefresh...");
                reLoadData();
            }
        });


    }

    private void LoadMoreData() {
        moreLoading = true;
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "orders");
        map.put("page", "" + page);
        map.put("size", "20");
        map.put("order_state", "" + orderState);
        client.post(map, orderAllHandler);
    }

    public void reLoadData() {

        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "orders");
        map.put("page", "" + 1);
        map.put("size", "20");
        map.put("order_state", "" + orderState);
        client.post(map, reloadHandler);
        // popupWindow is still null on the first call from loadDate, because it is created
        // afterwards; later reloads close it.
        if (popupWindow != null) {
            popupWindow.dismissPopupWindow();
        }


    }

    private Handler reloadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String data = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    GetOrderResult result = gson.fromJson((String) msg.obj, GetOrderResult.class);
                    if (200 == result.getCode()) {
                        mEndLessOnScrollListener.reload();
                        // Example: a load-more for page 3 is pending when this reply arrives.
                        // moreStale becomes true, so that later reply adds nothing and only clears
                        // both flags.
                        moreStale = moreLoading;
                        datasAll.clear();
                        if (result.getDatas() != null) {
                            // A null datas leaves the list empty and page unchanged.
                            page = 2;
                            datasAll.addAll(result.getDatas());
                        }

                        adapter.notifyDataSetChanged();
                    }

                    break;
                default:
                    if (data != null && !"".equals(data) && getActivity() != null) {
                        Toast.makeText(getActivity(), data, Toast.LENGTH_SHORT).show();
                    }
            }
            // Runs for success, non-200 and error replies alike, so the spinner and the dialog are
            // cleared after every reply.
            swiperefreshlayout.setRefreshing(false);
            progressDialog.dismiss();
            return false;

        }
    });
    private Handler orderAllHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String data = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    GetOrderResult result = gson.fromJson((String) msg.obj, GetOrderResult.class);
                    // Drops the page when a reload answered after it was sent, so old rows are not
                    // appended to the fresh list; a non-200 code also appends nothing.
                    if (200 == result.getCode() && !moreStale) {
                        if (result.getDatas() != null) {
                            // Only a page that arrived moves the counter, for example from 2 to 3,
                            // so a failed load-more is retried later at the same page.
                            page++;
                            datasAll.addAll(result.getDatas());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    break;
                default:
                    if (data != null && !"".equals(data) && getActivity() != null) {
                        Toast.makeText(getActivity(), data, Toast.LENGTH_SHORT).show();
                    }
            }
            // Cleared on every reply, whatever its outcome, so the next load-more starts unmarked.
            moreLoading = moreStale = false;
            swiperefreshlayout.setRefreshing(false);
            progressDialog.dismiss();
            return false;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("lin", " requestCode " + requestCode + " resultCode  " + resultCode);
        // Only a cancelled result for request code 2 reloads, through the host MyOrderActivity.
        if (2 == requestCode && resultCode == Activity.RESULT_CANCELED) {
            ((MyOrderActivity) getActivity()).reloadData();
        }

    }
}
