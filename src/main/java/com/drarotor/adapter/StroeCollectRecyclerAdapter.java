/*
 * Lists collected stores, one item_stroe_collect row per Stroe in dates. Each holder gets its
 * image, name and delete button through ButterKnife. Binding writes only the store name into the
 * row, so the image and button stay as the layout defines them.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.activity.R;
import com.drarotor.bean.Stroe;
import com.drarotor.listener.IOnItemClickListener;

import java.util.List;

public class StroeCollectRecyclerAdapter extends RecyclerView.Adapter<StroeCollectRecyclerAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private IOnItemClickListener mOnItemClickListener;
    /**
     * Caller's list, held by reference; getItemCount and binding read it directly, so any change
     * to it needs a notify call before the rows match.
     */
    private List<Stroe> dates;
    private Context context;
    private Resources res;
    private int orderStatus;

    public void setmOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public StroeCollectRecyclerAdapter(Context context, List<Stroe> dates) {
        inflater = LayoutInflater.from(context);
        this.dates = dates;
        this.context = context;
        res = context.getResources();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated with the parent for layout params but not attached, because
        // RecyclerView attaches them itself.
        View view = inflater.inflate(R.layout.item_stroe_collect, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        Log.d("lin", "onBindViewHolder " + i);
        // i comes from RecyclerView and is within dates as long as every change to the list is
        // notified.
        Stroe stroe = dates.get(i);
        myViewHolder.tvStroeName.setText(stroe.getStroeName());
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        ImageView orderImg;
        @Bind(R.id.bt_delete)
        Button btDelete;
        @Bind(R.id.tv_store_name)
        TextView tvStroeName;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Runs StroeCollectRecyclerAdapter$MyViewHolder$$ViewBinder, which fills orderImg,
            // btDelete and tvStroeName by id.
            ButterKnife.bind(this, itemView);
        }
    }
}
