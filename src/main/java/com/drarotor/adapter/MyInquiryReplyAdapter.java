/*
 * Lists consultation entries in inquiry_reply_item rows. Each row shows the member's name, avatar,
 * question and add time, plus the reply prefixed by the manager_reply label when a reply exists.
 * Each row also has a reply control that passes the consultation's id and member name to the
 * Handler given through setHandler. They travel as a Message whose what field is the id and whose
 * data bundle holds the name. Taps and long taps go to IOnItemClickListener with the bound
 * position. All three listeners, including the reply one, are attached only when that listener is
 * set before binding.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
* 我的咨询回复到适配器
*/
public class MyInquiryReplyAdapter extends RecyclerView.Adapter<MyInquiryReplyAdapter.MyViewHolder> {

    private int viewId;
    private LayoutInflater inflater;
    private Context mContext;
    private List<MyInquiryResult.DatasBean> mDatas;
    private IOnItemClickListener mOnItemClickListener;
    private String manaReply;
    /**
     * Receives reply requests; it must be set before the first reply tap, because sendMessage is
     * called on it directly.
     */
    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) { mOnItemClickListener = onItemClickListener; }

    public MyInquiryReplyAdapter(Context mContext, List<MyInquiryResult.DatasBean> mDatas) {
        super();
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
        manaReply = mContext.getResources().getString(R.string.manager_reply);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, problem, releasetime,answerCon,reply;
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
            reply= (TextView) view.findViewById(R.id.reply);
            siod = view.findViewById(R.id.siod);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Only the last row hides the divider. Both branches set visibility because recycled
        // holders keep their previous state.
        if (position == getItemCount() - 1) {
            holder.siod.setVisibility(View.GONE);
        } else {
            holder.siod.setVisibility(View.VISIBLE);
        }
        // An empty reply hides the answer layout. getConsult_reply() must be non-null, since
        // toString() is called on it.
        if (mDatas.get(position).getConsult_reply().toString().equals("")) {
            holder.layout.setVisibility(View.GONE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
            holder.answerCon.setText( manaReply+mDatas.get(position).getConsult_reply());
        }

        holder.name.setText(mDatas.get(position).getMember_name());
        // Unlike MyInquiryAdapter, this shows when the question was added, not when it was
        // answered.
        holder.releasetime.setText(mDatas.get(position).getConsult_addtime());
        holder.problem.setText(mDatas.get(position).getConsult_content());
        ImageLoader.getInstance().displayImage(mDatas.get(position).getMember_avatar(), holder.adimg);

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onClick(position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press unconsumed, so the click listener also
                    // fires on release.
                    return false;
                }
            });
            // This sits inside the listener check, so rows bound without an IOnItemClickListener
            // get no reply handler.
            holder.reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("zzzz","111111111");
                    // The consultation id string must parse as a decimal int, or Integer.valueOf
                    // throws NumberFormatException on tap; "42" gives a what of 42.
                    int id = Integer.valueOf(mDatas.get(position).getConsult_id());
                    String memberName = mDatas.get(position).getMember_name();
                    Message m = new Message();
                    Bundle bundle= new Bundle();
                    bundle.putString("memberName",memberName);
                    m.setData(bundle);
                    // The receiver tells consultations apart by what, so consultation ids serve as
                    // message codes; the name travels under the key "memberName".
                    m.what =id;
                    handler.sendMessage(m);

                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.inquiry_reply_item,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

}
