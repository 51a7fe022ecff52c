/*
 * Shows a grid of MenuBean cells in menu_item_home, where each holder owns one BadgeView attached
 * to its icon. Binding sets the text and drawable, then shows or hides the badge according to the
 * bean. Clicks and long clicks go to the adapter's own OnItemClickListener with the position, on
 * cells bound after the listener was set.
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
import com.drarotor.bean.MenuBean;
import com.drarotor.util.BadgeView;

import java.util.List;

/**
 * 会员中心等处的菜单：每格一个图标和文字，MenuBean.isShowBadge() 为真时图标右上角显示角标。
 * 点击按位置回调，未设置监听时条目不响应点击。
 */
public class MenberCenterMenuRecyclerAdapter extends RecyclerView.Adapter<MenberCenterMenuRecyclerAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<MenuBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public MenberCenterMenuRecyclerAdapter(Context context, List<MenuBean> datas) {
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
        MenuBean bean = mDatas.get(position);
        holder.tv.setText(bean.getText());
        holder.img.setImageResource(bean.getImg());
        // 角标随数据显示或隐藏
        if (bean.isShowBadge()) {
            holder.badge.show();
        } else {
            // The hide branch is needed because a recycled holder may still show the badge from
            // the row it displayed before.
            holder.badge.hide();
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
        BadgeView badge;

        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.menu_img);
            tv = (TextView) view.findViewById(R.id.tv_item);
            // 角标贴在图标上，只作红点提示，不显示数字
            badge = new BadgeView(mContext, img);
            badge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            badge.setTextSize(6);
        }
    }

    /**
     * Same shape as AccountCenterRecyclerAdapter.OnItemClickListener, but a distinct type, so a
     * listener written for one adapter cannot be passed to the other.
     */
    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }
}
