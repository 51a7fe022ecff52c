/*
 * Shows one card per order, with its number, state text, nested goods list, goods count and a
 * price or points total, plus action buttons chosen by the numeric order state. Button taps post a
 * map with an "op" entry through the HttpClient singleton, and each reply comes back as a Message
 * to its own Handler. On success, a delete removes the row locally, a cancel or a receipt
 * confirmation reloads the list through MyOrderActivity, and a payment opens the cashier popup.
 * The delete, cancel and confirm flows share one progress dialog field. The context must be a
 * MyOrderActivity, since several paths cast it to that type.
 */
package com.drarotor.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.activity.LogisticsActivity;
import com.drarotor.activity.MyOrderActivity;
import com.drarotor.activity.MyOrderDesActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.GetOrderResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;
import com.hyphenate.ui.ChatActivity;
import com.kevin.imagecrop.view.CashierDeskPopupWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderRecyclerViewAdapter extends RecyclerView.Adapter<OrderRecyclerViewAdapter.MyViewHolder> {

    /**
     * Kept by reference, so deleteItem removes entries from the caller's own list.
     */
    private List<GetOrderResult.DatasBean> datas;

    private LayoutInflater inflater;
    private Context context;
    /**
     * The constructor creates this popup and attaches the reload listener to it. A popup passed
     * through setPopupWindow replaces it without receiving that listener.
     */
    private CashierDeskPopupWindow popupWindow;

    public void setPopupWindow(CashierDeskPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * The context must be an Activity, because the popup constructor casts it. res is taken here
     * for the order number label.
     */
    public OrderRecyclerViewAdapter(Context context, List<GetOrderResult.DatasBean> datas) {
        inflater = LayoutInflater.from(context);
        this.datas = datas;
        this.context = context;
        res = context.getResources();
        popupWindow = new CashierDeskPopupWindow((Activity) context);
        // A result flag of 1 reloads the order list, and any other flag is only logged. Cancelling
        // the popup always reloads.
        popupWindow.setOnSelectedListener(new CashierDeskPopupWindow.OnSelectedListener() {
            @Override
            public void result(int flag) {
                Log.d("debug","result="+flag);
                switch (flag) {
                    case 1:
                        ((MyOrderActivity) context).reloadData();
                        break;
                }
            }

            @Override
            public void cancel() {
                ((MyOrderActivity) context).reloadData();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.item_my_order, viewGroup, false);

        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // Final so that every click listener built below captures this bind's order.
        final GetOrderResult.DatasBean order = datas.get(position);

        myViewHolder.tvOrderId.setText(res.getString(R.string.order_id) + order.getOrder_sn());

        // The same listener is given to the row and to the goods adapter, so tapping either opens
        // the detail screen. The order travels as JSON under "dates" with request code 1.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyOrderDesActivity.class);
                Gson gson = new Gson();
                intent.putExtra("dates","" + gson.toJson(order));
                ((Activity) context).startActivityForResult(intent,1);
            }
        };

        myViewHolder.tvOrderType.setText(order.getOrderState());

        // A new goods adapter is created on every bind, so a recycled holder never shows the
        // previous order's goods.
        OrderItemAdapter adapter = new OrderItemAdapter(context, order.getGoods(), onClickListener);

        myViewHolder.recyclerView.setAdapter(adapter);

        myViewHolder.tvCount.setText(String.format(context.getString(R.string.order_count_1_d), order.getGoodsCount()));

        String str1 = context.getString(R.string.price_1_f_2_d2);
        String str2 = context.getString(R.string.price_1_f);
        String str3 = context.getString(R.string.integral_1_d);

        // The checks run in order and later ones overwrite earlier ones. For price 12.5 and points
        // 0 the text is the price-only form, for price 0 and points 30 it is the points-only form,
        // and with both above zero it shows both. With both at zero, the points form with 0
        // overwrites the price form.
        double price = order.getOrder_amount();
        int integral = order.getIntegral_amount();

        if (integral <= 0) {
            myViewHolder.tvCountPrice.setText(String.format(str2, price));
        }

        if (price <= 0) {
            myViewHolder.tvCountPrice.setText(String.format(str3, integral));
        }
        if (integral > 0 && price > 0) {
            myViewHolder.tvCountPrice.setText(String.format(str1, price, integral));
        }

        myViewHolder.itemView.setOnClickListener(onClickListener);

        myViewHolder.itemView.setVisibility(View.VISIBLE);

        //隐藏全部的按钮
        hideAllButton(myViewHolder);

        // 0 shows delete; 10 shows pay, cancel and contact; 20 shows cancel; 30 shows contact and
        // logistics; 40 shows contact, logistics and delete. Any other value leaves every button
        // hidden.
        switch (order.getOrder_state()) {
            case 0:
                myViewHolder.btDeleteOrder.setVisibility(View.VISIBLE);
                break;
            case 10:
                myViewHolder.btGotoPay.setVisibility(View.VISIBLE);
                myViewHolder.btCancelOrder.setVisibility(View.VISIBLE);
                myViewHolder.btContactSeller.setVisibility(View.VISIBLE);
                // Only state 10 sets the pay listener. goods_type is turned into a string by
                // concatenation because the request map holds only strings.
                myViewHolder.btGotoPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoPay(order.getPay_sn(),order.getOrder_id(),order.getGoods_type()+"");
                    }
                });
                break;
            case 20:
                myViewHolder.btCancelOrder.setVisibility(View.VISIBLE);
                break;
            case 30:
                myViewHolder.btContactSeller.setVisibility(View.VISIBLE);
                myViewHolder.btLogistics.setVisibility(View.VISIBLE);
                break;
            case 40:
                myViewHolder.btContactSeller.setVisibility(View.VISIBLE);
                myViewHolder.btLogistics.setVisibility(View.VISIBLE);
                myViewHolder.btDeleteOrder.setVisibility(View.VISIBLE);
                break;

        }

        // These listeners are set on every bind whatever the buttons' visibility, so they always
        // refer to the order currently bound to the row.
        myViewHolder.btLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LogisticsActivity.class);
                intent.putExtra("id", order.getShipping_code());
                intent.putExtra("name", order.getE_name());
                intent.putExtra("num", order.getE_code());
                context.startActivity(intent);
            }
        });

        myViewHolder.btDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrder(order.getOrder_id());
            }
        });

        myViewHolder.btCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(order.getOrder_id());
            }
        });

        myViewHolder.btContactSeller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               context.startActivity(new Intent(context,ChatActivity.class)
                       .putExtra("userId",order.getEasem_name()));
            }
        });

    }

    /**
     * Posts the voucherUsed request with payFlag 1, and the reply goes to voucherUsedHandler. No
     * progress dialog is shown for this flow.
     */
    private void gotoPay(String pay_sn, String order_id, String goods_type) {

        HttpClient client = HttpClient.getInstance();
        Map<String, String> parms = new HashMap<>();
        parms.put("op", "voucherUsed");
        parms.put("payFlag", "1");
        parms.put("order_id", order_id);
        parms.put("pay_sn", pay_sn);
        parms.put("goods_type", goods_type);
        client.post(parms, voucherUsedHandler);

    }

    /**
     * Shared by deleteOrder, cancelOrder and finishOrder. Each stores the dialog returned by
     * ViewUtils here so that its handler can dismiss it.
     */
    private ProgressDialog progressDialog;

    /**
     * Handlers created in field initializers use the Looper of the thread that builds the adapter,
     * so their replies run on that thread. A what of 1 is treated as a reply body, and any other
     * what has its non-empty obj shown as a toast.
     */
    private Handler voucherUsedHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String dates = (String) msg.obj;

            switch (msg.what) {
                case 1:
                    handleMessage(dates);
                    break;
                default:
                    //错误信息在这里处理
                    if (dates != null && !"".equals(dates)) {
                        Toast.makeText(context, dates, Toast.LENGTH_SHORT).show();
                    }
                    break;

            }

            return false;
        }

        // Parses the reply into the popup's ResultBean. Code 200 opens the cashier popup with that
        // data; any other code shows the prompt only when it is non-empty.
        private void handleMessage(String dates) {
            Gson gson = new Gson();
            CashierDeskPopupWindow.ResultBean requstResult = gson.fromJson(dates, CashierDeskPopupWindow.ResultBean.class);

            if (200 == requstResult.getCode()) {
                popupWindow.showPopupWindow((Activity) context,requstResult);

            } else {
                String prompt = requstResult.getPrompt();
                if (prompt != null && !"".equals(prompt)) {
                    Toast.makeText(context, prompt, Toast.LENGTH_SHORT).show();
                }
            }
        }
    });

    /**
     * Posts confirm_receipt for the order, with the reply handled by finishHandler.
     */
    private void finishOrder(String order_id) {
        progressDialog = ViewUtils.showProgressDialog(context,progressDialog);

        HttpClient client = HttpClient.getInstance();
        Map<String,String> parms = new HashMap<>();
        parms.put("op","confirm_receipt");
        parms.put("order_id",order_id);
        client.post(parms,finishHandler);
    }

    /**
     * On code 200 the list is reloaded and the prompt is shown when it is non-null and the raw
     * reply is non-empty. On other codes any non-null prompt is shown. The dialog is dismissed on
     * every path.
     */
    private Handler finishHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            String dates = (String) msg.obj;

            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    ResultDelet result = gson.fromJson((String) msg.obj, ResultDelet.class);
                    if (200 == result.getCode() ) {

                        ((MyOrderActivity) context).reloadData();
                        if (result.getPrompt()!= null && !"".equals((String) msg.obj)) {
                            Toast.makeText(context, result.getPrompt(),Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if (result.getPrompt()!= null) {
                            Toast.makeText(context, result.getPrompt(),Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    if (dates != null && !"".equals(dates)) {
                        Toast.makeText(context, dates, Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
            ViewUtils.dismissProgressDialog(progressDialog);

            return false;
        }
    });

    private void hideAllButton(MyViewHolder myViewHolder) {
        myViewHolder.btContactSeller.setVisibility(View.GONE);
        myViewHolder.btDeleteOrder.setVisibility(View.GONE);
        myViewHolder.btGotoPay.setVisibility(View.GONE);
        myViewHolder.btCancelOrder.setVisibility(View.GONE);
        myViewHolder.btLogistics.setVisibility(View.GONE);
    }

    private Resources res;

    private void deleteOrder(String order_id) {

        progressDialog = ViewUtils.showProgressDialog(context,progressDialog);

        HttpClient client = HttpClient.getInstance();
        Map<String, String> parms = new HashMap<>();
        parms.put("op", "orders_del");
        parms.put("order_id", order_id);
        client.post(parms, deleteHandler);
    }

    /**
     * On code 200 the row removed is the one whose id the server echoes in datas, not the id that
     * was sent.
     */
    private Handler deleteHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            String dates = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    ResultDelet result = gson.fromJson((String) msg.obj, ResultDelet.class);
                    if (200 == result.getCode()) {
                        deleteItem(result.getDatas().getOrder_id());

                    } else {
                        if (result.getPrompt() != null) {
                            Toast.makeText(context, result.getPrompt(), Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
                default:
                    if (dates != null && !"".equals(dates)) {
                        Toast.makeText(context, dates, Toast.LENGTH_SHORT).show();
                    }
                    break;

            }

            ViewUtils.dismissProgressDialog(progressDialog);

            return false;

        }
    });

    /**
     * Posts cancel_order, with the reply handled by cancelHandler, which reloads the whole list on
     * code 200.
     */
    private void cancelOrder(String order_id) {

        progressDialog = ViewUtils.showProgressDialog(context,progressDialog);

        HttpClient client = HttpClient.getInstance();
        Map<String, String> parms = new HashMap<>();
        parms.put("op", "cancel_order");
        parms.put("order_id", order_id);

        client.post(parms, cancelHandler);

    }

    private Handler cancelHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {

            String dates = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    ResultDelet result = gson.fromJson((String) msg.obj, ResultDelet.class);
                    if (200 == result.getCode() ) {
                        ((MyOrderActivity) context).reloadData();

                    } else {
                        if (result.getPrompt() != null) {
                            Toast.makeText(context, result.getPrompt(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    if (dates != null && !"".equals(dates)) {
                        Toast.makeText(context, dates, Toast.LENGTH_SHORT).show();
                    }
                    break;

            }

            ViewUtils.dismissProgressDialog(progressDialog);

            return false;
        }
    });



    /**
     * Removes only the first entry with a matching id. notifyDataSetChanged runs even when nothing
     * matched, and it rebinds every visible row.
     */
    private void deleteItem(String order_id) {
        for (int i=0;i<datas.size();i++) {
            if (order_id.equals(datas.get(i).getOrder_id())) {
                datas.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();

    }

    /**
     * Not static, so the constructor can use the adapter's context for the nested list's layout
     * manager.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_order_id)
        TextView tvOrderId;
        @Bind(R.id.tv_order_price_count)
        TextView tvCountPrice;
        @Bind(R.id.tv_order_type)
        TextView tvOrderType;
        @Bind(R.id.tv_order_count)
        TextView tvCount;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.bt_cancel_order)
        Button btCancelOrder;
        @Bind(R.id.bt_goto_pay)
        Button btGotoPay;
        @Bind(R.id.bt_delete_order)
        Button btDeleteOrder;
        @Bind(R.id.bt_logistics)
        Button btLogistics;
        @Bind(R.id.bt_contact_seller)
        Button btContactSeller;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, because recyclerView is null until binding fills it.
            recyclerView.setLayoutManager(new SyLinearLayoutManager(context));

        }
    }


    /**
     * A shared reply shape for the delete, cancel and confirm requests. The code and prompt come
     * from BasicHttpResult, and datas is read only by the delete handler.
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
