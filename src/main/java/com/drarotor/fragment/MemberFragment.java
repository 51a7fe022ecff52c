/*
 * Shows the signed-in member's profile header, first from the MemberDes cached in MyApplication
 * and then from a fresh getMemberInfo post whose reply arrives on a Handler. A successful reply
 * updates the cache, redraws the header and sends a broadcast. A second post fetches the first
 * page of notices into datasBeen. The view also hosts one child fragment below the header, and
 * header taps open other activities. Views are bound in onCreateView and unbound in onDestroyView,
 * and late replies check the binding before using them.
 */
package com.drarotor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.MessageCenterActivity;
import com.drarotor.activity.PersonalDataActivity;
import com.drarotor.activity.R;
import com.drarotor.activity.SettingActivity;
import com.drarotor.activity.SystemNoticeActivity;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.http.result.GetMemberResult;
import com.drarotor.bean.http.result.MemberNoticResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;
import com.drarotor.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员
 * 
 */
public class MemberFragment extends Fragment {


	/**
	 * Filled by MemberFragment$$ViewBinder, so these fields must stay non-private; they are null
	 * between onDestroyView and the next onCreateView.
	 */
	@Bind(R.id.member_name)
	TextView memberName;
	@Bind(R.id.member_points)
	TextView memberPoints;
	@Bind(R.id.frozen_money)
	TextView frozenMoney;
	@Bind(R.id.pay_points)
	TextView payPoints;

	@Bind(R.id.tv_rank_name)
	TextView tvRankName;
	@Bind(R.id.usable_integral)
	TextView usableIntegral;
	@Bind(R.id.img_ms)
	ImageView imagMs;
	@Bind(R.id.img_vip)
	ImageView imgVip;
	@Bind(R.id.img)
	CircleImageView img;
	@Bind(R.id.member_id)
	RelativeLayout memberBg;
	@Bind(R.id.img_notic)
	ImageView noticImg;
	/**
	 * Child in fragment_menber_contain, found or created by iniListener; once it is set, reload
	 * also reloads it.
	 */
	private Fragment memberBellowFragment;

	private MemberDes member;

	/**
	 * The same list object is kept; handlerSuccess replaces its contents in place.
	 */
	private List<MemberNoticResult.DatasBean> datasBeen =new ArrayList<>();

	/**
	 * Reply to getMemberInfo: what 1 carries the JSON body, and any other value carries text that
	 * is toasted when non-empty.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {

			String sResult = (String) msg.obj;

			switch (msg.what) {
				case 1:// update ui
					handResult((String) msg.obj);
					break;
				default:
					if (sResult!=null&&!"".equals(sResult)){
						Toast.makeText(getActivity(),sResult ,Toast.LENGTH_SHORT).show();
					}

					break;
			}

			// Returning false lets the Handler's own handleMessage run afterwards as well.
			return false;
		}

	});


	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d("MemberFragment","++++");
		super.onCreate(savedInstanceState);
	}

	private void getData() {
		MyApplication myApplication=MyApplication.getInstance();
		// The cached profile is drawn at once so the header isn't empty while the request is
		// pending.
		member = myApplication.getMemberDes();
		if(member!=null){
			showMemberDatas(member);
		}

		// Only these three labels change the background; any other label leaves the layout's
		// default.
		switch (myApplication.getLabel()) {
			case "system02":
				memberBg.setBackground(getResources().getDrawable(R.drawable.mu));
				break;
			case "system03":
				memberBg.setBackground(getResources().getDrawable(R.drawable.jin));
				break;
			case "system04":
				memberBg.setBackground(getResources().getDrawable(R.drawable.shui));
				break;
		}
		
		getMemberInfo();
	}
	private void showMemberDatas(MemberDes member){
		// Writes the shown profile back to the application cache, so later reads of getMemberDes
		// match the header.
		MyApplication.getInstance().setMemberDes(member);
		// Appending "" turns each value into a String before it reaches setText.
		memberPoints.setText(member.getUserMoney()+"");
		payPoints.setText(member.getPayPoints()+"");
		frozenMoney.setText(member.getFrozenMoney() + "");

		memberName.setText(member.getMemberName());
		img.setBorderColor(getResources().getColor(R.color.miaobian));
		img.setBorderWidth(1);
		// Maps rank codes to badge images; a code not listed leaves the badge as it was.
		switch (member.getRank_user()) {
			case 0:
				imgVip.setImageResource(R.drawable.huiyuan_putong);
				break;
			case 123:
				imgVip.setImageResource(R.drawable.huiyuan_vip);
				break;
			case 124:
				imgVip.setImageResource(R.drawable.huiyuan_baoshi);
				break;
			case 125:
				imgVip.setImageResource(R.drawable.huiyuan_zuanshi);
				break;
			case 127:
				imgVip.setImageResource(R.drawable.huiyuan_shequ);
				break;
			case 131:
				imgVip.setImageResource(R.drawable.yunyingzhognxin);
				break;
		}

		ImageLoader.getInstance().displayImage(member.getMember_avatar(), img, Utils.getImageOptionsNoCache());
		tvRankName.setText(member.getRankName());
		usableIntegral.setText(member.getKyxiaofei_money());

        Log.d("lin",member.toString());



	}


	private void getMemberInfo() {
		HttpClient client = HttpClient.getInstance();
		Map<String, String> params = new HashMap<String, String>();
		params.put("op", "getMemberInfo");
		
		// The reply goes to handler, whose what-1 branch passes it to handResult.
		client.post(params, handler);
	}


	private void handResult(String sResult) {
		Gson gson = new Gson();
		GetMemberResult result = gson.fromJson(sResult, GetMemberResult.class);
		if (200 == result.getCode()) {
			MemberDes member = result.getDatas();
			if(member!=null){
				// The profile is cached before the view check, so a reply that arrives after the
				// view is gone still refreshes the stored profile.
				MyApplication.getInstance().setMemberDes(member);
				// memberName is nulled by ButterKnife.unbind in onDestroyView; this check keeps
				// the redraw away from unbound views.
				if (memberName == null || getActivity() == null) {
					return;
				}
				showMemberDatas(member);
		        Intent is=new Intent();
		        is.putExtra("code",2);
		        is.setAction("com.drarotor.receiver.MainBroadcastRecerver");
		        getActivity().sendBroadcast(is);
			}
		} else if (result.getPrompt() != null&&!"".equals(result.getPrompt())) {
			Toast.makeText(getActivity(), result.getPrompt(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View settingLayout = inflater.inflate(R.layout.activity_menber,
				container, false);
		ButterKnife.bind(this, settingLayout);
		// Runs before iniListener, so on first creation memberBellowFragment is still null and the
		// child isn't reloaded from here.
		reload();
		iniListener();
		ifNewNotic();
		return settingLayout;
	}

	private void updateBg() {

	}
	private void ifNewNotic(){
		MyApplication myApplication=MyApplication.getInstance();
		if( myApplication.getMemberDes()!=null){
			MemberDes member=myApplication.getMemberDes();
			// Only the string "1" switches to the new-notice icon; other values keep the layout's
			// icon.
			if("1".equals(member.getNoticeflag())){
				noticImg.setImageResource(R.drawable.huiyuan_xingonggao1);
			}
		}
	}

	private void loadData(){
		HttpClient client= HttpClient.getInstance();
		Map<String,String> params=new HashMap<>();
		params.put("op","noticeList");
		params.put("page","1");
		params.put("size","8");
		params.put("typeid","1");
		client.post(params,resultHandler);
	}

	/**
	 * 获取通知列表返回
	 */
	private Handler resultHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
			String sResult = (String) message.obj;

