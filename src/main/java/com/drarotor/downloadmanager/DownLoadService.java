/*
 * Bound service that downloads a single file over Retrofit and shows progress in a dialog attached
 * to a caller-supplied window context. When the download succeeds, it compares the archive's
 * signing certificates with those of the running app. If they match, it starts the package
 * installer and finishes the calling Activity. Otherwise it deletes the file and offers retry or
 * exit. A client binds, takes the service from MyBinder, then calls startLoad. onBind must run
 * first because it sets mContext, which the signature check, the installer launch and the
 * notification methods all read.
 */
package com.drarotor.downloadmanager;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.drarotor.activity.R;
import com.drarotor.downloadmanager.manager.fileload.FileCallback;
import com.drarotor.downloadmanager.manager.fileload.FileResponseBody;
import com.drarotor.view.MessageDialog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class DownLoadService extends Service {
    /**
     * The download target is the external storage root plus a fixed folder name, paired with a
     * fixed file name. Both are handed to FileCallback on every load, so each retry reuses the
     * same target.
     */
    private String destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "M_DEFAULT_DIR" ;
    private String destFileName = "hjl.apk";
    private String uri ;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * The last percentage seen by updateNotification, used to skip re-posting the notification
     * unless progress has risen.
     */
    private int preProgress = 0;
    /**
     * Kept across retries; loadFile sets the base URL and client again on each call before
     * building.
     */
    private Retrofit.Builder retrofit;
    private ProgressDialog dialog;
    /**
     * Shared by notify and cancel so the same notification entry is updated and later removed.
     */
    private int NOTIFY_ID = 1000;
    private Context mContext;
    /**
     * The Activity context used for dialogs and cast to Activity to finish it. mContext is the
     * service itself and is used for package and system-service access.
     */
    private Context windowContext;
    private MessageDialog messageDialog;
    private MyBinder myBinder = new MyBinder() ;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Stores the URL so the retry button in showdialog can run loadFile again with the same
     * address.
     */
    public void startLoad(Context context ,String uri){
        this.windowContext = context ;
        Log.d("lin","url = "+ uri);
        this.uri = uri ;
        loadFile(uri);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // mContext is assigned only here, so every method that reads it needs the service to be
        // bound first.
        mContext = this;
        return myBinder;
    }


    private void loadFile(String url) {
        Log.d("lin","    loadFile   ");

        initDialog();

        Uri uri = Uri.parse(url);
        String appName = uri.getLastPathSegment();
        String baseUrl = url.replace(appName, "");
        if (retrofit == null)
            retrofit = new Retrofit.Builder();
        retrofit
                .baseUrl(baseUrl)// 设置网络请求baseUrl
                .client(initOkHttpClient())   // 设置OKHttpClient为网络客户端
                .build().create(IFileLoad.class)
                .loadFile(appName)     // 传入Path
                .enqueue(new FileCallback(destFileDir, destFileName) {
                    @Override
                    public void onSuccess(File file) {    // 请求成功回调
                        Log.e("zs", "请求成功");
                        cancelDialog();
                        // Only a matching signature set leads to install. A mismatch deletes the
                        // downloaded file and shows the same retry dialog as a network failure.
                        if (hasSameSignatures(file)) {
                            installApk(file);
                            ((Activity) windowContext).finish();
                        } else {
                            file.delete();
                            showdialog();
                        }
                    }

                    @Override
                    public void onLoading(long progress, long total) {        // 下载中回调 （包括进度和总大小）
                        Log.e("zs", progress + "----" + total);
                        // Converts bytes to a whole percentage. For example, 512 of 2048 gives
                        // 100*512/2048 = 25. Multiplying before dividing keeps the integer
                        // division from truncating every partial value to 0.
                        updateDialog((100 * progress / total));
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) { // 下载异常回调
                        Log.e("zs", "请求失败");
                        cancelDialog();
                        showdialog();
                    }
                });
    }

    /**
     * Builds the dialog once and reuses it on later failures. It is not cancelable, so the user
     * must choose either retry, which reloads the stored uri and dismisses the dialog, or exit,
     * which finishes the Activity.
     */
    private void showdialog() {
        if (messageDialog == null){
            MessageDialog.Builder builder = new MessageDialog.Builder(windowContext);
            builder.setMessage("下载失败");
            builder.setPositiveButton("重试", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    loadFile(uri);
                    messageDialog.dismiss();
                }
            });
            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((Activity) windowContext).finish();
                }
            });
            messageDialog = builder.create();
            messageDialog.setCancelable(false);
        }
        messageDialog.show();

    }

    /**
     * Returns true only when both the archive and the installed app report at least one signature
     * and the two sets are equal. Because HashSet is used, order does not matter and duplicates
     * collapse. For example, own {A} against archive {A, B} gives false. A missing archive,
     * missing signatures or NameNotFoundException all give false.
     */
    private boolean hasSameSignatures(File file) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (own.signatures == null || own.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(own.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Needs FLAG_ACTIVITY_NEW_TASK because the activity is started from the service context, not
     * from an Activity.
     */
    private void installApk(File file) {
        Uri uri = Uri.fromFile(file);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(installIntent);
    }

    public interface IFileLoad {
        /**
         * Retrofit fills {name} from the parameter and resolves it against the base URL set in
         * loadFile.
         */
        @GET("{name}")
        Call<ResponseBody> loadFile(@Path("name") String fileName);
    }

    /**
     * Sets a 100-second connect timeout. A network interceptor replaces each response's body with
     * a FileResponseBody built from that response.
     */
    private OkHttpClient initOkHttpClient()
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder() ;
        builder.connectTimeout(100000 , TimeUnit.MILLISECONDS) ;
        builder.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new FileResponseBody(originalResponse))
                        .build();
            }
        });
        return builder.build() ;
    }


    /**
     * Must be called before updateNotification or cancelNotification, which use builder and
     * notificationManager without null checks. The progress bar is scaled to 0–100.
     */
    public void initNotification() {
        builder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.icon)
                .setContentText("0%")
                .setContentTitle("星辰更新")
                .setProgress(100, 0, false);

        notificationManager = (NotificationManager)mContext.getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * Posts only when the value rises. For example, calls with 10, 10, 25 post at 10, skip the
     * second call, then post at 25. preProgress is updated even when nothing is posted, so a lower
     * value resets the baseline.
     */
    public void updateNotification(long progress) {
        int currProgress = (int) progress;
        if (preProgress < currProgress) {
            builder.setContentText(progress + "%");
            builder.setProgress(100, (int) progress, false);
            notificationManager.notify(NOTIFY_ID, builder.build());
        }
        preProgress = (int) progress;
    }

    /**
     * Expects a 0–100 value because initDialog sets the maximum to 100. It requires dialog to have
     * been created.
     */
    public void updateDialog(long progress){
        dialog.setProgress((int) progress);
    }

    /**
     * A fresh dialog is created on every loadFile call, including retries. Making it
     * non-cancelable keeps it on screen until the success or failure callback dismisses it.
     */
    private void initDialog() {
        dialog = new ProgressDialog(windowContext);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle("正在下载，请稍候...");
        dialog.setMax(100);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void cancelNotification() {
        notificationManager.cancel(NOTIFY_ID);
    }
    public void cancelDialog() {
        dialog.dismiss();
    }

    /**
     * Hands clients the service instance itself so they can call startLoad directly after binding.
     */
    public class MyBinder extends Binder{
        public DownLoadService getService(){
            return DownLoadService.this ;
        }
    }


    /**
     * Lets a client change the host context for dialogs without starting a download.
     */
    public void setWindowContext(Context context){
        this.windowContext = context ;
    }
}
