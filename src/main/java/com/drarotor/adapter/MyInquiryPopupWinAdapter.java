/*
 * Binds a list of MenuBean entries, each shown as a text and an icon, into rows inflated from the
 * layout id passed to the constructor. A tap opens an activity chosen by the row's position: 0, 1,
 * 2 and 4 start TwodimensionalCodeCard, UmengShareActivity, CustomerServiceActivity and
 * SettingActivity. The order of the list must therefore match those positions. Each row's bottom
 * line is colored according to whether it is the last row. The width and height fields are filled
 * by init() from the default display's metrics and are read through the getters.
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

public class MyInquiryPopupWinAdapter extends RecyclerView.Adapter<MyInquiryPopupWinAdapter.MyViewHolder> {
    private int viewId;
    private LayoutInflater inflater;
    private Context mContext;
    private List<MenuBean>mDatas;
    private IOnItemClickListener mOnItemClickListener;
    /**
     * Screen size in pixels, written by init() through the setters.
     */
    private int width,height;

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) { mOnItemClickListener = onItemClickListener; }

    /**
     * viewId is the layout resource inflated for every row.
     */
    public MyInquiryPopupWinAdapter(Context context, List<MenuBean>datas, int viewId) {
        super();
        mContext = context;
        mDatas = datas;
        this.viewId=viewId;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() { return mDatas.size();}
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv.setText(mDatas.get(position).getText());
        // getImg() must return a drawable resource id, since it is passed to
        // setBackgroundResource.
        holder.img.setBackgroundResource(mDatas.get(position).getImg());
        // True for every row but the last; with 5 entries, positions 0 to 3 get white52 and
        // position 4 gets the literal color.
        if (position+1<getItemCount()) {
            Log.d("position",""+position);
            Log.d("getItemCount",""+getItemCount());
            holder.line.setBackgroundColor(mContext.getResources().getColor(R.color.white52));
        } else {
            // A literal ARGB int rather than a resource id, so it is passed without getColor.
            holder.line.setBackgroundColor(0xffdddddd);
        }
        // The listener only decides whether taps are wired at all. The tap itself starts an
        // activity chosen below and does not call mOnItemClickListener.onClick.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 3 and any position past 4 reach default and do nothing.
                    switch (position) {
                        // 二维码
                        case 0:
                            // startActivity from mContext works without FLAG_ACTIVITY_NEW_TASK
                            // only when mContext is an Activity.
                            Intent intent0 = new Intent(mContext,
                                    TwodimensionalCodeCard.class);
                            mContext.startActivity(intent0);
                            break;
                        // 分享
                        case 1:
                            Intent intent1 = new Intent(mContext,
                                    UmengShareActivity.class);
                            mContext.startActivity(intent1);
                            break;
                        // 客服
                        case 2:
                            Intent intent2 = new Intent(mContext,
                                    CustomerServiceActivity.class);
                            mContext.startActivity(intent2);
                            break;
                        // 设置
                        case 4:
                            Intent intent4 = new Intent(mContext,
                                    SettingActivity.class);
                            mContext.startActivity(intent4);
                            break;
                        default:
                            break;
                    }

                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long taps, unlike taps, are forwarded to the listener with the bound
                    // position.
                    mOnItemClickListener.onLongClick(position);
                    return false;
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses viewId.
        View view = inflater.inflate(viewId,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }
    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tv;
        ImageView img;
        View line;
        public MyViewHolder(View view) {
            super(view);
            tv = (TextView)view.findViewById(R.id.pupwindow_txt);
            img = (ImageView)view.findViewById(R.id.pupwindow_img);
            line = (View)view.findViewById(R.id.popwind_line);
        }
    }
    /**
     * Reads the default display's metrics and stores the width and height in pixels where getWidth
     * and getHeight return them; density and densityDpi are only logged.
     */
    private void init() {
        WindowManager wm = (WindowManager) mContext
                .getSystemService(mContext.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 屏幕宽度（像素）
        int height = metric.heightPixels; // 屏幕高度（像素）
        float density = metric.density; // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = metric.densityDpi; // 屏幕密度DPI（120 / 160 / 240）
        Log.d("*************", width+"    "+height+" "+density+"   "+densityDpi);
        this.setHeight(height);
        this.setWidth(width);
    }


}
