/*
 * Shows collected goods as a RecyclerView list, with one item_my_goods_collect row per GoodsDetail
 * and the name, price and spread line filled in on each bind. Row clicks are caught but do
 * nothing.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.activity.R;
import com.drarotor.bean.GoodsDetail;
import com.drarotor.listener.IOnItemClickListener;

import java.util.List;

/**
 * 我的收藏 list
 */
public class MyCollectRecyclerAdapter extends RecyclerView.Adapter<MyCollectRecyclerAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private List<GoodsDetail> dates;
    private Context context;
    private int orderStatus;
    private Resources res;
    private IOnItemClickListener mOnItemClickListener;



    /**
     * Keeps the caller's list itself and caches the Resources used for the currency prefix. A null
     * list makes getItemCount throw.
     */
    public MyCollectRecyclerAdapter(Context context, List<GoodsDetail> datas) {
        inflater = LayoutInflater.from(context);
        this.dates = datas;
        this.context = context;
        res=context.getResources();
    }

    public void setmOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder( ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_my_goods_collect, viewGroup,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
        Log.d("lin", "onBindViewHolder " + i);
        GoodsDetail goodsDetail = dates.get(i);
        myViewHolder.tvOrderName.setText(goodsDetail.getName());
        // Puts the rmb string in front of the price with no number formatting, so the price
        // appears exactly as its string form.
        myViewHolder.tvGoodsPrice.setText(res.getString(R.string.rmb)+goodsDetail.getPrice());
        // Concatenating with an empty string turns the value into text; passing a bare int to
        // setText would make Android read it as a string resource id.
        myViewHolder.tvShareLimit.setText(""+goodsDetail.getSpreadLine());
        // A new listener replaces the old one on each bind, so a reused row never keeps a listener
        // from an earlier position.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //条目点击暂不处理
            }
        });

    }


    @Override
    public int getItemCount() {
        return dates.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img)
        ImageView orderImg;
        @Bind(R.id.tv_order_name)
        TextView tvOrderName;
        @Bind(R.id.tv_share_limit)
        TextView tvShareLimit;

        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.bt_delete)
        Button btDelete;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }






}
