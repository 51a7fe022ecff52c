/*
 * Renders one row per category from the barter result: the category name as a title and, below it,
 * a nested grid of that category's goods through OldGoodGoodsAdapter. Each bind sets a fresh
 * layout manager and, when goods exist, a fresh inner adapter. A tap on a good opens
 * BarterGoodsDetailActivity with goodsId and goodsName extras taken from that category's list.
 * Long presses on goods do nothing.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarotor.activity.BarterGoodsDetailActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BarterResult;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.listener.IOnItemClickListener;

import java.util.List;

/**
 * 物品置换首页的分类推荐：每行是分类名，下面两列显示该分类的商品（OldGoodGoodsAdapter），
 * 点击商品打开商品详情页。
 */
public class BarterClassAdapter extends RecyclerView.Adapter<BarterClassAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<BarterResult.ClassdetailsBean> mDatas;

    public BarterClassAdapter(Context context, List<BarterResult.ClassdetailsBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BarterResult.ClassdetailsBean bean = mDatas.get(position);
        holder.title.setText(bean.getGc_name());
        // Declared final so the anonymous listener can read this category's list; the position it
        // receives indexes this inner list, not mDatas.
        final List<BarterResult.GoodslistBean> goods = bean.getGoods();
        // A new two-span SyGridLayoutManager is set on every bind and replaces the one a recycled
        // row held, so every row lays its goods out in two columns.
        holder.recyclerGoods.setLayoutManager(new SyGridLayoutManager(mContext, 2));
        // 分类下没有商品时保持该行原来的商品列表
        if (goods != null) {
            OldGoodGoodsAdapter goodsAdapter = new OldGoodGoodsAdapter(mContext, goods);
            goodsAdapter.setOnItemClickListener(new IOnItemClickListener() {
                @Override
                public void onClick(int position) {
                    //打开商品详情页
                    Intent intent = new Intent(mContext, BarterGoodsDetailActivity.class);
                    // Example: tapping the third good in a row reads goods.get(2) and passes its
                    // id and name as the two extras the detail page reads.
                    intent.putExtra("goodsId", goods.get(position).getGoods_id());
                    intent.putExtra("goodsName", goods.get(position).getGoods_name());
                    mContext.startActivity(intent);
                }

                @Override
                public void onLongClick(int position) {

                }
            });
            holder.recyclerGoods.setAdapter(goodsAdapter);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.two_class_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView recyclerGoods;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.two_class_title);
            recyclerGoods = (RecyclerView) view.findViewById(R.id.recycler_tree_class);
        }
    }
}
