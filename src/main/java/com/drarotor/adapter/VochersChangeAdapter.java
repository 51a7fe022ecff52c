/*
 * Shows a list of voucher beans in a RecyclerView, one inflated row per entry, and lets the user
 * tick entries. The tick is written back into each bean's select flag, so the caller reads the
 * choice from the same list it passed in. MyViewHolder gets its views through ButterKnife, and
 * onBindViewHolder fills them from the bean at the given position.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.VouchersListBean;

import java.util.List;

public class VochersChangeAdapter extends RecyclerView.Adapter<VochersChangeAdapter.MyViewHolder> {
    private LayoutInflater inflater;

    private final String TAG = "ShoppingCartRecyclerViewAdapter";
    private Context context;
    /**
     * The caller's list is held by reference, not copied; its size drives getItemCount, and a null
     * list makes both getItemCount and binding throw.
     */
    private List<VouchersListBean.VouchersBean> dates;

    public VochersChangeAdapter(Context context, List<VouchersListBean.VouchersBean> dates) {
        inflater = LayoutInflater.from(context);
        this.dates = dates;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with false gives the row the parent's layout params without attaching
        // it, which RecyclerView does itself.
        View view = inflater.inflate(R.layout.item_change_vouchers, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
        final VouchersListBean.VouchersBean bean = dates.get(i);
        String intStr = String.format(context.getString(R.string.integral_1_d), bean.getPoyint());
        String truename = String.format(context.getString(R.string.giver_1_s), bean.getMember_truename());
        String time = String.format(context.getString(R.string.time_1_s_2_s), bean.getAdd_time(), bean.getEnd_time());
        myViewHolder.integral.setText(intStr);
        myViewHolder.tvMemberName.setText(truename);
        myViewHolder.tvTime.setText(time);
        // The checked state is reset from the bean on every bind, so a recycled row never shows
        // the previous entry's tick.
        myViewHolder.checkBox.setChecked(bean.isSelect());
        // A click listener rather than a change listener: the setChecked call above fires no
        // click, so binding never writes into the bean, while a user tap copies the new state into
        // it.
        myViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setSelect(myViewHolder.checkBox.isChecked());
            }
        });

    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.integral)
        TextView integral;
        @Bind(R.id.tv_member_name)
        TextView tvMemberName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.checkBox)
        CheckBox checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four fields above, which must stay non-private for the binder to assign
            // them.
            ButterKnife.bind(this, itemView);


        }
    }
}
