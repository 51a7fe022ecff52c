/*
 * Saves a Retrofit download to a file and hands progress, success and failure to subclasses on the
 * main looper. Each new instance takes a static slot that postLoading, called from
 * FileResponseBody, reads to choose the callback for a progress update, and onResponse empties
 * that slot. onResponse turns a non-success status into an IOException, streams the body through
 * saveFile, then posts onSuccess with the file or onFailure with the exception.
 */
package com.drarotor.downloadmanager.manager.fileload;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件下载回调：把响应保存为 destFileDir/destFileName，下载进度由 FileResponseBody 报告。
 * onLoading、onSuccess 以及响应出错或保存失败时的 onFailure 都在主线程回调。
 */
public abstract class FileCallback implements Callback<ResponseBody> {

    /** 正在下载的回调，FileResponseBody 读取数据时把进度发给它 */
    private static volatile FileCallback loading;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private String destFileDir;
    private String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
        // Only one callback is tracked at a time: the newest instance replaces any earlier one.
        loading = this;
    }

    public abstract void onSuccess(File file);

    /**
     * @param progress 已下载字节数
     * @param total    总字节数
     */
    public abstract void onLoading(long progress, long total);

    @Override
    public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
        // Cleared only while the slot still holds this callback, so a newer download's
        // registration survives.
        if (loading == this) {
            loading = null;
        }
        try {
            if (!response.isSuccessful()) {
                // Sends HTTP errors, such as a 404, down the same onFailure path as write errors,
                // with the message "HTTP 404".
                throw new IOException("HTTP " + response.code());
            }
            final File file = saveFile(response.body());
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(file);
                }
            });
        } catch (final IOException e) {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    onFailure(call, e);
                }
            });
        }
    }

    /**
     * FileResponseBody 读到数据时调用，在主线程通知正在下载的回调
     */
    static void postLoading(final long progress, final long total) {
        // Read once before posting, so the update goes to the callback registered at this moment;
        // with none, it is dropped on the main thread.
        final FileCallback callback = loading;
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onLoading(progress, total);
                }
            }
        });
    }

    private File saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        InputStream is = body.byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            byte[] buf = new byte[2048];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } finally {
            is.close();
            fos.close();
        }
        return file;
    }
}
