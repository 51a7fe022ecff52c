// Stand-in for the WeChat app behind IWXAPI: takes pay requests and answers them cancelled (or paid, see standin.Billing).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import standin.Billing;

/**
 * Plays the WeChat app. As WeChat does, it answers a pay request by starting the app's
 * "&lt;package&gt;.wxapi.WXPayEntryActivity" with the response in the intent; handleIntent reads
 * it back and hands it to onResp. The answer is "cancelled" (-2) unless a test set
 * Billing.paid, then "paid" (0).
 */
class WXApiStandIn implements IWXAPI {

    private static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    private final Context context;

    WXApiStandIn(Context context) {
        this.context = context;
    }

    /**
     * The stand-in accepts any app id.
     */
    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean isWXAppSupportAPI() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof PayReq)) {
            return false;
        }
        Intent resp = new Intent();
        resp.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
        resp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        resp.putExtra(EXTRA_COMMAND_TYPE, PayReq.TYPE);
        resp.putExtra(EXTRA_ERR_CODE, Billing.paid ? 0 : -2);
        context.startActivity(resp);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent.getIntExtra(EXTRA_COMMAND_TYPE, 0) != PayReq.TYPE) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
        handler.onResp(resp);
        return true;
    }
}
