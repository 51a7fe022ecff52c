/*
 * Shows the questions and answers for one goods item, whose id comes from the intent, and loads
 * more pages from the server when the user drags the scroll view to its bottom. It also lets the
 * user reply to one entry through a popup at the bottom of the screen. Each request goes through
 * HttpClient.post, and its result comes back on one of three Handlers: poshandler appends a page,
 * reposhandler replaces the list after a reply, and poastReplyHandler handles the reply post
 * itself. A fourth Handler, handler, is given to the list adapter to open the reply popup.
 * myInqbeen is shared with the adapter, and the page, loadFlag and isLoad fields decide whether a
 * further page may be requested.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.adapter.MyInquiryPopupWinAdapter;
import com.drarotor.adapter.MyInquiryReplyAdapter;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.MenuBean;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.MyInquiryResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;
import com.drarotor.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInquiryReplyActivity extends Activity {
	@Bind(R.id.problem)
	EditText problem;
	@Bind(R.id.integral_back)
	ImageView back;
	@Bind(R.id.more)
	ImageView more;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.scrollview)
	ScrollView myScrollView;
	Resources resources;
	@Bind(R.id.commit)
	Button btCommit;
	/**
	 * 更多菜单的PopupWindow
	 */
	private PopupWindow popupWindow;
	@Bind(R.id.recyclerview)
	RecyclerView recyclerViewShow;
	private RecyclerView recyclerpupwindow;

	/**
	 * 回复内容和回复对象
	 */
	private EditText eText;
	/**
	 * Label in the reply popup that shows the reply string followed by the name of the member
	 * being answered.
	 */
	private TextView member;
	/**
	 * 发送回复按钮
	 */
	Button btSend;
	/**
	 * Holds myInqbeen itself, so the list is changed in place and the adapter is then notified.
	 */
	private MyInquiryReplyAdapter inquiryAdapter;
	private MyInquiryPopupWinAdapter inquiryPopupWinAdapter;
	private List<MenuBean> menuBeen;
	/**
	 * 商品id
	 */
	private String goodsId;
	/**
	 * 是否加载数据
	 */
	private boolean loadFlag;
	@Bind(R.id.message)
	TextView messages;
	MyApplication application = MyApplication.getInstance();
	MemberDes memberDes;
	/**
	 * Next page number to request. It starts at 1, and only a code-200 page result advances it.
	 */
	private int page = 1;
	/**
	 * 监听滑动
	 */
	private int index = 0;
	/**
	 * 发送回复的PopupWindow
	 */
	private PopupWindow popupNumberSelect;
	/**
	 * 用于判断是否加载
	 */
	private boolean isLoad = true;
	CircleImageView adimg;
	/**
	 * The same list instance is handed to the adapter, so it must be cleared or extended in place
	 * and never replaced.
	 */
	private List<MyInquiryResult.DatasBean> myInqbeen = new ArrayList<>();
	private View view;
	/**
	 * 图片
	 */
	private int[] imgs = { R.drawable.geremziliao_xiala_home,
			R.drawable.gerenziliao_xiala_mas_01,
			R.drawable.gerenziliao_xiala_fankui };
	/**
	 * The adapter sends a message whose what field is the consult id and whose data bundle holds
	 * "memberName". Both are passed on to open the reply popup.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			int consultId = msg.what;
			Log.d("ZZ", "OOOOOO");
			String memberName = msg.getData().getString("memberName");
			goodsNumberSelete(consultId, memberName);
			return false;
		}
	});
	/**
	 * A what value of 1 carries the response body. Any other value carries an error text in obj,
	 * which is shown as a toast only when it is not empty.
	 */
	private Handler reposhandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			String string = (String) msg.obj;
			switch (msg.what) {
			case 1:
				regetDatasSuccess(string);
				break;
			default:
				if (string != null && !"".equals(string)) {
					Toast.makeText(MyInquiryReplyActivity.this, string,
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
			return false;
		}
	});
	private Handler poshandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			String string = (String) msg.obj;
			// loadFlag is cleared before the switch, so a failed request also lets the next scroll
			// to the bottom retry.
			loadFlag = false;
			switch (msg.what) {
			case 1:
				getDatasSuccess(string);
				break;
			default:
				if (string != null && !"".equals(string)) {
					Toast.makeText(MyInquiryReplyActivity.this, string,
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
			return false;
		}
	});
	private Handler poastReplyHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			String string = (String) msg.obj;
			switch (msg.what) {
			case 1:
				poastReplySuccess(string);
				break;
			default:
				if (string != null && !"".equals(string)) {
					Toast.makeText(MyInquiryReplyActivity.this, string,
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
			return false;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inquiry_reply_activity);
		ButterKnife.bind(this);
		// Read before initView, which uses it to load the avatar.
		memberDes = application.getMemberDes();
		// Looked up by hand and not through Butter Knife, so this has to run after setContentView.
		adimg = (CircleImageView) findViewById(R.id.release_people_image);
		goodsId = getIntent().getStringExtra("goodsId");
		initView();
		loadData();
		click();
		goodsViewOnScrollListener();
	}

	/**
	 * 界面初始化
	 */
	private void initView() {
		adimg.setBorderColor(getResources().getColor(R.color.miaobian));
		adimg.setBorderWidth(1);
		resources = getResources();
		title.setText(resources.getString(R.string.iwanttoask));
		// The avatar is loaded only for a logged-in user. Otherwise the image keeps what the
		// layout gives it.
		if (application.isLogin()) {
			ImageLoader.getInstance().displayImage(
					memberDes.getMember_avatar(), adimg,
					Utils.getImageOptionsNoCache());
		}
		inquiryAdapter = new MyInquiryReplyAdapter(this, myInqbeen);
		inquiryAdapter.setHandler(handler);
		recyclerViewShow.setLayoutManager(new SyLinearLayoutManager(this));
		// Both item callbacks do nothing. Replies are started through the Handler given to the
		// adapter.
		inquiryAdapter.setOnItemClickListener(new IOnItemClickListener() {
			@Override
			public void onLongClick(int position) {
			}
			@Override
			public void onClick(int position) {
			}
		});
		recyclerViewShow.setAdapter(inquiryAdapter);
	}

	/**
	 * 分页加载数据
	 */
	private void loadData() {
		// Requests page `page`, ten entries at a time, with ct_id 5. Setting loadFlag here blocks
		// the scroll listener until poshandler sees the result.
		HttpClient http = HttpClient.getInstance();
		Map<String, String> params = new HashMap<String, String>();
		params.put("op", "consult");
		params.put("goods_id", goodsId);
		params.put("page", page + "");
		params.put("ct_id", "5");
		params.put("size", "10");
		loadFlag = true;
		http.post(params, poshandler);
	}

	/**
	 * 回复后重新加载数据
	 */
	private void reloadData() {
		// Asks for page "0", which the server answers with every consultation of the goods.
		HttpClient http = HttpClient.getInstance();
		Map<String, String> params = new HashMap<String, String>();
		params.put("op", "consult");
		params.put("goods_id", goodsId);
		params.put("page", 0 + "");
		params.put("ct_id", "5");
		params.put("size", "10");
		// This reload does not set loadFlag, so it can run at the same time as a page load.
		http.post(params, reposhandler);
	}

	/**
	 * 重新加载的数据显示
	 * 
	 * @param string
	 */
	private void regetDatasSuccess(String string) {
		Gson gson = new Gson();
		MyInquiryResult result = gson.fromJson(string, MyInquiryResult.class);
		// A code other than 200 leaves the list and the paging state as they were, and shows
		// nothing to the user.
		if (result.getCode() == 200) {
			if (result.getDatas() == null) {
				isLoad = false;
			} else {
				// Clearing the list and then calling addAll replaces the contents while keeping
				// the instance the adapter holds.
				myInqbeen.clear();
				myInqbeen.addAll(result.getDatas());
			}
			// Page "0" holds every entry, so there is nothing left to page in.
			isLoad = false;
			inquiryAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Appends one page of results. For example, page 1 is requested, a code 200 arrives, and page
	 * becomes 2, so the next drag to the bottom asks for page 2. A null datas stops paging, but an
	 * empty list does not.
	 */
	private void getDatasSuccess(String string) {
		Gson gson = new Gson();
		MyInquiryResult result = gson.fromJson(string, MyInquiryResult.class);
		if (result.getCode() == 200) {
			// page is advanced even when datas is null.
			page++;
			if (result.getDatas() == null) {
				isLoad = false;
			} else {
				myInqbeen.addAll(result.getDatas());
			}
			inquiryAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 发表回复
	 * 
	 * @param consultId
	 */
	private void poastReply(int consultId) {
		HttpClient http = HttpClient.getInstance();
		Map<String, String> params = new HashMap<>();
		params.put("op", "consult");
		Log.d("zzzNumber", consultId + "");
		params.put("goods_id", goodsId);
		params.put("page", page + "");
		params.put("ct_id", "5");
		params.put("reply_flag", "1");
		params.put("consult_id", consultId + "");
		params.put("size", "10");
		params.put("keys", "1");
		Log.d("zzzzContext", eText.getText().toString());
		params.put("message", eText.getText().toString());
		http.post(params, poastReplyHandler);
	}

	/**
	 * 发表回复成功
	 */

	private void poastReplySuccess(String string) {
		Gson gson = new Gson();
		BasicHttpResult result = gson
				.fromJson(string, BasicHttpResult.class);
		// On code 200, it shows the server's prompt, reloads the whole list, closes the popup and
		// hides the keyboard. Any other code does nothing, so the popup and the typed text stay as
		// they are.
		if (result.getCode() == 200) {
			Toast.makeText(MyInquiryReplyActivity.this,
					result.getPrompt(), Toast.LENGTH_SHORT).show();
			// 重新加载列表
			reloadData();
			// Never null here, because a reply can only be sent from this popup.
			popupNumberSelect.dismiss();
			// 隐藏键盘
			InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
			manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 控件点击事件
	 */
	private void click() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * 显示更多菜单的pupwindow
	 * 
	 * @param v
	 */
	private void shouPopuowindow(View v) {
		// Places the menu popup using the screen position of the `more` icon. The popup and its
		// adapter are built on the first call only and reused after that.
		int[] arr = new int[2];
		more.getLocationOnScreen(arr);
		int X = arr[0];
		int Y = arr[1];
		Log.d("X", X + "");
		Log.d("Y", Y + "");
		Log.d("Right", more.getRight() + "");
		// 得到资源
		Resources resources = getResources();
		if (popupWindow == null) {
			view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.popupwindow, null);
			recyclerpupwindow = (RecyclerView) view
					.findViewById(R.id.recyclerview_pupwindow);
			String[] strings = resources.getStringArray(R.array.rq_code_more);
			menuBeen = new ArrayList<>();
			for (int i = 0; i < strings.length; i++) {
				menuBeen.add(new MenuBean(strings[i], imgs[i]));
			}
			inquiryPopupWinAdapter = new MyInquiryPopupWinAdapter(this,
					menuBeen, R.layout.inttegral_popwin_item);
			recyclerpupwindow.setLayoutManager(new SyLinearLayoutManager(this));
			recyclerpupwindow.setAdapter(inquiryPopupWinAdapter);
			// Fixed size in pixels, 350 wide and 380 high.
			popupWindow = new PopupWindow(view, 350, 380);
		}
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A PopupWindow needs a background drawable for setOutsideTouchable to dismiss it when the
		// user touches outside.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		int width = windowManager.getDefaultDisplay().getWidth() / 2
				- popupWindow.getWidth() / 2;
		// Fixed pixel offsets from the icon. For example, an icon at (900, 40) shows the popup at
		// (665, 140).
		int mX = X - 235;
		int mY = Y + 100;
		popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, mX, mY);
		// 适配器回调
		inquiryPopupWinAdapter
				.setOnItemClickListener(new IOnItemClickListener() {
					@Override
					public void onClick(int position) {
						if (popupWindow != null) {
							popupWindow.dismiss();
						}
					}

					@Override
					public void onLongClick(int position) {
					}
				});

	}

	/**
	 * 延时滚动scrollview
	 */
	private void changeScrollView() {
		// Runs once, 300 ms later. ScrollView.scrollTo clamps to the largest scroll value, so
		// scrolling by the view's own height moves toward the bottom of the content.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				myScrollView.scrollTo(0, myScrollView.getHeight());
			}
		}, 300);
	}

	/**
	 * 滑动到底部时加载更多
	 */

	private void goodsViewOnScrollListener() {
		// Returning false lets the ScrollView go on handling the touch and scroll normally. The
		// listener only watches the gesture.
		myScrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					index++;
					break;
				}

				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (index > 0) {
						index = 0;
						View view = ((ScrollView) v).getChildAt(0);
						Log.d("加载数据", "taaasssarue"
								+ view.getMeasuredHeight() + "    "
								+ v.getScrollY() + "   " + v.getHeight());
						// The bottom is reached when the child's height is no more than the scroll
						// offset plus the viewport height. For example, a child 2000 high, a
						// viewport 800 high and a scroll offset of 1200 give 2000 <= 2000, so a
						// load starts.
						if (view.getMeasuredHeight() <= v.getScrollY()
								+ v.getHeight()) {
							Log.d("加载数据", "taaaarue");
							// Loads only when no request is in flight and paging has not been
							// stopped.
							if (!loadFlag && isLoad == true) {
								Log.d("加载数据", "true");
								loadData();
							}
						}

					}
				}
				return false;
			}
		});
	}

	/**
	 * 发送回复pupwindow
	 *
	 * @param consult_Id
	 * @param string
	 */
	private void goodsNumberSelete(int consult_Id, String string) {
		// Opens the reply popup for one entry. The popup is inflated on the first call and reused
		// after that. Its views are looked up again and its listeners replaced on each call, so
		// the send button always posts the consult id from the latest call.
		final int consultId = consult_Id;

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 0, 0, 50);
		Resources resources = getResources();

		if (popupNumberSelect == null) {
			view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.edittext, null);
			popupNumberSelect = new PopupWindow(view,
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		}

		btSend = (Button) (view.findViewById(R.id.bt_send));
		eText = (EditText) (view.findViewById(R.id.memr_nm));
		member = (TextView) (view.findViewById(R.id.member_na));
		btSend.setLayoutParams(layoutParams);
		eText.setLayoutParams(layoutParams);
		member.setLayoutParams(layoutParams);
		eText.setFocusable(true);
		eText.setFocusableInTouchMode(true);
		eText.requestFocus();
		String reply = this.getString(R.string.reply);
		// The label shows the localized reply string directly followed by the member name.
		member.setText(reply + string);
		eText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// The send action on the keyboard only scrolls the page. Returning false leaves
				// the default handling of the editor action in place.
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					Log.d("zzzz123", actionId + "");
					changeScrollView();
				}
				return false;
			}
		});

		btSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				poastReply(consultId);
			}
		});
		popupNumberSelect.setFocusable(true);
		popupNumberSelect.setOutsideTouchable(true);
		popupNumberSelect.setBackgroundDrawable(new BitmapDrawable());

		WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		int width = windowManager.getDefaultDisplay().getWidth() / 2
				- popupNumberSelect.getWidth() / 2;
		int heidte = windowManager.getDefaultDisplay().getHeight() / 2;
		// 解决键盘遮盖
		popupNumberSelect.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		// setSoftInputMode replaces the previous mode, so ADJUST_RESIZE is the mode the popup ends
		// up with.
		popupNumberSelect.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		((InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
		// The popup fills the width of the screen and is anchored to the bottom of the window.
		popupNumberSelect.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}
}
