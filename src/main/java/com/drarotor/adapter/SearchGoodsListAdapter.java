/*
 * Shows a list of goods in a RecyclerView, one hot_sell_item row per DatasBean, and opens
 * GoodsDetailActivity with the row's goods id when the row is tapped. Binding fills in the price,
 * the name, the share and award labels and the image, which is loaded through the shared
 * ImageLoader. A second path exchanges one unit of a goods item. commitData posts the request
 * through HttpClient. handler receives the reply on the looper of the thread that built the
 * adapter. commitRsult parses that reply and either opens OrderGeneratedActivity or shows the
 * server's prompt. progressDialog is shared: commitData shows it and handler dismisses it.
 */
package com.drarotor.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.GoodsDetailActivity;
import com.drarotor.activity.LoginActivity;
import com.drarotor.activity.OrderGeneratedActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.GoodsInfoListResult;
import com.drarotor.bean.http.result.OrderGeneratedResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class SearchGoodsListAdapter extends RecyclerView.Adapter<SearchGoodsListAdapter.MyViewHolder> {
    private Context mContext;
    private List<GoodsInfoListResult.DatasBean> mDatas;
    ProgressDialog progressDialog;
    private LayoutInflater inflater;
    public SearchGoodsListAdapter(Context context, List<GoodsInfoListResult.DatasBean> data){
        mContext = context;
        mDatas = data;
        // Suffix appended to every point amount; it is read once here so that binding does not
        // look up the resource for each row.
        strPoing = mContext.getString(R.string.point);
        inflater = LayoutInflater.from(mContext);
    }

    //define interface
    public static interface OnItemClickListener {
       void onClick(int position);
       void onLongClick(int position);
    }
    private String strPoing;
    // 点击商品打开商品详情
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onClick(int position) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("goodsId", mDatas.get(position).getGoods_id());
            mContext.startActivity(intent);
        }

        @Override
        public void onLongClick(int position) {
        }
    };

    class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView  img ;
        TextView tvAward,tvShare,tvDesc,tvPrice,tvCount;
        LinearLayout layout;

        public MyViewHolder(View view) {
            super(view);

            img = (ImageView) view.findViewById(R.id.menu_img);

            tvAward = (TextView) view.findViewById(R.id.tv_award_point);
            tvShare = (TextView) view.findViewById(R.id.tv_share_limit);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvCount = (TextView) view.findViewById(R.id.tv_sales_volume);
            layout = (LinearLayout) view.findViewById(R.id.center);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.hot_sell_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final GoodsInfoListResult.DatasBean goods = mDatas.get(position);

        // Chooses the price text. A goods_price of "0.00" shows points only, so integral "500"
        // gives "500" plus the point suffix. An integral of "0" shows cash only, e.g. "12.00元".
        // Anything else shows both, "12.00元 + 500" plus the suffix. When both are zero the first
        // case wins, giving "0" plus the suffix. These strings must be non-null, because equals is
        // called on them directly.
        if(goods.getGoods_price().equals("0.00")){
            holder.tvPrice.setText(goods.getIntegral_price()+strPoing);
        }else if(goods.getIntegral_price().equals("0")){
            holder.tvPrice.setText(goods.getGoods_price()+"元");
        }else{
            holder.tvPrice.setText(goods.getGoods_price()+"元"+" + "+goods.getIntegral_price()+strPoing);
        }

        String name = goods.getGoods_name();
        if(name!=null){
            holder.tvDesc.setText(name);
        }
        // The first three checks hide whatever is zero, and the last three set VISIBLE again for
        // non-zero values, because a recycled holder may still be GONE from an earlier row. With
        // extension "5" and spread_line "0", the layout and tvShare ("分享额度5") are visible and
        // tvAward is gone. When both are "0" the whole layout stays gone.
        if (goods.getExtension().equals("0") && goods.getSpread_line().equals("0")) {
            holder.layout.setVisibility(View.GONE);
        }else{
            holder.tvShare.setText("分享额度"+goods.getExtension());
            holder.tvAward.setText("赠送积分"+goods.getSpread_line());
        }
        if(goods.getExtension().equals("0")){
            holder.tvShare.setVisibility(View.GONE);
        }else{
            holder.tvShare.setText("分享额度"+goods.getExtension());
        }
        if(goods.getSpread_line().equals("0")){
            holder.tvAward.setVisibility(View.GONE);
        }else{
            holder.tvAward.setText("赠送积分"+goods.getSpread_line());
        }
        if(!goods.getExtension().equals("0") || !goods.getSpread_line().equals("0")){
            holder.layout.setVisibility(View.VISIBLE);
        }else{
            holder.tvShare.setText("分享额度"+goods.getExtension());
            holder.tvAward.setText("赠送积分"+goods.getSpread_line());
        }
        if(!goods.getExtension().equals("0") ){
            holder.tvShare.setVisibility(View.VISIBLE);
        }else{
            holder.tvShare.setText("分享额度"+goods.getExtension());
        }
        if(!goods.getSpread_line().equals("0")){
            holder.tvAward.setVisibility(View.VISIBLE);
        }else{
            holder.tvAward.setText("赠送积分"+goods.getSpread_line());
        }
        ImageLoader.getInstance().displayImage(goods.getGoods_image(), holder.img);

        if(mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when this row was bound, not one re-read at
                    // click time.
                    mOnItemClickListener.onClick(position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    private boolean login(){

        // If not logged in, starts LoginActivity. It then returns isLogin() read a second time,
        // not the first result.
        MyApplication application = MyApplication.getInstance();
        // 判断是否登陆
        if(!application.isLogin()){
            Intent intent = new Intent(mContext,LoginActivity.class);
            mContext.startActivity(intent);
        }

        return application.isLogin();
    }

    // 点击点兑商品
    private void commitData(GoodsInfoListResult.DatasBean data){

        // Shows the dialog before posting op vr_info with goods_num "1" for the given goods id.
        // The reply arrives in handler, which dismisses the dialog stored here.
        progressDialog = ViewUtils.showProgressDialog(mContext,progressDialog);
        HttpClient client = HttpClient.getInstance();
        MyApplication myApplication = (MyApplication) mContext.getApplicationContext();
        myApplication.getMember();
        FormBody.Builder paramBuilder = new FormBody.Builder();
        Map<String, String> map = new HashMap<>();
        map.put("op", "vr_info");
        map.put("goods_id", data.getGoods_id());
        map.put("goods_num", "1");

        client.post(map, handler);
    }
    // 处理点兑商品结果
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A what of 1 means success, with the response body in obj. Any other what carries an
            // error text in obj, which is toasted only when it is non-empty. The dialog is
            // dismissed first on both paths.
            ViewUtils.dismissProgressDialog(progressDialog);
            String err = (String) msg.obj;

            switch (msg.what){
                case 1:
                    commitRsult(msg);
                    break;

                default:{
                    if(err != null && !"".equals(err)){

                        Toast.makeText(mContext,err,Toast.LENGTH_SHORT).show();
                    }


                }break;
            }

            // Returning false lets Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    // 解析点兑商品结果
    private void commitRsult(Message msg){

        String response = (String) msg.obj;

        Gson gson = new Gson();

        Log.d("commit",response);
        OrderGeneratedResult result = gson.fromJson(response,OrderGeneratedResult.class);

        // For code 200, the datas are serialised back to JSON under "datas" and
        // OrderGeneratedActivity is started for request code 1, which requires mContext to be an
        // Activity. Other codes show the prompt when it is non-empty.
        if(200 == result.getCode()){

            Intent intent = new Intent(mContext,OrderGeneratedActivity.class);
            intent.putExtra("datas",gson.toJson(result.getDatas()));
            ((Activity)mContext).startActivityForResult(intent,1);

        }else{
            if(result.getPrompt() != null && !"".equals(result.getPrompt())){
                Toast.makeText(mContext, result.getPrompt(),Toast.LENGTH_SHORT).show();
            }
        }
    }
}
