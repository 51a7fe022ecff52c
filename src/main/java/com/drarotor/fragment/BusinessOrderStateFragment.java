/*
 * Lists the orders of one state, given as orderState and sent as keys, with pull-to-refresh and
 * paging on scroll. onCreateView binds the views, and loadDate shows a progress dialog, requests
 * page 1 and wires the adapter, scroll listener and refresh listener. Page-1 replies go to
 * reloadHandler, which replaces datasAll and sets page to 2; later pages go to orderAllHandler,
 * which appends to the list and advances page. moreLoading and moreStale link the two, so that a
 * page-1 reply arriving while a later page is pending causes that page's reply to be dropped. Both
 * handlers end by stopping the refresh spinner and dismissing the dialog.
 */
package com.drarotor.fragment;

import android.annotation.SuppressLint;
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
import com.drarotor.activity.BusinessOrderActivity;
import com.drarotor.activity.MyOrderDesActivity;
import com.drarotor.activity.R;
import com.drarotor.adapter.BusinessOrderAdapter;
import com.drarotor.bean.http.result.GetOrderResult;
import com.drarotor.listener.EndLessOnScrollListener;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;
import com.drarotor.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class BusinessOrderStateFragment extends Fragment {
    private BusinessOrderAdapter adapter;

    @Bind(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.id_empty_view)
    View emptyView;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    /**
     * Shared with the adapter: reloadHandler clears and refills it, orderAllHandler appends to it,
     * and item clicks read from it by position.
     */
    private List<GetOrderResult.DatasBean> datasAll = new ArrayList<>();
    private EndLessOnScrollListener mEndLessOnScrollListener;
    /** A load-more is pending; a reload answered meanwhile makes its page stale. */
    private boolean moreLoading, moreStale;
    private ProgressDialog progressDialog;
    /**
     * Next page to request on load-more; each successful page-1 reply with data sets it to 2.
     */
    private int page = 1;
    /**
     * Sent as the keys parameter and chooses which orders the server returns; it stays 1 when no
     * argument is given.
     */
    private int orderState = 1;

    @SuppressLint("ValidFragment")
    public BusinessOrderStateFragment(int orderState) {
        // Also stored in the arguments, so an instance made through the no-argument constructor
        // gets the same state back in onCreate.
        this.orderState = orderState;
        Bundle args = new Bundle();
        args.putInt("orderState", orderState);
        setArguments(args);
    }

    /** Used by the system when it re-creates the fragment; orderState comes back from the arguments. */
    public BusinessOrderStateFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Uses the current value as the default when the key is absent.
            orderState = getArguments().getInt("orderState", orderState);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_all, container, false);
        ButterKnife.bind(this, root);
        // Uses the bound views, so it must follow ButterKnife.bind.
        loadDate();
        return root;
    }

    private void loadDate() {
        progressDialog = ViewUtils.showProgressDialog(getActivity(), progressDialog);
        // The page-1 request is posted before adapter exists, and reloadHandler calls
        // adapter.notifyDataSetChanged, so the reply must be handled only after this method
        // returns.
        reLoadData();

        adapter = new BusinessOrderAdapter(getActivity(), datasAll);

        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);

        recyclerView.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        mEndLessOnScrollListener = new EndLessOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                Log.d("sampledev", "onLoadMore" + currentPage);
                LoadMoreData();


            }
        };
        recyclerView.setOnScrollListener(mEndLessOnScrollListener);

        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d("sampleuser", "invoke onRefresh...");

                // A pull only fetches page 1 again; whichever handler answers stops the spinner.
                reLoadData();

            }
        });
    }

    private void LoadMoreData() {
        // Marks the request as pending, so a page-1 reply that arrives before it can flag it as
        // stale.
        moreLoading = true;
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "show_vr_order");
        // Sends page as it is now, for example 2 right after a reload; page only advances once the
        // reply is applied.
        map.put("page", page + "");
        map.put("size", "20");
        map.put("keys", orderState + "");
        httpClient.post(map, orderAllHandler);
    }

    private Handler reloadHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    GetOrderResult result = gson.fromJson((String) msg.obj, GetOrderResult.class);
                    if (200 == result.getCode()) {
                        // Notifies the scroll listener through reload() before the list is rebuilt
                        // from the new first page.
                        mEndLessOnScrollListener.reload();
                        // Example: page is 2 and load-more posts page 2. A pull refresh answers
                        // first, so moreStale becomes true, and orderAllHandler discards the
                        // page-2 reply, which was built against the old list.
                        moreStale = moreLoading;
                        datasAll.clear();
                        if (result.getDatas() != null) {
                            // Set only when data came back; with a null list datasAll stays empty
                            // and page keeps its old value.
                            page = 2;
                            datasAll.addAll(result.getDatas());
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    if (null != obj && !"".equals(obj)) {
                        Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Runs for every handled reply, success or error, so an answer always takes down the
            // spinner and the dialog.
            swiperefreshlayout.setRefreshing(false);
            progressDialog.dismiss();
            return false;
        }
    });

    private Handler orderAllHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    GetOrderResult result = gson.fromJson((String) msg.obj, GetOrderResult.class);

                    // A non-200 code, a stale reply or a null list leaves page unchanged, so the
                    // same page is requested again next time.
                    if (200 == result.getCode() && !moreStale) {
                        if (result.getDatas() != null) {
                            page++;
                            datasAll.addAll(result.getDatas());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    break;
                default:
                    if (null != obj && !"".equals(obj)) {
                        Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Clears both flags whatever the outcome, so the next load-more and the next reload
            // start fresh.
            moreLoading = moreStale = false;
            swiperefreshlayout.setRefreshing(false);
            progressDialog.dismiss();
            return false;
        }
    });

    public void reLoadData() {
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "show_vr_order");
        // Always asks for page 1; page itself is only changed when the reply arrives.
        map.put("page", "" + 1);
        map.put("size", "20");
        map.put("keys", orderState + "");
        httpClient.post(map, reloadHandler);
    }

    private IOnItemClickListener mOnItemClickListener = new IOnItemClickListener() {


        @Override
        public void onClick(int position) {
            Intent intentToDes = new Intent(getActivity(), MyOrderDesActivity.class);
            Gson gson = new Gson();
            // Passes the whole order as JSON in the extra named dates; position must be a valid
            // index into datasAll.
            intentToDes.putExtra("dates", gson.toJson(datasAll.get(position)));
            startActivity(intentToDes);
        }


        @Override
        public void onLongClick(int position) {

        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("sampledev", " requestCode " + requestCode + " resultCode  " + resultCode);
        switch (requestCode) {
            case 2:
                // 0 is the value of Activity.RESULT_CANCELED, and the cast requires the host to be
                // a BusinessOrderActivity, which then reloads.
                if (resultCode == 0) {
                    ((BusinessOrderActivity) getActivity()).reloadData();
                }
                break;
            default:
                break;
        }

    }
}
