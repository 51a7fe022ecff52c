/*
 * Lists the store's goods in pages of 50 and lets each row switch a goods item online or offline.
 * loadData posts a getGoodsList form with the current page, store_id and token to HttpClient, and
 * the reply arrives on postHandler. loadSuccess parses that reply with Gson and either replaces or
 * extends goodsManagerResults, the list the adapter shows. Row actions reach handler from the
 * adapter; goodsOperating posts changelGoodsState, and operatingHandler shows the server's prompt.
 * Loading starts once the fragment is visible and its view exists, and the scroll listener's
 * onLoadMore requests each further page.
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

import com.calvilor.adapter.goodsmanageradapter.GoodsManagerListAdapter;
import com.calvilor.bean.http.result.BasicHttpResult;
import com.calvilor.bean.http.result.BusinessmentResult;
import com.calvilor.bean.http.result.GoodsManagerResult;
import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.R;
import com.drarotor.listener.EndLessOnScrollListener;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class AllFragment extends Fragment {

    RecyclerView goodsRecyclerview;
    /**
     * True from onCreateView to onDestroyView. setUserVisibleHint checks it because that callback
     * can run before the view and the scroll listener exist.
     */
    private boolean isCreateView = false;
    private GoodsManagerListAdapter managerListAdapter;
    /**
     * The next page to request. It starts at 1, is reset to 1 whenever the fragment becomes
     * visible, and is advanced by loadSuccess only after a reply with code 200.
     */
    private int page = 1;
    private List<GoodsManagerResult.DataBean> goodsManagerResults = new ArrayList<>();
    private EndLessOnScrollListener mEndLessOnScrollListener;
    /**
     * Receives row actions from the adapter. A what of 0 means put the item online and any other
     * value means offline; the goods id comes from the goodsId entry of the message's data bundle.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            int i = message.what;
            Log.d("ZZ", "" + i);
            String goodsId = message.getData().getString("goodsId");
            goodsOperating(i,goodsId);
            return false;
        }
    });
    /**
     * Both branches build the same form except for action. goodsId is appended to an empty string,
     * so a null id is sent as the text "null".
     */
    private void goodsOperating(int operating,String goodsId) {
        MyApplication application = MyApplication.getInstance();
        BusinessmentResult businessmentResult = application.getBusinessmentResult();
        HttpClient httpClient = HttpClient.getInstance();
        if(operating==0){
                Log.d("zmzzzz0",goodsId+"");
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("op", "changelGoodsState")
                        .addFormDataPart("act", "index2")
                        .addFormDataPart("client", "spp")
                        .addFormDataPart("action", "online")
                        .addFormDataPart("goods_id", goodsId+"")
                        .addFormDataPart("store_id", businessmentResult.getDatas().getStore_id()+"")
                        .addFormDataPart("token", businessmentResult.getDatas().getToken());
                // The reply goes to operatingHandler, not postHandler, so a state change leaves
                // the list and the page counter untouched.
                httpClient.post(builder.build(), operatingHandler);

        }else{

           Log.d("zmzzzz1",goodsId+"");

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("op", "changelGoodsState")
                    .addFormDataPart("act", "index2")
                    .addFormDataPart("client", "spp")
                    .addFormDataPart("action", "offline")
                    .addFormDataPart("goods_id", goodsId+"")
                    .addFormDataPart("store_id", businessmentResult.getDatas().getStore_id()+"")
                    .addFormDataPart("token", businessmentResult.getDatas().getToken());
            httpClient.post(builder.build(), operatingHandler);

        }


    }
    /**
     * what 1 carries the JSON reply in obj. Any other what counts as a failure: its obj is shown
     * as a toast when it is a non-empty String and the fragment is still attached.
     */
    private Handler postHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message){
            String s = (String)message.obj;
            switch(message.what){
                case 1: String data = (String)message.obj;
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
    private int operating;
    /**
     * Dispatches like postHandler, but a successful reply goes to operatingSuccess.
     */
    private Handler operatingHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message){
            String s = (String)message.obj;
            switch(message.what){
                case 1: String data = (String)message.obj;
                    operatingSuccess(data);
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
        // Each time the tab becomes visible, paging restarts from page 1 and the scroll listener
        // is reloaded along with it.
        if (isVisibleToUser && isCreateView) {
            //请求网络类似的操作
            page = 1;
            mEndLessOnScrollListener.reload();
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
        // Set only after initView, so mEndLessOnScrollListener exists before setUserVisibleHint
        // can use it.
        isCreateView = true;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when created, since setUserVisibleHint may
        // have run while isCreateView was still false.
        if (getUserVisibleHint()) {
            page = 1;
            goodsManagerResults.clear();
            loadData();
        }
    }

    public void initView() {
        managerListAdapter = new GoodsManagerListAdapter(getActivity(), goodsManagerResults);
        managerListAdapter.setHandler(handler);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        goodsRecyclerview.setLayoutManager(mLinearLayoutManager);

        goodsRecyclerview.setAdapter(managerListAdapter);

        // onLoadMore ignores currentPage and relies on the fragment's own page field, which
        // loadSuccess has already advanced.
        mEndLessOnScrollListener = new EndLessOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
               Log.d("lin", "onLoadMore" +currentPage);
               loadData();
            }
        };
        goodsRecyclerview.setOnScrollListener(mEndLessOnScrollListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        isCreateView = false;
    }


    /**
     * Requests one page with type 1, goods_state 100, goods_verify 1 and size 50. page is read
     * here but advanced only on success, so a failed request is retried for the same page on the
     * next call.
     */
    private void loadData() {
        MyApplication application = MyApplication.getInstance();
        BusinessmentResult businessmentResult = application.getBusinessmentResult();
        HttpClient httpClient = HttpClient.getInstance();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op", "getGoodsList")
                .addFormDataPart("act", "index2")
                .addFormDataPart("client", "spp")
                .addFormDataPart("type", "1")
                .addFormDataPart("goods_state", "100")
                .addFormDataPart("size", "50")
                .addFormDataPart("goods_verify", "1")
                .addFormDataPart("store_id", businessmentResult.getDatas().getStore_id() + "")
                .addFormDataPart("token", businessmentResult.getDatas().getToken())
                .addFormDataPart("page", page + "");
        httpClient.post(builder.build(), postHandler);
    }

    private void loadSuccess(String string) {
        Gson gson = new Gson();

        // A reply that is not valid JSON for GoodsManagerResult makes fromJson throw here.
        GoodsManagerResult managerResult = gson.fromJson(string, GoodsManagerResult.class);
        // A reply whose code is not 200 is dropped without a message, leaving the rows and page
        // unchanged.
        if (managerResult.getCode() == 200) {
            // Page 1 replaces the rows, later pages are appended to the same list instance the
            // adapter holds, so notifyDataSetChanged is enough to show them.
            if (page++ == 1) {
                goodsManagerResults.clear();
            }
            // page++ compares the old value. On page 1 the list is cleared, then filled with, say,
            // 50 rows, and page becomes 2; the next reply appends to make 100 rows and leaves page
            // at 3.
            goodsManagerResults.addAll(managerResult.getData());
            reload();
        }
    }

    private void operatingSuccess(String string) {
        Gson gson = new Gson();

        // The reply is parsed as GoodsManagerResult, but only the code and prompt from
        // BasicHttpResult are read.
        BasicHttpResult managerResult = gson.fromJson(string, GoodsManagerResult.class);
        // Only a success shows the prompt; a reply with any other code shows nothing.
        if(managerResult.getCode()==200&&getActivity()!=null){
            Toast.makeText(getActivity(),managerResult.getPrompt(),Toast.LENGTH_SHORT).show();
        }
    }
    private void reload() {
        managerListAdapter.notifyDataSetChanged();
    }
}
