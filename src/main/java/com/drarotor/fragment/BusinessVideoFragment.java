/*
 * Shows a two-column grid of video items fetched in one request. onCreate builds an adapter over
 * datas. onCreateView posts the request, replaces that adapter with a new one over the same list,
 * and attaches the decoration, the adapter and the grid layout to the RecyclerView it finds.
 * Replies reach handler: what 1 carries JSON, which is parsed into BusinessVideoResult, and a code
 * of 200 with a non-null list is appended to datas and redrawn. Other messages that have text
 * become toasts.
 */
package com.drarotor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.drarotor.activity.R;
import com.drarotor.adapter.BusinessVideoAdapter;
import com.drarotor.bean.http.result.BusinessVideoResult;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessVideoFragment extends Fragment {

    private RecyclerView recyclerView;
    private BusinessVideoAdapter recycleAdapter;
    /**
     * Kept across view rebuilds, so each accepted reply adds to the items already there.
     */
    private List<BusinessVideoResult.DatasBean> datas = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handleSuccess((String) msg.obj);
                    break;
                default:
                    // Skips null or empty text and a detached fragment that has no activity.
                    if (null != obj && !"".equals(obj) && getActivity() != null) {
                        Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        private void handleSuccess(String obj) {

            Gson gson = new Gson();
            BusinessVideoResult result = gson.fromJson(obj, BusinessVideoResult.class);
            // A non-200 code or a null list leaves the grid as it is, with no message to the user.
            if (200 == result.getCode()) {
                List<BusinessVideoResult.DatasBean> list = result.getDatas();
                if (list != null) {
                    datas.addAll(result.getDatas());
                    recycleAdapter.notifyDataSetChanged();
                }
            }
        }
    });


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ensures recycleAdapter is set before onCreateView sends its request.
        recycleAdapter = new BusinessVideoAdapter(getActivity(), datas);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View settingLayout = inflater.inflate(R.layout.fragment_business_buy, container, false);

        loadDatas();
        // Replaces the adapter from onCreate after the request is sent; a reply handled before
        // this line would notify the old adapter, which is never attached to this view.
        initData();
        iniController(settingLayout);
        iniVariable();
        iniListener();
        return settingLayout;
    }

    private void loadDatas() {

        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "cms_index");
        map.put("page", "1");
        map.put("size", "10");
        // Page 1 with up to 10 items; no later page is requested.
        map.put("keys", "2");
        httpClient.post(map, handler);

    }

    private void iniVariable() {
        recyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        recyclerView.setAdapter(recycleAdapter);
        // Two columns, held in the LinearLayoutManager-typed field.
        layoutManager = new SyGridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

    }

    private void iniListener() {
    }


    private void initData() {

        recycleAdapter = new BusinessVideoAdapter(getActivity(), datas);
    }

    public void reloadDatas() {
        // Redraws from the current list without making a new request.
        recycleAdapter.notifyDataSetChanged();
    }

    private void iniController(View settingLayout) {
        recyclerView = (RecyclerView) settingLayout.findViewById(R.id.recyclerView);
    }


}
