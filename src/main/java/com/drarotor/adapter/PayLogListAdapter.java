/*
 * Shows settlement records as rows of time, member name, amount and status, and can report row
 * taps. onCreateViewHolder inflates pay_log_item, and MyViewHolder caches the four TextViews.
 * onBindViewHolder copies the record at a position into them and, if a listener has been set,
 * wires click and long-click handlers that pass that position on. setOnItemClickListener must be
 * called before rows are bound, because handlers are attached only during binding.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.PaySettlementResult;

import java.util.List;

/**
 * 结算记录：每行依次显示时间、会员、积分和状态，与 pay_log_fragment 的表头对应。
 */
public class PayLogListAdapter extends RecyclerView.Adapter<PayLogListAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<PaySettlementResult.DatasBean> mDatas;
    /**
     * Stays null until setOnItemClickListener is called; while it is null, bound rows get no click
     * handlers at all.
     */
    private OnItemClickListener mOnItemClickListener;

    public PayLogListAdapter(Context context, List<PaySettlementResult.DatasBean> datas) {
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
        PaySettlementResult.DatasBean bean = mDatas.get(position);
        holder.tvTime.setText(bean.getAdd_time());
        holder.tvName.setText(bean.getMember_name());
        holder.tvMoney.setText(bean.getAmount());
        holder.tvStatus.setText(bean.getStatus());
        // Checked on every bind: rows bound before a listener was set keep no handlers until they
        // are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was bound. After the list
                    // changes, the adapter must be notified so rows rebind and report current
                    // positions.
                    mOnItemClickListener.onClick(position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press unconsumed, so Android also delivers
                    // the normal click on release. The listener then receives onLongClick followed
                    // by onClick.
                    return false;
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.pay_log_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime, tvName, tvMoney, tvStatus;

        public MyViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
        }
    }

    /**
     * Row tap callback; both methods receive the adapter position captured at bind time.
     */
    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }
}
