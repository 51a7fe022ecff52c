/*
 * Shows goods in a RecyclerView, one goods_manager_list_item row for each
 * GoodsManagerResult.DataBean in the supplied list. onCreateViewHolder inflates the row and
 * MyViewHolder caches its views. onBindViewHolder fills the texts and image from the bean and
 * picks which of the four status views is visible. Row taps and long presses go to an
 * IOnItemClickListener. Taps on shangjia and xiajia are posted as Messages to the Handler given
 * through setHandler, which must be set before either view can be clicked.
 */
package com.calvilor.adapter.goodsmanageradapter;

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

import com.calvilor.bean.http.result.GoodsManagerResult;
import com.drarotor.activity.R;
import com.drarotor.listener.IOnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GoodsManagerListAdapter extends RecyclerView.Adapter<GoodsManagerListAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    /**
     * This is the caller's own list, held by reference and not copied. getItemCount and
     * onBindViewHolder read it directly, so it must not be null, and later changes by the caller
     * appear after a notify call.
     */
    private List<GoodsManagerResult.DataBean> mDatas;
    private IOnItemClickListener mOnItemClickListener;
    /**
     * This is the target for status-button messages. The click listeners call it without a null
     * check.
     */
    private Handler handler;

    public GoodsManagerListAdapter(Context context, List<GoodsManagerResult.DataBean> Datas) {
        mDatas = Datas;
        inflater = LayoutInflater.from(context);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final GoodsManagerResult.DataBean dataBean = mDatas.get(position);

        // The branches are tried in order and the first match wins. goods_state "1" shows xiajia,
        // "0" shows shangjia and "10" shows weitongguo. goods_verify is checked only when none of
        // those match, so a bean with state "1" and verify "10" shows xiajia, not shenhezhong.
        if(dataBean.getGoods_state().equals("1")){
            holder.xiajia.setVisibility(View.VISIBLE);
            holder.shangjia.setVisibility(View.GONE);
            holder.weitongguo.setVisibility(View.GONE);
            holder.shenhezhong.setVisibility(View.GONE);
        }else if(dataBean.getGoods_state().equals("0")){
            holder.shangjia.setVisibility(View.VISIBLE);
            holder.xiajia.setVisibility(View.GONE);
            holder.weitongguo.setVisibility(View.GONE);
            holder.shenhezhong.setVisibility(View.GONE);
        }else if(dataBean.getGoods_state().equals("10")){
            holder.weitongguo.setVisibility(View.VISIBLE);
            holder.xiajia.setVisibility(View.GONE);
            holder.shangjia.setVisibility(View.GONE);
            holder.shenhezhong.setVisibility(View.GONE);
        }else if(dataBean.getGoods_verify().equals("10")){
            holder.shenhezhong.setVisibility(View.VISIBLE);
            holder.xiajia.setVisibility(View.GONE);
            holder.shangjia.setVisibility(View.GONE);
            holder.weitongguo.setVisibility(View.GONE);
        }

        holder.goodsNumber.setText("商品编号：" + dataBean.getGoods_id());
        holder.goodsItemName.setText(dataBean.getGoods_name());
        // Joins the cash price and the points price, so price 12.5 and integral 30 give
        // "12.5元+30积分". String concatenation prints "null" for a missing value rather than
        // failing.
        holder.goodsListPrice.setText(dataBean.getGoods_price() + "元+" +dataBean.getIntegral_price()+ "积分");
        holder.goodsZsJifen.setText("赠送积分"+dataBean.getSpread_line());
        holder.fenxiang.setText("分享额度"+dataBean.getExtension());
        holder.kucun.setText(dataBean.getGoods_storage() + "件");

        // The shared ImageLoader singleton loads the image asynchronously into this row's
        // ImageView.
        ImageLoader.getInstance().displayImage(dataBean.getGoods_image(), holder.goodsItemImg);

        // Listeners are attached only if one was registered before this bind. A listener set later
        // affects only the rows bound after that.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound.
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

        holder.shangjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Operation code 0 is sent both as what and under the "operating" key, with the
                // goods id under "goodsId".
                int operating = 0;
                String id = dataBean.getGoods_id();
                Message m = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", id);
                bundle.putInt("operating", operating);
                m.setData(bundle);
                m.what = operating;
                // sendMessage only enqueues the message, and the Handler's looper thread handles
                // it after this click returns.
                handler.sendMessage(m);
                // The two buttons swap at once, without waiting for any reply. The bean is not
                // changed, so a later rebind shows the state from goods_state again.
                holder.xiajia.setVisibility(View.VISIBLE);
                holder.shangjia.setVisibility(View.GONE);
            }
        });

        holder.xiajia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Operation code 1 travels only in what. This bundle has no "operating" entry, so
                // a receiver must read what to tell the two buttons apart.
                int operating = 1;
                String id = dataBean.getGoods_id();
                Message m = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", id);
                m.setData(bundle);
                m.what = operating;
                handler.sendMessage(m);
                holder.xiajia.setVisibility(View.GONE);
                holder.shangjia.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies layout params, and RecyclerView
        // adds the view itself.
        View view = inflater.inflate(R.layout.goods_manager_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Holds the row's child views, looked up once for each inflated row so that every bind reuses
     * them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView goodsNumber;
        TextView kucun;
        ImageView goodsItemImg;
        TextView goodsItemName;
        TextView goodsListPrice;
        TextView goodsZsJifen ;
        TextView xiajia;
        TextView shangjia;
        TextView weitongguo;
        TextView shenhezhong;
        TextView fenxiang;

        public MyViewHolder(View view) {
            super(view);
            goodsNumber = (TextView) view.findViewById(R.id.goods_number);
            kucun = (TextView) view.findViewById(R.id.kucun);
            goodsItemImg = (ImageView) view.findViewById(R.id.goods_item_img);
            goodsItemName = (TextView) view.findViewById(R.id.goods_item_name);
            goodsListPrice = (TextView) view.findViewById(R.id.goods_list_price);
            goodsZsJifen = (TextView) view.findViewById(R.id.goods_zs_jifen);
            xiajia = (TextView) view.findViewById(R.id.xiajia);
            shangjia = (TextView) view.findViewById(R.id.shangjia);
            weitongguo = (TextView) view.findViewById(R.id.weitongguo);
            shenhezhong = (TextView) view.findViewById(R.id.shenhezhong);
            fenxiang = (TextView) view.findViewById(R.id.fenxiang_edu);
        }
    }
}
