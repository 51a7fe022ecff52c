/*
 * Lists point extraction records, each showing a time and an amount, under one header row.
 * getItemCount adds the header to the list size, and getItemViewType gives type 0 to the header
 * position and 1 to the rest. onCreateViewHolder inflates the same layout for both types and wraps
 * it in either a header holder or a record holder. Only record holders are filled, so the header
 * shows the layout's own text.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.ExtractIntegralBean;

import java.util.List;

/**
 * 积分提取明细adapter，第一项为头布局
 */

public class ExtractItegralDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<ExtractIntegralBean.DatasBean> mDatas;
    /**
     * Number of leading header rows. Positions below it are headers, and the record index is the
     * position minus this value.
     */
    private int headSize = 1;

    public ExtractItegralDetailAdapter(Context context, List<ExtractIntegralBean.DatasBean> list) {
        this.mContext = context;
        this.mDatas = list;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + headSize;
    }

    @Override
    public int getItemViewType(int position) {
        return (position < headSize) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Position 3 reads record 2. The amount is turned into text by appending an empty string.
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).tvTime.setText(mDatas.get(position - headSize).getAdd_time());
            ((MyViewHolder) holder).tvPoint.setText(mDatas.get(position - headSize).getAmount()+"");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Both branches inflate the same layout. Only the holder class differs, and that decides
        // whether onBindViewHolder fills the row.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.item_extract_intefral_detail, parent, false);
            holder = new MyViewHead(view);
        } else {
            view = inflater.inflate(R.layout.item_extract_intefral_detail, parent, false);
            holder = new MyViewHolder(view);
        }
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvPoint;

        public MyViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvPoint = (TextView) view.findViewById(R.id.tv_point);
        }
    }

    class MyViewHead extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvPoint;

        public MyViewHead(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvPoint = (TextView) view.findViewById(R.id.tv_point);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }
}
