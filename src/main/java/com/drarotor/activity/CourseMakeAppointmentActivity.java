/*
 * Shows a list of course entries in a vertical RecyclerView under a title bar. onCreate inflates
 * the layout, lets ButterKnife fill the @Bind fields, and only then calls loadData. loadData sets
 * the title and builds the adapter over an in-memory list of fixed sample courses.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.adapter.CourseMakeAppointmentRecyclerAdapter;
import com.drarotor.bean.http.result.Course;

import java.util.ArrayList;
import java.util.List;

public class CourseMakeAppointmentActivity extends Activity {

    private CourseMakeAppointmentRecyclerAdapter adapter;
    private List<Course> datas;
    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.headba_left_load)
    ProgressBar headbaLeftLoad;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        // Must run after setContentView, because the binder looks the views up in the inflated
        // layout; loadData needs topTv and recyclerView already set.
        ButterKnife.bind(this);
        loadData();
    }

    /**
     * 方法描述：测试数据
     */
    private void loadData() {
        topTv.setText(getResources().getString(R.string
                .business_college_course));
        datas = new ArrayList<>();
        Course course = new Course("vip商学院课程第一季", 2500, "2016.08.15 12:50",
                "未使用", 150, 550);
        // The same Course instance is added three times, so the list shows three identical rows
        // backed by one shared object.
        datas.add(course);
        datas.add(course);
        datas.add(course);
        adapter = new CourseMakeAppointmentRecyclerAdapter
                (CourseMakeAppointmentActivity.this, datas);
        recyclerView.setLayoutManager(new LinearLayoutManager
                (CourseMakeAppointmentActivity.this));
        recyclerView.setAdapter(adapter);
    }
}
