/*
 * Builds a two-level list of stores grouped by category. The outer adapter binds one
 * two_class_item row per DataBeanX, and each row's inner RecyclerView gets a new StoreAdapter over
 * that category's stores in three columns. StoreAdapter is a non-static inner class, so it shares
 * the outer mContext and inflater. A tapped store starts StoreActivity with a store_id extra.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarotor.activity.R;
import com.drarotor.activity.StoreActivity;
import com.drarotor.bean.http.result.StoreClassResult;
import com.drarotor.layout.SyGridLayoutManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 实体店分类列表：每行是分类名，下面三列显示该分类下的店铺（头像和店名），点击店铺打开店铺页。
 */
public class HpostaticStoreClassAdapter extends RecyclerView.Adapter<HpostaticStoreClassAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<StoreClassResult.DataBeanX> mDatas;

    public HpostaticStoreClassAdapter(Context context, List<StoreClassResult.DataBeanX> datas) {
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
        StoreClassResult.DataBeanX bean = mDatas.get(position);
        holder.title.setText(bean.getSc_name());
        // A fresh three-span grid manager on every bind replaces whatever a recycled row carried.
        holder.recyclerStore.setLayoutManager(new SyGridLayoutManager(mContext, 3));
        // 分类下没有店铺时清空该行原来的店铺列表
        if (bean.getData() != null) {
            // A new StoreAdapter is built on each bind, so scrolling back to a row rebuilds its
            // inner list from bean.getData().
            holder.recyclerStore.setAdapter(new StoreAdapter(bean.getData()));
        } else {
            holder.recyclerStore.setAdapter(null);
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
        RecyclerView recyclerStore;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.two_class_title);
            recyclerStore = (RecyclerView) view.findViewById(R.id.recycler_tree_class);
        }
    }

    /**
     * 一个分类下的店铺，条目与实体店列表相同（menu_item3）。
     */
    class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {
        /**
         * The category's store list, held by reference; getItemCount reads its size on each call.
         */
        private List<StoreClassResult.DataBeanX.DataBean> stores;

        StoreAdapter(List<StoreClassResult.DataBeanX.DataBean> stores) {
            this.stores = stores;
        }

        @Override
        public int getItemCount() {
            return stores.size();
        }

        @Override
        public void onBindViewHolder(StoreViewHolder holder, final int position) {
            StoreClassResult.DataBeanX.DataBean store = stores.get(position);
            holder.tv.setText(store.getStore_name());
            ImageLoader.getInstance().displayImage(store.getStore_avatar(), holder.img);
            // Attached on every bind with no outside listener, so every store cell is tappable;
            // the position is fixed at bind time and read against stores on click.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, StoreActivity.class);
                    // Example: tapping the first store in a row passes stores.get(0).getStore_id()
                    // as store_id.
                    intent.putExtra("store_id", stores.get(position).getStore_id());
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the outer adapter's inflater, which was created from the same context that
            // starts StoreActivity.
            View view = inflater.inflate(R.layout.menu_item3, parent, false);
            return new StoreViewHolder(view);
        }

        class StoreViewHolder extends RecyclerView.ViewHolder {
            ImageView img;
            TextView tv;

            StoreViewHolder(View view) {
                super(view);
                img = (ImageView) view.findViewById(R.id.menu_img);
                tv = (TextView) view.findViewById(R.id.tv_item);
            }
        }
    }
}
