/*
 * Lists the user's exchange-goods orders in a RecyclerView, with one item_my_sale_good row per
 * ReleaseGoodsResult.DatasBean, and turns the row buttons into server requests. onBindViewHolder
 * fills the text and image, hides every action button, then shows the ones that fit the trade
 * status and wires them to cancel, receipt or gotoPay. Each request posts an "op" map through the
 * HttpClient singleton. Payment replies reach voucherUsedHandler, which opens the
 * CashierDeskPopupWindow. The other replies reach handler, which closes the shared progress dialog
 * and asks the hosting activity to reload.
 */
package com.drarotor.adapter;

import android.app.Activity;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.activity.MyBuyExchangeGoodsActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.ReleaseGoodsResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;
import com.kevin.imagecrop.view.CashierDeskPopupWindow;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的购物 list
 */
public class MyBuyExchangeGoodsAdapter extends RecyclerView.Adapter<MyBuyExchangeGoodsAdapter.MyViewHolder> {
    private static final int TYPE_HEADER = 0;  //说明是带有Header的
    private static final int TYPE_ITEM = 1;  //说明是不带有header和footer的
    private static final int TYPE_FOOTER = 2;  //说明是带有footer的
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * The constructor replaces this with the caller's list, and the adapter keeps that same list,
     * so the caller must notify the adapter after changing it.
     */
    private List<ReleaseGoodsResult.DatasBean> datas = new ArrayList<ReleaseGoodsResult.DatasBean>();
    private int mHeaderCount = 0;
    private int mBottomCount = 0;
    private int deleteIndex;
    private int option;
    /**
     * Shared by cancel, receipt and delete: each hands the current dialog to
     * ViewUtils.showProgressDialog and keeps what it returns, and handler dismisses it when any
     * reply comes back.
     */
    private ProgressDialog progressDialog;
    private int dispatchingIndex;


