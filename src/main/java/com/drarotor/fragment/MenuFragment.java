/*
 * Shows the home menu as a five-column grid built from the menu string array, pairing each label
 * with the drawable at the same index. Clicking an item either switches the host MainActivity to
 * another tab, opens an activity, or shows an in-development dialog. A long click shows a toast
 * with the item's position. The views are found first, then the data and adapter are attached.
 */
package com.drarotor.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.drarotor.activity.BarterActivity;
import com.drarotor.activity.BusinessCollegeActivity;
import com.drarotor.activity.MainActivity;
import com.drarotor.activity.R;
import com.drarotor.activity.SearchGoodsActivity;
import com.drarotor.adapter.RecyclerAdapter;
import com.drarotor.bean.MenuBean;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends Fragment {
    private RecyclerView recyclerView;
    private RecyclerAdapter recycleAdapter;
    private List<MenuBean> datas;

    /**
     * Ten drawables. initData reads imgs[i] for each menu string, so the menu array can have at
     * most ten entries.
     */
    private int[] imgs = new int[]{R.drawable.home_05, R.drawable.home_06,
            R.drawable.home_07, R.drawable.home_08, R.drawable.home_09,
            R.drawable.home_10, R.drawable.home_11, R.drawable.home_12,
            R.drawable.home_13, R.drawable.home_14,

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View settingLayout = inflater.inflate(R.layout.store_index_menu,
                container, false);
        iniController(settingLayout);
        // iniController must run first, because iniVariable attaches the adapter to the
        // recyclerView it finds.
        iniVariable();
        iniListener();

        return settingLayout;
    }

    private void iniVariable() {
        initData();
        recycleAdapter = new RecyclerAdapter(getActivity(), datas);
        recycleAdapter.setOnItemClickListener(new IOnItemClickListener() {

            @Override
            public void onClick(int position) {
                // The cases are matched by value, not by their order in the switch. Positions 2,
                // 3, 4, 5 and 7 fall to the default.
                switch (position) {
                    case 6: {
                        Intent BusinessInten = new Intent(getActivity(),
                                BusinessCollegeActivity.class);
                        startActivity(BusinessInten);
                        break;
                    }
                    // Positions 0 and 8 require the host activity to be MainActivity and switch
                    // its tab by index, 1 and 3 respectively.
                    case 0: {
                        ((MainActivity) getActivity()).click(1);
                        break;
                    }
                    case 8: {
                        ((MainActivity) getActivity()).click(3);
                        break;
                    }
                    case 1: {
                        // 点击物 物交易的图标
                        Intent init = new Intent(getActivity(),
                                BarterActivity.class);
                        startActivity(init);
                        break;
                    }
                    case 9: {
                        Intent intent = new Intent(getActivity(),
                                SearchGoodsActivity.class);
                        startActivity(intent);
                        break;
                    }
                    // Any position without a case, such as 2, shows this in-development dialog.
                    // Because it is the last branch, it needs no break.
                    default:ViewUtils.showTextDialog(getActivity(),"该功能正在拼死开发中...");
                }
            }

            @Override
            public void onLongClick(int position) {
                // The long click only reports the position and does not navigate.
                Toast.makeText(getActivity(), "onLongClick事件       您点击了第："
                        + position + "个Item", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView.setAdapter(recycleAdapter);

    }

    private void iniListener() {

    }

    private void initData() {
        Resources res = getResources();
        datas = new ArrayList<MenuBean>();
        String data[] = res.getStringArray(R.array.menu);
        for (int i = 0; i < data.length; i++) {
            MenuBean bean = new MenuBean(data[i], imgs[i]);
            datas.add(bean);
        }
    }

    private void iniController(View settingLayout) {
        recyclerView = (RecyclerView) settingLayout
                .findViewById(R.id.recyclerView);
        // GridLayoutManager extends LinearLayoutManager, so the wider type can hold it. The span
        // count of 5 sets the number of columns.
        LinearLayoutManager layoutManager = new GridLayoutManager(
                getActivity(), 5);
        recyclerView.setLayoutManager(layoutManager);
        // The divider decoration is built with the activity context and draws between the grid
        // cells.
        recyclerView.addItemDecoration(new DividerGridItemDecoration(
                getActivity()));
    }
}
