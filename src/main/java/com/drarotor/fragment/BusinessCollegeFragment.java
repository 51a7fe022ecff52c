/*
 * Shows a three-column menu in which each string of business_center_menu is paired with the icon
 * at the same index in imgs. onCreateView first finds the RecyclerView and gives it the grid, then
 * builds the list and adapter and wires the clicks. The first entry opens BusinessOrderActivity,
 * the second opens MyCourseActivity and the third shows a text dialog. A long press only toasts
 * the position.
 */
package com.drarotor.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.drarotor.activity.BusinessOrderActivity;
import com.drarotor.activity.MyCourseActivity;
import com.drarotor.activity.R;
import com.drarotor.adapter.MenberCenterMenuRecyclerAdapter;
import com.drarotor.bean.MenuBean;
import com.drarotor.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessCollegeFragment extends Fragment {

    private RecyclerView recyclerView;
    private List<MenuBean> datas;
    private MenberCenterMenuRecyclerAdapter mAdapter;
    /**
     * Icons are indexed in step with the menu strings, so the string array must have no more than
     * three entries or initData throws ArrayIndexOutOfBoundsException.
     */
    private int[] imgs = new int[]{R.drawable.sxy_01, R.drawable.sxy_02, R.drawable.sxy_03,};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View settingLayout = inflater.inflate(R.layout.business_college_index, container, false);
        iniController(settingLayout);
        iniListener();
        // Must run after iniController, because it sets the adapter on recyclerView, which is null
        // until then.
        iniVariable(inflater);
        return settingLayout;
    }

    private void iniVariable(LayoutInflater inflater) {
        initData();
        mAdapter = new MenberCenterMenuRecyclerAdapter(getActivity(), datas);
        mAdapter.setOnItemClickListener(new MenberCenterMenuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onLongClick(int position) {
                Toast.makeText(getActivity(), "onLongClick事件       您点击了第：" + position + "个Item", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        Intent orderIntent = new Intent(getActivity(), BusinessOrderActivity.class);
                        startActivity(orderIntent);
                        break;
                    case 1:
                        Intent myCourseIntent = new Intent(getActivity(), MyCourseActivity.class);
                        startActivity(myCourseIntent);
                        break;
                    case 2:
                        // Falls through into default, which only breaks.
                        ViewUtils.showTextDialog(getActivity(), "该功能正在拼死开发中...");
                    default:
                        break;

                }
            }
        });
        recyclerView.setAdapter(mAdapter);

    }

    private void initData() {
        Resources res = getResources();

        // A fresh list is built each time the view is created, so entries are not added twice when
        // the view is rebuilt.
        datas = new ArrayList<MenuBean>();
        String[] menus = res.getStringArray(R.array.business_center_menu);
        for (int i = 0; i < menus.length; i++) {
            datas.add(new MenuBean(menus[i], imgs[i]));
        }

    }

    private void iniListener() {

    }

    private void iniController(View settingLayout) {
        recyclerView = (RecyclerView) settingLayout.findViewById(R.id.recyclerView);
        // With at most three entries, the whole menu fits in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }


}
