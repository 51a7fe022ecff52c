/*
 * Shows the user's released goods as a paged list, eight items per request, and appends the next
 * page when a drag ends at the bottom of the scroll view. getDate asks for the current page and
 * its reply goes to handler, which appends the items and advances page. reLoad asks for page 1 and
 * its reply goes to reLoadhandler, which replaces the whole list and sets page to 2. loadFlag
 * marks an append in flight, and appendStale makes that append's reply be dropped if a refresh is
 * applied first. Pull-to-refresh and coming back from the release screen both call reLoad.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.adapter.MyReleaseGoodsAdapter;
import com.drarotor.bean.http.result.ReleaseGoodsResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReleaseGoodsActivity extends Activity {
	@Bind(R.id.bt_top_back)
	ImageView btTopBack;
	@Bind(R.id.topTv)
	TextView topTv;
	@Bind(R.id.headba_left_load)
	ProgressBar headbaLeftLoad;
	@Bind(R.id.bt_top_menu)
	ImageView btTopMenu;
	@Bind(R.id.recyclerView)
	RecyclerView recyclerView;
	@Bind(R.id.scrollView)
	ScrollView scrollView;
	@Bind(R.id.bt_release_new_goods)
	Button btReleaseNewGoods;
	@Bind(R.id.swiperefreshlayout)
	SwipeRefreshLayout swiperefreshlayout;
	@Bind(R.id.tv_load)
	TextView tvLoad;

	/**
	 * The adapter is built over dates, so every change to dates below is followed by
	 * notifyDataSetChanged.
	 */
	private MyReleaseGoodsAdapter adapter;
	private List<ReleaseGoodsResult.DatasBean> dates = new ArrayList<>();
	/**
	 * Counts ACTION_MOVE events since the last lift; a plain tap leaves it at 0 and never triggers
	 * a load.
	 */
	private int index = 0;
	/**
	 * Next page to request, 1-based; a successful append adds one and a successful refresh sets it
	 * to 2.
	 */
	private int page = 1;
	/**
	 * True from getDate until handler has processed a reply of any kind; while true, reaching the
	 * bottom starts no further append.
	 */
	private boolean loadFlag;
	/**
	 * True when a refresh was applied while an append was pending, so that append's page is
	 * dropped when it arrives.
	 */
	private boolean appendStale;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_release_goods);
		ButterKnife.bind(this);

		getDate();
		loadDate();

		swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				MyReleaseGoodsActivity.this.reLoad();
			}
		});

		// Loads the next page when a drag ends at the bottom of the scroll view
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_MOVE:
						index++;
						break;
				}
				if (event.getAction() == MotionEvent.ACTION_UP && index > 0) {
					index = 0;
					View view = ((ScrollView) v).getChildAt(0);
					Log.d("StoreFragement", "加载更多" + view.getMeasuredHeight() + "  " + v.getScrollY() + "  " + v.getHeight());
					// Bottom test: content height no greater than scroll offset plus viewport
					// height. Example: content 1600, scrollY 800, height 800 gives 1600 <= 1600,
					// so the next page loads; at scrollY 700 it does not.
					if (view.getMeasuredHeight() <= v.getScrollY() + v.getHeight() && !loadFlag) {
						Log.d("StoreFragement", "加载更多");
						getDate();
					}
				}
				// Returning false leaves the event to the ScrollView, so it still scrolls
				// normally.
				return false;
			}
		});
	}

	private void loadDate() {
		topTv.setText(getResources().getString(R.string.exchange_release));
		recyclerView.setLayoutManager(new SyLinearLayoutManager(this));
		adapter = new MyReleaseGoodsAdapter(this, dates);
		recyclerView.setAdapter(adapter);
	}

	/**
	 * page is sent as stored and only handler advances it, so after a failed reply the same page
	 * is requested again.
	 */
	public void getDate() {
		loadFlag = true;
		HttpClient httpClient = HttpClient.getInstance();
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "fleaList");
		map.put("page", "" + page);
		map.put("size", "8");
		httpClient.post(map, handler);
	}

	/**
	 * Always requests page 1 and leaves loadFlag untouched, so a refresh can run while an append
	 * is still pending.
	 */
	public void reLoad() {
		HttpClient httpClient = HttpClient.getInstance();
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "fleaList");
		map.put("page", "1");
		map.put("size", "8");
		httpClient.post(map, reLoadhandler);
	}

	@OnClick({R.id.bt_top_back, R.id.bt_release_new_goods})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bt_top_back:
				this.finish();
				break;
			case R.id.bt_release_new_goods:
				Intent intent = new Intent(this, ReleaseNewGoodsActivity.class);
				// onActivityResult below reloads on any request and result code, so the list is
				// refreshed whenever the release screen returns.
				startActivityForResult(intent, 1);
				break;
		}
	}

	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// A what of 1 carries the JSON body in obj; any other what is treated as an error and
			// its non-empty obj text is shown as a toast.
			String obj = (String) msg.obj;
			switch (msg.what) {
				case 1:
					hand(((String) msg.obj));
					break;
				default:
					if (null != obj && !"".equals(obj)) {
						Toast.makeText(MyReleaseGoodsActivity.this, obj, Toast.LENGTH_SHORT).show();
					}
					break;
			}
			// These resets run for success and error alike, so any reply ends the pending append
			// and re-enables loading on scroll.
			loadFlag = false;
			appendStale = false;
			swiperefreshlayout.setRefreshing(false);
			return false;
		}

		private void hand(String obj) {
			Gson gson = new Gson();
			ReleaseGoodsResult result = gson.fromJson(obj, ReleaseGoodsResult.class);
			// Example: page is 3 with a page-3 append pending when a refresh succeeds; page
			// becomes 2 and appendStale true, so the page-3 reply is dropped here and the next
			// drag asks for page 2. A non-200 code also leaves page and dates unchanged.
			if (200 == result.getCode() && !appendStale) {
				page++;
				List<ReleaseGoodsResult.DatasBean> list = result.getDatas();
				dates.addAll(list);
				adapter.notifyDataSetChanged();
			}
		}
	});


	private Handler reLoadhandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			String obj = (String) msg.obj;
			switch (msg.what) {
				case 1:
					hand(((String) msg.obj));
					break;
				default:
					if (null != obj && !"".equals(obj)) {
						Toast.makeText(MyReleaseGoodsActivity.this, obj, Toast.LENGTH_SHORT).show();
					}
					break;
			}
			// Only the spinner is stopped here; loadFlag is left for handler to clear.
			swiperefreshlayout.setRefreshing(false);
			return false;
		}

		private void hand(String obj) {
			Gson gson = new Gson();
			ReleaseGoodsResult result = gson.fromJson(obj, ReleaseGoodsResult.class);
			if (200 == result.getCode()) {
				// The list now holds only page 1, so page 2 comes next; copying loadFlag marks a
				// still-pending append so its page is not added on top of the new list.
				page = 2;
				appendStale = loadFlag;
				List<ReleaseGoodsResult.DatasBean> list = result.getDatas();
				dates.clear();
				dates.addAll(list);
				adapter.notifyDataSetChanged();
			}
		}
	});
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs for every request and result code, including a cancelled release, and replaces the
		// list with page 1.
		reLoad();
	}
}
