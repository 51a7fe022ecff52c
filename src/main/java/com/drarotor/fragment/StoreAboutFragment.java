/*
 * Shows a store's description, QQ number, phone number and address from a StoreDesResult handed in
 * at construction. Tapping the address opens a map at the store's coordinates, and tapping the
 * phone number asks before calling. onCreateView inflates the layout, binds the views through
 * ButterKnife, hides sections by grade id, then fills text and listeners in setDatas;
 * onDestroyView unbinds. The result object is kept for the fragment's life and read again inside
 * the click handlers.
 */
package com.drarotor.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.activity.BaiduMapActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.StoreDesResult;
import com.drarotor.view.CustomMessageDialog;

/**
 * Lint is told to accept the constructor that takes arguments; when the framework recreates the
 * fragment it uses the no-argument constructor, so the data passed here is not restored.
 */
@SuppressLint("ValidFragment")
public class StoreAboutFragment extends Fragment {

	private int sId = 0;

	private StoreDesResult storeDesResult;

	@Bind(R.id.tv_hot)
	TextView tvHot;
	@Bind(R.id.sort_contnet)
	TextView sort_content;
	@Bind(R.id.qq_number)
	TextView qqNumber;
	@Bind(R.id.phone_num)
	TextView phoneNum;
	@Bind(R.id.map_address)
	TextView mapAddress;
	@Bind(R.id.img_address)
	ImageView imgAddress;
	@Bind(R.id.store_induce)
	LinearLayout storeInduce;

	public StoreAboutFragment(StoreDesResult storeDesResult) {
		this.storeDesResult = storeDesResult;
	}

	/**
	 * Gives the framework a no-argument constructor, and gives setDatas an empty result object
	 * rather than a null one.
	 */
	public StoreAboutFragment() {
		this(new StoreDesResult());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View settingLayout = inflater.inflate(R.layout.fragment_store_about,
				container, false);
		ButterKnife.bind(this, settingLayout);

		// The grade id picks which section to hide: 0 hides the store intro layout, and 2 or 100
		// hide the hot label. Any other value shows both. This must run after bind, because the
		// fields are null before it.
		switch (storeDesResult.getGrade_id()) {
		case 0:
			storeInduce.setVisibility(View.GONE);
			break;
		case 2:
			tvHot.setVisibility(View.GONE);
			break;
		case 100:
			tvHot.setVisibility(View.GONE);
			break;
		}
		setDatas();
		return settingLayout;
	}

	private void setDatas() {
		// The literal text "null" and the empty string both count as no description, so the
		// layout's own text stays in place.
		if (!"null".equals(storeDesResult.getStore_description())
				&& !"".equals(storeDesResult.getStore_description())) {
			sort_content.setText(storeDesResult.getStore_description());
		}
		qqNumber.setText(storeDesResult.getStore_qq());
		phoneNum.setText(storeDesResult.getStore_phone());
		mapAddress.setText(storeDesResult.getAddress_info());
		// The coordinates are read at click time and passed as the "baiduLat" and "baiduLng"
		// extras.
		mapAddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), BaiduMapActivity.class);
				intent.putExtra("baiduLat", storeDesResult.getBaidu_lat());
				intent.putExtra("baiduLng", storeDesResult.getBaidu_lng());
				startActivity(intent);
			}
		});

		phoneNum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog1();
			}
		});
	}

	public void reloadDatas(String string) {
	}

	public void reloadDatas() {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}



	/***
	 * 拨打电话
	 */
	private void dialog1() {
		// The number is read back from the phoneNum view, not from the result object, both for the
		// prompt and for the tel: URI.
		CustomMessageDialog.Builder builder = new CustomMessageDialog.Builder(
				getActivity());
		builder.setTitle("温馨提示");
		builder.setMessage("是否呼叫" + phoneNum.getText().toString() + "?");
		builder.setPositiveButton("呼叫",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						// The CALL action dials straight away without the dialer screen, and
						// Android requires the CALL_PHONE permission for it.
						intent.setAction("android.intent.action.CALL");
						intent.setData(Uri.parse("tel:"
								+ phoneNum.getText().toString()));
						startActivity(intent);
						dialog.dismiss();
					}
				});

		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}
}
