/*
 * Binds a list of team-member records to RecyclerView rows. onCreateViewHolder inflates
 * item_my_teamer, and MyViewHolder looks up its three views once. onBindViewHolder then fills them
 * from the record at the given position, handing the avatar URL to the shared ImageLoader. The
 * list is held by reference, so rows reflect changes to the caller's list only after the caller
 * notifies the adapter.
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
import com.drarotor.bean.http.result.MyTeamerResult;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 我的团队成员：每行显示头像、会员名和注册时间。
 */
public class MyTeamerAdapter extends RecyclerView.Adapter<MyTeamerAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * This is the caller's list itself, not a copy. It must be non-null because getItemCount reads
     * its size; an empty list shows no rows.
     */
    private List<MyTeamerResult.DatasBean> mDatas;

    public MyTeamerAdapter(Context context, List<MyTeamerResult.DatasBean> datas) {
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
        MyTeamerResult.DatasBean bean = mDatas.get(position);
        // The avatar goes through the ImageLoader singleton, which has to be initialised before
        // the first bind.
        ImageLoader.getInstance().displayImage(bean.getMember_avatar(), holder.img);
        holder.tvName.setText(bean.getMember_name());
        holder.tvTime.setText(bean.getMember_time());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's own LayoutParams apply.
        View view = inflater.inflate(R.layout.item_my_teamer, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tvName;
        TextView tvTime;

        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            tvName = (TextView) view.findViewById(R.id.tv_member_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
