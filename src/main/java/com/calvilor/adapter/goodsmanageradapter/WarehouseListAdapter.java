/*
 * Binds a list of GoodsManagerResult.DataBean records to RecyclerView rows inflated from
 * goods_manager_list_item, and fills each row's text and image views from its record. The caller
 * passes in the list, then gives a Handler through setHandler and, optionally, an
 * IOnItemClickListener. Row taps and long taps report the bound position to the listener. A tap on
 * shangjia posts a Message carrying what 0 and the goods id to the handler, then removes that row
 * from the list the adapter shares with its caller.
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

/**
 * 货仓
 */
public class WarehouseListAdapter  extends RecyclerView.Adapter<WarehouseListAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private IOnItemClickListener mOnItemClickListener;
    /**
     * Held by reference, so removals made here show up in the caller's list, and changes the
     * caller makes need a notify call before the next layout.
     */
    private List<GoodsManagerResult.DataBean> mDatas;
    private Handler handler;
    private int stateType;
    private int page;
    private int goodsState;

    public WarehouseListAdapter(Context context, List<GoodsManagerResult.DataBean> datas) {
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Must be called before any shangjia tap, because that click path calls sendMessage on this
     * field without a null check.
     */
    public void setHandler(Handler handler){
        this.handler = handler;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final GoodsManagerResult.DataBean dataBean = mDatas.get(position);
        // Only goods_state "0" changes the action views: shangjia and bianji become visible, and
        // xiajia, weitongguo and shenhezhong are hidden. For any other value these views keep
        // whatever visibility they already had.
        if(dataBean.getGoods_state().equals("0")) {
            holder.shangjia.setVisibility(View.VISIBLE);
            holder.bianji.setVisibility(View.VISIBLE);
            holder.xiajia.setVisibility(View.GONE);
            holder.weitongguo.setVisibility(View.GONE);
            holder.shenhezhong.setVisibility(View.GONE);
        }


        holder.goodsNumber.setText("商品编号："+dataBean.getGoods_id());
        holder.goodsItemName.setText(dataBean.getGoods_name());
        // Price and points share one label, so a price of 12 with 30 integral reads "12元+30积分".
        holder.goodsListPrice.setText(dataBean.getGoods_price()+"元+"+dataBean.getIntegral_price()+"积分");
        holder.goodsZsJifen.setText("赠送积分"+dataBean.getSpread_line());
        holder.fenxiang.setText("分享额度"+dataBean.getExtension());
        holder.kucun.setText(dataBean.getGoods_storage()+"件");
        ImageLoader.getInstance().displayImage(dataBean.getGoods_image(),holder.goodsItemImg);


        // Click and long-click listeners are attached only if a listener was set before this bind,
        // and they report the position captured now.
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
                    // Returning false leaves the long press unconsumed, so the release is still
                    // handled as an ordinary click.
                    return false;
                }
            });
        }
        holder.shangjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the live adapter position, not the captured one, because earlier removals
                // shift rows. NO_POSITION means the holder is no longer tied to a row, so the tap
                // is dropped.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The value 0 goes both into the bundle under operating and into what, so the
                // handler can branch on either one.
                int operating = 0;
                String id = dataBean.getGoods_id();
                Message m =new Message();
                Bundle bundle =new Bundle();
                bundle.putString("goodsId",id);
                bundle.putInt("operating",operating);
                m.setData(bundle);
                m.what = operating;
                handler.sendMessage(m);

                // The row is removed at once, without waiting on the handler. notifyDataSetChanged
                // then rebinds every row, so later taps see fresh positions and records.
                if (mDatas.size() > 0) {
                    mDatas.remove(pos);
                    notifyDataSetChanged();
                }
            }
        });
        holder.bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.goods_manager_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Finds each row view once, when the row is inflated, so onBindViewHolder only has to set
     * text, images and visibility.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        //商品编号，库存，商品图片，商品名称，商品价格，赠送积分，分享额度，上架，编辑
        TextView goodsNumber,kucun,fenxiang,shangjia,bianji,xiajia,weitongguo,shenhezhong, goodsListPrice, goodsItemName,goodsZsJifen;
        ImageView goodsItemImg;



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
            bianji = (TextView) view.findViewById(R.id.bianji);
        }
    }


}
