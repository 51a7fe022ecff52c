/*
 * Shows the top-level category tabs as buttons in a list, with a divider line between tabs. Each
 * button touch sends the tab's position, as the what of an empty message, to the Handler given
 * through setHandler; this is how a screen learns the selected tab. Row clicks and long clicks go
 * to the optional IOnItemClickListener. setHandler must be called before any tab can be touched.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.MoreClassResult;
import com.drarotor.listener.IOnItemClickListener;

import java.util.List;

public class ClassTabAdapter extends  RecyclerView.Adapter<ClassTabAdapter.MyViewHolder>{

    private  int pos = 0;
    private Handler handler;
    private int viewId;
    private String manaReply;

    private Context mContext;
    private IOnItemClickListener mOnItemClickListener;
    private List<MoreClassResult.ClasslistBean> mDatas;
    private LayoutInflater inflater;

    /**
     * This handler receives one empty message per touch event, with what equal to the tab
     * position.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public ClassTabAdapter(Context context, List<MoreClassResult.ClasslistBean> datas){
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        Button tab_class;
        LinearLayout preant;

        public MyViewHolder(View view){
            super(view);
            fenLine = (View)view.findViewById(R.id.fenline);
            tab_class = (Button) view.findViewById(R.id.tab_class);
            preant = (LinearLayout) view.findViewById(R.id.preant);
        }

        /**
         * The divider shows under every tab except the last; it is assigned in the constructor
         * even though it is declared after it.
         */
        View fenLine;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position){
        MoreClassResult.ClasslistBean mDatas1 = mDatas.get(position);
        Log.d("position0",position+"");
        holder.tab_class.setText(mDatas1.getGc_name());
        // The divider is hidden under the last tab. Other rows show it.
        if(mDatas.size()-1==position){
            holder.fenLine.setVisibility(View.GONE);

        } else {
            holder.fenLine.setVisibility(View.VISIBLE);
        }
        // Without a listener no row click handlers are installed, but the button touch handler
        // below is set in any case.
        if(mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("position1",position+"");
                    Toast.makeText(mContext, "123", Toast.LENGTH_SHORT).show();
                    mOnItemClickListener.onClick(position);

                }
            });

            //行长点击监听
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    return false;
                }
            });

        }
        // onTouch runs for every event of a gesture, so one tap sends at least a down message and
        // an up message with the same position. Returning false lets the button go on to handle
        // the touch as usual.
        holder.tab_class.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.d("position888",position+"");
                // Example: touching the third tab sends an empty message whose what is 2.
                handler.sendEmptyMessage(position);
                return false;
            }
        });


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.class_tab_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }



}
