/*
 * Shows each string as a checkbox row and keeps the checked row positions in the shared list pos,
 * which lives for the whole adapter and is separate from the recycled views. Every check or
 * uncheck edits pos and then posts a Message to the handler given through setHandler, so the
 * handler always receives the whole current selection. Row click and long click are forwarded by
 * position to the listener, but only if it was set before the rows are bound.
 */
package com.calvilor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.drarotor.activity.R;
import com.drarotor.listener.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GuiGeOptionAdapter extends RecyclerView.Adapter<GuiGeOptionAdapter.MyViewHolder> {
    private List<String> mDatas;
    private Context context;
    private LayoutInflater inflater;
    private IOnItemClickListener mOnItemClickListener;
    private Handler handler;
    /**
     * Positions of the checked rows, kept in the order they were checked; onBindViewHolder reads
     * it to restore each recycled checkbox.
     */
    private ArrayList<Integer> pos = new ArrayList<>();

    public GuiGeOptionAdapter(Context context, List<String> dataes) {
        this.mDatas = dataes;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.selectCB.setText(mDatas.get(position));
        // The listener is read at bind time, so rows bound before setOnItemClickListener is called
        // get no click listeners from this block.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when this row was bound, not looked up at
                    // click time.
                    mOnItemClickListener.onClick(position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });

        }
        // The old listener is removed first so that restoring the checked state below does not
        // fire it, which would add or remove a position and send a message for a row the user
        // never touched.
        holder.selectCB.setOnCheckedChangeListener(null);
        // The checked state comes from pos, not from the recycled view, so a holder reused for
        // another row shows that row's state.
        holder.selectCB.setChecked(pos.contains(position));
        holder.selectCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Each check appends this position and each uncheck removes it; both send what=1
                // with all collected positions under "option". setHandler must have been called first.
                if (holder.selectCB.isChecked() == true) {
                    pos.add(position);
                    Log.d("ZMZpos", "" + pos.size());
                } else {
                    // Integer.valueOf makes this remove the value, not the element at that index:
                    // with pos = [5, 3] and position 3, the result is [5], while remove(3) would
                    // be out of range.
                    pos.remove(Integer.valueOf(position));
                }
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("option", pos);
                msg.setData(bundle);
                msg.what = 1;
                handler.sendMessage(msg);


            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout must contain a CheckBox with id select, which the holder looks up once here
        // and reuses for every bind.
        View view = inflater.inflate(R.layout.specification_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox selectCB;

        public MyViewHolder(View view) {
            super(view);
            selectCB = (CheckBox) view.findViewById(R.id.select);

        }
    }
}
