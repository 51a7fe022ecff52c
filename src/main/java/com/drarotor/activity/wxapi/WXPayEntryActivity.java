/*
 * Takes the WeChat prepay data that arrives as JSON in the "datas" extra, checks that WeChat can
 * pay, and sends a PayReq built from that data. WeChat's answer reaches onResp through
 * api.handleIntent, called from onCreate or onNewIntent. onResp stores the error code in payResult
 * and then either shows the result panel (codes 0 and -1) or finishes at once. Leaving through OK,
 * back, early finish or destruction each hands payResult to the caller as the result code, so the
 * caller sees 1 when no answer came.
 */
package com.drarotor.activity.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.PayWXResult;
import com.drarotor.util.Utils;
import com.drarotor.util.ViewUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    IWXAPI api;
    /**
     * One request object is filled in place and sent for each payment.
     */
    private PayReq req = new PayReq();

    @Bind(R.id.titleText)
    TextView titleText;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.bt_ok)
    Button btOk;
    private ProgressDialog progressDialog;
    @Bind(R.id.layout)
    LinearLayout layout;
    /**
     * 1 means no response yet. onResp overwrites it with errCode, and bt_ok passes it to
     * setResult.
     */
    private int payResult=1;//0 支付成功 -1支付失败
    private int order_id;
    private String paySn;
    private double pdr_amount;
    private String strPoint;
    private int point;
    private String strRmb;
    private String orderSn;
    PayWXResult.DatasBean datasBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wx_pay);
        ButterKnife.bind(this);
        // The result panel stays hidden until onResp has a success or failure to show.
        layout.setVisibility(View.INVISIBLE);
        String datas = getIntent().getStringExtra("datas");
        Log.d("lin","datas received: " + (null != datas));
        Gson gson=new Gson();
         // A missing extra parses to null and takes the else branch, which finishes with result 1.
         datasBean = gson.fromJson(datas, PayWXResult.DatasBean.class);
        if(null != datasBean && !"".equals(datasBean)) {
            Log.d("lin","null != datasBean");
            api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            api.handleIntent(getIntent(), this);
            // A new payment starts only while payResult is still 1, meaning no onResp has
            // overwritten it yet.
            if(payResult==1){
                boolean wxPay = wxCanPay();
                if (wxPay) {
                    weiXinPay(datasBean);
                }else{
                    // When WeChat cannot pay, the caller receives 1 and the activity closes.
                    setResult(payResult);
                    finish();
                }
            }else{
                layout.setVisibility(View.INVISIBLE);
            }
        }else{
            Log.d("lin","null==datasBean");
            setResult(payResult);
            finish();
        }
    }
    //检查微信是否可以支付
    private boolean wxCanPay(){
        // Any exception thrown by the two API checks counts as "cannot pay" and shows a generic
        // toast.
        boolean canPay=false;
        try{
            if (!api.isWXAppInstalled()) {
                Toast.makeText(this, "请先安装微信！", Toast.LENGTH_SHORT).show();
            } else if (!api.isWXAppSupportAPI()) {
                Toast.makeText(this, "您的微信版本不支持支付！", Toast.LENGTH_SHORT).show();
            } else {
               canPay=true;
            }
        }catch(Exception e){
            Toast.makeText(this, "请安装或者升级微信版本", Toast.LENGTH_SHORT).show();
        }
        return canPay;
    }

    private void weiXinPay(PayWXResult.DatasBean datas){
        Log.d("lin","weiXinPay");
        // Every request field is copied unchanged from the server's prepay data.
        api.registerApp(datas.getAppid() );
        req.appId = datas.getAppid();
        req.partnerId = datas.getPartnerid();
        req.prepayId = datas.getPrepayid();
        req.nonceStr =datas.getNoncestr();
        req.timeStamp =datas.getTimestamp();
        req.packageValue = datas.getPackageX();
        req.sign = datas.getSign();
        api.sendReq(req);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // No request from WeChat is answered; each type only shows a toast.
        Toast.makeText(this,"openid = " + baseReq.openId,Toast.LENGTH_SHORT).show();
        switch (baseReq.getType()) {
            case 3://微信请求App提供内容， 需要app提供内容后使用sendRsp返回
                Toast.makeText(this,"COMMAND_GETMESSAGE_FROM_WX",Toast.LENGTH_SHORT).show();
                break;
            case 4://微信请求App显示内容（某些specific内容）
                Toast.makeText(this,"COMMAND_SHOWMESSAGE_FROM_WX",Toast.LENGTH_SHORT).show();
                break;
            case 6://第三方App通过微信启动app
                Toast.makeText(this,"COMMAND_LAUNCH_BY_WX",Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        ViewUtils.dismissProgressDialog(progressDialog);
        // payResult is overwritten for every response, before its type is checked.
        payResult=baseResp.errCode;

        Log.d("lin", "onPayFinish, errCode = " + baseResp.errCode);

        // 5: 微信支付结果
        if (baseResp.getType() == 5) {
            new AlertDialog.Builder(this);

            // Code 0 shows success and refreshes member info, and -1 shows failure. Any other
            // code, for example -2, finishes at once and returns that code to the caller.
            if(baseResp.errCode==0){
                layout.setVisibility(View.VISIBLE);
                tvMsg.setText(getString(R.string.pay_result_success));
                Utils.updateMemberInfo(this);//更新用户信息
            }else if(-1 == baseResp.errCode){
                layout.setVisibility(View.VISIBLE);
                tvMsg.setText(getString(R.string.pay_result_fail));
            }else{
                setResult(payResult);
                finish();
            }
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        Log.d("lin", "onNewIntent  ");
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest intent before handleIntent
        // dispatches WeChat's callbacks from it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("lin","result"+requestCode);
    }

    @Override
    protected void onDestroy() {
        setResult(payResult);
        super.onDestroy();
        // Releases the bound views after the base class has finished its teardown.
        ButterKnife.unbind(this);
    }

    @Override
    public void onBackPressed() {
        // Going back reports the current payResult, which is 1 if WeChat never answered.
        setResult(payResult);
        super.onBackPressed();
    }

    @OnClick(R.id.bt_ok)
    public void onClick() {
        // Returns the stored code, 0 or -1, once the user has seen the result panel.
        setResult(payResult);
        finish();
    }
}
