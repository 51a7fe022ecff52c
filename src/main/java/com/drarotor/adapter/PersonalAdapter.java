/*
 * Lists settings rows, each showing the text of its PersonalSetBean. Tapping a row at position 0
 * to 4 opens PersonalSettingContentActivity with the row's text as its title and a fixed page
 * address for that position. Other positions do nothing on tap. A long press passes the row's
 * position to the listener set through setOnItemClickListener.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.activity.PersonalSettingContentActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.PersonalSetBean;
import com.drarotor.listener.IOnItemClickListener;

import java.util.List;

public class PersonalAdapter extends RecyclerView.Adapter<PersonalAdapter.MyViewHolder> {
    private List<PersonalSetBean> mDatas;
    private Context context;
    private LayoutInflater inflater;
    private int viewId;

    public PersonalAdapter( Context context,List<PersonalSetBean> mDatas) {
        this.mDatas = mDatas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Must be called before any row is long-pressed, because the long-press handler calls the
     * listener without a check.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private IOnItemClickListener mOnItemClickListener;

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.setItem.setText(mDatas.get(position).getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The five cases differ only in the url extra, and each sends the row's text as
                // the settingTitle extra.
                switch (position) {
                    case 0:
                        Intent intent0 = new Intent(context, PersonalSettingContentActivity.class);
                        intent0.putExtra("settingTitle",mDatas.get(position).getText());
                        intent0.putExtra("url","http://www.shop.example/mobile/index.php?act=cms&article_id=5");
                        context.startActivity(intent0);
                        break;
                    case 1:
                        Intent intent1 = new Intent(context, PersonalSettingContentActivity.class);
                        intent1.putExtra("settingTitle",mDatas.get(position).getText());
                        intent1.putExtra("url","http://www.shop.example/mobile/index.php?act=cms&article_id=7");
                        context.startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(context, PersonalSettingContentActivity.class);
                        intent2.putExtra("settingTitle",mDatas.get(position).getText());
                        intent2.putExtra("url","http://www.shop.example/mobile/index.php?act=cms&article_id=8");
                        context.startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(context, PersonalSettingContentActivity.class);
                        intent3.putExtra("settingTitle",mDatas.get(position).getText());
                        intent3.putExtra("url","http://www.shop.example/mobile/index.php?act=cms&article_id=9");
                        context.startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(context, PersonalSettingContentActivity.class);
                        intent4.putExtra("settingTitle",mDatas.get(position).getText());
                        intent4.putExtra("url","http://www.shop.example/mobile/index.php?act=cms&article_id=10");
                        context.startActivity(intent4);
                        break;
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOnItemClickListener.onLongClick(position);
                // Returning false leaves the long press unconsumed, so releasing the press can
                // still fire the row's click and open the page for positions 0 to 4.
                return false;
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.personal_setting_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Holds the row's single text view, which ButterKnife fills in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.set_item)
        TextView setItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
