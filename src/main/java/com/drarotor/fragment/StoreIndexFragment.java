/*
 * Shows a list of GoodsDetail items in a RecyclerView through a HotStoreRecyclerAdapter. Vertical
 * scrolling of the list is turned off. onCreateView inflates the layout, builds the adapter, finds
 * the RecyclerView and then attaches the decoration, adapter and layout manager. reloadDatas only
 * tells the adapter that its data changed; it loads nothing itself.
 */
package com.drarotor.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarotor.activity.R;
import com.drarotor.adapter.HotStoreRecyclerAdapter;
import com.drarotor.bean.GoodsDetail;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.listener.EndLessOnScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint check that objects to a Fragment having a constructor with arguments.
 */
@SuppressLint("ValidFragment")
public class StoreIndexFragment extends Fragment{

	private RecyclerView recyclerView;	
	private LinearLayoutManager layoutManager;	
	private HotStoreRecyclerAdapter recycleAdapter;
	private boolean loadFlag;
	private int index = 0;
	View settingLayout = null;
	
	private int page;
	
	public StoreIndexFragment() {
		this(new ArrayList<GoodsDetail>());
	}

	/**
	 * Stores the given list object as is; both adapters built in this class receive this same
	 * object.
	 */
	public StoreIndexFragment(List<GoodsDetail> data) {
		super();
		this.datas = data;
	}

	private EndLessOnScrollListener mEndLessOnScrollListener;
	private List <GoodsDetail> datas;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this instance when the activity is recreated, so datas and the adapter survive a
		// configuration change.
		setRetainInstance(true);		
		recycleAdapter=new HotStoreRecyclerAdapter(getActivity(),datas); 
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		settingLayout = inflater.inflate(R.layout.fragment_store_index, container, false);			
		// The order matters because iniVariable needs both recycleAdapter from initData and
		// recyclerView from iniController.
		initData();
		iniController(settingLayout);			
		iniVariable(inflater);
		iniListener();
		return settingLayout;
	}

	private void iniVariable(LayoutInflater inflater) {
		

		recyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
		recyclerView.setAdapter(recycleAdapter);
	
		// The 2 goes to the SyGridLayoutManager constructor as given; the result is stored in the
		// LinearLayoutManager field.
		layoutManager = new SyGridLayoutManager(getActivity(),2){
			// Returning false stops the RecyclerView from scrolling vertically by itself.
			@Override
			public boolean canScrollVertically() {			
				return false;
			}
			
		};		
		recyclerView.setLayoutManager(layoutManager);	
		
	}

	

	

	private void iniListener() {
	}

	private void initData() {
		
		// Runs on every onCreateView and replaces the adapter from onCreate with a new one over
		// the same datas list.
		recycleAdapter=new HotStoreRecyclerAdapter(getActivity(),datas);
	}

	/**
	 * 初始化控件
	 * @param settingLayout
	 */
	private void iniController(View settingLayout) {
		
		recyclerView=(RecyclerView) settingLayout.findViewById(R.id.recyclerView);
	}
	
	
	public void reloadDatas(){		
		// recycleAdapter is null only before onCreate has run; in that case the call does nothing.
		if(recycleAdapter!=null){
			
			Log.d("recyclerVlaue", recycleAdapter.toString());
			recycleAdapter.notifyDataSetChanged();
		}
		
	}
	
	
}
