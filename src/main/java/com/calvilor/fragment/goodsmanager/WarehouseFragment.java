/*
 * Shows goods from the store's list request page by page in a RecyclerView and lets a row bring a
 * goods item online. loadData posts a multipart form with the current page through HttpClient.
 * postHandler receives the reply, and loadSuccess either replaces the rows for page 1 or appends
 * them, then advances page. The scroll listener's onLoadMore calls loadData for the next page, and
 * becoming visible resets page to 1 and the listener before loading again. Row events arrive on
 * handler with a goodsId and go to goodsOperating, whose reply ends in a toast from
 * operatingHandler.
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

import com.calvilor.adapter.goodsmanageradapter.WarehouseListAdapter;
import com.calvilor.bean.http.result.BasicHttpResult;
import com.calvilor.bean.http.result.BusinessmentResult;
import com.calvilor.bean.http.result.GoodsManagerResult;
import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.R;
import com.drarotor.listener.EndLessOnScrollListener;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class WarehouseFragment extends Fragment {
	RecyclerView goodsRecyclerview;
	TextView textView;
	/**
	 * Next page to request, starting at 1; loadSuccess raises it after each code 200 reply, and a
	 * first load or a new visibility sets it back to 1.
	 */
	private int page = 1;
	/**
	 * True from onActivityCreated until onDestroyView, the span in which the adapter and scroll
	 * listener exist, so setUserVisibleHint only loads then.
	 */
	private boolean isCreateView = false;
	private List<GoodsManagerResult.DataBean> goodsManagerResults = new ArrayList<GoodsManagerResult.DataBean>();
	private WarehouseListAdapter managerListAdapter;
	private EndLessOnScrollListener mEndLessOnScrollListener;
	/**
	 * Receives row events from the adapter; the message's what and its goodsId bundle entry go to
	 * goodsOperating.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			int what = msg.what;
			Log.d("ZZ", "" + what);
			String goodsId = msg.getData().getString("goodsId");
			goodsOperating(what, goodsId);
			return false;
		}
	});
	@Override
	public void setUserVisibleHint(boolean visible) {
		super.setUserVisibleHint(visible);
		// Skips loading until onActivityCreated has run, because the hint can come first.
		if (visible && isCreateView) {
			// Restarts paging: page goes back to 1 and the scroll listener is reset through its
			// reload, so the page-1 reply then replaces the rows.
			page = 1;
			mEndLessOnScrollListener.reload();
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
		return view;
	}
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		isCreateView = true;
		// loadData also runs from setUserVisibleHint and the scroll listener. A reply to page 1
		// replaces the rows, a later page appends them.
		if (getUserVisibleHint()) {
			page = 1;
			// Empties the rows at once rather than waiting for the page-1 reply, which would also
			// clear them.
			goodsManagerResults.clear();
			loadData();
		}
	}
	private void initView() {
		managerListAdapter = new WarehouseListAdapter(getActivity(), goodsManagerResults);
		managerListAdapter.setHandler(handler);
		LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
		goodsRecyclerview.setLayoutManager(mLinearLayoutManager);
		goodsRecyclerview.setAdapter(managerListAdapter);
		// 滑到底部时加载下一页
		mEndLessOnScrollListener = new EndLessOnScrollListener(mLinearLayoutManager) {
			@Override
			public void onLoadMore(int currentPage) {
				Log.d("lin", "onLoadMore" + currentPage);
				// currentPage is only logged; the request uses the fragment's page field, which
				// loadSuccess advances.
				loadData();
			}
		};
		goodsRecyclerview.setOnScrollListener(mEndLessOnScrollListener);
	}
	private void loadData() {
		MyApplication mMyApplication = MyApplication.getInstance();
		// store_id and token come from the session in MyApplication, which must already hold a
		// BusinessmentResult with its datas, or the getters throw NullPointerException.
		BusinessmentResult businessmentResult = mMyApplication.getBusinessmentResult();
		HttpClient httpClient = HttpClient.getInstance();
		MultipartBody.Builder builder = new MultipartBody.Builder()
				.setType(MultipartBody.FORM)
				.addFormDataPart("op", "getGoodsList")
				.addFormDataPart("act", "index2")
				.addFormDataPart("client", "spp")
				.addFormDataPart("type", "1")
				.addFormDataPart("goods_state", "101")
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
		// page advances on every reply with code 200, even one with no items, so the next scroll
		// asks for the following page. A non-200 reply or a failed request leaves page as it is,
		// so the same page is requested again. The first page replaces the rows.
		if (goodsManagerResult.getCode() == 200) {
			// Example: when page is 1, this branch clears the rows and page becomes 2; the next
			// scroll requests page 2, whose rows are appended, and page becomes 3.
			if (page++ == 1) {
				goodsManagerResults.clear();
			}
			goodsManagerResults.addAll(goodsManagerResult.getData());
			reload();
		}
	}
	private void reload() {
		// Redraws all rows, whether the reply replaced or extended the list.
		managerListAdapter.notifyDataSetChanged();
	}


	/**
	 * Sends action online for goodsId with the session's store_id and token; the reply goes to
	 * operatingHandler. A null goodsId is sent as the text null.
	 */
	private void goodsOperating(int operating, String goodsId) {
		MyApplication mMyApplication = MyApplication.getInstance();
		BusinessmentResult businessmentResult = mMyApplication.getBusinessmentResult();
		HttpClient httpClient = HttpClient.getInstance();
		Log.d("zmzzzz0", "" + goodsId);
		String action = "online";
		MultipartBody.Builder builder = new MultipartBody.Builder()
				.setType(MultipartBody.FORM)
				.addFormDataPart("op", "changelGoodsState")
				.addFormDataPart("act", "index2")
				.addFormDataPart("client", "spp")
				.addFormDataPart("action", action)
				.addFormDataPart("goods_id", goodsId + "")
				.addFormDataPart("store_id", "" + businessmentResult.getDatas().getStore_id())
				.addFormDataPart("token", businessmentResult.getDatas().getToken());
		httpClient.post(builder.build(), operatingHandler);
	}
	/**
	 * Same protocol as postHandler, but success goes to operatingSuccess and the list is not
	 * reloaded.
	 */
	private Handler operatingHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			String msg_obj = (String) msg.obj;
			switch (msg.what) {
				case 1:
					String data = (String) msg.obj;
					operatingSuccess(data);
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
	private void operatingSuccess(String data) {
		Gson gson = new Gson();
		// Parsed as GoodsManagerResult but held through its BasicHttpResult type; only code and
		// prompt are read, and only code 200 shows the prompt.
		BasicHttpResult basicHttpResult = gson.fromJson(data, GoodsManagerResult.class);
		if (basicHttpResult.getCode() == 200 && getActivity() != null) {
			Toast.makeText(getActivity(), basicHttpResult.getPrompt(), Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
		// Cleared so that a visibility change while the view is gone neither resets the listener
		// nor starts a load.
		isCreateView = false;
	}
}
