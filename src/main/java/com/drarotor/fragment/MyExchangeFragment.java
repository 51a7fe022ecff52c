/*
 * Shows the user's exchange menu as a four-column grid of entries from exchange_center_menu, each
 * paired with the drawable at the same index. Clicking positions 0, 1 and 2 opens the release,
 * sale and purchase goods screens. Position 3 shows an in-development dialog, and a long click
 * shows a toast with the position. onCreateView finds the grid first, then builds the data and
 * attaches the adapter.
 */
package com.drarotor.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.drarotor.activity.MyBuyExchangeGoodsActivity;
import com.drarotor.activity.MyReleaseGoodsActivity;
import com.drarotor.activity.MySaleExchangeGoodsActivity;
import com.drarotor.activity.R;
import com.drarotor.adapter.MenberCenterMenuRecyclerAdapter;
import com.drarotor.bean.MenuBean;
import com.drarotor.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MyExchangeFragment extends Fragment {

    private RecyclerView recyclerView;
    private MenberCenterMenuRecyclerAdapter mAdapter;
    private List<MenuBean> datas;

    /**
     * Four drawables. initData indexes imgs by string position, so exchange_center_menu can have
     * at most four entries.
     */
    private int[] imgs = new int[]{R.drawable.yw_01, R.drawable.yw_02,
            R.drawable.yw_03, R.drawable.yw_04
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View settingLayout = inflater.inflate(R.layout.my_exchange_index,
                container, false);
        // iniController sets recyclerView, which iniVariable needs when it attaches the adapter,
        // so the two must run in this order.
        iniController(settingLayout);
        iniListener();
        iniVariable(inflater);

        return settingLayout;
    }

    private void iniVariable(LayoutInflater inflater) {
        initData();
        // Uses the same adapter class and click interface as the member center grid.
        mAdapter = new MenberCenterMenuRecyclerAdapter(getActivity(), datas);
        mAdapter.setOnItemClickListener(new MenberCenterMenuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onLongClick(int position) {
                Toast.makeText(getActivity(), "onLongClick事件       您点击了第："
                        + position + "个Item", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClick(int position) {
                // Positions follow the order of the exchange_center_menu array, since initData
                // keeps every entry.
                switch (position) {
                    case 0: {
                        //我的物物交易商品发布
                        Intent intent = new Intent(getActivity(), MyReleaseGoodsActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 1: {
                        //我的出售物品
                        Intent intent = new Intent(getActivity(), MySaleExchangeGoodsActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 2: {
                        //我的购买物品
                        Intent intent = new Intent(getActivity(), MyBuyExchangeGoodsActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 3: {
                        ViewUtils.showTextDialog(getActivity(), "该功能正在拼死开发中...");
                        break;
                    }
                    // Positions beyond 3 do nothing.
                    default:
                        break;
                }

            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            return false;
        }
    });

    /**
     * Builds one MenuBean per string, pairing data[i] with imgs[i].
     */
    private void initData() {
        Resources res = getResources();
        datas = new ArrayList<MenuBean>();
        String data[] = res.getStringArray(R.array.exchange_center_menu);
        for (int i = 0; i < data.length; i++) {
            MenuBean bean = new MenuBean(data[i], imgs[i]);
            datas.add(bean);
        }
    }

    private void iniListener() {

    }

    private void iniController(View settingLayout) {
        recyclerView = (RecyclerView) settingLayout.findViewById(R.id.recyclerView);
        // Four columns, matching the four menu entries, so they fit on a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    }
}
