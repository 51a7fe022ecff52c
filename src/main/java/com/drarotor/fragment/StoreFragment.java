/*
 * Builds the store home screen: a banner ad carousel, a child category fragment and a paged grid
 * of hot-selling goods inside a custom scroll view, topped by a header whose look changes with
 * scrolling. onCreateView finds the views, wires the listeners and sends two HTTP posts. Their
 * replies come back on two Handlers, which parse the JSON with Gson and then insert child
 * fragments or append to the hot-sell adapter. Paging state lives in pagesize (the next page to
 * ask for) and loadFlag (a request is in flight), and the touch listener checks both before asking
 * for more. layoutHight is measured once after the first layout and sets where the header switches
 * style.
 */
package com.drarotor.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.GoodsDetailActivity;
import com.drarotor.view.ImageCycleView;
import com.drarotor.activity.LoginActivity;
import com.drarotor.activity.MoreStyleActivity;
import com.drarotor.activity.R;
import com.drarotor.activity.SearchSelectActivity;
import com.drarotor.adapter.HotSellRecyclerAdapter;
import com.drarotor.bean.GoodsDetail;
import com.drarotor.bean.GoodsResult;
import com.drarotor.bean.http.result.IndexResult;
import com.drarotor.saomiao.zxing.android.CaptureActivity;
import com.drarotor.util.HttpClient;
import com.drarotor.view.MyScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class StoreFragment extends Fragment implements
		MyScrollView.ScrollViewListener {

	private View fragmentView;
	private LinearLayout layout;
	private TextView searchView;
	private MyScrollView scrollView;
	private ImageCycleView mAdView;
	/**
	 * Banner image URLs in carousel order, parallel to middleadv, so a clicked position maps to
	 * the same ad.
	 */
	private ArrayList<String> mImageUrl = new ArrayList<String>();
	public final String TAG = "StoreFragment";

	/**
	 * Counts ACTION_MOVE events in the current gesture, so a tap with no movement never triggers
	 * paging.
	 */
	private int index = 0;
	/**
	 * The next page to request starts at 1 and goes up only when a reply brings goods. A reply
	 * while it is still 1 creates the child fragment; later replies append to it.
	 */
	private int pagesize = 1;
	/**
	 * True from the moment a hot-sell request is sent until its reply is handled, so a second drag
	 * to the bottom sends no duplicate request.
	 */
	private boolean loadFlag;

	private TextView tvLoad;

	private SwipeRefreshLayout mSwipeRefreshWidget;
	private Fragment sortLifeFragment;
	private Fragment hotSellFragement;
	private ImageView imgScrollToTop;
	private LinearLayout editLayout;
	private ImageView homeFenlei;
	private ImageView saomiao, searchIcon;
	private TextView saoma, fenlei;
	private LinearLayout saoyisaoLayout;
	private LinearLayout fenleiLayout;
	public StoreFragment() {
	}

	/**
	 * Height of the ad carousel in pixels. It stays zero until the first global layout has run.
	 */
	private int layoutHight;

	/**
	 * Sends two separate requests whose replies may arrive in either order, each to its own
	 * Handler.
	 */
	private void loadDatas() {
		loadHotsellDatas();
		loadIndexDatas();
	}

	/**
	 * The index reply feeds both the carousel and the category fragment.
	 */
	private void loadIndexDatas() {
		HttpClient client = HttpClient.getInstance();
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "index_adv");
		client.post(map, indexDatasHandler);
	}

	private void onFocus() {
		searchView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent =new Intent(getActivity(),SearchSelectActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View settingLayout = inflater.inflate(R.layout.store_index, container,
				false);
		// Views must be found before listeners are set and before loadDatas, because
		// loadHotsellDatas writes to tvLoad at once.
		iniController(settingLayout);
		iniListener();
		// 首页加载
		loadDatas();
		onFocus(); // 点击事件
		initListeners();
		scrollView.setScrollViewListener(this);
		return settingLayout;
	}


	private void iniListener() {
		//SwipeRefreshLayout颜色设置
		mSwipeRefreshWidget.setColorSchemeResources(android.R.color.holo_blue_light,
				android.R.color.holo_red_light, android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		//刷新监听
		mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout
				.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull-to-refresh only stops the spinner; it sends no request.
				mSwipeRefreshWidget.setRefreshing(false);

			}
		});
		//监听scrollView滑动距离,控制向上的箭头按钮
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The arrow shows once the offset passes the view's own height. For example, with
				// a height of 800, scrollY 900 shows it and scrollY 500 hides it.
				if (v.getScrollY() > v.getHeight()) {
					imgScrollToTop.setVisibility(View.VISIBLE);
				}else{
					imgScrollToTop.setVisibility(View.INVISIBLE);
				}
				// 拖动后抬起时已到底部且没有正在加载，加载下一页热销商品
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					index++;
				}
				if (event.getAction() == MotionEvent.ACTION_UP && index > 0) {
					index = 0;
					// Bottom test: the content child's measured height is at most the offset plus
					// the visible height. For example, content 3000, scrollY 2200 and height 800
					// give 3000 ≤ 3000, so the next page is requested.
					if (scrollView.getChildAt(0).getMeasuredHeight() <= v.getScrollY() + v.getHeight() && !loadFlag) {
						tvLoad.setVisibility(View.VISIBLE);
						loadHotsellDatas();
					}
				}
				// Returning false leaves the event to the scroll view, so it still scrolls
				// normally.
				return false;
			}
		});

		//点击返回到顶部的箭头
		imgScrollToTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// post defers fullScroll until the view's message queue runs, so it acts on the
				// current layout.
				scrollView.post(new Runnable() {
					@Override
					public void run() {
						scrollView.fullScroll(View.FOCUS_UP);
					}
				});
				imgScrollToTop.setVisibility(View.INVISIBLE);
			}
		});

		fenleiLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MoreStyleActivity.class);
				startActivity(intent);
			}
		});

		saoyisaoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyApplication myApplication = MyApplication.getInstance();
				// Scanning needs a logged-in user; otherwise the login screen opens.
				if (myApplication.isLogin()) {
					Intent intent = new Intent(getActivity(), CaptureActivity.class);
					intent.putExtra("index", "1");
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);

				}
			}
		});
	}

	private void iniController(View settingLayout) {
		layout = (LinearLayout) settingLayout.findViewById(R.id.layout);
		searchView = (TextView) settingLayout
				.findViewById(R.id.searchView);
		mAdView = (ImageCycleView) settingLayout.findViewById(R.id.ad_view);
		mSwipeRefreshWidget = (SwipeRefreshLayout) settingLayout.findViewById(R.id.swiperefreshlayout);
		scrollView = (MyScrollView) settingLayout
				.findViewById(R.id.myScrollView);
		tvLoad = (TextView) settingLayout.findViewById(R.id.tv_load);
		fragmentView = settingLayout.findViewById(R.id.sort_hot_sell_fragmnet);
		imgScrollToTop = (ImageView) settingLayout.findViewById(R.id.scroll_top);
		editLayout = (LinearLayout) settingLayout.findViewById(R.id.edit_layout);
		homeFenlei = (ImageView) settingLayout.findViewById(R.id.home_fenlei);
		saomiao = (ImageView) settingLayout.findViewById(R.id.home_saomiao);
		searchIcon = (ImageView) settingLayout.findViewById(R.id.search_icon);
		saoma = (TextView) settingLayout.findViewById(R.id.sao_yi_sao);
		fenlei = (TextView) settingLayout.findViewById(R.id.fenlei);

		saoyisaoLayout = (LinearLayout) settingLayout.findViewById(R.id
				.saoyisao_layout);
		fenleiLayout = (LinearLayout) settingLayout.findViewById(R.id.fenlei_layout);

		// The loading label stays hidden until a drag first reaches the bottom.
		tvLoad.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The carousel cycles only while the fragment is resumed; onPause and onDestroy both call
		// pushImageCycle.
		mAdView.startImageCycle();
	}

	@Override
	public void onPause() {
		super.onPause();
		mAdView.pushImageCycle();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mAdView.pushImageCycle();
	}

	private Handler indexDatasHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// A reply that arrives after the fragment is detached is dropped, because getActivity
			// and the child fragment manager need an attached fragment.
			if (!isAdded()) {
				return false;
			}
			String obj = (String) msg.obj;
			// what == 1 carries the JSON body. Any other value is handled as an error, and its obj
			// text is toasted if it is not empty.
			switch (msg.what) {
				case 1:
					handleSuccess((String) msg.obj);
					break;
				default:
					if (obj != null && !"".equals(obj)) {
						Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT)
								.show();
					}
					break;
			}
			return false;
		}

		private void handleSuccess(String obj) {
			Gson gson = new Gson();
			IndexResult result = gson.fromJson(obj, IndexResult.class);
			// Only code 200 changes the screen. The whole JSON string goes to the category
			// fragment, which parses it itself.
			if (200 == result.getCode()) {
				loadTopadv(result.getTopadv());
				loadSortLifeFragment(obj);
			}
		}
	});

	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// A reply after the fragment has left its activity has no screen to fill.
			if (!isAdded()) {
				return false;
			}
			// The label and loadFlag are reset before parsing, so a failed or empty reply still
			// lets the next drag send a request.
			tvLoad.setText(getString(R.string.load_more));
			loadFlag = false;
			String obj = (String) msg.obj;
			switch (msg.what) {
				case 1:
					handleMsg((String) msg.obj);
					break;
				default:
					if (obj != null && !"".equals(obj)) {
						Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT)
								.show();
					}
					break;
			}
			return false;
		}
	});

	private void handleMsg(String obj) {
		Gson gson = new Gson();
		GoodsResult result = gson.fromJson(obj, GoodsResult.class);
		if (200 == result.getCode()) {
			// The first page creates StoreHotSellFragment with the raw JSON. Later pages are
			// appended to the adapter of the RecyclerView inside that fragment's view.
			if (1 == pagesize) {
				pagesize++;
				loadHotSellFragement(obj);
			} else {
				RecyclerView recyclerView = (RecyclerView) (hotSellFragement.getView().findViewById(R.id.recyclerView));
				HotSellRecyclerAdapter recycleAdapter = (HotSellRecyclerAdapter) recyclerView.getAdapter();
				List<GoodsDetail> list = result.getDatas();
				// An empty page leaves pagesize unchanged and shows the end-of-list text, so
				// another drag asks for the same page again.
				if (list != null && list.size() > 0) {
					pagesize++;
					recycleAdapter.add(result.getDatas());
				}else{
					tvLoad.setText("已经到最后了");
				}
			}
		} else if (400 == result.getCode()) {
			// Code 400 is also shown as the end of the list.
			tvLoad.setText("已经到最后了");
		}
	}

	public void loadHotsellDatas() {
		tvLoad.setText(getString(R.string.loading));
		loadFlag = true;
		Log.d("lin", "loadHotsellDatas pages=" + pagesize);
		HttpClient httpClient = HttpClient.getInstance();
		// The form asks for page pagesize with 20 goods per page. act, op and sales_type are fixed
		// values.
		RequestBody body = new FormBody.Builder().add("act", "index")
				.add("op", "goods_sua")
				.add("page", pagesize + "")
				.add("sales_type", "3")
				.add("size", "20").build();
		httpClient.post(body, handler);
	}

	private void loadHotSellFragement(String obj) {
		FragmentManager manager = getChildFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		hotSellFragement = new StoreHotSellFragment();
		Bundle bundle = new Bundle();
		bundle.putString("data", obj);
		hotSellFragement.setArguments(bundle);
		// commitAllowingStateLoss lets the replace go through even if the reply lands after the
		// activity has saved its state; the change is then missing from that saved state.
		transaction.replace(R.id.sort_hot_sell_fragmnet, hotSellFragement).commitAllowingStateLoss();
	}

	/**
	 * Ads from the last index reply. onImageClick indexes into this list by carousel position.
	 */
	List<IndexResult.TopadvBean> middleadv;

	private void loadTopadv(List<IndexResult.TopadvBean> middleadv) {
		this.middleadv = middleadv;
		for (IndexResult.TopadvBean m : middleadv) {
			// URLs are appended to mImageUrl, not replaced.
			mImageUrl.add(m.getAdv_img());
		}
		mAdView.setImageResources(mImageUrl, mAdCycleViewListener);
	}

	private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
		@Override
		public void onImageClick(int position, View imageView) {
			// Only an ad with a non-empty goods id opens a goods detail page; any other click does
			// nothing.
			IndexResult.TopadvBean m = middleadv.get(position);
			if (m != null && m.getGoods_id() != null
					&& !"".equals(m.getGoods_id())) {
				Intent intent = new Intent(getActivity(),
						GoodsDetailActivity.class);
				intent.putExtra("goodsId", m.getGoods_id());
				startActivity(intent);
			}
		}

		@Override
		public void displayImage(String imageURL, ImageView imageView) {
			ImageLoader.getInstance().displayImage(imageURL, imageView);
		}
	};

	private void loadSortLifeFragment(String data) {
		FragmentManager manager = getChildFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		sortLifeFragment = new SortLifeFragment();
		Bundle bundle = new Bundle();
		bundle.putString("data", data);
		sortLifeFragment.setArguments(bundle);
		transaction.replace(R.id.sort_life_fragmnet, sortLifeFragment)
				.commitAllowingStateLoss();
	}

	/**
	 * Forwards to the category fragment once the index reply has created it; before that, nothing
	 * happens.
	 */
	public void reload() {
		if (sortLifeFragment != null) {
			((SortLifeFragment) sortLifeFragment).reload();
		}
	}

	private void initListeners() {
		ViewTreeObserver vto = layout.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The listener removes itself on its first call, so the carousel height is read
				// once, after real layout.
				layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				layoutHight = mAdView.getHeight();
			}
		});
	}

	@Override
	public void onScrollChanged(MyScrollView scrollView, int x, int y,
								int oldx, int oldy) {
		// At the top (y ≤ 0) the header is transparent with white icons and text, and any y from 1
		// to layoutHight switches to the scrolled style. Above layoutHight neither branch runs, so
		// the last style stays. For example, with layoutHight 400: y=0 gives the top style, y=150
		// the scrolled style, and y=600 changes nothing.
		if (y <= 0) {
			// blank
			layout.setBackgroundColor(Color.argb(0, 255, 255, 255));
			editLayout.setBackground(getActivity().getResources().getDrawable(R
					.drawable.bg_search_view));
			saomiao.setImageResource(R.drawable.home_saomiao_01);
			homeFenlei.setImageResource(R.drawable.home_fenlei_01);
			searchIcon.setImageResource(R.drawable.search_icon01);
			saoma.setTextColor(getResources().getColor(R.color.white));
			fenlei.setTextColor(getResources().getColor(R.color.white));
			searchView.setTextColor(getResources().getColor(R.color.white));
		} else if (y > 0 && y <= layoutHight) {
			float scale = (float) y / layoutHight;
			float alpha = (255 * scale);
			searchView.setTextColor(getResources().getColor(R.color.c0));
			saomiao.setImageResource(R.drawable.home_saomiao_02);
			homeFenlei.setImageResource(R.drawable.home_fenlei_02);
			searchIcon.setImageResource(R.drawable.search_icon_02);
			saoma.setTextColor(getResources().getColor(R.color.jifen_color));
			fenlei.setTextColor(getResources().getColor(R.color.jifen_color));
			editLayout.setBackground(getActivity().getResources().getDrawable(R
					.drawable.bg_search_view_copy));
			layout.setBackground(getResources().getDrawable(R.drawable
					.barter_bg_f));
		}
	}
}
