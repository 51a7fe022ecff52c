/*
 * Cashier screen that takes an order amount from its launching intent, shows the price and lets
 * the user pay by WeChat, Alipay or UnionPay. A tap on a payment row posts one of two server
 * requests: a transfer payment when a recharge log id was passed in, otherwise an order payment.
 * The payment type picks one of three handlers for the reply. Each handler parses the reply and
 * passes the returned data to that provider's SDK or screen. Outcomes come back through
 * mAliHandler for Alipay and through onActivityResult for the others, and the numeric result is
 * handed to the caller with setResult.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.drarotor.activity.wxapi.WXPayEntryActivity;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.PayWXResult;
import com.drarotor.bean.http.result.StrDatasResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;
import com.drarotor.util.ViewUtils;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

public class CashierDeskActivity extends Activity  {



    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.tv_order_center)
    TextView tvOrderCenter;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.item_weixin)
    LinearLayout itemWeixin;
    @Bind(R.id.item_alipay)
    LinearLayout itemAlipay;
    @Bind(R.id.item_union_pay)
    LinearLayout itemUnionPay;
    /**
     * Amount to pay, read from the launching intent. It is sent with order payments and shown in
     * the price text.
     */
    private double pdr_amount;
    private String order_id;//外部订单ID
    private String paySn;//充值订单号
    private String logId;//转账充值订单号
    private String orderSn;//会员订单号
    private int vrOrder;//是否为虚拟订单

    /**
     * 0 means success and -1 failure on the Alipay and UnionPay paths. For the other started
     * activities it holds their result code unchanged.
     */
    private int payResult;//支付结果

    /**
     * Shared by all requests. Each request shows it again through ViewUtils, and the handlers or
     * onActivityResult dismiss it.
     */
    private ProgressDialog progressDialog;

    private int point;//积分
    private String strPoint;
    private String strRmb;
    /**
     * Handles the server reply for Alipay and dismisses the dialog on every message. what 1
     * carries the JSON body; any other code carries an error text, shown only when non-empty.
     */
    public Handler aliPayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ViewUtils.dismissProgressDialog(progressDialog);
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handleSuccess((String) msg.obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(CashierDeskActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        // A code of 200 means datas holds the order string for the Alipay SDK. Otherwise the
        // server prompt is shown, if there is one.
        private void handleSuccess(String obj) {
            Gson gson = new Gson();
            Result bean = gson.fromJson(obj, Result.class);
            if (200 == bean.getCode()) {
                String datas = bean.getDatas();
                aliPay(datas);
            } else {
                if (bean.getPrompt() != null) {
                    Toast.makeText(CashierDeskActivity.this, bean.getPrompt(), Toast.LENGTH_SHORT).show();
                }
            }

        }

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // then sent to mAliHandler under SDK_PAY_FLAG so it is read on the main thread.
        private void aliPay(final String url) {
            Log.d("lin", "aliPay");
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(CashierDeskActivity.this);
                    Map<String, String> strResult = alipay.payV2(url, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = strResult;
                    mAliHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

        // Reply shape for the Alipay request, in which datas is a plain string.
        class Result extends BasicHttpResult {
            private String datas;

            public String getDatas() {
                return datas;
            }

            public void setDatas(String datas) {
                this.datas = datas;
            }
        }
    });
    /**
     * Handles the server reply for WeChat. On success it leaves the progress dialog up, and
     * onActivityResult dismisses it when the WeChat screen returns. what values other than 0 and 1
     * are ignored.
     */
    private Handler weixinpayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handleSuccess((String) msg.obj);
                    break;
                case 0:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(CashierDeskActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    ViewUtils.dismissProgressDialog(progressDialog);
                    break;
            }
            return false;
        }

        private void handleSuccess(String obj) {
            Gson gson = new Gson();
            PayWXResult bean = gson.fromJson(obj, PayWXResult.class);
            if (200 == bean.getCode()) {
                // datas is serialized back to JSON so it can travel as a string extra to the
                // WeChat entry activity.
                String datas = gson.toJson(bean.getDatas());
                weiXinPay(datas);
            } else {
                if (bean.getPrompt() != null) {
                    Toast.makeText(CashierDeskActivity.this, bean.getPrompt(), Toast.LENGTH_SHORT).show();
                }
                ViewUtils.dismissProgressDialog(progressDialog);
            }

        }

        private void weiXinPay(String datas) {
            Log.d("lin", "weiXinPay");
            Intent intent = new Intent(CashierDeskActivity.this, WXPayEntryActivity.class);
            intent.putExtra("datas", datas);
            // Request code 1 falls into the else branch of onActivityResult, so this activity's
            // result code becomes payResult as is.
            startActivityForResult(intent, 1);
        }
    });

    /**
     * Handles the server reply for UnionPay. On code 200, datas is passed to unionpay and the
     * dialog stays up until onActivityResult; on any other code or message the dialog is
     * dismissed.
     */
    private Handler unionHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    StrDatasResult datas = gson.fromJson(obj, StrDatasResult.class);
                    if (200 == datas.getCode()) {
                        unionpay(datas.getDatas());
                    } else {
                        Toast.makeText(CashierDeskActivity.this, datas.getPrompt(), Toast.LENGTH_SHORT).show();
                        ViewUtils.dismissProgressDialog(progressDialog);
                    }
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(CashierDeskActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    ViewUtils.dismissProgressDialog(progressDialog);
                    break;
            }
            return false;
        }
    });

    /**
     * Message code for Alipay SDK results. Because it is a static constant, the pay thread started
     * from aliPayHandler can use it even though it is declared later.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Runs on the main thread with the Alipay result map. A resultStatus of "9000" sets payResult
     * to 0 and closes the screen; for a transfer recharge (logId set) it first opens
     * CapitalRecordActivity. Any other status sets -1 and keeps the screen open for another try.
     */
    private Handler mAliHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    String result = map.get("result");

                    String resultStatus = map.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payResult = 0;
                        setResult(payResult);
                        Toast.makeText(CashierDeskActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        if (logId != null) {
                            logId = null;
                            Intent intent = new Intent(CashierDeskActivity.this, CapitalRecordActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            finish();
                        }
                    } else {
                        payResult = -1;
                        setResult(payResult);
                        Toast.makeText(CashierDeskActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Extras are read after binding. A missing amount or point falls back to 0, and vrOrder keeps
     * its default of 0 when the extra is absent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_desk);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        pdr_amount = intent.getDoubleExtra("pdr_amount", 0.0);
        point = intent.getIntExtra("point", 0);
        order_id = intent.getStringExtra("order_id");
        orderSn = intent.getStringExtra("orderSn");
        paySn = intent.getStringExtra("paySn");
        logId = intent.getStringExtra("logid");
        if (intent.hasExtra("vrOrder")) {//若不存在此参数，则说明不是虚拟订单
            vrOrder = intent.getIntExtra("vrOrder", 0);
        }
        // With points, the two-value format gets the amount and then the points, for example 12.5
        // and 100. Otherwise only the amount is formatted.
        String priceStr = getString(R.string.price_1_f_2_d);
        String pricrStr2 = getString(R.string.price_1_f);
        if (point > 0) {
            tvOrderPrice.setText(String.format(priceStr, pdr_amount, point));
        } else {
            tvOrderPrice.setText(String.format(pricrStr2, pdr_amount));
        }

        // Replaces the debounced back-button listener set by ButterKnife with a plain one; both
        // finish the activity.
        btReturn();
    }

    /**
     * A non-null logId marks a transfer recharge, which goes through affirmTransfer; otherwise pay
     * is called. Types 1, 2 and 3 stand for WeChat, Alipay and UnionPay, and each picks the
     * handler that receives the reply.
     */
    @OnClick({R.id.item_weixin, R.id.item_alipay, R.id.item_union_pay, R.id.bt_top_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_weixin:
                if (logId != null) {
                    affirmTransfer(logId, 1);
                } else {
                    pay(1);
                }
                break;
            case R.id.item_alipay:
                if (logId != null) {
                    affirmTransfer(logId, 2);
                } else {
                    pay(2);
                }
                break;
            case R.id.item_union_pay:
                if (logId != null) {
                    affirmTransfer(logId, 3);
                } else {
                    pay(3);
                }
                break;
            case R.id.bt_top_back:
                finish();
                break;
        }
    }

    /**
     * Shows or reuses the shared dialog, then posts an order_pay request. Double.toString always
     * keeps a decimal point, so an amount of 100 is sent as "100.0".
     */
    private void pay(int type) {
        progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "order_pay");
        map.put("vr_order", "" + vrOrder);
        map.put("pay_type", "" + type);
        map.put("pdr_amount", Double.toString(pdr_amount));
        map.put("order_id", order_id);
        switch (type) {

            case 1:
                client.post(map, weixinpayHandler);
                break;
            case 2:
                client.post(map, aliPayHandler);
                break;
            case 3:
                client.post(map, unionHandler);
                break;
        }

    }

    /**
     * Starts the UnionPay SDK with datas as its fourth argument. A return of -1 shows a hint that
     * the payment component is not installed; other return values are not checked here.
     */
    private void unionpay(String datas) {
        int i = UPPayAssistEx.startPay(this, null, null, datas, "00");
        switch (i) {
            case -1:
                Utils.showToast("未安装在线支付组件", this);
                break;
        }
    }

    /**
     * Same dispatch as pay, but posts a transPay request carrying only the type and logId, with no
     * amount or order fields.
     */
    private void affirmTransfer(String logId, int type) {
        progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "transPay");
        map.put("pay_type", "" + type);
        map.put("logid", "" + logId);

        switch (type) {

            case 1:
                client.post(map, weixinpayHandler);
                break;
            case 2:
                client.post(map, aliPayHandler);
                break;
            case 3:
                client.post(map, unionHandler);
                break;
        }
    }

    /**
     * Collects the outcomes of screens started for a result: WeChat under request code 1, the
     * order list under 3 and the UnionPay branch under 10. Whichever request returned, the code is
     * forwarded with setResult and the dialog is closed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("lin", "resultCOde=" + resultCode);
        if (requestCode == 10) {
            // UnionPay always answers RESULT_OK; the outcome is in pay_result
            payResult = data != null && "success".equalsIgnoreCase(data.getStringExtra("pay_result")) ? 0 : -1;
        } else {
            payResult = resultCode;
        }
        setResult(payResult);
        ViewUtils.dismissProgressDialog(progressDialog);
        Log.d("lin", "result" + requestCode);
    }

    /**
     * Sets the last payResult as the activity's result while closing. payResult stays 0 until an
     * outcome sets it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        setResult(payResult);
    }

    /**
     * Virtual orders (vrOrder 1) open BusinessOrderActivity. Others start MyOrderActivity for a
     * result with code 3, which onActivityResult then copies into payResult.
     */
    @OnClick(R.id.tv_order_center)
    public void onClick() {
        if (vrOrder == 1) {
            Intent intent = new Intent(this, BusinessOrderActivity.class);
            startActivity(intent);

        } else {
            Intent intent = new Intent(this, MyOrderActivity.class);
            startActivityForResult(intent, 3);
        }
    }

    private void btReturn() {
        btTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
