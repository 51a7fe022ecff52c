/*
 * Feeds a RecyclerView with consultation entries, one inquiry_item row per element of the list
 * given to the constructor, which is kept by reference rather than copied. onCreateViewHolder
 * inflates a row and MyViewHolder looks up its views once. onBindViewHolder then fills them from
 * the entry at that position: it hides the answer block when the reply text is empty and hides the
 * divider on the last row. Taps and long taps go to the optional IOnItemClickListener.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.MyInquiryResult;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/*
*
* 我的咨询适配器
*/
public class MyInquiryAdapter  extends RecyclerView.Adapter<MyInquiryAdapter.MyViewHolder>{

    private int viewId;
    private LayoutInflater inflater;
    private Context mContext;
    private List<MyInquiryResult.DatasBean> mDatas;
    private IOnItemClickListener mOnItemClickListener;
    /**
     * Label text loaded once in the constructor and put before every reply that is shown.
     */
    private String manaReply;

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) { mOnItemClickListener = onItemClickListener; }

    public MyInquiryAdapter(Context mContext, List<MyInquiryResult.DatasBean> mDatas) {
        super();
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
        manaReply = mContext.getResources().getString(R.string.manager_reply);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, problem, releasetime,answerCon;
        LinearLayout layout;
        CircleImageView adimg;
        View siod;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.releasepop);
            problem = (TextView) view.findViewById(R.id.problem);
            releasetime = (TextView) view.findViewById(R.id.releasetime);
            answerCon = (TextView) view.findViewById(R.id.answer_context);
            layout = (LinearLayout) view.findViewById(R.id.answer);
            adimg = (CircleImageView) view.findViewById(R.id.release_people_image);
            // siod is the divider view whose visibility onBindViewHolder sets for each row.
            siod = view.findViewById(R.id.siod);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Only the final row hides siod; with 3 entries, positions 0 and 1 show it and position 2
        // hides it. Both branches set visibility because a recycled holder keeps the state from
        // its last bind.
        if (position == getItemCount() - 1) {
            holder.siod.setVisibility(View.GONE);
        } else {
            holder.siod.setVisibility(View.VISIBLE);
        }
            // An empty reply string hides the answer layout. getConsult_reply() must not return
            // null here, since toString() is called on it.
            if (mDatas.get(position).getConsult_reply().toString().equals("")) {
                holder.layout.setVisibility(View.GONE);
            } else {
                holder.layout.setVisibility(View.VISIBLE);
                // The label and the reply are joined directly, with no separator added.
                holder.answerCon.setText(manaReply + mDatas.get(position).getConsult_reply());
            }

        holder.name.setText(mDatas.get(position).getMember_name());
        holder.releasetime.setText(mDatas.get(position).getConsult_reply_time());
        holder.problem.setText(mDatas.get(position).getConsult_content());
        ImageLoader.getInstance().displayImage(mDatas.get(position).getMember_avatar(), holder.adimg);

        // Listeners are attached only if one exists at bind time, so a listener set later reaches
        // only rows bound after that.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when this row was bound.
                    mOnItemClickListener.onClick(position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press unconsumed, so releasing it also fires
                    // the click listener.
                    return false;
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.inquiry_item,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

}
