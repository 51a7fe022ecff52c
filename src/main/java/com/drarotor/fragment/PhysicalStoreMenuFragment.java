/*
 * Shows a fixed four-column grid of menu entries built from a string array resource and a matching
 * drawable array; taps and long taps only report the item position in a toast. onCreateView
 * inflates the layout and configures the RecyclerView, then builds the data and adapter. The
 * RecyclerView must be set up first because iniVariable attaches the adapter to it.
 */
package com.drarotor.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.drarotor.activity.R;
import com.drarotor.adapter.RecyclerAdapter;
import com.drarotor.bean.MenuBean;
import com.drarotor.listener.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体店铺的菜单 包括分类
 */
public class PhysicalStoreMenuFragment extends Fragment {
    private List<MenuBean> datas;
    private RecyclerView recyclerView;
    private ViewGroup viewGroup;
    private View settingLayout;
    private RecyclerAdapter recycleAdapter;
    /**
     * Icons paired with the menu strings by index. The string array must have no more than eight
     * entries, or initData fails with an index error.
     */
    private int[] imgs = new int[]{
            R.drawable.wap_dms_1,
            R.drawable.wap_dms_2,
            R.drawable.wap_dms_3,
            R.drawable.wap_dms_4,
            R.drawable.wap_dms_5,
            R.drawable.wap_dms_6,
            R.drawable.wap_dms_7,
            R.drawable.wap_dms_8
    };
    private final String TAG = "PhysicalStoreMenuFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewGroup = container;
        settingLayout = inflater.inflate(R.layout.store_index_menu, container, false);
        iniController(settingLayout);
        iniVariable();
        iniListener();

        return settingLayout;
    }

    private void iniVariable() {
        initData();
        recycleAdapter = new RecyclerAdapter(getActivity(),datas);
        recycleAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onLongClick(int position) {
                // Positions start at 0, so the first item reports 0.
                Toast.makeText(getActivity(), "onLongClick事件       您点击了第：" + position + "个Item", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClick(int position) {
                Toast.makeText(getActivity(), "onClick事件       ZZ您点击了第：" + position + "个Item", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView.setAdapter(recycleAdapter);
    }

    private void iniListener() {
        // The layout is not yet attached here, so getWidth and getHeight report 0.
        Log.d(TAG, "    " + settingLayout.getWidth() + "    " + settingLayout.getHeight());
    }

    private void initData() {
        Resources res = getResources();
        // datas is rebuilt on each onCreateView, so a recreated view starts from a fresh list.
        datas = new ArrayList<>();
        String[] menus = res.getStringArray(R.array.physical_store_menu);
        for(int i=0;i<menus.length;i++){
            datas.add(new MenuBean(menus[i],imgs[i]));
        }
    }

    private void iniController(View settingLayout) {
        recyclerView = (RecyclerView) settingLayout.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager;
        // Declared as LinearLayoutManager because GridLayoutManager extends it. With 4 columns, 8
        // entries fill two rows.
        layoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(layoutManager);
        // DividerGridItemDecoration is used without an import, so it comes from this same package.
        recyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
    }


}
