/*
 * Takes all of its WeChat callback handling unchanged from WXCallbackActivity.
 */
package com.drarotor.activity.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
