/*
 * Lists orders in a RecyclerView, one order_manager_list_item row per OrderResult.DataBean, using
 * the first goods entry for the name, prices, points and image. onCreateViewHolder inflates a row
 * and wraps it in MyViewHolder, whose fields ButterKnife binds. onBindViewHolder chooses the
 * visible action buttons from order_state, fills the texts and wires listeners. Row taps go to an
 * IOnItemClickListener, while the lianximaijia and chakanwuliu buttons post Messages to a
 * caller-supplied Handler, told apart by what = 0 and what = 1.
 */
package com.calvilor.adapter.ordermanageradapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvilor.bean.http.result.OrderResult;
import com.drarotor.activity.R;
import com.drarotor.listener.IOnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class WaitDetermineAdapter extends RecyclerView.Adapter<com.calvilor.adapter.ordermanageradapter.WaitDetermineAdapter.MyViewHolder> {
    /**
     * Holds the caller's list object itself, so edits to it must be followed by a notify call on
     * the adapter.
     */
    private List<OrderResult.DataBean> mDatas;
    private IOnItemClickListener mOnItemClickListener;
    private LayoutInflater inflater;
    private int page;
    private int stateType;
    private int goodsState;
    private Handler handler;

    public WaitDetermineAdapter(Context context, List<OrderResult.DataBean> datas){
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Required before either the lianximaijia or the chakanwuliu button is tapped, since both of
     * their listeners send messages to this handler.
     */
    public void setHandler(Handler handler){
        this.handler = handler;
    }
    /**
     * Rows bound before this call get no item listeners, because the null check happens during
     * onBindViewHolder.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final OrderResult.DataBean dataBean = mDatas.get(position);
        // Only the first goods entry is read, so an order with an empty goods list cannot be
        // bound.
        OrderResult.DataBean.GoodsBean goodsBean = dataBean.getGoods().get(0);
        // All four buttons are set in every branch so that a recycled row never keeps a button
        // state from its previous order. State "10", for instance, shows lianximaijia and
        // quxiaodingdan, while "30" shows lianximaijia and chakanwuliu.
        if(dataBean.getOrder_state().equals("10")){
            holder.lianximaijia.setVisibility(View.VISIBLE);
            holder.quxiaodingdan.setVisibility(View.VISIBLE);
            holder.chakanwuliu.setVisibility(View.GONE);
            holder.fahuo.setVisibility(View.GONE);
        }else if(dataBean.getOrder_state().equals("20")){
            holder.lianximaijia.setVisibility(View.VISIBLE);
            holder.quxiaodingdan.setVisibility(View.GONE);
            holder.chakanwuliu.setVisibility(View.GONE);
            holder.fahuo.setVisibility(View.VISIBLE);
        }else if(dataBean.getOrder_state().equals("30")){
            holder.lianximaijia.setVisibility(View.VISIBLE);
            holder.quxiaodingdan.setVisibility(View.GONE);
            holder.chakanwuliu.setVisibility(View.VISIBLE);
            holder.fahuo.setVisibility(View.GONE);
        }else {
            holder.lianximaijia.setVisibility(View.GONE);
            holder.quxiaodingdan.setVisibility(View.GONE);
            holder.chakanwuliu.setVisibility(View.VISIBLE);
            holder.fahuo.setVisibility(View.GONE);
        }
        holder.goodsNumber.setText("订单编号："+ dataBean.getOrder_id());
        holder.goodsItemName.setText(goodsBean.getGoods_name());
        // With goods_price 8 and integral_price 50, the row reads "8元+50积分".
        holder.goodsListPrice.setText(goodsBean.getGoods_price() +"元+"+goodsBean.getIntegral_price()+"积分");
        holder.goodsZsJifen.setText("赠送积分"+goodsBean.getSpread_line());
        holder.fenxiangEdu.setText("分享额度"+goodsBean.getExtension());
        ImageLoader.getInstance().displayImage(goodsBean.getGoods_image(),holder.goodsItemImg);
        if(mOnItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes on the position captured at bind time.
                    WaitDetermineAdapter.this.mOnItemClickListener.onClick(position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    WaitDetermineAdapter.this.mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press marked as not handled.
                    return false;
                }
            });
        }
        // Sends what = 0 with the order's easem_name in the bundle under "userId".
        holder.lianximaijia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = dataBean.getEasem_name();
                Message m = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("userId",id);
                m.setData(bundle);
                m.what = 0;
                handler.sendMessage(m);
            }
        });
        // Sends what = 1, but here the bundle's "userId" entry holds the order id, so the receiver
        // must read that key according to what.
        holder.chakanwuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = dataBean.getOrder_id();
                Message m = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("userId",id);
                m.setData(bundle);
                m.what = 1;
                handler.sendMessage(m);
            }
        });
    }

    @Override
    public com.calvilor.adapter.ordermanageradapter.WaitDetermineAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but is not attached to it, leaving
        // the attaching to RecyclerView.
        View view = inflater.inflate(R.layout.order_manager_list_item,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * The constructor calls ButterKnife.bind, which fills these fields through the matching binder
     * class, so field names and ids must agree with that class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.goods_number)
        TextView goodsNumber;
        @Bind(R.id.state)
        TextView state;
        @Bind(R.id.goods_item_img)
        ImageView goodsItemImg;
        @Bind(R.id.goods_item_name)
        TextView goodsItemName;
        @Bind(R.id.goods_list_price)
        TextView goodsListPrice;
        @Bind(R.id.goods_zs_jifen)
        TextView goodsZsJifen;
        @Bind(R.id.fenxiang_edu)
        TextView fenxiangEdu;
        @Bind(R.id.fenge)
        View fenge;
        @Bind(R.id.bumber)
        TextView bumber;
        @Bind(R.id.count_price)
        TextView countPrice;
        @Bind(R.id.lianximaijia)
        TextView lianximaijia;
        @Bind(R.id.fahuo)
        TextView fahuo;
        @Bind(R.id.quxiaodingdan)
        TextView quxiaodingdan;
        @Bind(R.id.chakanwuliu)
        TextView chakanwuliu;
        @Bind(R.id.fenge_xian)
        View fengeXian;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