    public MyBuyExchangeGoodsAdapter( Context context,List<ReleaseGoodsResult.DatasBean> datas) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.datas = datas;

    }


    /**
     * 获得内容条目数
     * @return
     */
    private int getContentItemCount(){
        return datas.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder( ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_my_sale_good, viewGroup,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Position i indexes datas directly, and the click listeners capture i and bean as they are at
     * bind time.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int i) {
        //拿到对应position的itembean

        final ReleaseGoodsResult.DatasBean bean = datas.get(i);
        ImageLoader.getInstance().displayImage(bean.getGoods_image(), viewHolder.img);
        String str = mContext.getString(R.string.integral_1_d);
        String order_sn_1_s = mContext.getString(R.string.order_sn_1_s);
        String order_status_1_s = mContext.getString(R.string.order_status_1_s);
        // The store price is a number such as "120.00", shown as 120. An empty or null value
        // throws here.
        int price=(int) Double.parseDouble(bean.getGoods_store_price());
        viewHolder.tvOrderId.setText(String.format(order_sn_1_s,bean.getOrder_sn()));
        viewHolder.tvOrderStatus.setText(String.format(order_status_1_s,bean.getStatus()));
        viewHolder.tvGoodsPrice.setText(String.format(str,price));
        viewHolder.tvGoodsName.setText(bean.getGoods_name());
        // The cancel listener is attached for every status but only matters while status 0 makes
        // the button visible.
        viewHolder.btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel(i,bean.getOrder_id());
            }
        });
        // Holders are reused, so every button is hidden first; otherwise a row that last showed an
        // unpaid order would keep its pay button. For example, trade status 0 shows cancel and
        // pay, 2 shows the receipt button, and any other value such as 1 leaves all four hidden.
        hideAllButton(viewHolder);
        switch (bean.getTrad_status()){
            case 0://待付款
                viewHolder.btCancel.setVisibility(View.VISIBLE);
                viewHolder.btGotoPay.setVisibility(View.VISIBLE);
                viewHolder.btGotoPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoPay(bean.getPay_sn(),bean.getOrder_id(),bean.getGoods_type(),bean.getPayFlag());
                    }
                });
                break;
            case 2://待收货
                viewHolder.btReceiving.setVisibility(View.VISIBLE);
                viewHolder.btReceiving.setText(mContext.getString(R.string.confirm_receipt));

                viewHolder.btReceiving.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        //确认收货
                        receipt(i,bean.getOrder_id());
                    }
                });
                break;
        }

    }


    /**
     * This must be set through setPopupWindow before a voucherUsed reply with code 200 arrives,
     * since that reply calls showPopupWindow on it.
     */
    private CashierDeskPopupWindow popupWindow;


    public void setPopupWindow(CashierDeskPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * Sends op voucherUsed with the order's pay serial, id, goods type and pay flag. Unlike the
     * other requests it shows no progress dialog, and the reply goes to voucherUsedHandler.
     */
    private void gotoPay(String pay_sn, String order_id, String goods_type, String
            payFlag) {
        HttpClient httpClient = HttpClient.getInstance();
        Map<String,String> map=new HashMap<String, String>();
        map.put("op","voucherUsed");
        map.put("payFlag",payFlag);
        map.put("order_id",order_id);
        map.put("pay_sn",pay_sn);
        map.put("goods_type",goods_type);
        httpClient.post(map,voucherUsedHandler);
    }
    /**
     * Built during field initialisation with the Looper of the thread that creates the adapter, so
     * the adapter must be created on a thread that has a Looper, normally the main thread, where
     * the Toasts and popup run.
     */
    private Handler voucherUsedHandler = new Handler(new Handler.Callback() {
        /**
         * Callback interface you can use when instantiating a Handler to avoid
         * having to implement your own subclass of Handler.
         *
         * @param msg A {@link Message Message} object
         * @return True if no further handling is desired
         */
        @Override public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            // When what is 1, obj is parsed as JSON; for any other value its text is shown as a
            // Toast unless it is null or empty. Returning false lets the Handler's own
            // handleMessage run as well.
            switch (msg.what) {
                case 1://抵用券使用接口
                    handleMessage(obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(mContext, obj, Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
            return false;
        }

        private void handleMessage(String obj) {
            Gson gson = new Gson();
            CashierDeskPopupWindow.ResultBean requstResult = gson.fromJson(obj, CashierDeskPopupWindow.ResultBean.class);
            // Code 200 opens the cashier popup with the parsed result, which needs mContext to be
            // an Activity. Any other code only shows the server's prompt when that prompt is
            // non-empty.
            if (200 == requstResult.getCode()) {
                //显示支付popupWindow
                popupWindow.showPopupWindow((Activity) mContext,requstResult);
            } else {
                String pro = requstResult.getPrompt();
                if(pro!=null&&!"".equals(pro)){
                    Toast.makeText(mContext, pro, Toast.LENGTH_SHORT).show();
                }

            }

        }
    });
    private void hideAllButton( MyViewHolder viewHolder) {
        viewHolder.btReceiving.setVisibility(View.GONE);
        viewHolder.btCancel.setVisibility(View.GONE);
        viewHolder.btDelete.setVisibility(View.GONE);
        viewHolder.btGotoPay.setVisibility(View.GONE);
    }

    /**
     * 确认收货
     * @param i
     * @param goodsId
     */
    private void receipt(final int i, final String goodsId) {
        // Posts op goodsReceived for the order and shows the progress dialog until handler
        // receives the reply.
        option = 3;
        progressDialog= ViewUtils.showProgressDialog(mContext,progressDialog);
        dispatchingIndex=i;
        HttpClient client = HttpClient.getInstance();
        Map<String,String> map = new HashMap<String, String>();
        map.put("op", "goodsReceived");
        map.put("order_id", goodsId);
        client.post(map, handler);
    }

    /**
     * 取消订单
     * @param postion
     * @param goodsId
     */
    private void cancel(final int postion, final String goodsId) {
        // Posts op goodsReturn for the order. The row is not removed here; the list changes only
        // through the reload that handler starts on code 200.
        option = 0;
        progressDialog= ViewUtils.showProgressDialog(mContext,progressDialog);
        deleteIndex=postion;
        HttpClient client = HttpClient.getInstance();
        Map<String,String> map = new HashMap<String, String>();
        map.put("op", "goodsReturn");
        map.put("order_id", goodsId);
        client.post(map, handler);
    }

    /**
     * 删除物品的方法
     * @param goodsId
     */
    private void delete( final int postion, final String goodsId) {
        option = 1;
        progressDialog= ViewUtils.showProgressDialog(mContext,progressDialog);
        deleteIndex=postion;
        HttpClient client = HttpClient.getInstance();
        Map<String,String> map = new HashMap<String, String>();
        map.put("op", "goodsDel");
        map.put("goods_id", goodsId);
        client.post(map, handler);
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override public boolean handleMessage(Message msg) {
            // Dismissed before anything else so the dialog closes on every reply, whether the
            // reply is parsed or shown as error text.
            ViewUtils.dismissProgressDialog(progressDialog);
            String obj= (String) msg.obj;
            switch (msg.what){
                case 1://接口回调


                    Gson gson = new Gson();
                    BasicHttpResult result = gson.fromJson((String) msg.obj, BasicHttpResult.class);
                    // On code 200 the whole list is reloaded through the activity, which requires
                    // mContext to be a MyBuyExchangeGoodsActivity or the cast throws.
                    if(200 == result.getCode()){
                        ((MyBuyExchangeGoodsActivity)mContext).reLoad();
                    }

                    // The prompt is shown on success and on failure alike whenever it is
                    // non-empty.
                    if(result.getPrompt()!=null&&!"".equals(result.getPrompt())){
                        Toast.makeText(mContext, result.getPrompt(),
                                Toast.LENGTH_SHORT).show();
                    }


                    break;
                default:
                    if(obj!=null&&!"".equals(obj)){
                        Toast.makeText(mContext, obj,
                                Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
            return false;
        }
    });


    @Override
    public int getItemCount() {
        // Both extra counts start at 0 and nothing here changes them, so this equals datas.size().
        return mHeaderCount+getContentItemCount()+ mBottomCount;
    }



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
        @Bind(R.id.bt_goto_pay)
        Button btGotoPay;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }



}
