/*
 * Decides from a server version record whether to offer an update, then shows a non-cancelable
 * prompt. On confirmation it binds DownLoadService, and once the connection arrives it calls
 * startLoad with the stored context and URL. The uri field links checkUpdate to the later
 * connection callback. The context must be an Activity, because the exit button and
 * DownLoadService cast it to one.
 */
package com.drarotor.downloadmanager.manager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.drarotor.bean.http.result.CheckVersionResult;
import com.drarotor.downloadmanager.DownLoadService;
import com.drarotor.downloadmanager.Utils.DeviceUtils;
import com.drarotor.view.MessageDialog;

public class UpdateManager {

    private Context mContext;
    private String uri;
    private DownLoadService bindService ;


    public UpdateManager(Context context) {
        mContext = context;
    }

    /**
     * onServiceConnected runs asynchronously after bindService. It reads the uri field set by
     * checkUpdate, and the cast to MyBinder relies on binding to DownLoadService in the same
     * process.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //      当执行该方法的时候就表示  Service 已经成功绑定
            DownLoadService.MyBinder binder = (DownLoadService.MyBinder) service;
            bindService = binder.getService();

            bindService.startLoad(mContext , uri);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v("hjz", "onServiceDisconnected  A");
        }
    };


    /**
     * A forced flag of 1 always prompts. Otherwise it prompts only when the local version code is
     * below the record's id. For example, local 5 with id 7 prompts, while local 7 with id 7 shows
     * the up-to-date toast.
     */
    public void checkUpdate(CheckVersionResult.DatasBean bean) {
        final String version_info = bean.getUpdate_desc();
        int is_forced = bean.getIs_forced(); // 1 为强制更新
        int mVersion_code = DeviceUtils.getVersionCode(mContext);  //当前apk 版本
        int nVersion_code = bean.getId();
        uri = bean.getUrl();
        Log.d("lin" , mVersion_code +"    "+ nVersion_code+"  "+uri);
        if (1 == is_forced) { // 强制更新，否则对比版本：当前版本号 < 下载版本号 时更新
            showNoticeDialog(version_info, uri);
        } else if (mVersion_code < nVersion_code) {
            showNoticeDialog(version_info, uri);
        } else {
            Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compares the local version code against a fixed 2 and at most shows a toast, only when the
     * local code is 2 or more and isToast is true. It never shows the update prompt.
     */
    public void checkUpdate(boolean isToast) {
        int mVersion_code = DeviceUtils.getVersionCode(mContext);
        int nVersion_code = 2;
        if (mVersion_code >= nVersion_code && isToast) {
            Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Confirming dismisses the prompt and binds with BIND_AUTO_CREATE, which creates the service
     * if it is not running. Exit finishes the host Activity, and the prompt cannot be cancelled.
     */
    private void showNoticeDialog(String version_info, final String url) {

        MessageDialog.Builder builder = new MessageDialog.Builder(mContext);
        builder.setTitle("更新提示");
        builder.setMessage(version_info);
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(mContext , DownLoadService.class) ;
                intent.putExtra("url" , url) ;
                mContext.bindService(intent , conn , Context.BIND_AUTO_CREATE) ;
            }
        });
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((Activity) mContext).finish();
            }
        });
        MessageDialog noticeDialog = builder.create();
        noticeDialog.setCancelable(false);
        noticeDialog.show();
    }
}
