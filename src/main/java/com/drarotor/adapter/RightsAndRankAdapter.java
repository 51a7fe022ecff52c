/*
 * Binds member rank records to rows of two TextViews. onCreateViewHolder inflates
 * item_rights_and_rank, MyViewHolder finds the name and rights views once, and onBindViewHolder
 * sets both from the record at the position. Rows have no click handling.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.MebRightsAndRankResult;

import java.util.List;

/**
 * 会员等级及权限：每行显示等级名称和该等级的权限说明。
 */
public class RightsAndRankAdapter extends RecyclerView.Adapter<RightsAndRankAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Held by reference: a null list fails in getItemCount, and an empty one shows no rows.
     */
    private List<MebRightsAndRankResult.DatasBean> mDatas;

    public RightsAndRankAdapter(Context context, List<MebRightsAndRankResult.DatasBean> datas) {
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
        MebRightsAndRankResult.DatasBean bean = mDatas.get(position);
        holder.tvRankName.setText(bean.getRank_name());
        holder.tvRankRights.setText(bean.getRank_rights());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rights_and_rank, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvRankName;
        TextView tvRankRights;

        public MyViewHolder(View view) {
            super(view);
            // If the layout lacks either id, the field stays null and the first bind throws a
            // NullPointerException.
            tvRankName = (TextView) view.findViewById(R.id.tv_rank_name);
            tvRankRights = (TextView) view.findViewById(R.id.tv_rank_rights);
        }
    }
}
