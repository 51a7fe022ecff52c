/*
 * Builds the rows of a popup menu from MenuBean text and image resources, inflating whichever
 * layout id the caller passes. The last row's divider gets a different colour from the others.
 * When a listener is set, a tap starts a fixed activity chosen by row position, and a long press
 * is forwarded to the listener. width and height are plain fields with accessors, which init fills
 * from the display's pixel size.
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

public class IntegralPopupWinAdapter extends RecyclerView.Adapter<IntegralPopupWinAdapter.MyViewHolder> {

    /**
     * Only its onLongClick is called; taps are handled inside the adapter, by position.
     */
    private IOnItemClickListener mOnItemClickListener;
    private LayoutInflater inflater;
    private Context mContext;
    private List<MenuBean> mDatas;
    /**
     * Layout resource inflated for every row; it must contain pupwindow_txt, pupwindow_img and
     * popwind_line, or the holder's fields come back null.
     */
    private int viewId;
    private int width;
    private int height;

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

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img;//图片
        TextView tv;//文字
        View line;

        public MyViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.pupwindow_txt);
            img = (ImageView) view.findViewById(R.id.pupwindow_img);
            line = view.findViewById(R.id.popwind_line);
        }
    }

    public IntegralPopupWinAdapter(Context context, List<MenuBean> datas, int viewId) {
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
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv.setText(mDatas.get(position).getText());
        // getImg is used as a drawable resource id for the image's background, not for its source.
        holder.img.setBackgroundResource(mDatas.get(position).getImg());

        // Every row except the last gets white52 as its divider colour. With 5 items, positions 0
        // to 3 get white52 and position 4 gets 0xffdddddd.
        if (position + 1 < getItemCount()) {
            Log.d("position", "" + position);
            Log.d("getItemCount", "" + getItemCount());
            holder.line.setBackgroundColor(mContext.getResources().getColor(R.color.white52));
        } else {
            holder.line.setBackgroundColor(0xffdddddd);
        }
        //根据是否有监听器对条目 设置点击事件
        if (mOnItemClickListener != null) {
            //设置条目点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Positions map to fixed screens: 0 opens TwodimensionalCodeCard, 1 opens
                    // UmengShareActivity, 2 opens CustomerServiceActivity and 4 opens
                    // SettingActivity. Position 3 and any position beyond 4 start nothing. This
                    // handler is attached only when a listener is set.
                    switch (position) {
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
            //设置条目长按事件
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnItemClickListener.onLongClick(position);
                    return false;
                }
            });
        }

    }

    /**
     * viewId comes from the constructor, so every row uses the same layout whatever its viewType.
     */
    @Override
    public IntegralPopupWinAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //填充布局
        View view = inflater.inflate(viewId, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Reads the default display's metrics and stores its pixel width and height through the
     * setters; the density values are only logged.
     */
    private void init() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 宽度（PX）
        int height = metric.heightPixels; // 高度（PX）
        float density = metric.density; // 密度（0.75 / 1.0 / 1.5）
        int densityDpi = metric.densityDpi; // 密度DPI（120 / 160 / 240）

        Log.d("*************", width + "    " + height + " " + density + "   " + densityDpi);
        setHeight(height);
        setWidth(width);
    }

}
