/*
 * Shows a full-screen cashier panel over an activity where the user picks one of three payment
 * channels, may change vouchers, enters a password and submits. showPopupWindow stores the order's
 * ResultBean, which pay, reLoadDate and both voucher handlers read. pay posts an order_pay
 * request, and the server reply goes to a Handler chosen by channel: Alipay runs PayTask on a
 * worker thread and posts its result to mAliHandler, WeChat launches WXPayEntryActivity, and
 * UnionPay starts UPPayAssistEx. Each network handler treats what == 1 as a JSON body to parse and
 * any other what as an error string to toast. Outcomes go to the caller through
 * OnSelectedListener, with result(1) also closing the panel.
 */
package com.kevin.imagecrop.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.drarotor.activity.MyOrderActivity;
import com.drarotor.activity.R;
import com.drarotor.activity.wxapi.WXPayEntryActivity;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.PayWXResult;
import com.drarotor.bean.http.result.VouchersListBean;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;
import com.drarotor.util.ViewUtils;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The window that actually appears is the inner popupWindow built around mMenuView in
 * showPopupWindow, not this PopupWindow instance; this instance only owns the views, the state and
 * the click handling.
 */
public class CashierDeskPopupWindow extends PopupWindow implements View.OnClickListener {

    private Button btCommit;
    private ImageView btCancel;
    private ImageView btZhiFuBao;
    private ImageView btWeixin;
    private ImageView btYinglian;
    private LinearLayout btChangeVouchers;
    private Activity mContext;
    private View mMenuView;
    private ProgressDialog progressDialog;
    /**
     * Holds the channel code sent as pay_type: 1 WeChat, 2 Alipay (the default), 3 UnionPay. It is
     * changed only through changePayType.
     */
    private int payType = 2;
    /**
     * A new one is built on every showPopupWindow call, and it is set to null when
     * dismissPopupWindow closes it.
     */
    private PopupWindow popupWindow;
    private TextView tvcashier;
    private OnSelectedListener mOnSelectedListener;
    private TextView tvIntergal;
    private TextView tvVourch;
    /**
     * Order snapshot whose amounts fill the labels and the order_pay request; reLoadDate replaces
     * it after a voucher change, and pay reads it without a null check, so a non-null bean must
     * have been shown before commit.
     */
    private ResultBean resultBean;
    private EditText etPassword;
    /**
     * Created lazily on the first successful voucher list, so its listener is registered only
     * once.
     */
    private ChangeVouchersPopupWindow changeVouchersPopupWindow;
    /**
     * Set to 0 after an Alipay success and to -1 after any other Alipay status.
     */
    private int payResult;

    /**
     * Inflates the layout once and routes clicks on all six controls to onClick; every later
     * showPopupWindow reuses this same view tree, so labels keep their old text unless refreshed.
     */
    public CashierDeskPopupWindow(Activity context) {
        super(context);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so its size comes from the MATCH_PARENT dimensions given to the
        // PopupWindow in showPopupWindow.
        mMenuView = inflater.inflate(R.layout.popupwindow_cashier_desk, null);
        btCancel = (ImageView) mMenuView.findViewById(R.id.bt_cancel);
        btZhiFuBao = (ImageView) mMenuView.findViewById(R.id.bt_zfb);
        btWeixin = (ImageView) mMenuView.findViewById(R.id.bt_wx);
        btYinglian = (ImageView) mMenuView.findViewById(R.id.bt_zxzf);
        btChangeVouchers = (LinearLayout) mMenuView.findViewById(R.id.bt_change_vouchers);
        tvVourch = (TextView) mMenuView.findViewById(R.id.tv_vourch);
        tvIntergal = (TextView) mMenuView.findViewById(R.id.tv_integral);
        tvcashier = (TextView) mMenuView.findViewById(R.id.tv_price_int);
        etPassword = (EditText) mMenuView.findViewById(R.id.et_password);
        btCommit = (Button) mMenuView.findViewById(R.id.bt_commit);

        btCancel.setOnClickListener(this);
        btZhiFuBao.setOnClickListener(this);
        btWeixin.setOnClickListener(this);
        btYinglian.setOnClickListener(this);
        btChangeVouchers.setOnClickListener(this);
        btCommit.setOnClickListener(this);

    }