			switch (message.what) {

				case 1:
					sResult = (String) message.obj;
					handlerSuccess(sResult);
					break;
				default:
					if (sResult != null && !"".equals(sResult)) {
						Toast.makeText(getActivity(),sResult,Toast.LENGTH_SHORT).show();
					}
					break;
			}

			return false;
		}
	});

	private void handlerSuccess(String result) {
		Gson gson = new Gson();
		MemberNoticResult ptResult = gson.fromJson(result,MemberNoticResult.class);

		// On a non-200 reply the previous list is left untouched.
		if (200 == ptResult.getCode()) {
			datasBeen.clear();
			datasBeen.addAll(ptResult.getDatas());
			setNoticResult();
		}
	}

	/**
	 * 处理通知结果
	 */
	private void setNoticResult() {
		List<MemberNoticResult.DatasBean> noticmes = datasBeen;
	}

	private void iniListener() {
		// After recreation the child manager may already hold the child; reusing it avoids adding
		// a second one to the same container.
		memberBellowFragment=getChildFragmentManager().findFragmentById(R.id.fragment_menber_contain);
		if (memberBellowFragment!=null){
			return;
		}
		memberBellowFragment=new MenberBottomFragment();

		FragmentTransaction transaction=getChildFragmentManager().beginTransaction();
		transaction.add(R.id.fragment_menber_contain,memberBellowFragment);
		transaction.commit();
	}



	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound fields, which handResult's null check relies on.
		ButterKnife.unbind(this);
	}


	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public void reload() {
		getData();
		loadData();
		if (memberBellowFragment!=null){
			((MenberBottomFragment)memberBellowFragment).reload();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("lin","memberFragment  onActivityResult  "+requestCode+"   "+resultCode);
	}

	@OnClick(R.id.img)
	public void onClick() {
		Intent openMenberSet=new Intent(getActivity(),PersonalDataActivity.class);
		startActivity(openMenberSet);
	}

	@OnClick({R.id.img_setting, R.id.img_ms, R.id.img_notic})
	public void onClick(View view) {
		// Only the three ids in the @OnClick list reach this method; R.id.img goes to the
		// no-argument onClick.
		switch (view.getId()) {
			case R.id.img_setting:
				Intent openSetting = new Intent(getActivity(), SettingActivity.class);
				startActivity(openSetting);
				break;
			case R.id.img_ms:
				Intent openMessageCenter = new Intent(getActivity(), MessageCenterActivity.class);
				startActivity(openMessageCenter);
				break;
			case R.id.img_notic:
				Intent openSystemNotic = new Intent(getActivity(), SystemNoticeActivity.class);
				startActivity(openSystemNotic);
				break;
		}
	}
}
