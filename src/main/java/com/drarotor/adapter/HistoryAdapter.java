/*
 * Shows saved search history strings, each with a clock icon, the text and a delete icon. When an
 * item listener is set, tapping a row reports the position and then opens the goods search screen
 * with the row's text. Tapping the delete icon asks for confirmation in a dialog before del
 * removes that entry. del rewrites the shared preferences file "search_history", reloads the
 * remaining values and hands them to refresh, which swaps the list and redraws every row.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarotor.activity.R;
import com.drarotor.activity.SearchGoodsActivity;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.view.CustomMessageDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {
    private Context context;
    private IOnItemClickListener mOnItemClickListener;
    private LayoutInflater inflater;
    private List<String> mDatas;
    private int viewId;

    public HistoryAdapter(Context context, List<String> list) {
        this.context = context;
        this.mDatas = list;
        this.inflater = LayoutInflater.from(context);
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
        // Icons are set on every bind, so recycled rows always show the same two images.
        holder.hisTimeImg.setImageResource(R.drawable.search_time);
        holder.histv.setText(mDatas.get(position));

        holder.hisDelImg.setImageResource(R.drawable.search_delete);
        // All three handlers, the delete icon's included, are attached only when a listener has
        // been set. Without one, rows and delete icons ignore taps.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                    //点击直接进入搜索结果页
                    Intent intent = new Intent(context, SearchGoodsActivity.class);
                    // The query passed on is the row's current text, read from the view rather
                    // than from mDatas.
                    intent.putExtra("query", holder.histv.getText().toString());
                    context.startActivity(intent);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press unconsumed, so the tap handler may
                    // also run when the finger lifts.
                    return false;
                }
            });
            holder.hisDelImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String key = holder.histv.getText().toString();//待删除
                    dialog1(key);

                }
            });
        }
    }

    /**
     * Only the positive button deletes. Both buttons dismiss the dialog.
     */
    private void dialog1(final String key) {
        CustomMessageDialog.Builder builder = new CustomMessageDialog.Builder(context);
        String title = context.getString(R.string.reminder);
        builder.setTitle(title);
        String message = context.getString(R.string.isdeletehistory);
        builder.setMessage(message);
        String ok = context.getString(R.string.ok);
        builder.setPositiveButton(ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        del(key);
                        dialog.dismiss();
                    }
                });
        String cancel = context.getString(R.string.cancel);
        builder.setNegativeButton(cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();

    }

    /**
     * Removes the preference whose key equals the shown text and commits it synchronously. It then
     * rebuilds the list from the values left in the file.
     */
    public void del(String key) {
        List<String> strings = new ArrayList<String>();
        SharedPreferences myspref = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        myspref.getString(key, "");
        SharedPreferences.Editor myeditor = myspref.edit();
        myeditor.remove(key);
        myeditor.commit();
        List<String> str = new ArrayList<String>();
        SharedPreferences sp = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        // Values arrive in the map's iteration order, so which five survive the cap is not tied to
        // when they were saved.
        Map<String, String> historys = (Map<String, String>) sp.getAll();
        for (Map.Entry<String, String> stringMap : historys.entrySet()) {
            str.add(stringMap.getValue());
        }
        // With 5 or more values, the first 5 are kept (for 7 values, indexes 0 to 4), minus any
        // equal to the placeholder text. Exactly 1 value is kept even if it is the placeholder.
        // With 0 or 2 to 4 values, all are kept minus the placeholder.
        if (str.size() > 4) {
            Log.d("进入", "大于5");
            for (int i = 0; i < 5; i++) {
                if (!str.get(i).equals("暂时没有搜索记录")) {
                    strings.add(str.get(i));
                }
            }
        } else if (str.size() == 1) {
            Log.d("进入", "==1");
            strings.add(str.get(0));
        } else {
            Log.d("进入", "小于5");
            for (int i = 0; i < str.size(); i++) {
                if (!str.get(i).equals("暂时没有搜索记录")) {
                    strings.add(str.get(i));
                }
            }
        }
        refresh(strings);
        Toast.makeText(context, "shanhu", Toast.LENGTH_SHORT).show();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.searchhistory_item_, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Replaces the list reference rather than editing it, so after a delete the caller's original
     * list no longer backs the adapter.
     */
    private void refresh(List<String> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        ImageView hisTimeImg;
        ImageView hisDelImg;
        TextView histv;
        public MyViewHolder(View view)
        {
            super(view);
            hisTimeImg = (ImageView) view.findViewById(R.id.history_img);
            histv = (TextView) view.findViewById(R.id.history_txt);
            hisDelImg = (ImageView)view.findViewById(R.id.history_del);
        }
    }
}
