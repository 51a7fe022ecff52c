/*
 * Shows a paged list of store orders fetched with order_state "1", and opens a chat when the list
 * adapter sends a buyer id. The first page loads lazily, from setUserVisibleHint or from
 * onActivityCreated, once the view exists and the tab is visible. Later pages come from the
 * endless-scroll listener. loadData posts a form through HttpClient, and the reply arrives on
 * postHandler. loadSuccess then parses it, appends it to the list the adapter holds and refreshes
 * the view.
 */
package com.calvilor.fragment.ordersmanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.calvilor.adapter.ordermanageradapter.AllOrderAdapter;
import com.calvilor.bean.http.result.BusinessmentResult;
import com.calvilor.bean.http.result.OrderResult;
import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.R;
import com.drarotor.listener.EndLessOnScrollListener;
import com.drarotor.util.HttpClient;
import com.hyphenate.ui.ChatActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 全部
 */
public class AllOrderFragment extends Fragment {
    RecyclerView goodsRecyclerview;
    private int operating;
    private boolean isCreateView=false;
    /**
     * Next page to request. It stays 1 until a reply with code 200 arrives, so the lazy triggers
     * keep asking for the first page until then and stop afterwards.
     */
    private int page=1;

    private EndLessOnScrollListener mEndLessOnScrollListener;
    private AllOrderAdapter managerListAdapter;
    /**
     * The adapter is given this same list instance, so rows appended in loadSuccess appear after
     * notifyDataSetChanged.
     */
    private List<OrderResult.DataBean> goodsManagerResults=new ArrayList<>();
    //页面可见时加载数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isCreateView stops a load before onCreateView has built the adapter. If the hint arrives
        // before the view exists, onActivityCreated makes the first load instead.
        if (isVisibleToUser&&isCreateView&&page==1){
            loadData();
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.faragment_page, container, false);
        goodsRecyclerview= (RecyclerView) view.findViewById(R.id.goods_recyclerview);
        initView();
        isCreateView=true;
        return view;
    }
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;
            Log.d("ZZ",""+what);
            String userId = msg.getData().getString("userId");
            // Only the "userId" string from the message data is used; what is just logged.
            lainximaijia(userId);
            return false;
        }
    });
    private void lainximaijia(String userId) {
        if (userId != null) {
            startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId",userId));
        }
    }
    private void initView() {

        managerListAdapter = new AllOrderAdapter(getActivity(), goodsManagerResults);
        managerListAdapter.setHandler(handler);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        goodsRecyclerview.setLayoutManager(mLinearLayoutManager);
        goodsRecyclerview.setAdapter(managerListAdapter);
        // currentPage is only logged. The request uses the page field, which moves only on
        // success, so a failed page number is reused by the next call.
        mEndLessOnScrollListener = new EndLessOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                Log.d("lin","onLoadMore"+currentPage);
                loadData();
            }
        };
        goodsRecyclerview.setOnScrollListener(mEndLessOnScrollListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()&&page==1){
            loadData();
        }
    }
    /**
     * 加载订单信息
     */
    private void loadData() {
        MyApplication myApplication= MyApplication.getInstance();
        BusinessmentResult businessmentResult = myApplication.getBusinessmentResult();
        HttpClient httpClient=HttpClient.getInstance();
        // Page size is fixed at 20. store_id and token come from the app-wide BusinessmentResult,
        // which must already hold its datas.
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op","getOrderList").
                        addFormDataPart("act","index2").
                        addFormDataPart("client", "spp").
                        addFormDataPart("order_state","1"). //状态
                        addFormDataPart("size","20").
                        addFormDataPart("store_id",businessmentResult.getDatas().getStore_id()+"").
                        addFormDataPart("token",businessmentResult.getDatas().getToken()).
                        addFormDataPart("page",page+"");//页数一定要换
        // The call returns at once. The outcome reaches postHandler as a message carrying a String
        // in obj.
        httpClient.post(requestBody.build(),postHandler);
    }
    private Handler postHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String dataS= (String) msg.obj;
            switch (msg.what) {
                case 1://加载订单成功
                    String data= (String) msg.obj;
                    loadSuccess(data);

                    break;
                default:
                    // Any what other than 1 is a failure, and its text is shown as a toast. The
                    // toast is skipped when the text is empty or the fragment is detached.
                    if (getActivity()!=null&&dataS!=null&&!"".equals(dataS)) {
                        Toast.makeText(getActivity(), dataS, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            return false;
        }
    });

    private void loadSuccess(String data) {
        Gson gson=new Gson();
        OrderResult managerResult = gson.fromJson(data, OrderResult.class);
        if (managerResult.getCode()==200){
            // page advances even on an empty reply. After page 1 arrives, page is 2, and an empty
            // page 2 still moves it to 3 while adding nothing.
            page++;
            if(managerResult.getData().size()!=0) {
                goodsManagerResults.addAll(managerResult.getData());
                reload();
            }
        }
    }
    private void reload() {
        managerListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
