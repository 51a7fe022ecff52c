/*
 * Shows four drawables in a one-row grid and opens StoreActivity with a store id chosen by the
 * tapped position. onCreateView builds the image list first, because iniController sizes the
 * grid's span from it. It then attaches the adapter and only afterwards sets the click listener on
 * that adapter, so these calls must keep this order.
 */
package com.drarotor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.drarotor.activity.R;
import com.drarotor.activity.StoreActivity;
import com.drarotor.adapter.PayMenuRecyclerListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayMenuFragment extends Fragment {
    private RecyclerView recyclerView;
    private PayMenuRecyclerListAdapter recycleAdapter;
    /**
     * Drawable resource ids; their count is also the grid's column count.
     */
    private List<Integer> datas;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View settingLayout = inflater.inflate(R.layout.store_index_menu_pay, container, false);
        initData();
        iniController(settingLayout);
        iniVariable(inflater);
        iniListener();
        return settingLayout;
    }
    private void iniVariable(LayoutInflater inflater) {
        recycleAdapter = new PayMenuRecyclerListAdapter(getActivity(),datas);
        recyclerView.setAdapter(recycleAdapter);
    }
    private void iniListener() {
        recycleAdapter.setOnItemClickListener(new PayMenuRecyclerListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent;
                // Positions 0 to 3 each pass a fixed store_id string to StoreActivity; any other
                // position does nothing.
                switch (position){
                    case 0:
                        intent=new Intent(getActivity(),StoreActivity.class);
                        intent.putExtra("store_id", "8");
                        startActivity(intent);
                        break;
                    case 1:
                        intent=new Intent(getActivity(),StoreActivity.class);
                        intent.putExtra("store_id", "9");
                        startActivity(intent);
                        break;
                    case 2:
                        intent=new Intent(getActivity(),StoreActivity.class);
                        intent.putExtra("store_id", "2");
                        startActivity(intent);
                        break;
                    case 3:
                        intent=new Intent(getActivity(),StoreActivity.class);
                        intent.putExtra("store_id", "5");
                        startActivity(intent);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onLongClick(int position) {
                // A long press only shows a toast with the position and opens nothing.
                Toast.makeText(getActivity(), "onLongClick事件       您点击了第："+position+ "个Item", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void initData() {
        datas = new ArrayList<>();
        // Four entries give a span of four, so all images sit in one row; adding an entry adds a
        // column.
        datas.add(R.drawable.wap_mem_fl_1);
        datas.add(R.drawable.wap_mem_fl_2);
        datas.add(R.drawable.wap_mem_fl_3);
        datas.add(R.drawable.wap_mem_f4_4);
    }

    private void iniController(View settingLayout) {
        recyclerView= (RecyclerView)settingLayout.findViewById(R.id.recyclerView);
        // Declared as LinearLayoutManager, which GridLayoutManager extends. An empty list would
        // give a span of 0, which GridLayoutManager rejects with an exception.
        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(),datas.size());
        // 把创建好的 layoutManager 传进去。
        recyclerView.setLayoutManager(layoutManager);
    }
}
