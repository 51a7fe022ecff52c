// Stand-in for the social share SDK's sign-in entry (com.umeng.socialize.UMShareAPI): no platform app, so never signed in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sign-in through WeChat or QQ needs their apps and servers, which are not here: every sign-in
 * answers at once that the platform's app is not installed, so nobody is signed in.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, UMAuthListener.ACTION_AUTHORIZE, new Throwable("没有安装" + platform.getShowWord() + "客户端"));
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable("没有安装" + platform.getShowWord() + "客户端"));
    }

    /**
     * Platform apps answer the calling activity here; the stand-in starts none, and has already
     * answered every listener, so no result is ever waiting.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
