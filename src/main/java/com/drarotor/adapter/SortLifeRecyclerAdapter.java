/*
 * Fills a home-page grid with life-service categories, each cell showing an image loaded from the
 * category's URL and the category name. Cells use menu_item_home, and MyViewHolder caches menu_img
 * and tv_item. onBindViewHolder sets the text, starts the image load with options from Utils, and
 * attaches click and long-click handlers only when a listener was set beforehand. Its own
 * OnItemClickListener type reports the bound position.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.IndexResult;
import com.drarotor.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 首页生活分类：每格显示分类图片和分类名，点击按位置回调。
 */
public class SortLifeRecyclerAdapter extends RecyclerView.Adapter<SortLifeRecyclerAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Kept by reference; its size is the cell count, and a null list fails in getItemCount.
     */
    private List<IndexResult.MiddleclassBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public SortLifeRecyclerAdapter(Context context, List<IndexResult.MiddleclassBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        IndexResult.MiddleclassBean bean = mDatas.get(position);
        holder.tv.setText(bean.getClass_name());
        // Loading runs through the ImageLoader singleton, which must be initialised before the
        // first bind.
        ImageLoader.getInstance().displayImage(bean.getClass_img(), holder.img, Utils.getImageOptionsScaleType());
        // Without a listener at bind time, the cell stays unclickable until it is bound again.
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
                    // Because the long press is left unconsumed, the click handler also fires on
                    // release.
                    return false;
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.menu_item_home, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tv;

        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.menu_img);
            tv = (TextView) view.findViewById(R.id.tv_item);
        }
    }

    /**
     * This is a separate type from the same-named interfaces in the other adapters, so a listener
     * for one cannot be passed to another.
     */
    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }
}
