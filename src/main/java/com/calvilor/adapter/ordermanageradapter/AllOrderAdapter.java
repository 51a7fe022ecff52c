/*
 * Binds a list of OrderResult.DataBean orders to RecyclerView rows inflated from
 * order_manager_list_item. Each row shows the first goods item of its order, and the order state
 * decides which action buttons appear. ButterKnife fills each holder's view fields in its
 * constructor. The caller passes in the list, gives a Handler via setHandler and, optionally, an
 * IOnItemClickListener. Row taps report the bound position to the listener, and a tap on
 * lianximaijia sends the order's getEasem_name value to the handler under the key userId, with
 * what 0.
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

public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private IOnItemClickListener mOnItemClickListener;
    /**
     * Kept by reference and only read here, so the caller must notify the adapter after changing
     * the list.
     */
    private List<OrderResult.DataBean> mDatas;
    private Handler handler;
    private int stateType;
    private int page;
    private int goodsState;

    public AllOrderAdapter(Context context, List<OrderResult.DataBean> datas) {
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    /**
     * Must be set before lianximaijia is tapped, because that click path calls sendMessage on it
     * directly.
     */
    public void setHandler(Handler handler){
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final OrderResult.DataBean dataBean = mDatas.get(position);
        // Only the first goods entry of an order is shown, so each order needs at least one item
        // or get(0) fails.
        OrderResult.DataBean.GoodsBean goodsBean = dataBean.getGoods().get(0);
        // Every branch sets all four action views, so a reused row keeps nothing from the order it
        // showed before. State 10 shows lianximaijia and quxiaodingdan, 20 shows lianximaijia and
        // fahuo, 30 shows lianximaijia and chakanwuliu, and any other state shows chakanwuliu
        // alone.
        if (dataBean.getOrder_state().equals("10")) {
            holder.lianximaijia.setVisibility(View.VISIBLE);
            holder.quxiaodingdan.setVisibility(View.VISIBLE);
            holder.chakanwuliu.setVisibility(View.GONE);
            holder.fahuo.setVisibility(View.GONE);
        } else if (dataBean.getOrder_state().equals("20")) {
            holder.lianximaijia.setVisibility(View.VISIBLE);
            holder.quxiaodingdan.setVisibility(View.GONE);
            holder.chakanwuliu.setVisibility(View.GONE);
            holder.fahuo.setVisibility(View.VISIBLE);
        }else if (dataBean.getOrder_state().equals("30")) {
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

        // The order number comes from the order itself, while the name, price, points and share
        // amount below all come from goodsBean. For example, a price of 12 with 30 integral gives
        // the label "12元+30积分".
        holder.goodsNumber.setText("订单编号："+dataBean.getOrder_id());
        holder.goodsItemName.setText(goodsBean.getGoods_name());
        holder.goodsListPrice.setText(goodsBean.getGoods_price()+"元+"+goodsBean.getIntegral_price()+"积分");
        holder.goodsZsJifen.setText("赠送积分"+goodsBean.getSpread_line());
        holder.fenxiangEdu.setText("分享额度"+goodsBean.getExtension());
        ImageLoader.getInstance().displayImage(goodsBean.getGoods_image(),holder.goodsItemImg);



        // Listeners are added only if one was set before binding, and they report the position
        // captured by this bind rather than the live one.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press unconsumed, so the release still
                    // counts as a click.
                    return false;
                }
            });
        }
        holder.lianximaijia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends what 0 with the getEasem_name value under userId. Unlike the warehouse
                // adapter, there is no operating entry, and the row stays in the list.
                int operating = 0;
                String id = dataBean.getEasem_name();
                Message m =new Message();
                Bundle bundle =new Bundle();
                bundle.putString("userId",id);
                m.setData(bundle);
                m.what = operating;
                handler.sendMessage(m);

            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.order_manager_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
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
            ButterKnife.bind(this,view);
        }
    }


}
