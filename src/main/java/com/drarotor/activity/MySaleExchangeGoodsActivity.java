/*
 * Lists the goods the user is selling or exchanging, eight per request, with pull-to-refresh and
 * loading of the next page when a drag ends at the bottom. getDate posts the current page and
 * handler appends its reply and advances page; reLoad posts page 1 and reLoadhandler swaps in the
 * new list and sets page to 2. loadFlag keeps appends from overlapping, and discardPage makes an
 * append reply that arrives after a successful refresh be ignored. It uses the same layout as the
 * release screen and hides that layout's release button.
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
import com.drarotor.adapter.MySaleExchangeGoodsAdapter;
import com.drarotor.bean.http.result.ReleaseGoodsResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySaleExchangeGoodsActivity extends Activity {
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

	private MySaleExchangeGoodsAdapter adapter;
	private List<ReleaseGoodsResult.DatasBean> dates = new ArrayList<>();
	/**
	 * Move events seen in the current gesture; only a gesture with at least one move can trigger a
	 * load on lift.
	 */
	private int index = 0;
	/**
	 * Next page to fetch, 1-based: one more after each appended page, reset to 2 by a refresh.
	 */
	private int page = 1;
	/**
	 * Set by getDate and cleared by handler after any reply; reLoad neither sets nor clears it.
	 */
	private boolean loadFlag;
	/**
	 * True when a refresh was applied while an append was pending, so that append's response is
	 * dropped.
	 */
	private boolean discardPage;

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
				MySaleExchangeGoodsActivity.this.reLoad();
			}
		});

		// Hidden because this screen offers no release action, so the release case in onClick is
		// not reached by a tap.
		btReleaseNewGoods.setVisibility(View.GONE);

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
					// Example: child measured 2000, scrollY 1200, height 800 gives 2000 <= 2000
					// and loads the next page; one pixel short does not. !loadFlag prevents a
					// second append while one is pending.
					if (view.getMeasuredHeight() <= v.getScrollY() + v.getHeight() && !loadFlag) {
						Log.d("StoreFragement", "加载更多");
						getDate();
					}
				}
				// Returning false lets the ScrollView handle the touch as well, so scrolling still
				// works.
				return false;
			}
		});
	}

	private void loadDate() {
		topTv.setText(getResources().getString(R.string.exchange_sale));
		recyclerView.setLayoutManager(new SyLinearLayoutManager(this));
		adapter = new MySaleExchangeGoodsAdapter(this, dates);
		recyclerView.setAdapter(adapter);
	}

	public void getDate() {
		loadFlag = true;
		HttpClient httpClient = HttpClient.getInstance();
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "fleaSellList");
		// page is sent unchanged and only a 200 reply advances it, so a failed page is asked for
		// again on the next drag.
		map.put("page", "" + page);
		map.put("size", "8");
		httpClient.post(map, handler);
	}

	/**
	 * Does not set loadFlag, so a pull can overlap a pending append; discardPage handles that
	 * overlap.
	 */
	public void reLoad() {
		HttpClient httpClient = HttpClient.getInstance();
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "fleaSellList");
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
				// Started without a request code, so no result comes back to this activity.
				startActivity(intent);
				break;
		}
	}

	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			String obj = (String) msg.obj;
			switch (msg.what) {
				case 1:
					// The stale check comes before parsing: example, page 4 pending, refresh
					// succeeds and sets page 2 with discardPage true, so the page-4 reply is
					// skipped entirely and the next drag asks for page 2.
					if (!discardPage) {
						hand(((String) msg.obj));
					}
					break;
				default:
					if (null != obj && !"".equals(obj)) {
						Toast.makeText(MySaleExchangeGoodsActivity.this, obj, Toast.LENGTH_SHORT).show();
					}
					break;
			}
			// Cleared for success and error alike, so one reply of any kind ends the pending
			// append.
			loadFlag = false;
			discardPage = false;
			swiperefreshlayout.setRefreshing(false);
			return false;
		}

		private void hand(String obj) {
			Gson gson = new Gson();
			ReleaseGoodsResult result = gson.fromJson(obj, ReleaseGoodsResult.class);
			// Any code other than 200 leaves page and the list as they were.
			if (200 == result.getCode()) {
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
						Toast.makeText(MySaleExchangeGoodsActivity.this, obj, Toast.LENGTH_SHORT).show();
					}
					break;
			}
			// Only stops the spinner; loadFlag stays as getDate or handler left it.
			swiperefreshlayout.setRefreshing(false);
			return false;
		}

		private void hand(String obj) {
			Gson gson = new Gson();
			ReleaseGoodsResult result = gson.fromJson(obj, ReleaseGoodsResult.class);
			if (200 == result.getCode()) {
				// After the swap the list holds exactly page 1, so page 2 is next; discardPage
				// copies loadFlag so an append still in flight is not added to the fresh list.
				page = 2;
				discardPage = loadFlag;
				List<ReleaseGoodsResult.DatasBean> list = result.getDatas();
				dates.clear();
				dates.addAll(list);
				adapter.notifyDataSetChanged();
			}
		}
	});
}
