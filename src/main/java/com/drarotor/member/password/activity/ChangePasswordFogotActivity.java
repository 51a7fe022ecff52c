/*
 * A screen that takes a new password twice, checks it and sends it with the vcode extra from the
 * intent as a modify_pwd request. It reuses the activity_change_password layout and title string.
 * check runs first and shows its own toast when the input is rejected. A valid entry opens a
 * progress dialog and posts. mhandler closes the dialog and passes status 1 replies to hand. On
 * code 200, hand stores the password in the hjl preferences and finishes without setting a result.
 */
package com.drarotor.member.password.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.R;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;
import com.drarotor.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordFogotActivity extends Activity {

	@Bind(R.id.bt_top_back)
	ImageView btTopBack;
	@Bind(R.id.topTv)
	TextView topTv;
	@Bind(R.id.bt_top_menu)
	ImageView btTopMenu;
	@Bind(R.id.et_ps1)
	EditText etPs1;
	@Bind(R.id.et_ps2)
	EditText etPs2;
	@Bind(R.id.bt_submit)
	Button btSubmit;

	private MemberDes member;
	private ProgressDialog progressDialog;
	private	String newPassword1;	
	private	String newPassword2;
	private SharedPreferences sp;
	private String vcode="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);

		ButterKnife.bind(this);
		// getStringExtra returns null if the intent has no vcode extra.
		vcode = getIntent().getStringExtra("vcode");
		iniVariable();
		iniListener();
	}
	
	private void iniListener() {
		// These listeners take the place of the debounced ones that ButterKnife.bind attached just
		// before, because a view keeps one click listener.
		btTopBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		btSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {						
		         newPassword1=etPs1.getText().toString();
		         newPassword2=etPs2.getText().toString();
				 // 验证密码格式
				 if(check(newPassword1,newPassword2)){
						save(newPassword1);
				 }		
			}
			
		});
		
	}
	

	private void save(String pd) {
		progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
		HttpClient hc = HttpClient.getInstance();
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "modify_pwd");
		map.put("newpassword", pd);
		map.put("vcode", vcode);
		hc.post(map, mhandler);
	}
	/**
	 * 功能：检测密码格式
	 *       1,Pwd_ex 格式同  Pwd，由数字，字母，特殊字符任意2种以上组成
	 *       2,Password为6-20位
	 * @param password1
	 * @param password2
	 * @return
	 */
	private boolean check(String password1,String password2){
		boolean flag = false;
		// A valid password has 6 to 20 characters from the allowed set and is not all letters, all
		// digits or all symbols. For example, pass12 passes, while password and 12345678 fail.
		String Pwd_ex = "^(?![a-zA-Z]+$)(?!\\d+$)(?![@#$%&\\-+()*\"':;!?,_/.]+$)[a-zA-Z\\d@#$%&\\-+()*\"':;!?,_/.]{6,20}$";
		String Pwd = "^[a-zA-Z\\d@#$%&\\-+()*\"':;!?,_/.]+$";
		 // An unlisted character, such as a space, or empty input fails here before the length and
		 // mix rules are tested.
		 if (!password1.matches(Pwd)) {
			 showToast("包含特殊字符");
         }else if (!password1.matches(Pwd_ex)) {
        	 showToast(getString(R.string.change_password_hint));
         }else if(!password1.equals(password2)){
        	 showToast("密码填写不一致，请重新填写！");
         }else{
        	 flag = true;
         }
		 
		return	 flag;
		
	}

	/**
	 * Writes to topTv, so it depends on ButterKnife.bind having run, and it opens the hjl
	 * preferences that hand writes to.
	 */
	private void iniVariable() {
		topTv.setText(getResources().getText(R.string.change_login_password));
		MyApplication application = (MyApplication) getApplication();
		member = application.getMemberDes();
		sp = getSharedPreferences("hjl", Context.MODE_PRIVATE);
	}
	
	private Handler mhandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// Runs for every reply, so the dialog closes whether the request succeeded or failed.
			ViewUtils.dismissProgressDialog(progressDialog);
			String s = (String) msg.obj;
			switch (msg.what) {
			// Status 1 means a JSON body that hand parses with Gson; other statuses only show a
			// non-empty message.
			case 1:
				hand((String) msg.obj);
				break;

			default:
				if (s != null && !"".equals(s)) {
					Toast.makeText(ChangePasswordFogotActivity.this, s,
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
			return false;
		}
	});
	
	
	private void hand(String obj) {
		Gson gson = new Gson();
		BasicHttpResult result = gson.fromJson(obj, BasicHttpResult.class);
		// Only code 200 stores the password and closes the screen; any other code shows the server
		// prompt.
		if (200 == result.getCode()) {			
			
			Utils.showToast(getResources().getString(R.string.modified_succeed), this);	
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("memberPassword",newPassword1);
			editor.commit();
			finish();
			
		} else {
			Utils.showToast(result.getPrompt(), this);
		}
		
	}
	
	
	/**
	 * Long toast centered on screen, for validation errors found before any request is sent.
	 */
	private void showToast(String msg){
		Toast toast = Toast.makeText(this, msg,Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	@OnClick( {   R.id.bt_submit ,R.id.bt_top_back})
	public void onClick(View view) {
		switch (view.getId()) {	
	
		case R.id.bt_submit:

			break;
		default:
			break;
			
	      }
        }
}
