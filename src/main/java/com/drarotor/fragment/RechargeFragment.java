/*
 * Lets the user pick one of three payment methods, enter an amount and submit a rechargeAdd
 * request, then hands the server's reply to the matching payment SDK. onClick(View) records the
 * choice in payType and swaps the icons, and the submit click posts the amount and payType through
 * HttpClient. handler parses the reply according to payType: 1 opens WXPayEntryActivity, 2 runs an
 * Alipay PayTask on a worker thread whose result comes back through mAliHandler, and 3 starts the
 * UnionPay control. A successful Alipay payment is announced by an app-local broadcast, while the
 * WeChat activity's result returns through onActivityResult.
 */
package com.drarotor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.R;
import com.drarotor.activity.wxapi.WXPayEntryActivity;
import com.drarotor.bean.http.result.PayWXResult;
import com.drarotor.bean.http.result.StrDatasResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

public class RechargeFragment extends Fragment {

    @Bind(R.id.tv_ra)
    TextView tvRa;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.bt_zfb)
    ImageView btZfb;
    @Bind(R.id.bt_wx)
    ImageView btWx;
    @Bind(R.id.bt_zxzf)
    ImageView btZxzf;
    @Bind(R.id.radioGroup)
    LinearLayout radioGroup;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    @Bind(R.id.et_price)
    EditText etPrice;

    private PayReq req = new PayReq();
    IWXAPI api;
    /**
     * Holds 1, 2 or 3 as set by onClick(View). It is read when the reply is handled, not when the
     * request is sent, so a switch in between changes how the reply is parsed.
     */
    private int payType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View settingLayout = inflater.inflate(R.layout.recharge_fragment, container, false);
        Log.d("lin", "RechargeFragment  ");
        ButterKnife.bind(this, settingLayout);
        // Selects Alipay by default: callOnClick runs the bound listener, so payType becomes 2 and
        // its icon is highlighted.
        btZfb.callOnClick();
        api = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID_PLACEHOLDER");
        initEditText();
        return settingLayout;
    }

    private void initEditText() {
        // Submit stays disabled until the text parses to a positive number.
        btSubmit.setEnabled(false);
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Traced cases: empty text disables submit; "." or "-" throws and disables it; "0"
                // disables it; "12.5" enables it.
                if ("".equals(str)) {
                    btSubmit.setEnabled(false);
                } else {
                    double d;
                    try {
                        d = Double.parseDouble(str);
                    } catch (NumberFormatException e) {
                        // incomplete input such as "."
                        btSubmit.setEnabled(false);
                        return;
                    }
                    Log.d("lin", str + "  " + d);
                    if (d > 0) {
                        btSubmit.setEnabled(true);
                    } else {
                        btSubmit.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * what 1 carries the JSON reply; any other what carries text that is shown as a toast when it
     * is not empty.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handleSuceess((String) msg.obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        private void handleSuceess(String obj) {
            Gson gson = new Gson();
            // Each branch parses a different result type. WeChat data arrives as an object and is
            // re-serialized to JSON, while Alipay and UnionPay get a plain string from datas. A
            // code other than 200 shows the server's prompt.
            if (1 == payType) {
                PayWXResult datas = gson.fromJson(obj, PayWXResult.class);
                if (200 == datas.getCode()) {
                    weiXinPay(gson.toJson(datas.getDatas()));
                } else {
                    Toast.makeText(getActivity(), datas.getPrompt(), Toast.LENGTH_SHORT).show();
                }
            } else if (2 == payType) {
                StrDatasResult datas = gson.fromJson(obj, StrDatasResult.class);
                if (200 == datas.getCode()) {
                    aliPay(datas.getDatas());
                } else {
                    Toast.makeText(getActivity(), datas.getPrompt(), Toast.LENGTH_SHORT).show();
                }
            } else if (3 == payType) {
                StrDatasResult datas = gson.fromJson(obj, StrDatasResult.class);
                if (200 == datas.getCode()) {
                    unionpay(datas.getDatas());
                } else {
                    Toast.makeText(getActivity(), datas.getPrompt(), Toast.LENGTH_SHORT).show();
                }
            }
        }

        private void weiXinPay(String datas) {
            //微信支付
            Intent intent = new Intent(getActivity(), WXPayEntryActivity.class);
            // The WeChat activity receives the payment data under "datas", and whatever it returns
            // arrives in onActivityResult with request code 1.
            intent.putExtra("datas", datas);
            startActivityForResult(intent, 1);
        }

        private void aliPay(final String url) {
            Log.d("lin", "aliPay");
            // payV2 returns its result map synchronously, so it runs on a new thread to keep the
            // main thread free. The map is then posted to mAliHandler to get back to that
            // handler's thread.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> strResult = alipay.payV2(url, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = strResult;
                    mAliHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

        // Created with no explicit looper, so it uses the looper of the thread that builds the
        // fragment's handler field; the toasts and the broadcast run there.
        private Handler mAliHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        @SuppressWarnings("unchecked")
                        Map<String, String> map = (Map<String, String>) msg.obj;
                        String s = map.get("result");
                        String resultStatus = map.get("resultStatus");
                        // Only resultStatus 9000 counts as success; TextUtils.equals also accepts
                        // a null status, which falls to the failure branch.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Intent intent = new Intent();
                            intent.putExtra("code", 1);
                            intent.setAction("com.drarotor.receiver.MainBroadcastRecerver");
                            // setPackage limits delivery of the broadcast to receivers in this
                            // app.
                            // The application context is used, as the fragment may have been
                            // detached by the time the payment result arrives.
                            Context context = MyApplication.getInstance();
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        } else {
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            Toast.makeText(MyApplication.getInstance(), "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        };
    });

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Maps each image to its payType (zfb 2, wx 1, zxzf 3), matching the branches in
     * handleSuceess. An unknown id leaves payType unchanged but still clears all highlights.
     */
    @OnClick({R.id.bt_zfb, R.id.bt_wx, R.id.bt_zxzf})
    public void onClick(View view) {
        hideAll();
        switch (view.getId()) {
            case R.id.bt_zfb:
                payType = 2;
                btZfb.setImageResource(R.drawable.wap_zfb_1);
                break;
            case R.id.bt_wx:
                payType = 1;
                btWx.setImageResource(R.drawable.wap_wx_1);

                break;
            case R.id.bt_zxzf:
                payType = 3;
                btZxzf.setImageResource(R.drawable.wap_zxzf_1);
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three icons to their unselected images, so only the newly chosen one ends up
     * highlighted.
     */
    private void hideAll() {
        btWx.setImageResource(R.drawable.wap_wx);
        btZfb.setImageResource(R.drawable.wap_zfb);
        btZxzf.setImageResource(R.drawable.wap_zxzf);
    }

    @OnClick(R.id.bt_submit)
    public void onClick() {
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "rechargeAdd");
        // The amount is sent exactly as typed, for example "12.5", and payType goes as its decimal
        // string.
        map.put("pdr_amount", etPrice.getText().toString());
        map.put("pay_type", payType + "");
        Log.d("lin", map.toString());
        httpClient.post(map, handler);
    }

    private void unionpay(String datas) {

        String serverMode = "00";//直接使用  00
        String tn = datas;
        // tn is the string the server returned in datas. -1 is the only result handled here; any
        // other value is left to the control.
        int payResult = UPPayAssistEx.startPay(getActivity(), null, null, tn, serverMode);
        switch (payResult) {
            case -1:
                // 未安装银联支付控件
                Utils.showToast("未安装在线支付组件", getActivity());
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("lin", "requestCode=" + requestCode + "   resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String str = data.getExtras().getString("pay_result");
            Log.d("lin", "pay_result=" + str);
        }
    }
}
