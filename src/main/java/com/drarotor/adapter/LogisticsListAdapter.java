/*
 * Shows logistics entries in a RecyclerView, one row per entry with its remark and time. The
 * constructor keeps the caller's list reference without copying, so the row count and contents
 * follow that list. Each holder's text views are filled by the generated binder when the row is
 * created, and onBindViewHolder only sets text on them.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.LogisticsBean;

import java.util.List;

public class LogisticsListAdapter extends RecyclerView.Adapter<LogisticsListAdapter.MyViewHolder> {
    private List<LogisticsBean.ResultBean.ListBean> datas;
    private Context mcontext;
    private LayoutInflater inflater;

    public LogisticsListAdapter(Context mcontext,List<LogisticsBean.ResultBean.ListBean> datas){
        this.datas = datas;
        this.mcontext = mcontext;
        inflater = LayoutInflater.from(mcontext);
    }
    @Override
    public LogisticsListAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself while the row
        // still gets the parent's layout params.
        View view = inflater.inflate(R.layout.item_logistics_list,viewGroup,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(LogisticsListAdapter.MyViewHolder myViewHolder, int i) {
        // Position i indexes the list directly, because this adapter has no header or footer rows.
        LogisticsBean.ResultBean.ListBean bean = datas.get(i);
        myViewHolder.logisticsDes.setText(bean.getRemark());
        myViewHolder.logisticsTime.setText(bean.getDatetime());
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, and an empty list yields no rows.
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.logistics_des)
        TextView logisticsDes;
        @Bind(R.id.logistics_time)
        TextView logisticsTime;
        public MyViewHolder(View view) {
            super(view);
            // Fills logisticsDes and logisticsTime through the generated binder before any
            // onBindViewHolder call uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
