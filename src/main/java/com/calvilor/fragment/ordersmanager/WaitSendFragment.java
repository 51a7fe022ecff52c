/*
 * Shows a paged list of orders requested with order_state 3 and lets the merchant either open a
 * chat with a user or ship an order. loadData posts a form request for the page held in page, and
 * postHandler passes the JSON to loadSuccess, which appends to goodsManagerResults and advances
 * page. Messages sent to handler (given to the adapter in initView) choose the action: what 0
 * opens ChatActivity, and any other what builds a SendGoodsBean and shows SendGoodsPopupWindow
 * with the courier list in been. A confirmed shipment goes through SendGoodsStar and sendHandler,
 * which on success resets page to 1 and reloads the list from the start.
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

import com.calvilor.adapter.ordermanageradapter.WaitSendAdapter;
import com.calvilor.bean.http.result.BasicHttpResult;
import com.calvilor.bean.http.result.BusinessmentResult;
import com.calvilor.bean.http.result.CourierCompanyResult;
import com.calvilor.bean.http.result.OrderResult;
import com.calvilor.bean.http.result.SendGoodsBean;
import com.calvilor.popupwindow.SendGoodsPopupWindow;
import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.R;
import com.drarotor.listener.EndLessOnScrollListener;
import com.drarotor.util.HttpClient;
import com.hyphenate.ui.ChatActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class WaitSendFragment extends Fragment {
    RecyclerView goodsRecyclerview;
    private WaitSendAdapter managerListAdapter;
    private EndLessOnScrollListener mEndLessOnScrollListener;
    /**
     * Set once onCreateView has built the RecyclerView and adapter, so setUserVisibleHint does not
     * start a load before there is a list to fill.
     */
    private boolean isCreateView = false;
    /**
     * Next page to request, starting at 1. loadSuccess increments it on each code-200 response,
     * even an empty one, and sendHandler resets it. While it is still 1 the first page counts as
     * not loaded, so becoming visible again retries it.
     */
    private int page = 1;
    private int operating;
    private SendGoodsPopupWindow sendGoodsPopupWindow;
    /**
     * Passed to WaitSendAdapter in initView; the code here adds to and clears this same list
     * object and then calls reload() to redraw.
     */
    private List<OrderResult.DataBean> goodsManagerResults;
    private OrderResult.DataBean.ReciverInfoBean reciverInfoBean = new OrderResult.DataBean.ReciverInfoBean();
    /**
     * Courier companies from getKuaidi. getSuccess refills this list in place, and showPopupWindow
     * hands the same list object to the popup on each show, so a later response is seen by the
     * next courier pick.
     */
    private List<CourierCompanyResult.DataBean> been;
    private SendGoodsBean sendGoodsBean;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both paths into loadData need page == 1: this one covers the fragment becoming visible
        // after its view exists, and onActivityCreated covers it already being visible when its
        // view is created.
        if (isVisibleToUser && isCreateView && page == 1) {
            loadData();
        }
    }

    /**
     * Built at field initialisation, so callbacks run on the thread that constructs the fragment.
     * Returning false lets Handler's own handleMessage run after this callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {//联系卖家
                Log.d("ZZ", "" + msg.what);
                Bundle bundle = msg.getData();
                String userId = bundle.getString("userId");
                lainximaijia(userId);
            } else {//快递发货
                Log.d("ZZ", "" + msg.what);
                // A fresh bean for each message, so an e_code picked for an earlier order is not
                // carried into this one.
                sendGoodsBean = new SendGoodsBean();
                Bundle bundle = msg.getData();
                sendGoodsBean.setPhone(bundle.getString("order_phone"));
                sendGoodsBean.setAddress(bundle.getString("order_address"));
                sendGoodsBean.setLine(bundle.getString("order_line"));
                sendGoodsBean.setName(bundle.getString("order_name"));
                sendGoodsBean.setPrice(bundle.getString("order_price"));
                sendGoodsBean.setNum(bundle.getString("order_num"));
                sendGoodsBean.setTime(bundle.getString("order_time"));
                sendGoodsBean.setOrderId(bundle.getString("order_id"));

                showPopupWindow(sendGoodsBean);

            }
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsManagerResults = new ArrayList();//商品管理
        been = new ArrayList<>();//快递公司

    }


    private void lainximaijia(String userId) {
        // Bundle.getString gives null when the message has no userId entry; then nothing is
        // opened.
        if (userId != null) {
            startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", userId));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.faragment_page, container, false);
        goodsRecyclerview = (RecyclerView) view.findViewById(R.id.goods_recyclerview);
        initView();
        // The courier-company list is requested on every view creation, and each response
        // replaces the contents of been.
        getKuaidi();
        isCreateView = true;
        return view;
    }

    private void initView() {
        managerListAdapter = new WaitSendAdapter(getActivity(), goodsManagerResults);
        managerListAdapter.setHandler(handler);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        goodsRecyclerview.setLayoutManager(mLinearLayoutManager);
        goodsRecyclerview.setAdapter(managerListAdapter);

        mEndLessOnScrollListener = new EndLessOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                Log.d("lin", "onLoadMore" + currentPage);
                loadData();
            }
        };
        goodsRecyclerview.setOnScrollListener(mEndLessOnScrollListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint() && page == 1) {
            loadData();
        }
    }


    private void showPopupWindow(SendGoodsBean _bean) {
        // The popup is built and given its listener once, then reused for every order; each show
        // passes the current bean and the courier list.
        if (sendGoodsPopupWindow == null) {
            sendGoodsPopupWindow = new SendGoodsPopupWindow(getContext());
            sendGoodsPopupWindow
                    .setOnSelectedListener(new SendGoodsPopupWindow.OnSelectedListener() {
                        @Override
                        public void result(SendGoodsBean bean) {
                            SendGoodsStar(bean);
                        }
                    });
        }

        sendGoodsPopupWindow.showPopupWindow(getActivity(), _bean, been);
    }

    /**
     * 发货：订单、快递公司和快递单号交给服务器，成功后重新加载待发货列表
     */
    private void SendGoodsStar(SendGoodsBean bean) {
        // Store id and token come from the BusinessmentResult held by MyApplication, as in
        // loadData.
        BusinessmentResult businessmentResult = MyApplication.getInstance().getBusinessmentResult();
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("op", "sendGoods")
                .addFormDataPart("act", "index2")
                .addFormDataPart("client", "spp")
                .addFormDataPart("order_id", bean.getOrderId())
                .addFormDataPart("e_code", bean.getECode())
                .addFormDataPart("shipping_code", bean.getShippingCode())
                .addFormDataPart("store_id", businessmentResult.getDatas().getStore_id() + "")
                .addFormDataPart("token", businessmentResult.getDatas().getToken());
        HttpClient.getInstance().post(requestBodyBuilder.build(), sendHandler);
    }

    private Handler sendHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String str = (String) msg.obj;
            // Responses that arrive after the fragment is detached are dropped before any Toast
            // needs a context.
            if (getActivity() == null) {
                return false;
            }
            if (msg.what == 1) {
                BasicHttpResult result = new Gson().fromJson(str, BasicHttpResult.class);
                // The server prompt is shown whatever the code is; only code 200 triggers the
                // refresh.
                Toast.makeText(getActivity(), result.getPrompt(), Toast.LENGTH_SHORT).show();
                if (result.getCode() == 200) {
                    // Reset paging, empty the list and notify the adapter so it stops showing
                    // removed rows, then request page 1 again; a successful reply raises page to
                    // 2.
                    page = 1;
                    goodsManagerResults.clear();
                    reload();
                    loadData();
                }
            } else if (null != str && !"".equals(str)) {
                Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    });

    private void loadData() {
        MyApplication application = MyApplication.getInstance();
        BusinessmentResult businessmentResult = application.getBusinessmentResult();
        HttpClient http = HttpClient.getInstance();
        // Requests 20 orders per page. Example: after two successful loads page is 3, so the next
        // scroll-triggered call asks for the third block of 20.
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("op", "getOrderList")
                .addFormDataPart("act", "index2")
                .addFormDataPart("client", "spp")
                .addFormDataPart("order_state", "3")
                .addFormDataPart("size", "20")
                .addFormDataPart("store_id", businessmentResult.getDatas().getStore_id() + "")
                .addFormDataPart("token", businessmentResult.getDatas().getToken())
                .addFormDataPart("page", page + "");
        http.post(requestBodyBuilder.build(), postHandler);
    }

    private Handler postHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String str = (String) msg.obj;
            // what 1 carries the response body in obj; any other what carries a message string,
            // shown only when it is non-empty and the fragment is attached.
            switch (msg.what) {
                case 1:
                    String result = (String) msg.obj;
                    loadSuccess(result);
                    break;
                default:
                    if (null != str && !"".equals(str) && getActivity() != null)
                        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
    });

    private void loadSuccess(String result) {
        Gson gson = new Gson();
        OrderResult managerResult = gson.fromJson(result, OrderResult.class);
        if (managerResult.getCode() == 200) {
            page++;
            // An empty page still advances page; only a non-empty page is appended and redrawn.
            if (managerResult.getData().size() != 0) {

                goodsManagerResults.addAll(managerResult.getData());
                reload();
            }
        }
    }

    private void getKuaidi() {
        HttpClient http = HttpClient.getInstance();
        // Sent without store_id or token, unlike the order and shipping requests.
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("op", "getExpList")
                .addFormDataPart("act", "index2");
        http.post(requestBodyBuilder.build(), getHandler);
    }

    private Handler getHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String str = (String) msg.obj;
            // Only what 1 is acted on; any other reply leaves been as it was.
            switch (msg.what) {
                case 1:
                    String result = (String) msg.obj;
                    getSuccess(result);
                    break;
                default:
                    if (null != str && !"".equals(str))
                        break;
            }
            return false;
        }
    });

    /**
     * Replaces courier companies only on code 200 with a non-empty list.
     */
    private void getSuccess(String result) {
        Gson gson = new Gson();
        CourierCompanyResult managerResult = gson.fromJson(result, CourierCompanyResult.class);
        if (managerResult.getCode() == 200) {
            if (managerResult.getData().size() > 0) {
                been.clear();
                been.addAll(managerResult.getData());
            }
        }
    }

    private void reload() {
        // Redraws the whole list; used after appends and after clears alike.
        managerListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
