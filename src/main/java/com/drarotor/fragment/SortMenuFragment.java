/*
 * Shows four fixed member-feature drawables in a two-column grid with dividers, where taps and
 * long taps only toast the item position. onCreateView builds the list, finds the RecyclerView,
 * binds an adapter to both, then attaches the listener, and each step depends on the one before
 * it.
 */
package com.drarotor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.drarotor.activity.R;
import com.drarotor.adapter.SortRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SortMenuFragment extends Fragment {

    private SortRecyclerAdapter recycleAdapter;
    private RecyclerView recyclerView;
    /**
     * Filled once by initData and handed to recycleAdapter. Its four entries make two rows of two
     * in the grid.
     */
    private List<Integer> datas;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View settingLayout = inflater.inflate(R.layout.store_index_sort, container, false);
        initData();
        iniController(settingLayout);
        iniVariable(inflater);
        iniListener();

        return settingLayout;
    }

    private void iniVariable(LayoutInflater inflater) {
        recycleAdapter = new SortRecyclerAdapter(getActivity(),datas);
        recyclerView.setAdapter(recycleAdapter);
    }


    /**
     * Must follow iniVariable, which creates recycleAdapter.
     */
    private void iniListener() {
        recycleAdapter.setOnItemClickListener(new SortRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onLongClick(int position) {
                Toast.makeText(getActivity(), "onLongClick事件       您点击了第："
                        +position+"个Item",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClick(int position) {
                Toast.makeText(getActivity(), "onClick事件       您点击了第："
                        +position+"个Item",Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initData() {
        datas = new ArrayList<>();
        datas.add(R.drawable.wap_mem_ts_2);
        datas.add(R.drawable.wap_mem_ts_3);
        datas.add(R.drawable.wap_mem_ts_4);
        datas.add(R.drawable.wap_mem_ts_5);

    }

    /**
     * Grid with two spans and divider decoration. It must run before iniVariable, which sets the
     * adapter on this recyclerView.
     */
    private void iniController(View settingLayout) {
        recyclerView = (RecyclerView) settingLayout.findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager  layoutManager = new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
    }

}
