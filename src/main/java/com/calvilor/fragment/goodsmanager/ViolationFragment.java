/*
 * Shows goods from the store's list request in a RecyclerView; unlike the other two fragments
 * here, it gives its adapter no handler, so it has no row operations. loadData posts a multipart
 * form through HttpClient. postHandler receives the reply as a Message, and loadSuccess parses it
 * with Gson, refills the list handed to the adapter and redraws. Loading waits for isCreateView,
 * so a reply always finds the adapter in place.
 */
package com.calvilor.fragment.goodsmanager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calvilor.adapter.goodsmanageradapter.ViolationListAdapter;
import com.calvilor.bean.http.result.BusinessmentResult;
import com.calvilor.bean.http.result.GoodsManagerResult;
import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.R;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class ViolationFragment extends Fragment {
	RecyclerView goodsRecyclerview;
	TextView textView;
	private int page = 1;
	/**
	 * True once onCreateView has built the adapter; setUserVisibleHint checks it because a reply
	 * ends in reload, which uses managerListAdapter.
	 */
	private boolean isCreateView = false;
	private List<GoodsManagerResult.DataBean> goodsManagerResults = new ArrayList<GoodsManagerResult.DataBean>();
	private ViolationListAdapter managerListAdapter;

	@Override
	public void setUserVisibleHint(boolean visible) {
		super.setUserVisibleHint(visible);
		if (visible && isCreateView) {
			loadData();
		}
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("string", "onCreate");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.faragment_page, container, false);
		goodsRecyclerview = (RecyclerView) view.findViewById(R.id.goods_recyclerview);
		initView();
		// Set after initView, so the flag being true means the adapter exists.
		isCreateView = true;
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// loadData also runs from setUserVisibleHint. Every request is for page 1, so a successful
		// reply replaces the rows.
		if (getUserVisibleHint()) {
			loadData();
		}
	}

	private void initView() {
		managerListAdapter = new ViolationListAdapter(getActivity(), goodsManagerResults);
		goodsRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
		goodsRecyclerview.setAdapter(managerListAdapter);

	}

	private void loadData() {
		MyApplication mMyApplication = MyApplication.getInstance();
		// store_id and token are read from the session in MyApplication, which must already hold a
		// BusinessmentResult with its datas, or the getters throw NullPointerException.
		BusinessmentResult businessmentResult = mMyApplication.getBusinessmentResult();
		HttpClient httpClient = HttpClient.getInstance();
		MultipartBody.Builder builder = new MultipartBody.Builder()
				.setType(MultipartBody.FORM)
				.addFormDataPart("op", "getGoodsList")
				.addFormDataPart("act", "index2")
				.addFormDataPart("client", "spp")
				.addFormDataPart("type", "1")
				.addFormDataPart("goods_state",  "10")
				.addFormDataPart("size", "20")
				.addFormDataPart("goods_verify", "1")
				.addFormDataPart("store_id", "" + businessmentResult.getDatas().getStore_id())
				.addFormDataPart("token", businessmentResult.getDatas().getToken())
				.addFormDataPart("page", "" + page);
		// The reply arrives as a Message on postHandler.
		httpClient.post(builder.build(), postHandler);
	}
	/**
	 * Reply handler: what 1 is treated as success with the JSON text in obj; otherwise a non-empty
	 * String obj is shown as a toast if the fragment still has an Activity. Because of the cast,
	 * obj must be a String or null.
	 */
	private Handler postHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			String msg_obj = (String) msg.obj;
			switch (msg.what) {
				case 1:
					String data = (String) msg.obj;
					loadSuccess(data);
					break;
				default:
					if (msg_obj != null && !"".equals(msg_obj) && getActivity() != null) {
						Toast.makeText(getActivity(), msg_obj, Toast.LENGTH_SHORT).show();
					}
					break;
			}
			return false;
		}
	});
	private void loadSuccess(String data) {
		Gson gson = new Gson();
		GoodsManagerResult goodsManagerResult = gson.fromJson(data, GoodsManagerResult.class);
		// A code other than 200 leaves the list unchanged; an empty data list empties it.
		if (goodsManagerResult.getCode() == 200) {
					goodsManagerResults.clear();
					if (goodsManagerResult.getData().size() != 0) {
						goodsManagerResults.addAll(goodsManagerResult.getData());
					}
					reload();
		}
	}
	private void reload() {
		// Redraws all rows, since the list was cleared and refilled.
		managerListAdapter.notifyDataSetChanged();
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
