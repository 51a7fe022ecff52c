/*
 * Shows a paged list of recharge records that grows each time the user pulls to refresh. loadDatas
 * posts a rechargeList request for the current page through HttpClient. The handler receives the
 * reply, stops the refresh spinner, and then either appends the parsed records to the datas list
 * behind the adapter or shows the error text as a toast. The loading flag keeps one request in
 * flight at a time, and page advances only after a successful page that is not empty.
 */
package com.drarotor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.activity.R;
import com.drarotor.adapter.RechargeDetilListAdapter;
import com.drarotor.bean.http.result.RechargeDetailBean;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeDetailFragment extends Fragment {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    private RechargeDetilListAdapter mAdapter;
    /**
     * The list handed to the adapter; it is only ever appended to, so records accumulate across
     * loads.
     */
    private List<RechargeDetailBean.DatasBean> datas = new ArrayList<>();
    /**
     * The next page to request, starting at 1; handleSuccess decides when it advances.
     */
    private int page = 1;
    private boolean loading = false;
    private int[] imgs = {R.drawable.ic_stub, R.drawable.ic_stub, R.drawable.ic_stub};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View settingLayout = inflater.inflate(R.layout.recharge_detail_fragment, container, false);
        ButterKnife.bind(this, settingLayout);
        loadDatas();
        iniController();
        iniListener();
        iniVariable(inflater);
        return settingLayout;
    }

    private void loadDatas() {
        // A pull that arrives while a request is pending is dropped, though the spinner it started
        // is still cleared when the pending reply comes back.
        if (loading) {
            return;
        }
        loading = true;
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "rechargeList");
        // Asks for the current page at 20 rows per page; after two successful replies that are not
        // empty, this sends page=3.
        map.put("page", page + "");
        map.put("size", "20");
        client.post(map, handler);

    }

    private void iniVariable(LayoutInflater inflater) {
        initData();
        mAdapter = new RechargeDetilListAdapter(getActivity(), datas);
        recyclerView.setAdapter(mAdapter);
    }

    private void initData() {
    }

    private void iniListener() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDatas();
            }
        });
    }

    private void iniController() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Runs on the looper of the thread that creates the fragment; what 1 carries the JSON body to
     * parse, and any other what carries error text.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Cleared before the view check, so a reply landing after onDestroyView still allows
            // later loads.
            loading = false;
            // The view binder nulls this field on unbind, so a null here means the view is gone
            // and nothing is updated.
            if (swiperefreshlayout == null) {
                return false;
            }
            swiperefreshlayout.setRefreshing(false);
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handleSuccess((String) msg.obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        private void handleSuccess(String obj) {
            Gson gson = new Gson();
            RechargeDetailBean result = gson.fromJson(obj, RechargeDetailBean.class);
            if (200 == result.getCode()) {
                List<RechargeDetailBean.DatasBean> list = result.getDatas();
                // An empty or missing list leaves page unchanged, so the next pull asks for the
                // same page again.
                if (list != null && list.size() > 0) {
                    page++;
                    datas.addAll(result.getDatas());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    });

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
