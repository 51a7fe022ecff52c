/*
 * Shows hot-selling goods as a two-column grid, built from a JSON string in the "data" argument.
 * onCreate parses that JSON once into datas. onCreateView builds the adapter over that same list,
 * so later additions through the adapter show in the grid. reloadDatas replaces the list's
 * contents and notifies the adapter.
 */
package com.drarotor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.drarotor.activity.R;
import com.drarotor.adapter.HotSellRecyclerAdapter;
import com.drarotor.bean.GoodsDetail;
import com.drarotor.bean.GoodsResult;
import com.drarotor.layout.SyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class StoreHotSellFragment extends Fragment {

	private HotSellRecyclerAdapter recycleAdapter;
	private RecyclerView recyclerView;
	private List<GoodsDetail> datas = new ArrayList<GoodsDetail>();
	private LinearLayoutManager layoutManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "data" argument must be set before the fragment is created; StoreFragment puts the
		// raw hot-sell reply there.
		String json = getArguments().getString("data");
		Log.d("lin",json);
		Gson gson = new Gson();
		GoodsResult result = gson.fromJson(json, GoodsResult.class);
		// A reply with no datas leaves the grid empty.
		if (result.getDatas() != null) {
			datas.addAll(result.getDatas());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View settingLayout = inflater.inflate(R.layout.store_index_hot_sell, container, false);
		// The adapter must exist before iniVariable attaches it, and iniController must find the
		// RecyclerView before that.
		initData();
		iniController(settingLayout);
		iniVariable(inflater);
		iniListener();
		return settingLayout;

	}

	/**
	 * Call this only after onCreateView, because recycleAdapter is created there.
	 */
	public void reloadDatas(String json) {
		Gson gson = new Gson();
		GoodsResult result = gson.fromJson(json, GoodsResult.class);
		datas.clear();
		datas.addAll(result.getDatas());
		recycleAdapter.notifyDataSetChanged();
	}

	private void iniVariable(LayoutInflater inflater) {
		recyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
		recyclerView.setAdapter(recycleAdapter);
		layoutManager = new SyGridLayoutManager(getActivity(), 2);
		recyclerView.setLayoutManager(layoutManager);
		// 拖动交给外层的 ScrollView，由它在到底部时加载下一页
		recyclerView.setNestedScrollingEnabled(false);
	}

	private void iniListener() {
	}


	private void initData() {
		recycleAdapter = new HotSellRecyclerAdapter(getActivity(), datas);
	}

	private void iniController(View settingLayout) {
		recyclerView = (RecyclerView) settingLayout.findViewById(R.id.recyclerView);
	}

}
