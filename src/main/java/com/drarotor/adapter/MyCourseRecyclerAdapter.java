/*
 * Shows the user's courses in a RecyclerView, with one item_my_course row per Course, setting
 * name, time, status and price on every bind. The list stays owned by the caller and is read by
 * position, and row clicks are caught but do nothing.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.Course;
import com.drarotor.listener.IOnItemClickListener;

import java.util.List;

/**
 * 我的课程 list
 */
public class MyCourseRecyclerAdapter extends RecyclerView.Adapter<MyCourseRecyclerAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private List<Course> dates;
    private Context context;
    private Resources res;
    private IOnItemClickListener mOnItemClickListener;



    /**
     * Holds the caller's list itself, so later changes show after a notify call; the Resources are
     * cached for the price suffix.
     */
    public MyCourseRecyclerAdapter(Context context, List<Course> datas) {
        inflater = LayoutInflater.from(context);
        this.dates = datas;
        this.context = context;
        res=context.getResources();
    }

    public void setmOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder( ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_my_course, viewGroup,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * 我的课程
     * @param myViewHolder
     * @param i
     */
    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
        Log.d("lin", "onBindViewHolder " + i);
        Course course = dates.get(i);
        myViewHolder.tvCourseName.setText(course.getName());
        myViewHolder.tvTime.setText(course.getTime());
        myViewHolder.tvStatus.setText(course.getStatus());
        // The yuan string follows the price text, and the number is not formatted.
        myViewHolder.tvCoursePrice.setText(course.getPrice()+res.getString(R.string.yuan));
        // Set again on each bind, replacing any listener the reused row had.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //条目点击暂不处理
            }
        });

    }


    @Override
    public int getItemCount() {
        // Rows come only from the list, with no header or footer, and a null list throws here.
        return dates.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching ViewBinder, so
     * every id must be present in item_my_course.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img)
        ImageView orderImg;
        @Bind(R.id.tv_course_name)
        TextView tvCourseName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_course_price)
        TextView tvCoursePrice;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }



}
