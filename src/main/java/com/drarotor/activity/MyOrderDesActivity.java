/*
 * Shows one order's details and the actions its state allows. onCreate parses the order passed as
 * JSON in the "dates" extra, picks buttons from its order_state and posts an order_details
 * request. Each request goes through HttpClient to its own Handler, which receives what 1 with the
 * JSON reply or another code with text to toast. A successful delete or cancel closes the screen,
 * and a successful pay request opens CashierDeskPopupWindow; its result 1 switches to the state-20
 * buttons and reloads the details. The handler callbacks read context, popupWindow and
 * progressDialog, so onCreate and the request methods must set these before a reply arrives.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.adapter.OrderDesRecyclerViewAdapter;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.GetOrderDesResult;
import com.drarotor.bean.http.result.GetOrderResult;
import com.drarotor.layout.SyLinearLayoutManager2;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;
import com.hyphenate.ui.ChatActivity;
import com.kevin.imagecrop.view.CashierDeskPopupWindow;

import java.util.HashMap;
import java.util.Map;

public class MyOrderDesActivity extends Activity {

    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.headba_left_load)
    ProgressBar headbaLeftLoad;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.bt_contact_seller)
    Button btContactSeller;
    @Bind(R.id.bt_delete_order)
    Button btDeleteOrder;
    @Bind(R.id.bt_cancel_order)
    Button btCancelOrder;
    @Bind(R.id.bt_goto_pay)
    Button btGotoPay;
    @Bind(R.id.bt_logistics)
    Button btLogistics;

    private OrderDesRecyclerViewAdapter adapter;
    private Context context;
    private GetOrderResult.DatasBean data;
    private GetOrderDesResult.DatasBean orderDes;
    private String orderId;

    /**
     * Handles the order_details reply. On code 200 it builds a fresh adapter from both the order
     * passed in (data) and the parsed details, hands it the popup window, and only then makes the
     * list visible. With any other code the list is left as it was.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj is cast to String before the switch, so every message sent here must carry a
            // String or null.
            String pro = (String) msg.obj;

            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    GetOrderDesResult result = gson.fromJson((String) msg.obj, GetOrderDesResult.class);
                    if (200 == result.getCode()) {
                        orderDes = result.getDatas();
                        adapter = new OrderDesRecyclerViewAdapter(MyOrderDesActivity.this, data, orderDes);
                        adapter.setPopupWindow(popupWindow);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        recyclerView.setVisibility(View.VISIBLE);
                    }

                    break;
                default:
                    if (pro != null && !"".equals(pro)) {
                        Toast.makeText(MyOrderDesActivity.this, pro, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    private ProgressDialog progressDialog;

    /**
     * On code 200 the activity finishes without setting a result, unlike close(). Otherwise the
     * server prompt is toasted.
     */
    private Handler deleteHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String pro = (String) msg.obj;

            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    ResultDelet result = gson.fromJson((String) msg.obj, ResultDelet.class);
                    if (200 == result.getCode()) {
                        ((MyOrderDesActivity) context).finish();
                    } else {
                        if (result.getPrompt() != null) {
                            Toast.makeText(context, result.getPrompt(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    if (pro != null && !"".equals(pro)) {
                        Toast.makeText(context, pro, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // The dialog that deleteOrder opened is dismissed after every reply, success or
            // failure.
            ViewUtils.dismissProgressDialog(progressDialog);
            return false;
        }
    });

    /**
     * Receives the voucherUsed reply to gotoPay. No progress dialog is involved on this path.
     */
    private Handler voucherUsedHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String pro = (String) msg.obj;

            switch (msg.what) {
                case 1:

                    handleMessage(pro);

                    break;
                default:
                    if (pro != null && !"".equals(pro)) {
                        Toast.makeText(context, pro, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        // Overloads the callback name with a String parameter. On code 200 the whole parsed
        // ResultBean goes to popupWindow to show the cashier desk. Otherwise a non-empty prompt is
        // toasted.
        private void handleMessage(String pro) {
            Gson gson = new Gson();
            CashierDeskPopupWindow.ResultBean requstResult = gson.fromJson(pro, CashierDeskPopupWindow.ResultBean.class);
            if (200 == requstResult.getCode()) {
                popupWindow.showPopupWindow((Activity) context, requstResult );
            } else {
                String promptThing = requstResult.getPrompt();
                if (promptThing != null && !"".equals(promptThing)) {
                    Toast.makeText(context, promptThing, Toast.LENGTH_SHORT).show();
                }
            }
        }
    });

    /**
     * On code 200, close() sets result 1 and finishes. The prompt is toasted on success and
     * failure alike.
     */
    private Handler cancelHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String pro = (String) msg.obj;

            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    BasicHttpResult result = gson.fromJson((String) msg.obj, BasicHttpResult.class);
                    if (200 == result.getCode()) {
                        ((MyOrderDesActivity) context).close();
                    }
                    if (result.getPrompt() != null) {
                        Toast.makeText(context, result.getPrompt(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    if (pro != null && !"".equals(pro)) {
                        Toast.makeText(context, pro, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // This dismisses the dialog that cancelOrder stored.
            progressDialog.dismiss();
            return false;
        }
    });
    private CashierDeskPopupWindow popupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context must be set first, because the handlers cast it back to this activity.
        context = this;
        setContentView(R.layout.activity_my_order_des);
        ButterKnife.bind(this);

        // Created before the first request, so the details handler and voucherUsedHandler both get
        // a non-null window.
        popupWindow = new CashierDeskPopupWindow(this);
        popupWindow.setOnSelectedListener(new CashierDeskPopupWindow.OnSelectedListener() {
            @Override
            public void result(int result) {
                Log.d("lin" , "result="+result);
                switch (result){
                    // Result 1 means the order is paid: its buttons become those of state 20, and
                    // the details of the order last requested, kept in orderId, are reloaded.
                    case 1:
                        showButton(20);
                        requestData(orderId);
                        break;
                }

            }

            @Override
            public void cancel() {

            }
        });

        // The caller must put a GetOrderResult.DatasBean serialized as JSON under the key "dates",
        // because data is dereferenced straight away.
        String datas = getIntent().getStringExtra("dates");
        Gson gson = new Gson();
        data = gson.fromJson(datas, GetOrderResult.DatasBean.class);
        showButton(data.getOrder_state());
        requestData(data.getOrder_id());

        loadDate();
    }

    private void loadDate() {
        // Sets the title and layout manager that the adapter built in handler relies on.
        topTv.setText(getResources().getString(R.string.my_order));
        recyclerView.setLayoutManager(new SyLinearLayoutManager2(this));
    }

    /**
     * Storing order_id in orderId lets the payment listener reload the same order later. The reply
     * goes to handler.
     */
    private void requestData(String order_id) {
        this.orderId = order_id;
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "order_details");
        map.put("order_id", order_id);
        httpClient.post(map, handler);
    }

    /**
     * setResult(1) before finish tells the starting activity the order was cancelled.
     * cancelHandler calls this after a successful cancel.
     */
    public void close() {
        setResult(1);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the cashier popup so it does not outlive the activity.
        popupWindow.dismissPopupWindow();
        super.onDestroy();
    }

    /**
     * Every action reads its ids from data, the order passed in, and not from the reloaded
     * orderDes.
     */
    @OnClick({R.id.bt_top_back, R.id.bt_contact_seller, R.id.bt_delete_order, R.id.bt_cancel_order, R.id.bt_goto_pay, R.id.bt_logistics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_top_back:
                finish();
                break;
            case R.id.bt_contact_seller:
                // The chat opens with the order's easem_name as its userId.
                context.startActivity(new Intent(context, ChatActivity.class).putExtra("userId", data.getEasem_name()));
                break;
            case R.id.bt_delete_order:
                deleteOrder(data.getOrder_id());
                break;
            case R.id.bt_cancel_order:
                cancelOrder(data.getOrder_id());
                break;
            case R.id.bt_goto_pay:
                // goods_type becomes a string by concatenation; for example, 2 becomes "2".
                gotoPay(data.getPay_sn(),data.getOrder_id(),""+data.getGoods_type());
                break;
            case R.id.bt_logistics:
                Intent intent = new Intent(context, LogisticsActivity.class);
                intent.putExtra("id", data.getShipping_code());
                intent.putExtra("name",data.getE_name());
                intent.putExtra("num",data.getE_code());
                context.startActivity(intent);
                break;
        }
    }

    /**
     * 删除订单
     */
    private void deleteOrder(String order_id) {
        // The dialog is kept in progressDialog so deleteHandler can dismiss it when the reply
        // arrives.
        progressDialog = ViewUtils.showProgressDialog(context, progressDialog);
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> deleteMap = new HashMap<>();
        deleteMap.put("op", "orders_del");
        deleteMap.put("order_id", order_id);
        httpClient.post(deleteMap, deleteHandler);
    }

    private void hideAllButton() {
        btContactSeller.setVisibility(View.GONE);
        btDeleteOrder.setVisibility(View.GONE);
        btGotoPay.setVisibility(View.GONE);
        btCancelOrder.setVisibility(View.GONE);
        btLogistics.setVisibility(View.GONE);
    }

    /**
     * Hides all five action buttons, then shows the set for the state: 0 shows delete; 10 shows
     * contact, pay and cancel; 20 shows cancel; 30 shows contact and logistics; 40 shows contact,
     * logistics and delete. Any other value leaves all five hidden. For example, after payment the
     * listener passes 20, so only cancel remains.
     */
    private void showButton(int order_state) {
        hideAllButton();
        switch (order_state) {
            case 0:
                btDeleteOrder.setVisibility(View.VISIBLE);
                break;
            case 10:
                btContactSeller.setVisibility(View.VISIBLE);
                btGotoPay.setVisibility(View.VISIBLE);
                btCancelOrder.setVisibility(View.VISIBLE);
                break;
            case 20:
                btCancelOrder.setVisibility(View.VISIBLE);
                break;
            case 30:
                btContactSeller.setVisibility(View.VISIBLE);
                btLogistics.setVisibility(View.VISIBLE);
                break;
            case 40:
                btContactSeller.setVisibility(View.VISIBLE);
                btLogistics.setVisibility(View.VISIBLE);
                btDeleteOrder.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 去支付
     */
    private void gotoPay(String paySn,String orderId,String goodType) {
        // Sends payFlag "1" along with the pay serial, order id and goods type. No progress dialog
        // is shown for this request.
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> deleteMap = new HashMap<>();
        deleteMap.put("op", "voucherUsed");
        deleteMap.put("payFlag", "1");
        deleteMap.put("order_id",orderId);
        deleteMap.put("pay_sn",paySn);
        deleteMap.put("goods_type",goodType);
        httpClient.post(deleteMap, voucherUsedHandler);
    }

    private void cancelOrder(String order_id) {
        // The dialog is stored so cancelHandler can dismiss it.
        progressDialog = ViewUtils.showProgressDialog(context, progressDialog);
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> deleteMap = new HashMap<>();
        deleteMap.put("order_id", order_id);
        deleteMap.put("op", "cancel_order");
        httpClient.post(deleteMap, cancelHandler);
    }

    /**
     * Gson target for the orders_del reply: the base result fields plus datas holding an order_id.
     * deleteHandler reads only code and prompt.
     */
    class ResultDelet extends BasicHttpResult {

        private DatasBean datas;

        public DatasBean getDatas() {
            return datas;
        }

        public void setDatas(DatasBean datas) {
            this.datas = datas;
        }

        class DatasBean {
            private String order_id;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }
        }
    }

}
