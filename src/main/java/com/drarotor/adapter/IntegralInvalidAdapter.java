/*
 * Shows vouchers that can no longer be used, one row per MyIntegralVoucher.DatasBean, styled by
 * the bean's vourch_flag. Flags 2, 3 and 4 fill the amount, member name, status text and a date
 * range prefixed with the youxiaoqi string. They also hide the ragit image and set the jifen_bg
 * background. The list is held by reference and edited in place by addItem, removeItem and refer,
 * each followed by the matching RecyclerView notification. An optional IOnItemClickListener
 * receives the bound position on tap and long press.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.MyIntegralVoucher;
import com.drarotor.listener.IOnItemClickListener;

import java.util.List;

public class IntegralInvalidAdapter  extends RecyclerView.Adapter<IntegralInvalidAdapter.MyViewHolder> {

    /**
     * Rows bound while this is null get no click handlers; it is set through
     * setOnItemClickListener.
     */
    private IOnItemClickListener mOnItemClickListener;
    private LayoutInflater inflater;
    private Context mContext;
    private List<MyIntegralVoucher.DatasBean> mDatas;
    private int viewId;
    private String youxiaoqi;

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * Caches the integral_voucher_list views for one row, found once when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView jfenNumber;//积分数量
        TextView gift_people;//赠送人
        TextView click_back;
        TextView use;
        LinearLayout jifen_bg;//背景
        TextView use_time;//有效期
        ImageView ragit;


        public MyViewHolder(View view) {
            super(view);
            jfenNumber = (TextView) view.findViewById(R.id.integer_number);
            gift_people = (TextView) view.findViewById(R.id.gift_people);
            click_back = (TextView) view.findViewById(R.id.click_back);
            use = (TextView) view.findViewById(R.id.to_use);
            jifen_bg = (LinearLayout)view.findViewById(R.id.jifen_bg);
            use_time = (TextView)view.findViewById(R.id.use_time);
            ragit = (ImageView)view.findViewById(R.id.ragit);
        }
    }

    /**
     * Reads the youxiaoqi string once, so binding does not look it up for each row.
     */
    public IntegralInvalidAdapter(Context context, List<MyIntegralVoucher.DatasBean> datas) {
        mContext = context;
        mDatas = datas;
        youxiaoqi = mContext.getString(R.string.youxiaoqi);
        inflater = LayoutInflater.from(mContext);
    }


    /**
     * One placeholder bean shared by every addItem call, so repeated inserts put the same instance
     * into the list more than once.
     */
    private MyIntegralVoucher.DatasBean datasBeen = new MyIntegralVoucher.DatasBean();


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * position must be in 0..size, or the list insert throws IndexOutOfBoundsException.
     */
    public void addItem(int position) {
        mDatas.add(position, datasBeen);
        //插入并开启动画
        notifyItemInserted(position);
    }

    /**
     * position must be in 0..size-1; the rows after it shift up by one, and notifyItemRemoved
     * animates the change.
     */
    public void removeItem(int position) {
        mDatas.remove(position);
        //删除并开启动画
        notifyItemRemoved(position);
    }

    /**
     * Replaces the contents in place. datasBe must be a different list from mDatas, because the
     * clear runs before the copy.
     */
    public void refer(List<MyIntegralVoucher.DatasBean> datasBe) {
        mDatas.clear();
        mDatas.addAll(datasBe);
        notifyDataSetChanged();
    }
    /**
     * Each branch calls getVourch_flag().equals, so a null flag throws NullPointerException; flags
     * are compared as strings.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // 设置数据
        if (   mDatas.get(position).getVourch_flag().equals("0")){//未使用，未过期

        }else if (   mDatas.get(position).getVourch_flag().equals("1")){//未使用，已经过期

        }
        // Flags 2, 3 and 4 produce the same row. For example, add time A and end time B show as
        // the youxiaoqi text followed by "A-B".
        if (mDatas.get(position).getVourch_flag().equals("2")){//已经使用 1定的
            holder.ragit.setVisibility(View.GONE);
            holder.jfenNumber.setText(mDatas.get(position).getPoyint());
            holder.gift_people.setText(mDatas.get(position).getMember_name());
            holder.use_time.setText(youxiaoqi + mDatas.get(position).getAdd_time()+"-"+mDatas.get(position).getEnd_time());
            holder.click_back.setText(mDatas.get(position).getVourch_status());
            holder.jifen_bg.setBackground(mContext.getResources().getDrawable(R.drawable.jifenquan_right02));

        }else if (   mDatas.get(position).getVourch_flag().equals("3")){//已经使用 2定的
            holder.ragit.setVisibility(View.GONE);
            holder.jfenNumber.setText(mDatas.get(position).getPoyint());
            holder.gift_people.setText(mDatas.get(position).getMember_name());
            holder.use_time.setText(youxiaoqi + mDatas.get(position).getAdd_time()+"-"+mDatas.get(position).getEnd_time());
            holder.jifen_bg.setBackground(mContext.getResources().getDrawable(R.drawable.jifenquan_right02));
            holder.click_back.setText(mDatas.get(position).getVourch_status());
        }else if (   mDatas.get(position).getVourch_flag().equals("4")){//权益失效 1有到期时间的
            holder.jfenNumber.setText(mDatas.get(position).getPoyint());
            holder.ragit.setVisibility(View.GONE);
            holder.gift_people.setText(mDatas.get(position).getMember_name());
            holder.use_time.setText(youxiaoqi + mDatas.get(position).getAdd_time()+"-"+mDatas.get(position).getEnd_time());
            holder.jifen_bg.setBackground(mContext.getResources().getDrawable(R.drawable.jifenquan_right02));
            holder.click_back.setText(mDatas.get(position).getVourch_status());
        }
        //根据是否有监听器对条目 设置点击事件
        if (mOnItemClickListener != null){
            //设置条目点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onClick(position);
                }
            });
            //设置条目长按事件
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }

    }

    /**
     * Inflates the same integral_voucher_list layout that IntegralVoucherAdapter uses, binding the
     * same view ids.
     */
    @Override
    public IntegralInvalidAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //填充布局
        View view = inflater.inflate(R.layout.integral_voucher_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

}
