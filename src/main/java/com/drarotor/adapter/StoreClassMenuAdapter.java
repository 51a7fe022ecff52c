/*
 * Builds a store-category menu in which each cell shows a category name and, for the first eight
 * positions, a fixed local icon. The caller picks the row layout through viewId, which
 * onCreateViewHolder inflates for every cell. MyViewHolder finds menu_img and tv_item in that
 * layout. onBindViewHolder fills them and, if a listener was set before binding, attaches click
 * and long-click handlers that report the position.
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
import com.drarotor.bean.http.result.StoreClassResult;
import com.drarotor.listener.IOnItemClickListener;

import java.util.List;

/**
 * 实体店分类菜单：每格显示分类名，图标按位置取 store_menu01..08。条目布局由调用者传入（需含
 * menu_img 和 tv_item），点击按位置回调。
 */
public class StoreClassMenuAdapter extends RecyclerView.Adapter<StoreClassMenuAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<StoreClassResult.DataBeanX> mDatas;
    /**
     * This is a layout resource id, not a view id. Every row uses it, since the adapter has only
     * one view type.
     */
    private int viewId;
    private IOnItemClickListener mOnItemClickListener;
    /**
     * 分类图标，与 PhysicalStoreFragment 中的图标顺序相同；超出的分类保留布局中的图标。
     */
    private int[] imgs = new int[]{
            R.drawable.store_menu01,
            R.drawable.store_menu02,
            R.drawable.store_menu03,
            R.drawable.store_menu04,
            R.drawable.store_menu05,
            R.drawable.biaozhunjian,
            R.drawable.store_menu07,
            R.drawable.store_menu08
    };

    public StoreClassMenuAdapter(Context context, List<StoreClassResult.DataBeanX> datas, int viewId) {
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
        // The label comes from the record, while the icon depends only on the position.
        holder.tv.setText(mDatas.get(position).getSc_name());
        // With eight entries, positions 0 to 7 get an icon; at position 8 the check fails and no
        // image is set.
        if (position < imgs.length) {
            holder.img.setImageResource(imgs[position]);
        }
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
                    // Returning false means the normal click also fires after the long press.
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
