// Stand-in for the UnionPay payment plugin's entry (com.unionpay.UPPayAssistEx): answers cancel (or success, see standin.Billing).
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

/**
 * As the plugin does, startPay opens the payment screen for the calling activity (request code
 * 10) and the result comes back to its onActivityResult with extra "pay_result".
 */
public class UPPayAssistEx {

    /** 支付控件可用 */
    public static final int PLUGIN_VALID = 0;

    private static final int REQUEST_CODE = 10;

    private UPPayAssistEx() {
    }

    /**
     * @param context 发起支付的 Activity
     * @param tn      服务器下发的交易流水号
     * @param mode    "00" 正式环境，"01" 测试环境
     */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        ((Activity) context).startActivityForResult(new Intent(context, PayActivity.class), REQUEST_CODE);
        return PLUGIN_VALID;
    }
}
