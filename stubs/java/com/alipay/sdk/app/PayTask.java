// Stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask): answers cancelled (or paid, see standin.Billing).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.Billing;

/**
 * The Alipay app and servers are not here. payV2 answers at once, as the SDK does when the user
 * leaves the payment: resultStatus "6001" (用户中途取消). A test that set Billing.paid gets
 * "9000" (支付成功).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * @param orderInfo 服务器签好的订单串
     * @return resultStatus、result、memo
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        if (Billing.paid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
