/*
 * Fills a popup menu list from MenuBean items; each row shows a text, an image resource and a
 * divider line, using the layout id given to the constructor. Row handlers are attached only when
 * a click listener was set before binding. A tap then opens a screen chosen by the row's position,
 * and a long press passes that position to the listener. Width and height values are also kept
 * behind getters and setters.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarotor.activity.CustomerServiceActivity;
import com.drarotor.activity.R;
import com.drarotor.activity.SettingActivity;
import com.drarotor.activity.TwodimensionalCodeCard;
import com.drarotor.activity.UmengShareActivity;
import com.drarotor.bean.MenuBean;
import com.drarotor.listener.IOnItemClickListener;

import java.util.List;

public class TwoCardPopupWinAdapter extends RecyclerView.Adapter<TwoCardPopupWinAdapter.MyViewHolder> {
    /**
     * Layout resource inflated for each row in onCreateViewHolder; the caller picks it, so the
     * same adapter can use different row layouts.
     */
    private int viewId;
    private List<MenuBean> mDatas;
    private int height;
    private int width;
    private LayoutInflater inflater;
    private Context mContext;
    private IOnItemClickListener mOnItemClickListener;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public TwoCardPopupWinAdapter(Context context, List<MenuBean> datas, int viewId) {
        mContext = context;
        mDatas = datas;
        this.viewId = viewId;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The image is applied as a background resource, so getImg() must return a resource id.
        holder.tv.setText(mDatas.get(position).getText());
        holder.img.setBackgroundResource(mDatas.get(position).getImg());
        // Every row but the last gets the white52 divider, and the last row gets a light gray one.
        // With five items, positions 0 to 3 use white52 and position 4 uses the gray.
        if(position+1 < getItemCount()) {
            Log.d("position", "" + position);
            Log.d("getItemCount", "" + getItemCount());
            holder.line.setBackgroundColor(mContext.getResources().getColor(R.color.white52));
        } else {
            holder.line.setBackgroundColor(0xffdddddd);
        }
        // Handlers are attached only if setOnItemClickListener was called before this row was
        // bound. A plain click opens screens itself and does not call the listener.
        if (mOnItemClickListener != null) {
            //点击时按位置跳转到对应页面
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 opens TwodimensionalCodeCard, 1 the share activity, 2
                    // CustomerServiceActivity and 4 SettingActivity; any other position, 3
                    // included, starts nothing.
                    switch (position){
                        case 0:
                            Intent intent0 = new Intent(mContext, TwodimensionalCodeCard.class);
                            mContext.startActivity(intent0);
                            break;
                        case 1:
                            Intent intent1 = new Intent(mContext, UmengShareActivity.class);
                            mContext.startActivity(intent1);
                            break;
                        case 2:
                            Intent intent2 = new Intent(mContext, CustomerServiceActivity.class);
                            mContext.startActivity(intent2);
                            break;
                        case 4:
                            Intent intent4 = new Intent(mContext, SettingActivity.class);
                            mContext.startActivity(intent4);
                            break;
                    }
                }
            });
            //长按具体对应的执行事件，在这里获取item的位置position
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed, so the view's default
                    // handling goes on after the listener runs.
                    mOnItemClickListener.onLongClick(position);
                    return false;
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewId, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView img;
        View line;

        public MyViewHolder(View view) {
            super(view);
            // The viewId layout must contain pupwindow_txt, pupwindow_img and popwind_line;
            // findViewById returns null for an absent id, and binding then throws on that field.
            tv = (TextView) view.findViewById(R.id.pupwindow_txt);
            img = (ImageView) view.findViewById(R.id.pupwindow_img);
            line = view.findViewById(R.id.popwind_line);
        }
    }

    private void init() {
        WindowManager wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int height = metric.heightPixels;   // 屏幕高度（像素）
        float density = metric.density;      // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = metric.densityDpi;  // 屏幕密度DPI（120 / 160 / 240）
        Log.d("*************",width+"    "+height+" "+density+"   "+densityDpi);
        setHeight(height);
        setWidth(width);
    }
}
