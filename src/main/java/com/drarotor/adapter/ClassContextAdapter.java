/*
 * Shows second-level categories, each as a titled row that holds its own four-column grid of
 * third-level categories. On each bind, the row's nested RecyclerView gets a new
 * SyGridLayoutManager and, when the category has children, a new ClassTreeAdapter over them; that
 * inner adapter handles taps on a child. Row clicks reach the outer listener only if one was set
 * before binding.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.MoreClassResult;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.listener.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ClassContextAdapter extends RecyclerView.Adapter<ClassContextAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    /**
     * Owned by the caller and read by position; its size is the row count.
     */
    private List<MoreClassResult.ClasslistBean.DataBeanX> mDatas;
    private Context mContext;
    private List<MoreClassResult.ClasslistBean.DataBeanX.DataBean> dataBeen = new ArrayList<>();
    private int viewId;
    private String manaReply;

    private IOnItemClickListener mOnItemClickListener;


    public ClassContextAdapter(Context context, List<MoreClassResult.ClasslistBean.DataBeanX> datas) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView twoClassTitele;

        RecyclerView recyclerTreeClass;
        View fenLine;

        public MyViewHolder(View view) {
            super(view);
            fenLine = (View) view.findViewById(R.id.fenge_line);
            twoClassTitele = (TextView) view.findViewById(R.id.two_class_title);
            recyclerTreeClass = (RecyclerView) view.findViewById(R.id.recycler_tree_class);

        }
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        MoreClassResult.ClasslistBean.DataBeanX mDatas1 = mDatas.get(position);

        holder.twoClassTitele.setText(mDatas1.getGc_name());
        // A fresh layout manager is created on every bind, recycled holders included, with four
        // columns per grid row.
        holder.recyclerTreeClass.setLayoutManager(new SyGridLayoutManager(mContext, 4));
        // A category whose children are null gets no new inner adapter in this bind.
        if (mDatas1.getData() != null) {
            // The inner adapter gets no click listener, so its own text-view tap, which opens the
            // search screen, is the only action on a child.
            ClassTreeAdapter mDatas2 = new ClassTreeAdapter(mContext, mDatas1.getData());
            holder.recyclerTreeClass.setAdapter(mDatas2);
        }
        if (mOnItemClickListener != null) {
            //行点击监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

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
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.two_class_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }
}
