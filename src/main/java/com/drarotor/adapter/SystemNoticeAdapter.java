package com.drarotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarotor.activity.R;
import com.drarotor.activity.WebViewActivity;
import com.drarotor.bean.http.result.MemberNoticResult;

import java.util.List;

/**
 * 系统公告列表：每行显示标题和时间，点击打开公告网页（与账户中心的公告相同）。
 */
public class SystemNoticeAdapter extends RecyclerView.Adapter<SystemNoticeAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<MemberNoticResult.DatasBean> mDatas;

    public SystemNoticeAdapter(Context context, List<MemberNoticResult.DatasBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        MemberNoticResult.DatasBean bean = mDatas.get(position);
        holder.detailText.setText(bean.getArticle_title());
        holder.timeText.setText(bean.getArticle_time());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", mDatas.get(position).getArticle_url());
                intent.putExtra("title", "公告");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.menber_notice_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView detailText;
        TextView timeText;

        public MyViewHolder(View view) {
            super(view);
            detailText = (TextView) view.findViewById(R.id.tv_detail);
            timeText = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
