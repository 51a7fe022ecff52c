/*
 * Builds a shop home tab from two sources: a JSON index reply passed in the "data" argument, and
 * an ordinary_adv request sent when the view is created. onCreateView finds the views and creates
 * adapters over field lists, then fills those lists and images in place. The ad request goes
 * through HttpClient with the handler field. Its reply sets storeBean, which the vip_img_2 click
 * reads later. Most taps start other activities with ids or search keys as extras, and reload
 * switches the ad row by the member's rank.
 */
package com.drarotor.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.BarterActivity;
import com.drarotor.activity.BusinessCollegeActivity;
import com.drarotor.activity.CultureActivity;
import com.drarotor.activity.GoodsDetailActivity;
import com.drarotor.activity.LoginActivity;
import com.drarotor.activity.MerchantLoginActivity;
import com.drarotor.activity.PhysicalStoreActivity;
import com.drarotor.activity.PhysicalStoreMenuActivity;
import com.drarotor.activity.R;
import com.drarotor.activity.SearchGoodsActivity;
import com.drarotor.activity.SmartCityActivity;
import com.drarotor.activity.StoreActivity;
import com.drarotor.activity.wxapi.GoodsListActivity;
import com.drarotor.adapter.PayMenuRecyclerListAdapter;
import com.drarotor.adapter.RecyclerAdapter;
import com.drarotor.adapter.SortLifeRecyclerAdapter;
import com.drarotor.bean.Member;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.MenuBean;
import com.drarotor.bean.http.result.AdvImageResult;
import com.drarotor.bean.http.result.IndexResult;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortLifeFragment extends Fragment {

	private RecyclerAdapter adapter;//menu 适配器
	private RecyclerView menurecyclerView;//menu 列表

	/**
	 * handleSuccess refills datas in place and calls notifyDataSetChanged on this adapter rather
	 * than building a new one.
	 */
	private SortLifeRecyclerAdapter recycleAdapter;
	private PayMenuRecyclerListAdapter payMenuRecyclerListAdapter;
	/**
	 * First ad from the ordinary_adv reply. It is null until the handler has parsed one, so
	 * vip_img_2 taps are ignored before then.
	 */
	private AdvImageResult.DatasBean storeBean;
	/**
	 * Set by handleSuccess from the index reply's paypos. The vip_img_1 and image_small taps
	 * return early while it is null.
	 */
	private IndexResult.PayposBean payposBean;

	private RecyclerView recyclerView;
	private RecyclerView payrecyclerView;

	/**
	 * Holds the two-image ad row. reload shows it only for members whose rank_user is at or below
	 * zero.
	 */
	private LinearLayout doubleLayout;
	private ImageView image_small;

	/**
	 * Payment-type drawables, filled once by initData. Their order matches the store ids chosen
	 * for pay menu positions 0 to 3.
	 */
	private List<Integer> mdatas = new ArrayList<>();


	/**
	 * Category tiles for recycleAdapter. handleSuccess clears and refills this list in place, and
	 * the category click handler reads it by position.
	 */
	private List<IndexResult.MiddleclassBean> datas = new ArrayList<>();

	/**
	 * Built by initmenuData from the menu string array. It stays null until iniListener runs.
	 */
	private List<MenuBean> menudatas;

	private ImageView img;
	private ImageView vip_img_1;
	private ImageView vip_img_2;

	/**
	 * Menu icons paired by index with the menu string array, so that array may hold at most ten
	 * entries. The last icon belongs to click position 9.
	 */
	private int[] imgs = {R.drawable.home_05, R.drawable.home_06, R.drawable.home_07
			, R.drawable.home_08, R.drawable.home_09, R.drawable.wenhua
			, R.drawable.home_11, R.drawable.home_12, R.drawable.home_13,R.drawable.home_14};


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View settingLayout = inflater.inflate(R.layout.store_index_life, container, false);
		// initData must run before iniVariableOne so the pay adapter is built over the filled
		// list.
		initData();
		iniController(settingLayout);
		// Requires arguments carrying the index reply as JSON under "data". getArguments() is
		// dereferenced without a check.
		String json = getArguments().getString("data");
		// Starts the ad request now. Its reply arrives later through handler and fills vip_img_2.
		loadData();
		iniVariableTwo(inflater);
		iniVariableOne(inflater);
		iniVariable(inflater);
		// Must follow the adapter setup because it attaches listeners to recycleAdapter and
		// payMenuRecyclerListAdapter.
		iniListener();
		// Runs last because it calls recycleAdapter.notifyDataSetChanged and writes into views
		// found by iniController.
		handleSuccess(json);

		return settingLayout;
	}

	/**
	 * Posts op=ordinary_adv and hands HttpClient the handler, whose case 1 parses the reply.
	 */
	private void loadData() {
		HttpClient client = HttpClient.getInstance();
		Map<String, String> map = new HashMap<>();
		map.put("op", "ordinary_adv");
		client.post(map, handler);

	}

	/**
	 * Switches between the two-image row and the single vip image by the current member's rank.
	 * With no member details it hides the row and leaves vip_img_1 as it was.
	 */
	public void reload() {
		Log.d("lin", "******** reload()  ");
		// 如果是vip ，刷新显示 vip 等级效果
		MemberDes memberDes = MyApplication.getInstance().getMemberDes();
		if (memberDes != null) {
			// Example: rank_user 0 shows the two-image row and hides vip_img_1, while rank_user 2
			// does the reverse.
			if (memberDes.getRank_user() <= 0) {
				doubleLayout.setVisibility(View.VISIBLE);
				vip_img_1.setVisibility(View.GONE);

			} else {
				doubleLayout.setVisibility(View.GONE);
				vip_img_1.setVisibility(View.VISIBLE);
			}
		} else {
			doubleLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Parses the index reply, and any code other than 200 leaves every list and view untouched.
	 * Each section is applied only when present, so a reply without middleadv leaves img blank and
	 * without a click handler.
	 */
	private void handleSuccess(String obj) {
		Gson gson = new Gson();
		IndexResult result = gson.fromJson(obj,IndexResult.class);
		if (200 == result.getCode()) {
			List<IndexResult.MiddleadvBean> middleadvList = result.getMiddleadv();
			List<IndexResult.MiddleclassBean> middlClassList = result.getMiddleclass();

			if(middleadvList!=null&&middleadvList.size()>0){
				// Only the first middle ad is used. It is captured as final so the click can read
				// its goods_id.
				final IndexResult.MiddleadvBean middleadvBean = middleadvList.get(0);
				ImageLoader.getInstance().displayImage(middleadvBean.getAdv_img(),img);
				img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
						intent.putExtra("goodsId",middleadvBean.getGoods_id());
						startActivity(intent);
					}
				});
			}

			if(middlClassList!=null&&middlClassList.size()>0){
				datas.clear();
				// 最多取前 4 个分类
				for(int i = 0;i<=3 && i<middlClassList.size();i++){
					IndexResult.MiddleclassBean classBean = middlClassList.get(i);
					datas.add(classBean);
				}
				recycleAdapter.notifyDataSetChanged();
			}

			// The same paypos image feeds both the large vip image and the small one in the
			// two-image row, and both lead to the same keyword search.
			if(result.getPaypos()!=null){
				payposBean = result.getPaypos();
				ImageLoader.getInstance().displayImage(payposBean.getAdv_img(),vip_img_1);
				ImageLoader.getInstance().displayImage(payposBean.getAdv_img(),image_small);
			}

		}

	}

	private void iniVariable(LayoutInflater inflater) {
		recycleAdapter = new SortLifeRecyclerAdapter(getActivity(), datas);
		recyclerView.setAdapter(recycleAdapter);
	}
	private void iniVariableOne(LayoutInflater inflater) {
		payMenuRecyclerListAdapter = new PayMenuRecyclerListAdapter(getActivity(), mdatas);
		payrecyclerView.setAdapter(payMenuRecyclerListAdapter);
	}

	private void iniVariableTwo(LayoutInflater inflater) {
		adapter = new RecyclerAdapter(getActivity(), menudatas);
		menurecyclerView.setAdapter(adapter);
	}

	private void initData() {
		mdatas.add(R.drawable.xianjin);
		mdatas.add(R.drawable.jifen);
		mdatas.add(R.drawable.xianjinjifen);
		mdatas.add(R.drawable.jifenbuzeng);

	}

	/**
	 * Besides attaching listeners, this builds menudatas and installs a new menu adapter over it
	 * in place of the one from iniVariableTwo.
	 */
	private void iniListener() {

		initmenuData();
		adapter = new RecyclerAdapter(getActivity(), menudatas);

		adapter.setOnItemClickListener(new IOnItemClickListener() {
			@Override
			public void onLongClick(int position) {
				Toast.makeText(getActivity(), "onLongClick事件"
						+ "您点击了第：" + position + "个Item", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onClick(int position) {
				// Positions follow the menu string array order. Positions 2, 3 and 4 open the
				// goods search filtered by cate_id, 9 opens it unfiltered, and any position past 9
				// shows a placeholder dialog.
				switch (position) {
					case 0: {
						Intent intent = new Intent(getActivity(), PhysicalStoreActivity.class);
						startActivity(intent);
						break;
					}
					case 1: {
						Intent intent = new Intent(getActivity(), BarterActivity.class);
						startActivity(intent);
						break;
					}
					case 2: {
						Intent intent = new Intent(getActivity(), SearchGoodsActivity.class);
						intent.putExtra("cate_id", "2");
						startActivity(intent);
						break;
					}
					case 3: {
						Intent intent = new Intent(getActivity(), SearchGoodsActivity.class);
						intent.putExtra("cate_id", "1");
						startActivity(intent);
						break;
					}
					case 4: {
						Intent intent = new Intent(getActivity(), SearchGoodsActivity.class);
						intent.putExtra("cate_id", "1066");
						startActivity(intent);
						break;
					}
					case 5: {
						Intent intent = new Intent(getActivity(), CultureActivity.class); //文化
						startActivity(intent);
						break;
					}
					case 6: {
						Intent intent = new Intent(getActivity(), BusinessCollegeActivity.class);//商业学院
						startActivity(intent);
						break;
					}
					case 7: {
						Intent intent = new Intent(getActivity(), SmartCityActivity.class);//智能城市
						startActivity(intent);
						break;
					}
					case 8: {
						MyApplication application = MyApplication.getInstance();
						Member m = application.getMember();
						// The merchant entry needs a logged-in member. Without one the user is
						// sent to login instead.
						if (m == null) {
							Toast.makeText(getActivity(), "请先登录，在进入商家……", Toast.LENGTH_LONG).show();
							Intent intent1 = new Intent(getActivity(), LoginActivity.class);
							startActivity(intent1);
						} else {
							Intent intent8 = new Intent(getActivity(), MerchantLoginActivity.class);//商家入口
							startActivity(intent8);
						}
						break;
					}
					case 9:{
						Intent intent = new Intent(getActivity(), SearchGoodsActivity.class);
						startActivity(intent);
						break;
					}

					default:
						ViewUtils.showTextDialog(getActivity(),"该功能正在拼死开发中...");
						break;
				}

			}
		});
		menurecyclerView.setAdapter(adapter);

		recycleAdapter.setOnItemClickListener(new SortLifeRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onLongClick(int position) {
			}

			@Override
			public void onClick(int position) {
				// position indexes datas directly, so it is valid only while datas matches what
				// recycleAdapter shows.
				IndexResult.MiddleclassBean bean = datas.get(position);
				String classId = bean.getClass_id();
				Intent intent = new Intent(getActivity(),GoodsListActivity.class);
				intent.putExtra("cate_id",classId);
				startActivity(intent);
			}
		});

		vip_img_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(storeBean==null){
					return ;
				}
				if(storeBean!=null){
					Intent intent = new Intent(getActivity(),StoreActivity.class);
					intent.putExtra("store_id",storeBean.getStore_id());
					startActivity(intent);
				}
			}
		});
		vip_img_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(payposBean == null){
					return ;
				}
				if(payposBean!=null){
					Intent intent = new Intent(getActivity(),SearchGoodsActivity.class);
					// keys is concatenated onto an empty string, so a null keys value is sent as
					// the text "null".
					intent.putExtra("keys", "" + payposBean.getKeys());
					Log.d("keys",""+payposBean.getKeys());
					startActivity(intent);
				}

			}
		});
		image_small.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(payposBean == null){
					return ;
				}
				if(payposBean!=null){
					Intent intent = new Intent(getActivity(),SearchGoodsActivity.class);
					intent.putExtra("keys", "" + payposBean.getKeys());
					Log.d("keys",""+payposBean.getKeys());
					startActivity(intent);
				}
			}
		});
		payMenuRecyclerListAdapter.setOnItemClickListener(new PayMenuRecyclerListAdapter.OnItemClickListener() {
			@Override
			public void onLongClick(int position) {
				Toast.makeText(getActivity(), "onLongClick事件" +
						"       您点击了第：" + position + "个Item", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onClick(int position) {
				Intent intent = null;
				// Positions 0 to 3 match the four mdatas icons, and each opens a fixed store by
				// id. Other positions do nothing.
				switch (position) {
					case 0:
						intent = new Intent(getActivity(), StoreActivity.class);
						intent.putExtra("store_id", "8");
						startActivity(intent);
						break;
					case 1:
						intent = new Intent(getActivity(), StoreActivity.class);
						intent.putExtra("store_id", "9");
						startActivity(intent);
						break;
					case 2:
						intent = new Intent(getActivity(), StoreActivity.class);
						intent.putExtra("store_id", "2");
						startActivity(intent);
						break;
					case 3:
						intent = new Intent(getActivity(), StoreActivity.class);
						intent.putExtra("store_id", "5");
						startActivity(intent);
						break;
				}
			}
		});

	}

	/**
	 * Rebuilds menudatas from the menu string array on each call and pairs each name with imgs by
	 * index. A string array longer than imgs throws ArrayIndexOutOfBoundsException.
	 */
	private void initmenuData() {
		Resources res = getResources();
		menudatas = new ArrayList<>();
		String[] menus = res.getStringArray(R.array.menu);
		for (int i = 0; i < menus.length; i++) {
			menudatas.add(new MenuBean(menus[i], imgs[i]));
		}

	}

	private void iniController(View settingLayout) {
		menurecyclerView = (RecyclerView) settingLayout.findViewById(R.id.menurecyclerView);
		recyclerView = (RecyclerView) settingLayout.findViewById(R.id.recyclerView);
		payrecyclerView = (RecyclerView) settingLayout.findViewById(R.id.payrecyclerView);
		img = (ImageView) settingLayout.findViewById(R.id.img);
		vip_img_1 = (ImageView) settingLayout.findViewById(R.id.vip_img);
		vip_img_2 = (ImageView) settingLayout.findViewById(R.id.vip_img2);
		image_small = (ImageView) settingLayout.findViewById(R.id.vip_img_small);
		doubleLayout = (LinearLayout) settingLayout.findViewById(R.id.double_image);

		// Five spans per row, so ten menu entries lay out as two rows of five. The pay grid's four
		// spans fit its four icons in one row, and the category grid's two spans put four classes
		// in a 2 by 2 block.
		menurecyclerView.setLayoutManager(new SyGridLayoutManager(getActivity(), 5));
		menurecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));

		payrecyclerView.setLayoutManager(new SyGridLayoutManager(getActivity(), 4));
		RecyclerView.LayoutManager layoutManager = new SyGridLayoutManager(getActivity(), 2);
		recyclerView.setLayoutManager(layoutManager);
	}

	/**
	 * Bound to the looper of the thread that builds the fragment. A what of 1 is the ad reply; any
	 * other what shows obj as a toast when it is non-empty and the fragment has an activity.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {

			// msg.obj must be a String, or the cast throws ClassCastException. Messages other than
			// what 1 are treated as text to show.
			String obj = (String) msg.obj;
			switch (msg.what) {
				case 1:
					handle((String) msg.obj);
					break;
				default:
					if (obj != null && !"".equals(obj) && getActivity() != null) {
						Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT).show();

					}
					break;
			}
			// Returning false lets Handler.handleMessage also run after this callback.
			return false;
		}

		// Parses the ordinary_adv reply. On code 200 it keeps only the first ad as storeBean and
		// loads its image into vip_img_2.
		private void handle(String obj) {
			Gson gson = new Gson();
			AdvImageResult result = gson.fromJson(obj,AdvImageResult.class);
			if (200 == result.getCode()) {
				List<AdvImageResult.DatasBean> list = result.getDatas();
				if (list.size() > 0) {
					storeBean = list.get(0);
					ImageLoader.getInstance().displayImage(storeBean.getAdv_img(),vip_img_2);
				}
			}



		}

	});

}
