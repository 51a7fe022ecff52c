/*
 * Shows a three-column grid of menu entries, built by pairing a string array with three drawables,
 * and opens an activity for each of the first three entries when tapped. onCreateView finds the
 * RecyclerView and sets its grid first, then builds the data and the adapter and attaches it. So
 * iniController has to run before iniVariable.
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

import com.drarotor.activity.MyAddressActivity;
import com.drarotor.activity.MyCollectActivity;
import com.drarotor.activity.MyOrderActivity;
import com.drarotor.activity.R;
import com.drarotor.adapter.MenberCenterMenuRecyclerAdapter;
import com.drarotor.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class OrderCenterFragment extends Fragment {
    private RecyclerView recyclerView;
    private MenberCenterMenuRecyclerAdapter mAdapter;
    /**
     * Icons matched to the menu strings by index. The order_center_menu array must have at most
     * three entries, or initData throws ArrayIndexOutOfBoundsException.
     */
    private int[] imgs={R.drawable.dd_01,R.drawable.dd_02,R.drawable.dd_03};
    private List<MenuBean> datas;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View settingLayout = inflater.inflate(R.layout.order_center_index, container, false);
        iniController(settingLayout);
        iniListener();
        iniVariable(inflater);
        return settingLayout;
    }
    private void iniVariable(LayoutInflater inflater) {
        initData();
        mAdapter = new MenberCenterMenuRecyclerAdapter(getActivity(),datas);
        mAdapter.setOnItemClickListener(new MenberCenterMenuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent;
                // Position 0 opens MyOrderActivity, 1 opens MyAddressActivity and 2 opens
                // MyCollectActivity; any other position does nothing.
                switch (position){
                    case 0:
                        intent= new Intent(getActivity(),MyOrderActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent= new Intent(getActivity(),MyAddressActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent= new Intent(getActivity(),MyCollectActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onLongClick(int position) {
                // A long press only shows a toast naming the pressed position and opens nothing.
                Toast.makeText(getActivity(), "onLongClick事件       您点击了第："+position+ "个Item", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        Resources res = getResources();
        datas = new ArrayList<>();
        // Example: three strings give three MenuBean entries, the first paired with dd_01 and the
        // third with dd_03.
        String[] meus=res.getStringArray(R.array.order_center_menu);
        for (int i=0;i<meus.length;i++){
            datas.add(new MenuBean(meus[i],imgs[i]));
        }
    }

    /**
     * Left empty; item clicks are wired in iniVariable instead.
     */
    private void iniListener() {

    }

    private void iniController(View settingLayout) {
        recyclerView= (RecyclerView)settingLayout.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));


    }
}
