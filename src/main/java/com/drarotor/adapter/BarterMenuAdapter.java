/*
 * Shows the barter category list as a grid. Each cell loads the category image from gc_image
 * asynchronously through the shared ImageLoader singleton and shows gc_name. The layout id passed
 * to the constructor is inflated for every holder, so one adapter class can serve differently
 * styled menus. Clicks and long clicks reach an IOnItemClickListener with the bound position, but
 * only on cells bound after the listener was set.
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
import com.drarotor.bean.http.result.BarterResult;
import com.drarotor.listener.IOnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 物品置换首页的分类菜单：每格显示分类图标和分类名。条目布局由调用者传入（需含 menu_img 和
 * tv_item），点击按位置回调。
 */
public class BarterMenuAdapter extends RecyclerView.Adapter<BarterMenuAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<BarterResult.ClasslistBean> mDatas;
    /**
     * Layout resource id fixed for the adapter's lifetime. onCreateViewHolder inflates it with
     * attachToRoot false, so the cell gets the RecyclerView's layout params and the RecyclerView
     * adds the cell itself.
     */
    private int viewId;
    private IOnItemClickListener mOnItemClickListener;

    public BarterMenuAdapter(Context context, List<BarterResult.ClasslistBean> datas, int viewId) {
        mContext = context;
        mDatas = datas;
        this.viewId = viewId;
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        BarterResult.ClasslistBean bean = mDatas.get(position);
        holder.tv.setText(bean.getGc_name());
        // ImageLoader loads and caches the image off the UI thread. Its configuration must be
        // initialised before the first bind.
        ImageLoader.getInstance().displayImage(bean.getGc_image(), holder.img);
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
                    // Returning false does not consume the long press.
                    return false;
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewId, parent, false);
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
}
