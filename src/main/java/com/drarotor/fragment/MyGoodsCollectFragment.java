/*
 * Shows the member's collected goods in a vertical list. onCreateView wires a LinearLayoutManager
 * and an adapter over datas, then asks HttpClient for page 1 with up to 100 items. The reply
 * arrives as a Message on the handler, whose success path parses it with Gson and refills datas,
 * while any other message shows its text as a toast.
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
import com.drarotor.adapter.MyCollectRecyclerAdapter;
import com.drarotor.bean.GoodsDetail;
import com.drarotor.bean.GoodsResult;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏 - 商品关注：列出会员收藏的商品（op=goods_collect_list）
 */
public class MyGoodsCollectFragment extends Fragment {

    private RecyclerView recyclerView;
    private MyCollectRecyclerAdapter recycleAdapter;
    private List<GoodsDetail> datas = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    /**
     * Created with the fragment, so it runs on the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                // what 1 carries the JSON reply; any other value carries an error text, shown only
                // when non-empty.
                case 1:
                    handleSuccess(obj);
                    break;
                default:
                    if (null != obj && !"".equals(obj)) {
                        Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }

        // 每次加载都是第一页，替换列表中原有的商品
        private void handleSuccess(String obj) {
            Gson gson = new Gson();
            GoodsResult result = gson.fromJson(obj, GoodsResult.class);
            // Replies with any other code leave the list unchanged and show nothing.
            if (200 == result.getCode()) {
                // Cleared and refilled in place, so the list object handed to the adapter stays
                // the same; a null datas leaves the list empty.
                datas.clear();
                if (result.getDatas() != null) {
                    datas.addAll(result.getDatas());
                }
                recycleAdapter.notifyDataSetChanged();
            }
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View settingLayout = inflater.inflate(R.layout.fragment_collect_list, container, false);
        recyclerView = (RecyclerView) settingLayout.findViewById(R.id.collect_list);
        recycleAdapter = new MyCollectRecyclerAdapter(getActivity(), datas);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recycleAdapter);
        // Runs on every view creation, so each return to this fragment reloads page 1.
        loadDatas();
        return settingLayout;
    }

    private void loadDatas() {
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "goods_collect_list");
        map.put("page", "1");
        map.put("size", "100");
        httpClient.post(map, handler);
    }
}
