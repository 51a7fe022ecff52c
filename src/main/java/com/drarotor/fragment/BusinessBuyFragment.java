/*
 * Shows a two-column grid of goods fetched from the server in one request. onCreateView posts the
 * request, builds the adapter over the shared datas list, then finds the RecyclerView and attaches
 * the decoration, adapter and layout manager. The reply comes back through handler. A message with
 * what 1 carries JSON, which is parsed into GoodsResult; when its code is 200 the goods are
 * appended to datas and the adapter redraws. Any other message shows its text as a toast.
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
import com.drarotor.adapter.BusinessBuyAdapter;
import com.drarotor.bean.GoodsDetail;
import com.drarotor.bean.GoodsResult;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessBuyFragment extends Fragment {

    private RecyclerView recyclerView;
    private BusinessBuyAdapter recycleAdapter;
    /**
     * Backing list shared with the adapter; the handler only appends to it, so each accepted reply
     * adds its goods after those already held.
     */
    private List<GoodsDetail> datas = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Returning false from the callback lets Handler fall back to its own handleMessage, which
     * does nothing by default.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handleSuccess((String) msg.obj);
                    break;
                default:
                    // Skips null or empty text, and also a detached fragment, because
                    // getActivity() is then null and no toast can be built.
                    if (null != obj && !"".equals(obj) && getActivity() != null) {
                        Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        private void handleSuccess(String obj) {

            Gson gson = new Gson();
            GoodsResult result = gson.fromJson(obj, GoodsResult.class);
            // A non-200 code or a null list leaves datas and the adapter untouched, and nothing is
            // shown to the user.
            if (200 == result.getCode()) {
                List<GoodsDetail> list = result.getDatas();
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View settingLayout = inflater.inflate(R.layout.fragment_business_buy, container, false);

        // The request goes out before initData creates recycleAdapter, and handleSuccess
        // dereferences that adapter, so a reply must not be handled until initData has run.
        loadDatas();
        initData();
        iniController(settingLayout);
        iniVariable(inflater);
        iniListener();

        return settingLayout;
    }

    private void loadDatas() {

        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        // Asks for page 1 with up to 100 items in one go; this fragment requests no further pages.
        map.put("op", "cms_index");
        map.put("page", "1");
        map.put("size", "100");
        map.put("keys", "4");
        httpClient.post(map, handler);

    }

    private void iniVariable(LayoutInflater inflater) {
        recyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        recyclerView.setAdapter(recycleAdapter);
        // Two columns; the result is assignable to the LinearLayoutManager field.
        layoutManager = new SyGridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

    }

    private void iniListener() {
    }


    private void initData() {

        recycleAdapter = new BusinessBuyAdapter(getActivity(), datas);
    }

    /**
     * Has an empty body, so calling it refreshes nothing.
     */
    public void reloadDatas() {
    }

    private void iniController(View settingLayout) {
        recyclerView = (RecyclerView) settingLayout.findViewById(R.id.recyclerView);
    }


}
