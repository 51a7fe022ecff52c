/*
 * Reads the running app's version code from its own entry in the package manager.
 */
package com.drarotor.downloadmanager.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备及本应用信息
 */
public class DeviceUtils {

    /**
     * 当前安装的 apk 版本号（versionCode），取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            // Flag 0 requests no extra package details.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
