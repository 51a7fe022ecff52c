/*
 * Lists member notices, showing at most the first three entries with their title and time. Taps
 * and long presses on a row are reported by position to an optional listener. The listener must be
 * set before rows are bound, because onBindViewHolder attaches click handlers only when one is
 * present.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.MemberNoticResult;

import java.util.List;

public class MenberNoticeRecyclerAdapter extends RecyclerView.Adapter<MenberNoticeRecyclerAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<MemberNoticResult.DatasBean> mDatas;

    public MenberNoticeRecyclerAdapter(Context context, List<MemberNoticResult.DatasBean> datas){
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // Caps the count at three: a list of 5 shows rows 0 to 2, and a list of 2 shows both.
        return mDatas.size()<3?mDatas.size():3;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.detailText.setText(mDatas.get(position).getArticle_title());
        holder.timeText.setText(mDatas.get(position).getArticle_time());
        // A row bound while no listener is set keeps whatever click handlers its recycled view
        // already had, or none.
        if (mOnItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, not the holder's current adapter
                    // position.
                    mOnItemClickListener.onClick(position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press unconsumed, so the row's click handler
                    // may also run when the finger lifts.
                    return false;
                }
            });
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.menber_notice_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView detailText;
        TextView timeText;
        public MyViewHolder(View view) {
            super(view);
            // Views are looked up by id by hand here instead of through ButterKnife annotations.
            detailText = (TextView) view.findViewById(R.id.tv_detail);
            timeText = (TextView) view.findViewById(R.id.tv_time);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Stays null until setOnItemClickListener is called, and onBindViewHolder checks it for each
     * row.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Callback for row taps and long presses, each receiving the row's index in the list.
     */
    public interface OnItemClickListener
    {
        void onClick(int position);
        void onLongClick(int position);
    }
}