    /**
     * Wraps the shared view in a new full-screen window, fills the amount labels from bean and
     * shows it at the bottom of the activity's decor view; being focusable lets the password field
     * receive keyboard input.
     */
    public void showPopupWindow(Activity activity, ResultBean bean) {
        resultBean = bean;
        popupWindow = new PopupWindow(mMenuView,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        ColorDrawable color = new ColorDrawable(0x40000000);
        popupWindow.setBackgroundDrawable(color);
        popupWindow.setAnimationStyle(R.style.anim_alph);

        popupWindow.setFocusable(true);
        // With a null bean the labels keep whatever text a previous show left in them.
        if (resultBean != null) {
            tvcashier.setText(String.format(activity.getString(R.string.price_1_f),
                    resultBean.getXjamt()));

            tvIntergal.setText(String.format(activity.getString(R.string.interge_1_d_2_d),
                    resultBean.getKuser_money(), resultBean.getKkyxiaofei_money()));

            String vourchStr = String.format(activity.getString(R.string.integral_1_d),
                    resultBean.getVourch_money());
            tvVourch.setText(vourchStr);

        }
        // Cleared on every show so a reopened panel never carries the last typed password.
        etPassword.setText("");
        popupWindow.update();

        // Each setSoftInputMode call replaces the stored mode, so only the second call,
        // ADJUST_RESIZE, takes effect.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // 软键盘弹出时调整布局大小
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * Closes the window only if it exists and is showing, so repeated calls are harmless; nulling
     * it makes the next show build a fresh window.
     */
    public void dismissPopupWindow() {
        Log.d("lin", "      dismissPopupWindow   ");
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }

    }


    @Override
    public void onClick(View v) {
        // For the three channel buttons, changePayType first resets all icons to their unselected
        // state, and then the chosen icon is set, so the highlight survives the reset.
        switch (v.getId()) {
            case R.id.bt_commit:
                commit();
                break;

            case R.id.bt_cancel:
                dismissPopupWindow();
                // The listener is called without a null check, so setOnSelectedListener must be
                // called before the panel is used.
                mOnSelectedListener.cancel();
                break;

            case R.id.bt_change_vouchers:
                loadVouchers();
                break;

            case R.id.bt_zfb:
                changePayType(2);
                btZhiFuBao.setImageResource(R.drawable.zhifubao_02);
                break;


            case R.id.bt_wx:
                changePayType(1);
                btWeixin.setImageResource(R.drawable.weixin_02);
                break;

            case R.id.bt_zxzf:
                changePayType(3);
                btYinglian.setImageResource(R.drawable.yinlian_02);
                break;

            default:
                break;
        }
    }

    /**
     * 获取代金券
     */
    private void loadVouchers() {
        // Requests the first 100 vouchers of type 1 only; vouchersHandler parses the reply and
        // opens the picker.
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "voucherList");
        map.put("page", "1");
        map.put("size", "100");
        map.put("vourcher_type", "1");
        client.post(map, vouchersHandler);
    }

