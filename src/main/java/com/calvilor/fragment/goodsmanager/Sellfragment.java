/*
 * Shows one page of a store's goods in a RecyclerView and lets a row send a goods item offline.
 * loadData posts a multipart form through HttpClient; the reply comes back as a Message on
 * postHandler, and loadSuccess parses it with Gson, refills the list handed to the adapter and
 * calls notifyDataSetChanged. The adapter is given handler, so a row event arrives there with a
 * goodsId and goes on to goodsOperating. That reply goes to operatingHandler and ends in a toast.
 * Loading waits until the view exists, because every reply path ends in reload, which needs the
 * adapter.
 */
package com.calvilor.fragment.goodsmanager;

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

import butterknife.ButterKnife;

import com.calvilor.adapter.goodsmanageradapter.SellListAdapter;
import com.calvilor.bean.http.result.BasicHttpResult;
import com.calvilor.bean.http.result.BusinessmentResult;
import com.calvilor.bean.http.result.GoodsManagerResult;
import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.R;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class Sellfragment extends Fragment{
    RecyclerView goodsRecyclerview;
    private int page = 1;
    private int mPage;
    /**
     * True once onCreateView has built the adapter; setUserVisibleHint checks it because a list
     * reply ends in reload, which uses managerListAdapter.
     */
    private boolean isCreateView = false;
    private List<GoodsManagerResult.DataBean> goodsManagerResults = new ArrayList<GoodsManagerResult.DataBean>();
    private SellListAdapter managerListAdapter;
    /**
     * Receives row events from the adapter: the message's what and its goodsId bundle entry are
     * passed to goodsOperating. Handler(Callback) binds to the Looper of the thread that
     * constructs the fragment, so this runs on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;
            Log.d("ZZ", "" + what);
            String goodsId = msg.getData().getString("goodsId");
            goodsOperating(what, goodsId);
            return false;
        }
    });

    /**
     * 对用户可见且界面已创建时加载数据
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible && isCreateView) {
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("string", "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.faragment_page, container, false);
        goodsRecyclerview = (RecyclerView) view.findViewById(R.id.goods_recyclerview);
        initView();
        // Set after initView, so the flag being true means the adapter already exists.
        isCreateView = true;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadData can run from here and from setUserVisibleHint. Every request is for page 1, so
        // each successful reply replaces the rows.
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    private void initView() {
        managerListAdapter = new SellListAdapter(getActivity(), goodsManagerResults);
        // Row events from the adapter come back through this handler.
        managerListAdapter.setHandler(handler);
        goodsRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodsRecyclerview.setAdapter(managerListAdapter);
    }

    private void loadData() {
        // store_id and token come from the session held by MyApplication; getBusinessmentResult
        // and its getDatas must be set before this runs, or the chained getters throw
        // NullPointerException.
        MyApplication mMyApplication = MyApplication.getInstance();
        BusinessmentResult businessmentResult = mMyApplication.getBusinessmentResult();
        HttpClient httpClient = HttpClient.getInstance();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("op", "getGoodsList")
                .addFormDataPart("act", "index2")
                .addFormDataPart("client", "spp")
                .addFormDataPart("type", "1")
                .addFormDataPart("goods_state", "1")
                .addFormDataPart("size", "20")
                .addFormDataPart("goods_verify", "1")
                .addFormDataPart("store_id", "" + businessmentResult.getDatas().getStore_id())
                .addFormDataPart("token", businessmentResult.getDatas().getToken())
                .addFormDataPart("page", "" + page);
        // The reply arrives later as a Message on postHandler.
        httpClient.post(builder.build(), postHandler);
    }


    /**
     * Handles the list reply: what 1 is treated as success with the JSON text in obj; any other
     * value is a failure whose obj, if a non-empty String, is shown as a toast. Because of the
     * cast, obj must be a String or null.
     */
    private Handler postHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String msg_obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    String data = (String) msg.obj;
                    loadSuccess(data);
                    break;
                default:
                    // The toast needs an attached Activity; once the fragment is detached,
                    // getActivity is null and the message is dropped.
                    if (msg_obj != null && !"".equals(msg_obj) && getActivity() != null) {
                        Toast.makeText(getActivity(), msg_obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    private void loadSuccess(String data) {
        Gson gson = new Gson();
        GoodsManagerResult goodsManagerResult = gson.fromJson(data, GoodsManagerResult.class);
        // A code other than 200 leaves both the list and the adapter untouched; an empty list
        // empties them.
        if (goodsManagerResult.getCode() == 200) {
            goodsManagerResults.clear();
            goodsManagerResults.addAll(goodsManagerResult.getData());
            reload();
        }
    }

    /**
     * Same protocol as postHandler, but a success reply goes to operatingSuccess instead of
     * refreshing the list.
     */
    private Handler operatingHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String msg_obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    String data = (String) msg.obj;
                    operatingSuccess(data);
                    break;
                default:
                    if (msg_obj != null && !"".equals(msg_obj) && getActivity() != null) {
                        Toast.makeText(getActivity(), msg_obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Sends action offline for goodsId, with the same session store_id and token as loadData; the
     * reply goes to operatingHandler.
     */
    private void goodsOperating(int operating, String goodsId) {
        MyApplication mMyApplication = MyApplication.getInstance();
        BusinessmentResult businessmentResult = mMyApplication.getBusinessmentResult();
        HttpClient httpClient = HttpClient.getInstance();
        Log.d("zmzzzz0", "" + goodsId);
        String action = "offline";
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("op", "changelGoodsState")
                .addFormDataPart("act", "index2")
                .addFormDataPart("client", "spp")
                .addFormDataPart("action", action)
                .addFormDataPart("goods_id", goodsId + "")
                .addFormDataPart("store_id", "" + businessmentResult.getDatas().getStore_id())
                .addFormDataPart("token", businessmentResult.getDatas().getToken());
        httpClient.post(builder.build(), operatingHandler);
    }

    private void operatingSuccess(String data) {
        Gson gson = new Gson();
        // The reply is parsed as GoodsManagerResult and held through its BasicHttpResult type;
        // only code and prompt are read.
        BasicHttpResult basicHttpResult = gson.fromJson(data, GoodsManagerResult.class);
        // Only a code 200 reply shows its prompt; other codes pass silently, and the list is not
        // reloaded in either case.
        if (basicHttpResult.getCode() == 200 && getActivity() != null) {
            Toast.makeText(getActivity(), basicHttpResult.getPrompt(), Toast.LENGTH_SHORT).show();
        }
    }

    private void reload() {
        // Redraws every row, since the list was cleared and refilled rather than edited item by
        // item.
        managerListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
