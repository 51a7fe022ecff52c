/*
 * Shows one order's details as a list: a header row with the order number and consignee, one row
 * per goods entry, and a footer with delivery, invoice, amounts, time and action buttons. Row type
 * depends on position only, and content rows map to goods indices by subtracting the header count.
 * Goods, state and amounts are read from the order object; consignee, express, invoice, pay type,
 * fee and time come from the detail object. The footer's cancel button posts a cancel request
 * whose reply arrives in a Handler that can close the host activity, and its pay button opens the
 * cashier screen for a result.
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
import com.drarotor.activity.CashierDeskActivity;
import com.drarotor.activity.BusinessOrderDesActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.GetOrderDesResult;
import com.drarotor.bean.http.result.GetOrderResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * Holders are typed as the base RecyclerView.ViewHolder, so binding tells the three row kinds
 * apart with instanceof.
 */
public class BusinessOrderDesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private Resources res;
    /**
     * Read on every bind; its goods list must be non-null because the item count calls size() on
     * it.
     */
    private GetOrderResult.DatasBean order;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Created or reused through ViewUtils when a cancel starts, and dismissed when the reply
     * arrives.
     */
    private ProgressDialog progressDialog;
    /**
     * Both counts are fixed at 1, giving exactly one header and one footer; the position checks
     * still guard against zero.
     */
    private int mHeaderCount = 1;//头部View个数
    private int mBottomCount = 1;//底部View个数
    GetOrderDesResult.DatasBean orderDes;

    /**
     * The context must be an Activity for the pay button and a BusinessOrderDesActivity for the cancel
     * reply. order supplies the goods, state and amounts; orderDes supplies the receiver, express,
     * invoice and fee text.
     */
    public BusinessOrderDesRecyclerViewAdapter(Context context, GetOrderResult.DatasBean order,GetOrderDesResult.DatasBean orderDes) {
        this.inflater = LayoutInflater.from(context);
        this.order = order;
        this.context = context;
        res = context.getResources();
        this.orderDes = orderDes;
    }

    /**
     * Any view type other than item or header falls through to the footer layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_business_order_des, viewGroup, false);
            holder = new MyViewHolder(view);
        } else if (viewType == TYPE_HEADER) {//头部View
            View view = inflater.inflate(R.layout.item_business_order_des_header, viewGroup, false);
            holder = new VHHeader(view);
        } else {//底部View
            View view = inflater.inflate(R.layout.item_business_order_des_bellow, viewGroup, false);
            holder = new VHFooter(view);
        }
        return holder;
    }

    /**
     * Number of goods rows; with an empty goods list the list holds only the header and the
     * footer.
     */
    public int getContentItemCount() {
        return order.getGoods().size();
    }

    @Override
    public int getItemCount() {
        // Example: three goods give 1 + 3 + 1 = 5 rows, with the header at 0, goods at 1 to 3 and
        // the footer at 4.
        return mHeaderCount + getContentItemCount() + mBottomCount;
    }

    public boolean isHeaderView(int position) {
        return mHeaderCount != 0 && position < mHeaderCount;
    }

    /**
     * True from index header count plus goods count onward; with three goods that is position 4.
     */
    public boolean isBottomView(int position) {
        return mBottomCount != 0 && position >= (mHeaderCount + getContentItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        final int dataItemCount = getContentItemCount();
        // The header test runs first, so with no goods position 1 is the footer: it is not below 1
        // but is at least 1 + 0.
        if (this.mHeaderCount != 0 && position < this.mHeaderCount) {
            //头部View

                return TYPE_HEADER;

        } else if (this.mBottomCount != 0 && position >= (this.mHeaderCount + dataItemCount)) {
            //底部View
            return TYPE_FOOTER;
        } else {
            //内容View
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MyViewHolder) {
            // Row position minus the header count gives the goods index, so row 1 reads goods 0.
            final GetOrderResult.DatasBean.GoodsBean goodsDetail = order.getGoods().get(position - mHeaderCount);
            ((MyViewHolder) viewHolder).tvOrderName.setText(goodsDetail.getGoods_name());
            // 商品价格
            String priceAndPoint = context.getString(R.string.price_1_f_2_d);
            String price = context.getString(R.string.price_1_f);
            String onlyPoint = context.getString(R.string.integral_1_d);
            double goods_price = goodsDetail.getGoods_price();
            int integral_price = goodsDetail.getIntegral_price();
            // The three checks are not exclusive, and the last one that matches wins. Price 12.5
            // with 0 points shows the price only; price 0 with 30 points shows the points only;
            // both positive shows both. If both are zero or below, the first and second checks
            // both fire and the points text stays.
            if (integral_price <= 0) {
                ((MyViewHolder) viewHolder).tvOrderPrice.setText(String.format(price, goods_price));
            }
            if (goods_price <= 0) {
                ((MyViewHolder) viewHolder).tvOrderPrice.setText(String.format(onlyPoint, integral_price));
            }
            if (integral_price > 0 && goods_price > 0) {
                ((MyViewHolder) viewHolder).tvOrderPrice.setText(String.format(priceAndPoint, goods_price, integral_price));
            }

            // The image is loaded asynchronously by URL into the row's image view.
            ImageLoader.getInstance().displayImage(goodsDetail.getGoods_image(), ((MyViewHolder) viewHolder).orderImg);
            ((MyViewHolder) viewHolder).tvOrdernum.setText("x" + goodsDetail.getGoods_num());

        } else if (viewHolder instanceof VHHeader) {//头部View
            // Address and phone come from the receiver info object while the name comes straight
            // from the detail object; a null receiver info fails here.
            final GetOrderDesResult.DatasBean.ReciverInfoBean address = orderDes.getReciver_info();
            ((VHHeader) viewHolder).tvConsigneeAddress.setText(address.getAddress());
            ((VHHeader) viewHolder).tvConsigneeName.setText(orderDes.getReciver_name());
            ((VHHeader) viewHolder).tvOderId.setText(res.getString(R.string.order_id) + order.getOrder_sn());
            ((VHHeader) viewHolder).tvConsigneePhone.setText(address.getPhone());
        } else if (viewHolder instanceof VHFooter) {//底部View
            ((VHFooter) viewHolder).tvDeliveryWay.setText(orderDes.getExpress());
            ((VHFooter) viewHolder).tvInvoiceInfo.setText(orderDes.getInvoice_info());
            ((VHFooter) viewHolder).tvPayOnDelivery.setText(orderDes.getPay_type());
            // All four buttons are hidden before the state switch, so only those a state turns on
            // are visible, even on a recycled footer.
            hideAllButton((VHFooter) viewHolder);
            switch (order.getOrder_state()) {
                // State 10 is the only state that shows buttons: pay and cancel, each getting a
                // fresh click listener on every bind.
                case 10:
                    ((VHFooter) viewHolder).btGotoPay.setVisibility(View.VISIBLE);
                    ((VHFooter) viewHolder).btCancelOrder.setVisibility(View.VISIBLE);
                    ((VHFooter) viewHolder).btCancelOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelOrder(order.getOrder_id());
                        }
                    });
                    ((VHFooter) viewHolder).btGotoPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CashierDeskActivity.class);
                            intent.putExtra("pdr_amount", order.getOrder_amount());
                            intent.putExtra("pdr_amount", order.getOrder_amount());
                            intent.putExtra("order_id", order.getOrder_id());
                            intent.putExtra("orderSn", order.getOrder_sn());
                            intent.putExtra("vrOrder", 1);
                            intent.putExtra("paySn", order.getPay_sn());
                            intent.putExtra("point", order.getIntegral_amount());
                            ((Activity) context).startActivityForResult(intent, 2);
                        }
                    });
                    break;
                default:
                    break;
            }
            String rmb = res.getString(R.string.rmb);
            double allGoodsPrice = 0;
            allGoodsPrice = getAllGoodsPrice();

            String priceAndPointFee = context.getString(R.string.price_1f_2d_3f);
            String priceFee = context.getString(R.string.price_1f_2f);
            String pointFee = context.getString(R.string.integral_1d_2f);

            String priceAndPointPayCount = context.getString(R.string.pay_count_1f_2d);
            String priceOnlyPayCount = context.getString(R.string.pay_count_1f);
            String onlyPointPayCount = context.getString(R.string.pay_count_1d);
            // Footer amounts follow the same last-match rule as the goods rows: 0 points shows the
            // price-and-fee text, price 0 shows the points-and-fee text, and both positive shows
            // all three values. The pay count line follows the same choice without the fee.
            double price = order.getOrder_amount();
            int point = order.getIntegral_amount();
            double send = orderDes.getShipping_fee();
            if (point <= 0) {
                ((VHFooter) viewHolder).tvPriceInfo.setText(String.format(priceFee, price, send));
                ((VHFooter) viewHolder).tvPayCount.setText(String.format(priceOnlyPayCount, price));
            }
            if (price <= 0) {
                ((VHFooter) viewHolder).tvPriceInfo.setText(String.format(pointFee, point, send));
                ((VHFooter) viewHolder).tvPayCount.setText(String.format(onlyPointPayCount, point));
            }
            if (point > 0 && price > 0) {
                ((VHFooter) viewHolder).tvPriceInfo.setText(String.format(priceAndPointFee, price, point, send));
                ((VHFooter) viewHolder).tvPayCount.setText(String.format(priceAndPointPayCount, price, point));
            }

            ((VHFooter) viewHolder).tvOrderTime.setText(res.getString(R.string.order_time) + orderDes.getAdd_time());
        }
    }

    /**
     * Resets the four footer buttons to GONE, which also removes the space they take in the
     * layout.
     */
    private void hideAllButton(VHFooter viewHolder) {
        viewHolder.btGotoPay.setVisibility(View.GONE);
        viewHolder.btCancelOrder.setVisibility(View.GONE);
        viewHolder.btBuyAgain.setVisibility(View.GONE);
        viewHolder.btConfirmReceipt.setVisibility(View.GONE);
    }

    /**
     * Shows the progress dialog, then posts order_id with op cancel_order through the shared
     * HttpClient; the reply goes to cancelHandler, which dismisses the dialog.
     */
    private void cancelOrder(String order_id) {
        progressDialog = ViewUtils.showProgressDialog(context, progressDialog);
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("op", "cancel_order");
        httpClient.post(map, cancelHandler);
    }

    /**
     * Built when the adapter is constructed, so it is tied to that thread's Looper and must be
     * created on a thread that has one, normally the main thread. what 1 carries a JSON body; any
     * other what carries a text message, which is shown as it is unless null or empty.
     */
    private Handler cancelHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String str = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    BasicHttpResult result = gson.fromJson((String) msg.obj, BasicHttpResult.class);
                    // Only code 200 closes the screen, and it casts context to BusinessOrderDesActivity.
                    // The prompt toast shows on any code.
                    if (200 == result.getCode()) {
                        ((BusinessOrderDesActivity) context).close();
                    }
                    if (result.getPrompt() != null) {
                        Toast.makeText(context, result.getPrompt(), Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    if (str != null && !("").equals(str)) {
                        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Runs after both branches, so the dialog is gone after any reply; returning false
            // lets the Handler's own handleMessage run as well.
            progressDialog.dismiss();
            return false;
        }
    });

    /**
     * Adds each goods entry's unit price once, without goods_num: prices 10 and 5.5 give 15.5
     * whatever the quantities.
     */
    private double getAllGoodsPrice() {
        double priceAll = 0;
        for (GetOrderResult.DatasBean.GoodsBean gd : order.getGoods()) {
            priceAll += gd.getGoods_price();
        }
        return priceAll;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        ImageView orderImg;
        @Bind(R.id.tv_order_name)
        TextView tvOrderName;
        @Bind(R.id.tv_order_price)
        TextView tvOrderPrice;
        @Bind(R.id.tv_order_price_for)
        TextView tvOrderPricefor;
        @Bind(R.id.tv_order_num)
        TextView tvOrdernum;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds the header row's four text views, filled by ButterKnife.bind.
     */
    class VHHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_id)
        TextView tvOderId;
        @Bind(R.id.tv_consignee_name)
        TextView tvConsigneeName;
        @Bind(R.id.tv_consignee_phone)
        TextView tvConsigneePhone;
        @Bind(R.id.tv_consignee_address)
        TextView tvConsigneeAddress;

        public VHHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer's text views and its four action buttons; in this adapter only pay and
     * cancel ever get listeners.
     */
    class VHFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_pay_on_delivery)
        TextView tvPayOnDelivery;
        @Bind(R.id.tv_delivery_way)
        TextView tvDeliveryWay;
        @Bind(R.id.tv_invoice_info)
        TextView tvInvoiceInfo;
        @Bind(R.id.tv_price_info)
        TextView tvPriceInfo;
        @Bind(R.id.tv_pay_count)
        TextView tvPayCount;
        @Bind(R.id.tv_order_time)
        TextView tvOrderTime;
        @Bind(R.id.bt_goto_pay)
        Button btGotoPay;
        @Bind(R.id.bt_cancel_order)
        Button btCancelOrder;
        @Bind(R.id.bt_confirm_receipt)
        Button btConfirmReceipt;
        @Bind(R.id.bt_buy_again)
        Button btBuyAgain;

        public VHFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
