/*
 * Shows the user's sold exchange orders in a RecyclerView, one item_my_sale_good row per order,
 * and lets the seller cancel or dispatch an order. onBindViewHolder fills each row from its bean
 * and picks the visible button from the trade status. A click on that button calls cancel or
 * dispatching, which record the row index and operation in fields, show a progress dialog and post
 * to HttpClient. The shared handler later reads those fields to update the bean and refresh that
 * row. Only the latest request's option and index are kept, so a reply is applied to whichever row
 * was clicked last.
 */
package com.drarotor.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.ReleaseGoodsResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySaleExchangeGoodsAdapter extends RecyclerView.Adapter<MySaleExchangeGoodsAdapter.MyViewHolder> {
    /**
     * The constructor replaces this empty default with the caller's list. Status changes made by
     * the handler therefore land in that same list object.
     */
    private List<ReleaseGoodsResult.DatasBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    public MySaleExchangeGoodsAdapter(Context context, List<ReleaseGoodsResult.DatasBean> datas) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        this.datas = datas;
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Neither count is changed anywhere in this class, so getItemCount equals datas.size() and an
     * adapter position is used directly as an index into datas.
     */
    private int mHeaderCount = 0;//头部View个数
    private int mBottomCount = 0;//底部View个数

    private int getContentItemCount() {
        return datas.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout whatever the viewType, so a recycled holder can be
        // rebound to any order.
        View view = inflater.inflate(R.layout.item_my_sale_good, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ReleaseGoodsResult.DatasBean bean = datas.get(position);

        ImageLoader.getInstance().displayImage(bean.getGoods_image(),holder.img);

        // Each template is formatted with a single value taken from the bean. The integral
        // template is given the truncated int price; the others are given bean strings.
        String strIntegral=mContext.getString(R.string.integral_1_d);
        String strOrderId = mContext.getString(R.string.order_sn_1_s);
        String strOrderStatus = mContext.getString(R.string.order_status_1_s);
        String strBuyUserName = mContext.getString(R.string.buy_user_1_s);
        String strContactWay = mContext.getString(R.string.contact_way_1_s);
        String strAddress = mContext.getString(R.string.address_1_s);

        // Goods_store_price is a number such as "120.00", shown as whole points. An empty string
        // makes parseDouble throw while binding.
        int goodsPrice= (int) Double.parseDouble(bean.getGoods_store_price());

        holder.tvOrderId.setText(String.format(strOrderId,bean.getOrder_sn()));
        holder.tvOrderStatus.setText(String.format(strOrderStatus,bean.getStatus()));
        holder.tvGoodsPrice.setText(String.format(strIntegral,goodsPrice));

        holder.tvGoodsName.setText(bean.getGoods_name());
        holder.tvBuyUser.setText(String.format(strBuyUserName,bean.getReciver_name()));
        holder.tvContactWay.setText(String.format(strContactWay,bean.getMob_phone()));
        holder.tvAddress.setText(String.format(strAddress,bean.getAddress()));
        // The listener is attached again on every bind, so a recycled holder calls cancel with the
        // current bean's order id.
        holder.btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel(position,bean.getOrder_id());
            }
        });
        // Hiding all buttons first stops a recycled holder from keeping a button shown for an
        // earlier order. Trade status 0 shows cancel. Status 1 shows the receiving button
        // relabelled as dispatching. Any other value, including the 2 and 4 the handler writes,
        // leaves every button hidden, and btDelete is never made visible.
        hideAllButton(holder);
        switch (bean.getTrad_status()){
            case 0:holder.btCancel.setVisibility(View.VISIBLE);break;
            case 1: holder.btReceiving.setVisibility(View.VISIBLE);holder.btReceiving.setText(mContext.getString(R.string.dispatching));
                holder.btReceiving.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dispatching(position,bean.getGoods_id(),bean.getOrder_id());
                    }
                });
                break;
        }
    }

    private void hideAllButton(MyViewHolder holder){
         holder.btReceiving.setVisibility(View.GONE);
         holder.btCancel.setVisibility(View.GONE);
         holder.btDelete.setVisibility(View.GONE);
    }
    private int dispatchingIndex;
    /**
     * The option and row index must be set before posting, because the handler reads them when the
     * reply arrives. The request carries op goodsDelivery together with the goods and order ids.
     */
    private void dispatching(int position,String goods_id ,String order_id){
        option=OPTION_DIS;
        progressDialog = ViewUtils.showProgressDialog(mContext, progressDialog);
        dispatchingIndex=position;
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> params = new HashMap<String, String>();
        params.put("op", "goodsDelivery");
        params.put("goods_id",goods_id );
        params.put("order_id", order_id);
        httpClient.post(params, handler);
    }
    private int cancelIndex;
    /**
     * Sends op goodsReturn with the given id as order_id. On a 200 reply the handler marks row
     * cancelIndex with trade status 4.
     */
    private void cancel(int postion,String goodsId){
        option=OPTION_CAN;
        progressDialog = ViewUtils.showProgressDialog(mContext, progressDialog);
        cancelIndex=postion;
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> params = new HashMap<String, String>();
        params.put("op", "goodsReturn");
        params.put("order_id", goodsId);
        httpClient.post(params, handler);
    }
    private int deleteIndex;

    @Override
    public int getItemCount() {
        return mHeaderCount + getContentItemCount() + mBottomCount;
    }

    private int option;
    private final static int OPTION_CAN=0;
    private final static int OPTION_DEL=1;
    private final static int OPTION_DIS=2;
    private ProgressDialog progressDialog;
    /**
     * Handler(Callback) is created while the adapter is constructed and attaches to that thread's
     * looper. Every reply first dismisses the progress dialog. what 1 carries a JSON body; any
     * other what carries text that is toasted when it is non-empty.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            ViewUtils.dismissProgressDialog(progressDialog);
            String str = (String) (msg.obj);

            switch (msg.what) {

                case 1:

                    Gson gson = new Gson();
                    BasicHttpResult basicHttpResult = gson.fromJson((String) msg.obj, BasicHttpResult.class);
                    // A 200 code applies the recorded option. For example, if a cancel on row 3
                    // succeeds, datas[3] gets trade status 4 and the cancelled text, and
                    // notifyItemChanged(3) rebinds that row with all its buttons hidden.
                    if (200 == basicHttpResult.getCode()) {
                        switch (option){
                            case OPTION_CAN:
                                datas.get(cancelIndex).setTrad_status(4);
                                datas.get(cancelIndex).setStatus(mContext.getString(R.string.canel));
                                notifyItemChanged(cancelIndex);
                                break;
                            case OPTION_DEL:
                                datas.remove(deleteIndex);
                                notifyItemRemoved(deleteIndex);
                                break;
                            case OPTION_DIS:
                                datas.get(dispatchingIndex).setTrad_status(2);
                                datas.get(dispatchingIndex).setStatus(mContext.getString(R.string.delivered));
                                notifyItemChanged(dispatchingIndex);
                                break;
                        }
                    } else {
                        // A non-200 reply changes no data and only shows the server's prompt when
                        // there is one.
                        if (basicHttpResult.getPrompt() != null && !"".equals(basicHttpResult.getPrompt())) {
                            Toast.makeText(mContext, basicHttpResult.getPrompt(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    if (str != null && !"".equals(str)) {
                        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Returning false lets the plain Handler's own handleMessage run too, and that method
            // does nothing.
            return false;
        }
    });
    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_order_status)
        TextView tvOrderStatus;
        @Bind(R.id.tv_order_id)
        TextView tvOrderId;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.bt_cancel)
        Button btCancel;
        @Bind(R.id.bt_receiving)
        Button btReceiving;
        @Bind(R.id.bt_delete)
        ImageView btDelete;
        @Bind(R.id.tv_buy_user)
        TextView tvBuyUser;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_contact_way)
        TextView tvContactWay;
        @Bind(R.id.layout_address)
        LinearLayout layoutAddress;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutAddress.setVisibility(View.VISIBLE);
        }
    }
}
