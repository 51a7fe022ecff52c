/*
 * Shows a list of courses in a RecyclerView, with one header row ahead of the courses and room for
 * footer rows after them. getItemCount adds the header and footer counts to the list size, and
 * getItemViewType maps each position to header, item or footer. onCreateViewHolder inflates a
 * course row or a header row for that type. onBindViewHolder fills only course rows, shifting the
 * position back by the header count to reach the course. The list given to the constructor is kept
 * as the backing list, so rows reflect whatever it holds.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.Course;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程预约Adapter
 * 有头布局，尾布局
 */

public class CourseMakeAppointmentRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Course> datas = new ArrayList<>();
    private LayoutInflater inflater;

    // 每种条目的类型
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * One header row is always counted. With the footer count at 0, no position is ever typed as a
     * footer.
     */
    private int mHeaderCount = 1;
    private int mBottomCount = 0;

    public CourseMakeAppointmentRecyclerAdapter(Context context, List<Course> list) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.datas = list;
    }

    /**
     * Example with 3 courses: position 0 is the header and positions 1 to 3 are items. Footers
     * would only begin at 1 + 3 = 4 if mBottomCount were raised above 0.
     */
    @Override
    public int getItemViewType(int position) {
        int dataItemCount = getContentItemCount();
        if (mHeaderCount != 0 && position < mHeaderCount) {
            return TYPE_HEADER;
        } else if (mBottomCount != 0 && position >= (mHeaderCount + dataItemCount)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    private int getContentItemCount() {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder;
        View view;
        // Every type other than TYPE_ITEM, footer included, gets the header layout and a VHHeader.
        if (type == TYPE_ITEM) {
            view = inflater.inflate(R.layout.item_cource_make_an_appointment, viewGroup, false);
            holder = new MyViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_cource_make_an_appointment_header, viewGroup, false);
            holder = new VHHeader(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MyViewHolder) {

            // Position 1 maps to course index 0. The last text shows the two participant counts
            // joined by a slash, such as 5/20.
            Course course = datas.get(i - mHeaderCount);
            ((MyViewHolder) viewHolder).tvCourseAddress.setText(course.getName());
            ((MyViewHolder) viewHolder).tvCourseTimes.setText(course.getTime());
            ((MyViewHolder) viewHolder).tvNumberOfPerticipants.setText(course.getNumberOFOerticipants() + "/" + course.getNumberOFOerticipantsCount());

        } else if (viewHolder instanceof VHHeader) {

        }
    }

    @Override
    public int getItemCount() {
        return mHeaderCount + getContentItemCount() + mBottomCount;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_course_address)
        TextView tvCourseAddress;
        @Bind(R.id.tv_course_time)
        TextView tvCourseTimes;
        @Bind(R.id.tv_number_of_perticipants)
        TextView tvNumberOfPerticipants;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class VHHeader extends RecyclerView.ViewHolder {
        public VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