    /**
     * 校验代金券
     */
    private void checkVouchers() {
        // Sends the same voucherList request as loadVouchers and delivers the reply to the same
        // vouchersHandler.
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "voucherList");
        map.put("page", "1");
        map.put("size", "100");
        map.put("vourcher_type", "1");
        client.post(map, vouchersHandler);
    }

    private Handler checkVouchersHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Parses the voucher list, marks the vouchers already in the bean's voucherArr as
            // selected and shows the existing changeVouchersPopupWindow; a non-200 code toasts the
            // prompt.
            String result = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    VouchersListBean bean = gson.fromJson(result, VouchersListBean.class);
                    if (bean.getCode() == 200) {
                        List<VouchersListBean.VouchersBean> datas = bean.getDatas();

                        //设置选择
                        String str = resultBean.getVoucherArr();
                        // voucherArr is a comma-separated id string: for example "12,15" splits
                        // into ["12","15"], and a voucher whose getVourchid() equals "15" is
                        // marked selected.
                        if (str != null && !"".equals(str)) {
                            String[] strArray = str.split(",");
                            List<String> list = new ArrayList<String>();
                            for (String voucher :
                                    strArray) {
                                list.add(voucher);
                            }
                            for (VouchersListBean.VouchersBean vb :
                                    datas) {
                                if (list.contains(vb.getVourchid())) {
                                    vb.setSelect(true);
                                }
                            }
                        }
                        changeVouchersPopupWindow.showPopupWindow(mContext, datas, resultBean);
                    } else {
                        String pro = bean.getPrompt();
                        if (pro != null && !"".equals(pro)) {
                            Toast.makeText(mContext, pro, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;

                default:
                    if (result != null && !"".equals(result)) {
                        Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    /*
    获取代金券
     */
    private Handler vouchersHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Successful replies (what == 1) are parsed into VouchersListBean; code 200 opens the
            // voucher picker, and any other code only toasts the server prompt.
            String result = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    VouchersListBean bean = gson.fromJson(result, VouchersListBean.class);
                    if (bean.getCode() == 200) {
                        List<VouchersListBean.VouchersBean> datas = bean.getDatas();

                        // The picker is built once and reports the updated bean through
                        // reLoadDate, which then refreshes this panel.
                        if (changeVouchersPopupWindow == null) {
                            changeVouchersPopupWindow = new ChangeVouchersPopupWindow(mContext);
                            changeVouchersPopupWindow.setOnSelectedListener(
                                    new ChangeVouchersPopupWindow.OnSelectedListener() {
                                @Override
                                public void result(ResultBean resultBean) {
                                    reLoadDate(resultBean);

                                }
                            });
                        }
                        //设置选择
                        String str = resultBean.getVoucherArr();
                        // Only matching vouchers are set to selected; the others keep whatever
                        // select value Gson parsed.
                        if (str != null && !"".equals(str)) {
                            String[] strArray = str.split(",");
                            List<String> list = new ArrayList<String>();
                            for (String voucher :
                                    strArray) {
                                list.add(voucher);
                            }
                            for (VouchersListBean.VouchersBean vb :
                                    datas) {
                                if (list.contains(vb.getVourchid())) {
                                    vb.setSelect(true);
                                }
                            }
                        }
                        // The current resultBean goes with the list, and the picker's result
                        // callback later replaces it through reLoadDate.
                        changeVouchersPopupWindow.showPopupWindow(mContext, datas, resultBean);
                    } else {
                        String pro = bean.getPrompt();
                        if (pro != null && !"".equals(pro)) {
                            Toast.makeText(mContext, pro, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;

                // Any other what carries a plain error string, which is toasted only when it is
                // non-empty.
                default:
                    if (result != null && !"".equals(result)) {
                        Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Replaces resultBean so the next pay sends the voucher-adjusted amounts, then rewrites the
     * three labels through mContext; a null bean clears resultBean and leaves the labels
     * unchanged.
     */
    private void reLoadDate(ResultBean bean) {
        resultBean = bean;
        if (resultBean != null) {
            tvcashier.setText(String.format(mContext.getString(R.string.price_1_f),
                    resultBean.getXjamt()));

            tvIntergal.setText(String.format(mContext.getString(R.string.interge_1_d_2_d),
                    resultBean.getKuser_money(), resultBean.getKkyxiaofei_money()));

            String vourchStr = String.format(mContext.getString(R.string.integral_1_d),
                    resultBean.getVourch_money());
            tvVourch.setText(vourchStr);

        }
    }


    /**
     * Pays with whichever channel was last selected, Alipay unless changed; the password is not
     * checked here.
     */
    private void commit() {
        pay(payType);
    }

    /**
     * 支付接口
     *
     * @param payType 支付方式（1:微信支付，2:支付宝，3:银联支付）
     */
    private void pay(int payType) {
        // The progress dialog stays open until the channel's handler dismisses it: aliPayHandler
        // does so before handling the reply, and the WeChat and UnionPay handlers do so after.
        progressDialog = ViewUtils.showProgressDialog(mContext, progressDialog);
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "order_pay");
        map.put("pay_sn", resultBean.getPay_sn());
        // Numbers become strings by concatenation; xjamt is a double, so 12.5 is sent as "12.5"
        // and a whole amount of 12 as "12.0".
        map.put("goods_type", "" + resultBean.getGoods_type());
        map.put("pay_type", "" + payType);
        map.put("xjamt", "" + resultBean.getXjamt());
        map.put("kuser_money", "" + resultBean.getKuser_money());
        map.put("kkyxiaofei_money", "" + resultBean.getKkyxiaofei_money());
        map.put("kkyxiaofei_money", "" + resultBean.getKkyxiaofei_money());
        // The password is sent exactly as typed, as an empty string if the field is blank.
        map.put("paypwd", "" + etPassword.getText().toString());
        map.put("vourch_money", "" + resultBean.getVourch_money());

        // Each channel has its own reply handler because the payment data in datas is used
        // differently per channel.
        switch (payType) {
            case 1:
                client.post(map, weixinpayHandler);
                break;

            case 2:
                client.post(map, aliPayHandler);
                break;

            case 3:
                client.post(map, unionHandler);
                break;

            default:
                break;
        }

    }

    /**
     * Notifies the listener first and then closes the window.
     */
    private void result(int resultCode) {
        mOnSelectedListener.result(resultCode);
        dismissPopupWindow();
    }


    private void unionpay(String spCode) {
        // mMode参数解释：
        // 00 - 启动银联正式环境
        // 01 - 连接银联测试环境
        String mMode = "00";
        // spCode is the datas string returned by the server; only a return value of -1 gets
        // handling, a toast, and other return values are ignored.
        final int ret = UPPayAssistEx.startPay(mContext, null, null, spCode,
                mMode);
        switch (ret) {
            case -1:
                Utils.showToast("未安装在线支付组件", mContext);
                break;
        }
    }

    /**
     * Reads the pay_result extra and compares it without regard to case: "success" toasts and may
     * navigate by goodsType, while "fail" and "cancel" only toast. Any other value, or a null
     * Intent, does nothing, and the listener is never called here. The extra is expected to be
     * present.
     */
    public void unionpayResult(Activity activity, Intent data, int goodsType) {
        if (data != null) {
            String str = data.getExtras().getString("pay_result");
            Log.d("lin", str);
            if (str.equalsIgnoreCase("success")) {
                Utils.showToast("支付成功", activity);
                startActivity(activity, goodsType);
            } else if (str.equalsIgnoreCase("fail")) {
                Utils.showToast("支付失败", activity);
            } else if (str.equalsIgnoreCase("cancel")) {
                Utils.showToast("你已取消了本次订单的支付！", activity);
            }
        }

    }

    /**
     * Only goodsType 1 navigates: it opens MyOrderActivity with request code 3 and then finishes
     * the calling activity; other types stay on the current screen.
     */
    private void startActivity(Activity activity, int goodsType) {
        switch (goodsType) {
            case 1:
                // 跳转订单列表
                Intent intentNew = new Intent(activity, MyOrderActivity.class);
                activity.startActivityForResult(intentNew, 3);
                activity.finish();
                break;

            default:
                break;

        }

    }


    /*
     * 1：微信支付
	 * 2：支付宝支付   默认
	 * 3：中信支付
	 */
    //更换支付方式   
    private void changePayType(int type) {
        // Resets every channel icon before storing the new code; the caller then highlights the
        // chosen icon.
        resetBg();
        payType = type;
    }

    //恢复按钮背景
    private void resetBg() {
        btZhiFuBao.setImageResource(R.drawable.zhifubao_01);
        btWeixin.setImageResource(R.drawable.weixin_01);
        btYinglian.setImageResource(R.drawable.yinlian_01);
    }


    /**
     * 回调
     */
    public interface OnSelectedListener {
        /**
         * 返回
         *
         * @param result 值
         */
        void result(int result);

        /**
         * 取消
         */
        void cancel();
    }

    /**
     * Must be set before cancel or any completed payment, because both call the listener directly.
     */
    public void setOnSelectedListener(OnSelectedListener listener) {
        this.mOnSelectedListener = listener;

    }

    /**
     * Order data shown in the panel and sent by pay; each field name matches the request key it
     * fills.
     */
    public class ResultBean extends BasicHttpResult {
        // 订单编号
        private String pay_sn;

        public String getPay_sn() {
            return pay_sn;
        }

        public void setPay_sn(String pay_sn) {
            this.pay_sn = pay_sn;
        }

        // 商品类型
        private int goods_type;

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        // 现金 double
        private double xjamt;

        public double getXjamt() {
            return xjamt;
        }

        public void setXjamt(int xjamt) {
            this.xjamt = xjamt;
        }

        // 所用积分
        private int kuser_money;

        public int getKuser_money() {
            return kuser_money;
        }

        public void setKuser_money(int kuser_money) {
            this.kuser_money = kuser_money;
        }

        // 所用消费积分
        private int kkyxiaofei_money;

        public int getKkyxiaofei_money() {
            return kkyxiaofei_money;
        }

        public void setKkyxiaofei_money(int kkyxiaofei_money) {
            this.kkyxiaofei_money = kkyxiaofei_money;
        }

        //代金券积分
        private int vourch_money;

        public int getVourch_money() {
            return vourch_money;
        }

        public void setVourch_money(int vourch_money) {
            this.vourch_money = vourch_money;
        }

        //代金券id arr
        private String voucherArr;

        /**
         * Comma-separated voucher ids, used to preselect vouchers in the picker.
         */
        public String getVoucherArr() {
            return voucherArr;
        }

        public void setVoucherArr(String voucherArr) {
            this.voucherArr = voucherArr;
        }
    }

    /*
     * 阿里支付相关
     * */
    public Handler aliPayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The dialog is dismissed before parsing, so it closes even when the reply is an
            // error.
            ViewUtils.dismissProgressDialog(progressDialog);
            String str = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handleSuccess((String) msg.obj);
                    break;

                default:
                    if (str != null && !"".equals(str)) {
                        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        private void handleSuccess(String str) {
            Gson gson = new Gson();
            Result bean = gson.fromJson(str, Result.class);
            // Code 200 with non-empty datas starts Alipay with that order string; code 200 without
            // datas toasts the prompt and reports result(1), closing the panel; any other code
            // only toasts, and the panel stays open.
            if (200 == bean.getCode()) {
                String sb = bean.getDatas();
                if (sb != null && !"".equals(sb)) {
                    aliPay(sb);
                } else {
                    //服务器无记录
                    if (bean.getPrompt() != null) {
                        Toast.makeText(mContext, bean.getPrompt(), Toast.LENGTH_SHORT).show();
                    }
                    result(1);
                }
            } else {
                if (bean.getPrompt() != null) {
                    Toast.makeText(mContext, bean.getPrompt(), Toast.LENGTH_SHORT).show();
                }
            }
        }


        // PayTask.payV2 blocks, so it runs on a new thread, and its result map is posted to
        // mAliHandler so the UI work runs on that handler's thread.
        private void aliPay(final String url) {
            Log.d("lin", "aliPay");
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(mContext);
                    Map<String, String> result = alipay.payV2(url, true);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mAliHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    });

    /**
     * Reply shape for the Alipay and UnionPay channels, where datas is a plain string holding the
     * channel's payment data.
     */
    public class Result extends BasicHttpResult {
        private String datas;
        private String url;

        public String getDatas() {
            return datas;
        }

        public void setDatas(String datas) {
            this.datas = datas;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs this window.
     */
    private Handler mAliHandler =
            new Handler() {
                @SuppressWarnings("unused")
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1: {
                            @SuppressWarnings("unchecked")
                            Map<String, String> map = (Map<String, String>) msg.obj;

                            String s = map.get("result");

                            // The code treats only resultStatus "9000" as success: it sets
                            // payResult to 0, toasts and reports result(1). Any other status,
                            // including a missing one, sets -1, toasts failure and leaves the
                            // panel open.
                            String resultStatus = map.get("resultStatus");
                            if (TextUtils.equals(resultStatus, "9000")) {
                                payResult = 0;

                                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                                result(1);
                            } else {
                                payResult = -1;

                                Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            };
    /**
     * 微信支付相关
     */
    private Handler weixinpayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Unlike the Alipay handler, this one dismisses the progress dialog only after the
            // reply has been handled.
            String str = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handleSuccess((String) msg.obj);
                    break;

                default:
                    if (str != null && !"".equals(str)) {
                        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            ViewUtils.dismissProgressDialog(progressDialog);
            return false;
        }

        private void handleSuccess(String str) {
            //生成微信所需参数
            Gson gson = new Gson();

            // The defaults cover parse failures, and fields read before an exception keep their
            // values. For example, {"code":200,"prompt":"x"} sets code 200 and prompt "x", and
            // getString("datas") then throws, so datas stays "" and the branch below toasts "x"
            // and reports result(1). If code itself is missing, it stays 0 and nothing beyond a
            // possible toast happens.
            int code = 0;
            String prompt = "";
            String datas = "";
            try {
                JSONObject jsonObject = new JSONObject(str);

                code = jsonObject.getInt("code");
                prompt = jsonObject.getString("prompt");
                // JSONObject.getString returns an object value as its JSON text, so datas is
                // non-empty whenever the server sends a datas object.
                datas = jsonObject.getString("datas");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (200 == code) {
                if (datas != null && !"".equals(datas)) {
                    // The reply is parsed again with Gson so that only the datas object is
                    // serialized back to JSON for WXPayEntryActivity.
                    PayWXResult bean = gson.fromJson(str, PayWXResult.class);
                    datas = gson.toJson(bean.getDatas());

                    weiXinPay(datas);
                } else {
                    //服务器无记录
                    if (prompt != null && !"".equals(prompt)) {
                        Toast.makeText(mContext, prompt, Toast.LENGTH_SHORT).show();
                    }
                    result(1);
                }
            } else {
                if (prompt != null && !"".equals(prompt)) {
                    Toast.makeText(mContext, prompt, Toast.LENGTH_SHORT).show();
                }
            }

        }


        private void weiXinPay(String str) {
            Log.d("lin", "weiXinPay");
            // The payment JSON travels under the "datas" extra with request code 5; the outcome
            // returns to the host activity's result handling, not to this class.
            Intent intent = new Intent(mContext, WXPayEntryActivity.class);
            intent.putExtra("datas", str);
            mContext.startActivityForResult(intent, 5);
        }
    });
    /**
     * 银联支付相关
     */

    private Handler unionHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Code 200 with datas starts UnionPay using datas as the order code; code 200 without
            // datas toasts the prompt and reports result(1); any other code toasts the prompt and
            // leaves the panel open.
            String str = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    Result datas = gson.fromJson(str, Result.class);
                    if (200 == datas.getCode()) {
                        if (datas.getDatas() != null && !"".equals(datas.getDatas())) {
                            unionpay(datas.getDatas());
                        } else {
                            //服务器无记录
                            if (datas.getPrompt() != null && !"".equals(datas.getPrompt())) {
                                Toast.makeText(mContext, datas.getPrompt(), Toast.LENGTH_SHORT).show();
                            }
                            result(1);
                        }
                    } else {
                        Toast.makeText(mContext, datas.getPrompt(), Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    if (str != null && !"".equals(str)) {
                        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            ViewUtils.dismissProgressDialog(progressDialog);
            return false;
        }

    });
}
