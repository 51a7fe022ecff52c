/*
 * Shows a list of orders as cards in a RecyclerView. Each card shows the order id, the state text,
 * the goods count, a price line and a nested goods list, and its action buttons depend on the
 * order state. Tapping the card or a goods row opens the order detail screen, and the pay button
 * opens the cashier screen with the order's figures. Delete and cancel post a request through the
 * shared HttpClient while a shared progress dialog is shown. Each reply handler parses the result,
 * then either removes the order from the list or asks the hosting activity to reload, and
 * dismisses the dialog.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.activity.BusinessOrderActivity;
import com.drarotor.activity.BusinessOrderDesActivity;
import com.drarotor.activity.CashierDeskActivity;
import com.drarotor.activity.MyCourseActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.GetOrderResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessOrderAdapter
        extends RecyclerView.Adapter<BusinessOrderAdapter.MyViewHolder> {
    /**
     * Kept by reference from the constructor, so deleteItem removes entries from the caller's own
     * list.
     */
    private List<GetOrderResult.DatasBean> datas;
    private  Context context;

    private Resources res;
    private LayoutInflater inflater;
    /**
     * Shared by all three requests: each request stores whatever ViewUtils.showProgressDialog
     * returns, and each reply handler dismisses that same instance.
     */
    private ProgressDialog progressDialog;

    /**
     * context is cast to Activity to start screens for a result, and the reply handlers cast it to
     * a host activity type, so a plain Context would fail on click or on reply.
     */
    public BusinessOrderAdapter(Context context,
                        List<GetOrderResult.DatasBean> datas) {
        inflater = LayoutInflater.from(context);
        this.datas = datas;
        this.context=context;
        this.res = context.getResources();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the item itself, while passing
        // the parent still lets the layout params from the item layout apply.
        View view = inflater.inflate(R.layout.item_my_order, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // final so the click listeners below can capture this order. The listeners are rebuilt on
        // every bind, which replaces those left over from whatever order the recycled views showed
        // before.
        final GetOrderResult.DatasBean order = datas.get(position);
        myViewHolder.tvOrderId.setText(res.getString(R.string.order_id) +
                order.getOrder_sn());
        // One listener serves both the card and every goods row. It sends the whole order as JSON
        // in the "dates" extra and uses request code 1, which differs from the 2 used by the pay
        // button.
        final View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context
                        , BusinessOrderDesActivity.class);
                Gson gson = new Gson();
                intent.putExtra("dates", "" + gson.toJson(order));
                ((Activity) context).startActivityForResult(intent,1);
            }
        };

        myViewHolder.tvOrderType.setText(order.
                getBusinessOrderState());

        // A new goods adapter is made on each bind and given the same listener, so tapping a goods
        // row also opens the detail screen.
        final OrderItemAdapter adapter = new OrderItemAdapter(context, order.getGoods()
                , listener);
        myViewHolder.recyclerView.setAdapter(adapter);

        myViewHolder.tvCount.setText("" + order.getGoodsCount());
        // The price line is written up to three times and the last write wins. Example: price 12.5
        // with 0 points gives the price-only format, price 0 with 30 points gives the points-only
        // format, and if both are 0 the points-only format is used because its check runs last.
        String priceStr = context.getString(R.string.price_1_f_2_d);
        String priceStr2 = context.getString(R.string.price_1_f);
        String pointStr=context.getString(R.string.integral_1_d);
        double price = order.getOrder_amount();
        int point = order.getIntegral_amount();
        myViewHolder.tvCountPrice.setText(String.format(priceStr, price, point));
        if (point <= 0) {
            myViewHolder.tvCountPrice.setText(String.format(priceStr2, price));
        }
        if (price <= 0) {
            myViewHolder.tvCountPrice.setText(String.format(pointStr,point));
        }

        myViewHolder.itemView.setOnClickListener(listener);

        // Recycled views may keep the visibility of a previous order, so the card is shown and all
        // buttons are hidden before the switch reveals the ones for this state. States 0 and 40
        // show delete, state 10 shows pay and cancel, and any other state shows no buttons.
        myViewHolder.itemView.setVisibility(View.VISIBLE);
        hideAllButton(myViewHolder);
        switch (order.getOrder_state()) {
            case  0:
                myViewHolder.btDelete.setVisibility(View.VISIBLE);
                break;
            case 10:

                myViewHolder.btGotoPay.setVisibility(View.VISIBLE);
                myViewHolder.btCancelOrder.setVisibility(View.VISIBLE);

                myViewHolder.btGotoPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Extras passed to the cashier screen: order amount, order id, a vrOrder
                        // flag of 1, the order_sn and pay_sn values and the points amount. The
                        // screen starts with request code 2.
                        Intent intent = new Intent(context, CashierDeskActivity.class);
                        intent.putExtra("pdr_amount", order.getOrder_amount());
                        intent.putExtra("pdr_amount", order.getOrder_amount());
                        intent.putExtra("order_id", order.getOrder_id());
                        intent.putExtra("vrOrder",1);
                        intent.putExtra("orderSn", order.getOrder_sn());
                        intent.putExtra("paySn", order.getPay_sn());
                        intent.putExtra("point",order.getIntegral_amount());
                        ((Activity) context).startActivityForResult(intent,2);
                    }
                });
                break;
            case 40:
                myViewHolder.btDelete.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
        // The delete and cancel listeners are set for every state, so whether they can be reached
        // depends only on the visibility chosen above.
        myViewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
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

    }
    /**
     * Posts op confirm_receipt for the given order, and finishHandler receives the reply.
     */
    private void finishOrder(String order_id) {
        progressDialog = ViewUtils.showProgressDialog(context, progressDialog);
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "confirm_receipt");
        map.put("order_id",order_id);
        httpClient.post(map, finishHandler);
    }
    /**
     * The buy-again button is hidden here, and onBindViewHolder never shows it again.
     */
    private void hideAllButton(MyViewHolder myViewHolder) {

            myViewHolder.btDelete.setVisibility(View.GONE);
            myViewHolder.btBuyAgain.setVisibility(View.GONE);
            myViewHolder.btGotoPay.setVisibility(View.GONE);
            myViewHolder.btCancelOrder.setVisibility(View.GONE);


    }


    /**
     * An inner, non-static class so that it can read the adapter's context when it builds the
     * nested layout manager.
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
        @Bind(R.id.bt_delete)
        ImageView btDelete;
        @Bind(R.id.bt_cancel_order)
        Button btCancelOrder;
        @Bind(R.id.bt_goto_pay)
        Button btGotoPay;
        @Bind(R.id.bt_buy_again)
        Button btBuyAgain;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run before the next line, because recyclerView stays null until ButterKnife
            // fills the fields.
            ButterKnife.bind(this, itemView);
            recyclerView.setLayoutManager(new SyLinearLayoutManager(context));
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the count drops after deleteItem removes an entry.
        return datas.size();
    }

    /**
     * Posts op del_vr_order. The reply removes the order from the local list instead of reloading
     * it from the host.
     */
    private void deleteOrder(String order_id) {
        progressDialog = ViewUtils.showProgressDialog(context, progressDialog);
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "del_vr_order");
        map.put("order_id", order_id);
        httpClient.post(map, deleteHandler);
    }

    private void cancelOrder(String order_id) {
        progressDialog = ViewUtils.showProgressDialog(context, progressDialog);
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "vr_order_cancel");
        map.put("order_id", order_id);
        httpClient.post(map, cancelHandler);
    }

    /**
     * A Handler built without a Looper uses the Looper of the thread that creates the adapter, so
     * the callbacks run on that thread. what 1 carries a JSON body, and any other what carries a
     * message string that is shown as a toast if it is non-empty. On code 200 the host is
     * reloaded, and any context that is not a BusinessOrderActivity is cast to MyCourseActivity.
     */
    private Handler finishHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String str = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    ResultDelet result = gson.fromJson((String) msg.obj,
                            ResultDelet.class);
                    if (200 == result.getCode()) {

                        if (context instanceof BusinessOrderActivity) {
                            ((BusinessOrderActivity) context).reloadData();
                        } else {
                            ((MyCourseActivity) context).reLoadData();
                        }

                        if (result.getPrompt() != null
                                && !"".equals((String) msg.obj)) {
                            Toast.makeText(context, result.getPrompt()
                                    , Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if (result.getPrompt() != null) {
                            Toast.makeText(context, result.getPrompt()
                                    , Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    if (str != null && !"".equals(str)) {
                        Toast.makeText(context, str, Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
            }

            // Runs for every message, success or failure, so the dialog shown by the request is
            // always closed.
            ViewUtils.dismissProgressDialog(progressDialog);
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
    /**
     * On code 200 it removes the order whose id comes back in the reply's datas, not the id that
     * was sent. Other codes only toast the prompt.
     */
    private Handler deleteHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String str = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    ResultDelet result = gson.fromJson((String) msg.obj,
                            ResultDelet.class);
                    if (200 == result.getCode()) {
                        deleteItem(result.getDatas().getOrder_id());

                    } else {
                        if (result.getPrompt() != null) {
                            Toast.makeText(context, result.getPrompt()
                                    , Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    if (str != null && !"".equals(str)) {
                        Toast.makeText(context, str, Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
            }

            ViewUtils.dismissProgressDialog(progressDialog);
            return false;
        }
    });

    /**
     * Checks for MyCourseActivity first, in the reverse order from finishHandler. Any other
     * context is cast to BusinessOrderActivity, which throws a ClassCastException if the context
     * is neither type.
     */
    private Handler cancelHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String str = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    ResultDelet result = gson.fromJson((String) msg.obj,
                            ResultDelet.class);
                    if (200 == result.getCode()) {

                        if (context instanceof MyCourseActivity) {
                            ((MyCourseActivity) context).reLoadData();
                        } else {
                            ((BusinessOrderActivity) context).reloadData();
                        }


                    } else {
                        if (result.getPrompt() != null) {
                            Toast.makeText(context, result.getPrompt()
                                    , Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    if (str != null && !"".equals(str)) {
                        Toast.makeText(context, str, Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
            }
            ViewUtils.dismissProgressDialog(progressDialog);
            return false;
        }
    });

    /**
     * The shape of a reply to the order requests: code and prompt come from BasicHttpResult, and
     * datas.order_id names the order that the server acted on.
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

    /**
     * A linear scan that removes only the first order whose id matches and then stops. If nothing
     * matches, the list is left as it is, but the whole list is still redrawn. order_id must not
     * be null, because equals is called on it.
     */
    private void deleteItem(String order_id) {

        for (int i = 0; i < datas.size(); i++) {
            if (order_id.equals(datas.get(i).getOrder_id())) {
                datas.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }
}
