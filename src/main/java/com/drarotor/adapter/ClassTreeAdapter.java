/*
 * Shows the third-level categories of one parent as a grid of text cells; tapping a cell's text
 * opens SearchGoodsActivity filtered by that category's id. Row clicks and long clicks also reach
 * an optional IOnItemClickListener, set through setOnItemClickListener before binding.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.drarotor.activity.R;
import com.drarotor.activity.SearchGoodsActivity;
import com.drarotor.bean.http.result.MoreClassResult;
import com.drarotor.listener.IOnItemClickListener;

import java.util.List;

public class ClassTreeAdapter extends RecyclerView.Adapter<ClassTreeAdapter.MyViewHolder> {

    private Handler handler;
    private int viewId;
    private String manaReply;
    private List<MoreClassResult.ClasslistBean.DataBeanX.DataBean> mDatas;
    private IOnItemClickListener mOnItemClickListener;
    private LayoutInflater inflater;
    private Context mContext;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The list is kept as given and may be null.
     */
    public ClassTreeAdapter(Context mContext ,List<MoreClassResult.ClasslistBean.DataBeanX.DataBean> mDatas) {

        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no cells and onBindViewHolder is never
        // called.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtTv.setText(mDatas.get(position).getGc_name());

        if (mOnItemClickListener != null) {
            //行点击监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext, "123456", Toast.LENGTH_SHORT).show();
                    mOnItemClickListener.onClick(position);

                }

            });

            //行长点击监听
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });

        }
        // This listener on the text view is always installed. Because the text view takes the tap
        // itself, taps on the text open the search and do not reach the row's listener, while taps
        // on the rest of the cell do.
        holder.txtTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(mContext, SearchGoodsActivity.class);
                // The cate_id extra carries the child's gc_id, looked up by the position captured
                // at bind time.
                intent.putExtra("cate_id",mDatas.get(position).getGc_id());
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.class_tree_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTv;

        public MyViewHolder(View view) {
            super(view);
            txtTv = (TextView) view.findViewById(R.id.tv_tree);
        }
    }

}
