/*
 * Lists orders in a RecyclerView, one row per OrderResult.DataBean, showing the first goods
 * entry's name, price, points, share amount and image, and choosing which of four action views to
 * show from the order state string. Rows come from onCreateViewHolder, with views bound into
 * MyViewHolder by ButterKnife, and are filled in onBindViewHolder. Taps on a row reach the
 * IOnItemClickListener with its position. Taps on the lianximaijia and fahuo views each post a
 * Message to the Handler from setHandler: what 0 carries a user id, and what 1 carries the order's
 * details.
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

public class WaitSendAdapter extends RecyclerView.Adapter<WaitSendAdapter.MyViewHolder> {
    private IOnItemClickListener mOnItemClickListener;
    private List<OrderResult.DataBean> mDatas;
    private LayoutInflater inflater;
    private int stateType;
    private int page;
    private int goodsState;
    private Handler handler;
    /**
     * The caller's list is held by reference, so getItemCount always reflects the caller's current
     * list size.
     */
    public WaitSendAdapter(Context context, List<OrderResult.DataBean> datas) {
            mDatas = datas;
            inflater =LayoutInflater.from(context);
    }
    /**
     * Both action clicks send through this handler without a null check, so it must be set before
     * rows are tapped.
     */
    public void setHandler(Handler handler){
        this.handler = handler;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    @Override
    public int getItemCount() {return mDatas.size();}

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final OrderResult.DataBean dataBean = mDatas.get(position);
        // The first goods entry supplies the row's content, so an order with an empty goods list
        // fails here.
        OrderResult.DataBean.GoodsBean goodsBean= dataBean.getGoods().get(0);
        // All four action views are set in every branch because holders are reused across orders.
        // For example, "10" shows lianximaijia and quxiaodingdan, "30" shows lianximaijia and
        // chakanwuliu, and any other unmatched state shows chakanwuliu alone.
        if (dataBean.getOrder_state().equals("10")){
            holder.lianximaijia.setVisibility(View.VISIBLE);
            holder.quxiaodingdan.setVisibility(View.VISIBLE);
            holder.chakanwuliu.setVisibility(View.GONE);
            holder.fahuo.setVisibility(View.GONE);
        }else if (dataBean.getOrder_state().equals("20")){
            holder.lianximaijia.setVisibility(View.VISIBLE);
            holder.quxiaodingdan.setVisibility(View.GONE);
            holder.chakanwuliu.setVisibility(View.GONE);
            holder.fahuo.setVisibility(View.VISIBLE);
        }else if (dataBean.getOrder_state().equals("30")){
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
            holder.goodsNumber.setText("订单编号：" + dataBean.getOrder_id());
            holder.goodsItemName.setText(goodsBean.getGoods_name());
            // Goods price "99" and integral price "20" give "99元+20积分".
            holder.goodsListPrice.setText(goodsBean.getGoods_price() + "元+" + goodsBean.getIntegral_price() + "积分");
            holder.goodsZsJifen.setText("赠送积分"+goodsBean.getSpread_line());
            holder.fenxiangEdu.setText("分享额度"+goodsBean.getExtension());
            ImageLoader.getInstance().displayImage(goodsBean.getGoods_image(),holder.goodsItemImg);
            // 如果设置了回调，则设置点击事件
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured position is the one at bind time, not a value re-read when
                        // the tap happens.
                        mOnItemClickListener.onClick(position);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mOnItemClickListener.onLongClick(position);
                        // false leaves the long press unconsumed.
                        return false;
                    }
                });
            }
            holder.lianximaijia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // what 0 lets the handler tell this message apart from the fahuo message,
                    // which uses what 1.
                    int operating=0;
                    String id = dataBean.getEasem_name();
                    Message m=new Message();
                    Bundle bundle=new Bundle();
                    bundle.putString("userId", id);
                    m.setData(bundle);
                    m.what = operating ;
                    handler.sendMessage(m);
                }
            });

            holder.fahuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // what 1 marks a message whose bundle holds order_id, receiver phone and
                    // address, buyer name, add time, and the first goods entry's count, price and
                    // spread line.
                    int operating=1;
                    dataBean.getEasem_name();
                    Message m=new Message();
                    Bundle bundle=new Bundle();
                    bundle.putString("order_id", dataBean.getOrder_id());
                    // Concatenating with "" turns the phone value into a String, so a null phone
                    // is stored as the text "null"; getReciver_info itself must not be null.
                    bundle.putString("order_phone", "" + dataBean.getReciver_info().getPhone());
                    bundle.putString("order_address", dataBean.getReciver_info().getAddress());
                    bundle.putString("order_name", dataBean.getBuyer_name());
                    bundle.putString("order_time", dataBean.getAdd_time());
                    // These three values come from the same first goods entry that the row
                    // displays.
                    bundle.putString("order_num", dataBean.getGoods().get(0).getGoods_num());
                    bundle.putString("order_price", dataBean.getGoods().get(0).getGoods_price());
                    bundle.putString("order_line", dataBean.getGoods().get(0).getSpread_line());
                    m.setData(bundle);
                    m.what = operating ;
                    handler.sendMessage(m);
                }
            });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the row itself, while parent still supplies
        // its layout params.
        View view = inflater.inflate(R.layout.order_manager_list_item,parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }
    class MyViewHolder extends RecyclerView.ViewHolder {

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
            // Binds every @Bind field from the row view, so each listed id must be present in
            // order_manager_list_item.
            ButterKnife.bind(this,view);
        }
    }
}
