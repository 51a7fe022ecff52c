/*
 * Lists member search results by name and reports taps through the shared IOnItemClickListener.
 * Each row is inflated from item_search_member, and MyViewHolder caches the name TextView.
 * onBindViewHolder sets the name and, when a listener is present, attaches click and long-click
 * handlers carrying the row position. The listener must be set before rows bind, or those rows
 * will not respond to taps.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.TranserMemberResult;
import com.drarotor.listener.IOnItemClickListener;

import java.util.List;

/**
 * 会员搜索结果：每行显示会员名，点击按位置回调（由调用者选中该会员）。
 */
public class SearchItemAdapter extends RecyclerView.Adapter<SearchItemAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<TranserMemberResult.DatasBean> mDatas;
    /**
     * While this is null, rows are bound without any click handlers.
     */
    private IOnItemClickListener mOnItemClickListener;

    public SearchItemAdapter(Context context, List<TranserMemberResult.DatasBean> datas) {
        mContext = context;
        mDatas = datas;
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
        // The caller maps the reported position back into its own list, which is this same list
        // object.
        holder.tvName.setText(mDatas.get(position).getMember_name());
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
                    // Returning false lets Android also fire the normal click after the long
                    // press, so onLongClick is followed by onClick.
                    return false;
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_member, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_member_name);
        }
    }
}
