/*
 * Shows one page of the store's goods requested with type 2 and goods_verify 10, and reloads it
 * each time the fragment becomes visible. loadData posts the form to HttpClient with store_id and
 * token from the shared BusinessmentResult, and postHandler receives the reply. loadSuccess parses
 * that reply with Gson and replaces the contents of the list the ReviewListAdapter shows. Unlike
 * AllFragment, it has no scroll paging and no row actions, and page stays 1.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calvilor.adapter.goodsmanageradapter.ReviewListAdapter;
import com.calvilor.bean.http.result.BusinessmentResult;
import com.calvilor.bean.http.result.GoodsManagerResult;
import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.R;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class ReviewFragment extends Fragment {

    RecyclerView goodsRecyclerview;
    TextView textView;
    private int page = 1;
    /**
     * Set in onCreateView after initView. It keeps setUserVisibleHint from loading before the
     * adapter exists.
     */
    private boolean isCreateView = false;
    private ReviewListAdapter managerListAdapter;
    private List<GoodsManagerResult.DataBean> goodsManagerResults = new ArrayList<>();

    /**
     * what 1 passes the JSON reply to loadSuccess. Other values show obj as a toast when it is a
     * non-empty String and the fragment is still attached.
     */
    private Handler postHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message){
            String s = (String)message.obj;
            switch(message.what){
                case 1:
                    String data = (String)message.obj;
                    loadSuccess(data);
                    break;
                default: if(s!=null&&!"".equals(s)&&getActivity()!=null){
                    Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                }
                    break;
            }

            return false;
        }
    });

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads on every switch to visible once the view exists, replacing whatever rows were
        // shown before.
        if (isVisibleToUser && isCreateView) {
            //请求网络类似的操作
            loadData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("string", "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.faragment_page, container, false);
        goodsRecyclerview = (RecyclerView) view.findViewById(R.id.goods_recyclerview);

        initView();

        isCreateView = true;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when first created, before setUserVisibleHint
        // could see isCreateView as true.
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    private void initView() {
        managerListAdapter = new ReviewListAdapter(getActivity(), goodsManagerResults);
        goodsRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodsRecyclerview.setAdapter(managerListAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Asks for page 1 with size 20 on every call, so only the first page the server returns for
     * these filters is ever listed.
     */
    private void loadData() {
        MyApplication application = MyApplication.getInstance();
        BusinessmentResult businessmentResult = application.getBusinessmentResult();
        HttpClient httpClient = HttpClient.getInstance();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op", "getGoodsList")
                .addFormDataPart("act", "index2")
                .addFormDataPart("client", "spp")
                .addFormDataPart("type", "2")
                .addFormDataPart("goods_state", "100")
                .addFormDataPart("size", "20")
                .addFormDataPart("goods_verify", "10")
                .addFormDataPart("store_id", businessmentResult.getDatas().getStore_id() + "")
                .addFormDataPart("token", businessmentResult.getDatas().getToken())
                .addFormDataPart("page", page + "");
        httpClient.post(builder.build(), postHandler);
    }
    private void loadSuccess(String string) {
        Gson gson = new Gson();

        // Invalid JSON makes fromJson throw. A reply whose code is not 200 leaves the previous
        // rows in place.
        GoodsManagerResult managerResult = gson.fromJson(string, GoodsManagerResult.class);
        if (managerResult.getCode() == 200) {
            // Every request is for page 1, so the reply replaces the rows the adapter holds, an
            // empty one too.
            goodsManagerResults.clear();
            // The size check skips addAll for an empty page. A reply whose data is null throws
            // here.
            if (managerResult.getData().size() != 0) {
                goodsManagerResults.addAll(managerResult.getData());
            }
            reload();
        }
    }

    private void reload() {
        managerListAdapter.notifyDataSetChanged();

    }
}
