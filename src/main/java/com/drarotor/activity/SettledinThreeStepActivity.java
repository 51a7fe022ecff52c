/*
 * Runs one step of a store sign-up form: the user types a login account, a store name and years
 * open, picks a business area, a store type and a business category from dialogs, and submits
 * everything in one POST with op registerThree. Each picker follows the same path: a tap fetches a
 * list over HTTP behind the shared progressDialog, a Handler callback parses the JSON with Gson
 * and opens a dialog, and the dialog's listener stores the chosen id in storeId, goodsId or
 * addressId and shows its name in a TextView. The area and category pickers first try a static
 * DATAS list on their dialog class, while store types are fetched on every tap. Validation checks
 * the visible texts, and commit then sends the stored ids.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.bean.Member;
import com.drarotor.bean.http.result.AddressResiltBean;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.BusinessCategoryResult;
import com.drarotor.bean.http.result.StoreStyleResult;
import com.drarotor.pickaddress.ChangeAddressDialog;
import com.drarotor.pickaddress.ChangeBusinessCategoryDialog;
import com.drarotor.pickaddress.ChangeStoreStyleDialog;
import com.drarotor.util.HttpClient;
import com.drarotor.util.HttpClientSettled;
import com.drarotor.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class SettledinThreeStepActivity extends Activity {
	 /**
	  * Shared by all three list fetches: each show call passes the current dialog in and keeps the
	  * one returned, and each fetch handler and onDestroy dismiss it.
	  */
	 ProgressDialog progressDialog ;	 
	@Bind(R.id.login_back) ImageView loginBack;
	@Bind(R.id.input_business_login_account) EditText inputBusinessLoginAccount;
	@Bind(R.id.input_store_name) EditText inputStoreName;
	@Bind(R.id.input_opened_time_long) EditText inputOpenedTimeLong;
	@Bind(R.id.select_operating_area) LinearLayout selectOperatingArea;
	@Bind(R.id.operating_area_txt) TextView operatingAreaTxt;
	@Bind(R.id.next_step) Button nextStep;
	@Bind(R.id.select_store_style_txt) TextView selectStoreStyleTxt;
	@Bind(R.id.select_store_style) LinearLayout selectStoreStyle;
	@Bind(R.id.select_add_operatingcategory_txt) TextView selectAddOperatingcategoryTxt;
	@Bind(R.id.select_add_operating_category) LinearLayout selectAddOperatingCategory;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settldin_three_step_layout);
		// Must run before click(), which dereferences the bound fields to attach listeners; in the
		// other order those fields would still be null.
		ButterKnife.bind(this);
		click();
	}
	/**
	 * Set in onDestroy and checked by the fetch handlers so a response arriving after the activity
	 * is gone does not open a picker dialog on it.
	 */
	private boolean destroyed;
	@Override
	protected void onDestroy() {
		destroyed = true;
		ViewUtils.dismissProgressDialog(progressDialog);
		super.onDestroy();
	}
	private void click(){
		//返回
		loginBack.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				SettledinThreeStepActivity.this.finish();
			}
		});
		//店铺类型
		selectStoreStyle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				storeStytleClass();
			}
		});
		//新增经营类目
		selectAddOperatingCategory.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				changeGoodsClass();
			}
		});
		// The area picker listens on the text view itself, not on the selectOperatingArea row, so
		// only taps on the text open it.
		operatingAreaTxt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				changeAddress();
				
			}
		});
		//下一步
		nextStep.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				commit();				
			}
		});
		
	}
	/**
	 * Sends nothing unless isTwoNotNull passes. Ids become decimal strings by concatenation, so a
	 * store type picked with id 3 goes out as sc_id "3", while an id never picked keeps the int
	 * default 0 and goes out as "0". The reply arrives on commitHandler.
	 */
	private void commit(){
		if(isTwoNotNull()){
			MyApplication application = (MyApplication)getApplication();
			Member m = application.getMember();
			Map<String,String> map = new HashMap<String,String>();
			map.put("op", "registerThree");
			map.put("act", "index2");
			map.put("client", "app");
			map.put("member_id", m.getMemberId());
			map.put("seller_name", inputBusinessLoginAccount.getText().toString());
			map.put("store_name", inputStoreName.getText().toString());
			map.put("sc_id", "" + storeId);
			map.put("joinin_year", inputOpenedTimeLong.getText().toString());
			map.put("store_class_ids", "" + goodsId);//商品分类
			map.put("business_area_id", ""+addressId);
			HttpClient client = HttpClient.getInstance();
			client.postIndexTwo(map, commitHandler);
		}
	}
	/**
	 * A what of 1 means the request succeeded and obj carries the response body; any other value
	 * is a failure whose obj, when non-empty, is shown as the error text. Returning false leaves
	 * the message unconsumed by the callback.
	 */
	private Handler commitHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			String obj = (String)msg.obj;
			switch (msg.what) {
			case 1:
				commitSuccess(obj);
				break;
			default:
				if(obj != null && !"".equals(obj)){
					Toast.makeText(SettledinThreeStepActivity.this, obj, Toast.LENGTH_SHORT).show();		
				}
				break;
			}
			return false;
		}
	});
	/**
	 * A code of 200 shows the server prompt and closes this step with finish(); any other code
	 * only shows the prompt, leaving the form open for correction and another submit.
	 */
	private void commitSuccess(String obj){
		Gson gson = new Gson();
		BasicHttpResult result = gson.fromJson(obj, BasicHttpResult.class);
		if(result.getCode() == 200){			
			Toast.makeText(SettledinThreeStepActivity.this, result.getPrompt(), Toast.LENGTH_SHORT).show();
			finish();
		}else{
			Toast.makeText(SettledinThreeStepActivity.this, result.getPrompt(), Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Checks the six fields in screen order and stops at the first empty one, toasting that it is
	 * required and moving focus there; it returns true only when all six hold text. The three
	 * picker fields are judged by their displayed names, which the dialog listeners set together
	 * with the ids.
	 */
	private boolean isTwoNotNull(){
		if(inputBusinessLoginAccount.getText().toString().length() == 0){
			Toast.makeText(this,"登录账号不能为空！", Toast.LENGTH_SHORT).show();
			inputBusinessLoginAccount.requestFocus();			
		}else if(inputStoreName.getText().toString().length() == 0){
			Toast.makeText(this, "店铺名称不能为空！", Toast.LENGTH_SHORT).show();
			inputStoreName.requestFocus();			
		}else if(inputOpenedTimeLong.getText().toString().length() == 0){
			Toast.makeText(this, "开店时长不能为空！", Toast.LENGTH_SHORT).show();
			inputOpenedTimeLong.requestFocus();			
		}else if(operatingAreaTxt.getText().toString().length() == 0){
			Toast.makeText(this, "经营区域不能为空！", Toast.LENGTH_SHORT).show();
			operatingAreaTxt.requestFocus();			
		}else if(selectStoreStyleTxt.getText().toString().length() == 0){
			Toast.makeText(this, "店铺类型不能为空！", Toast.LENGTH_SHORT).show();
			selectStoreStyleTxt.requestFocus();			
		}else if(selectAddOperatingcategoryTxt.getText().toString().length() == 0){
			Toast.makeText(this, "经营类目不能为空！", Toast.LENGTH_SHORT).show();
			selectAddOperatingcategoryTxt.requestFocus();			
		}else{
			return true;
		}
		return false;
	}
	/**********************************************选择店铺类型**************************************************************/
	private int storeId;
	/**
	 * Entry point for the store-type row. It always goes to the network, unlike the area and
	 * category pickers, which can reuse a cached list.
	 */
	public void storeStytleClass(){		
		getStoreStyle();
	}
	public void getStoreStyle(){
		progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
		HttpClientSettled client = HttpClientSettled.getInstance();
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "getStoreClass");		
		// Posted through HttpClientSettled. The reply is delivered to storeHandler, which was
		// created with the activity on the main thread, so the dialog is built there.
		client.post(map,storeHandler);
	}
	private Handler storeHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			String obj = (String)msg.obj;
			switch (msg.what) {
			case 1:
				//获取店铺类型成功			
				handlerSuccess((String) msg.obj);	
				break;
			default:
				//获取店铺类型不成功	
				if(obj != null && !"".equals(obj)){
					Toast.makeText(SettledinThreeStepActivity.this, obj, Toast.LENGTH_SHORT).show();		
				}							
				break;
			}
			// Runs after either branch, so the spinner closes whether the list arrived or the
			// request failed.
			ViewUtils.dismissProgressDialog(progressDialog);
			return false;
		}
		private void handlerSuccess(String obj){
			// Skips parsing and the dialog once onDestroy has run, because a dialog needs a live
			// activity window.
			if(destroyed) return;
			Gson gson = new Gson();
			StoreStyleResult bean = gson.fromJson(obj, StoreStyleResult.class );
			ChangeStoreStyleDialog storeStyleDialog = new ChangeStoreStyleDialog(SettledinThreeStepActivity.this, bean.getData());
			storeStyleDialog.show();
			// The listener is attached after show(); a choice reaches storeStyleClistener, which
			// fills storeId and the label.
			storeStyleDialog.setAddresskListener(storeStyleClistener);
		}
	});
	private String storeStyleName = "";
	/**
	 * Records the picked store type: the id goes into the request as sc_id, and the name becomes
	 * the label that validation checks.
	 */
	private ChangeStoreStyleDialog.OnAddressCListener storeStyleClistener = new ChangeStoreStyleDialog.OnAddressCListener() {
		@Override
		public void onClick(int id,String name) {
			storeId = id;
			storeStyleName = name;
			selectStoreStyleTxt.setText(name);
		}
	};
	/*****************************************选择经营类目**************************************/
	private int goodsId;
	/**
	 * Shows the category dialog straight from the static DATAS list when it holds at least one
	 * entry. A null or empty list falls through to a network fetch, whose handler builds the
	 * dialog from the response instead.
	 */
	public void changeGoodsClass(){		
		if(ChangeBusinessCategoryDialog .DATAS != null && ChangeBusinessCategoryDialog .DATAS.size() >0){
			//获取商品分类数据成功，直接显示			
			ChangeBusinessCategoryDialog  mChangeGoodsClassDialog = new ChangeBusinessCategoryDialog (this,ChangeBusinessCategoryDialog .DATAS);
			mChangeGoodsClassDialog.show();
			mChangeGoodsClassDialog.setAddresskListener(goodsClassClistener);
		}else{
			getGoodsClass();
		}
	}
	public void getGoodsClass(){
		progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
		HttpClientSettled client = HttpClientSettled.getInstance();
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "getGoodsClass");		
		client.post(map,classHandler);
	}
	private Handler classHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			String obj = (String)msg.obj;
			switch (msg.what) {
			case 1:
				//获取经营类目成功			
				handlerSuccess((String) msg.obj);	
				break;
			default:
				//获取经营类目不成功	
				if(obj != null && !"".equals(obj)){
					Toast.makeText(SettledinThreeStepActivity.this, obj, Toast.LENGTH_SHORT).show();		
				}							
				break;
			}
			ViewUtils.dismissProgressDialog(progressDialog);
			return false;
		}
		private void handlerSuccess(String obj){
			// The same guard as in the store-type handler: no dialog is opened once the activity
			// is destroyed.
			if(destroyed) return;
			Gson gson = new Gson();
			BusinessCategoryResult bean = gson.fromJson(obj, BusinessCategoryResult.class );
			ChangeBusinessCategoryDialog mChangeBusinessCategoryDialog = new ChangeBusinessCategoryDialog(SettledinThreeStepActivity.this, bean.getData());
			mChangeBusinessCategoryDialog.show();
			mChangeBusinessCategoryDialog.setAddresskListener(goodsClassClistener);
		}
	});
	private String goodsClassName = "";
	/**
	 * Both the cached path and the fetched path register this listener, so goodsId is set the same
	 * way whichever list the dialog came from. It is later sent as store_class_ids.
	 */
	private ChangeBusinessCategoryDialog.OnAddressCListener goodsClassClistener = new ChangeBusinessCategoryDialog.OnAddressCListener() {
		@Override
		public void onClick(int id,String name) {
			goodsId = id;
			goodsClassName = name;
			selectAddOperatingcategoryTxt.setText(name);
		}
	};
	/*******************************选中城市****************************************/
	private int addressId;
	private String addressStr = "";
	/**
	 * Stores the chosen area id for business_area_id and writes the name into operatingAreaTxt,
	 * the field that validation checks for the area.
	 */
	private ChangeAddressDialog.OnAddressCListener addressCListener = new ChangeAddressDialog.OnAddressCListener() {
		@Override
		public void onClick(int id,String city) {
			operatingAreaTxt.setText(city);
			addressId = id;
			addressStr = city;
			//选中的城市
		}
	};
	
	/**
	 * Makes the same cache-or-fetch choice as changeGoodsClass, using ChangeAddressDialog.DATAS.
	 */
	public void changeAddress(){		
		if(ChangeAddressDialog.DATAS != null && ChangeAddressDialog.DATAS.size() >0){
			//获取所在地区信息成功			
			ChangeAddressDialog mChangeAddressDialog = new ChangeAddressDialog(this, ChangeAddressDialog.DATAS);
			mChangeAddressDialog.show();
			mChangeAddressDialog.setAddresskListener(addressCListener);
		}else{
			getAddress();
		}
	}
	/**
	 * Unlike the other two fetches, this one goes through HttpClient rather than
	 * HttpClientSettled, with op downFleaArea.
	 */
	public void getAddress(){
		progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
		HttpClient client = HttpClient.getInstance();
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "downFleaArea");		
		client.post(map,addressHandler);
	}
	private Handler addressHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			String obj = (String)msg.obj;
			switch (msg.what) {
			case 1:
				//获取所在地区信息成功			
				handlerSuccess((String) msg.obj);	
				break;
			default:
				//获取所在地区信息不成功	
				if(obj != null && !"".equals(obj)){
					Toast.makeText(SettledinThreeStepActivity.this, obj, Toast.LENGTH_SHORT).show();		
				}							
				break;
			}
			ViewUtils.dismissProgressDialog(progressDialog);
			return false;
		}
		private void handlerSuccess(String obj){
			if(destroyed) return;
			Gson gson = new Gson();
			// The area response is read with getDatas, not with getData as in the other two result
			// types.
			AddressResiltBean bean = gson.fromJson(obj, AddressResiltBean.class);
			ChangeAddressDialog mChangeAddressDialog = new ChangeAddressDialog(SettledinThreeStepActivity.this, bean.getDatas());
			mChangeAddressDialog.show();
			mChangeAddressDialog.setAddresskListener(addressCListener);
		}
	});
}
