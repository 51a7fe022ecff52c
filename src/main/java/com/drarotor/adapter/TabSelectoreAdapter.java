/*
 * Shows toggleable text tabs, each a TabBean with a label and a select flag. Binding draws a
 * selected tab in white on tab_selector_bg_pre and the others in black6 on tab_selector_bg.
 * Tapping a row flips its flag and redraws just that row, while add appends a tab and redraws them
 * all.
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
import com.drarotor.listener.IOnItemClickListener;

import java.util.List;

public class TabSelectoreAdapter extends RecyclerView.Adapter<TabSelectoreAdapter.MyViewHolder> {
    /**
     * Caller's list, held by reference, so tabs appended by add also appear in it.
     */
    private List<TabBean> datas;
    private LayoutInflater inflater;
    private Context mContext;
    private IOnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public TabSelectoreAdapter(Context context, List<TabBean> datas) {
        this.datas = datas;
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final TabBean tabBean = datas.get(position);
        holder.tvTab.setText(tabBean.getTab());
        // Both branches set the color and the background, so a recycled row never keeps the look
        // of the tab it showed before.
        if(tabBean.isSelect()){
            holder.tvTab.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.tab_selector_bg_pre));
        }
        else{
            holder.tvTab.setTextColor(mContext.getResources().getColor(R.color.black6));
            holder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.tab_selector_bg));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips only this tab's flag, so several tabs can be selected at once;
                // notifyItemChanged then rebinds this row with the new colors.
                boolean b = tabBean.isSelect();
                tabBean.setSelect(!b);
                notifyItemChanged(position);
            }
        });
    }

    public void add(TabBean bean) {
        datas.add(bean);
        // Redraws every row, not only the new last one.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_tab, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout)
        View layout;
        @Bind(R.id.tv_tab_text)
        TextView tvTab;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills layout and tvTab through
            // TabSelectoreAdapter$MyViewHolder$$ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }
    public static class TabBean {
        private String tab;
        private boolean select;

        /**
         * select starts false, so a new tab is drawn unselected.
         */
        public TabBean(String tab){
            this.tab = tab;
        }

        public String getTab() {
            return tab;
        }

        public void setTab(String tab) {
            this.tab = tab;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
