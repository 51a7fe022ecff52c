/*
 * Sends form-encoded POST requests through one shared OkHttp client and hands the results to an
 * Android Handler as Message objects. The map-based overloads build their form with
 * getRequestBody, which appends session fields from HJLContext. Every asynchronous overload ends
 * in post(String, RequestBody, Handler), which enqueues the call. postAll sends only the caller's
 * own fields. The last post method runs the request synchronously and returns the body text,
 * blocking the calling thread.
 */
package com.hyphenate.easeui.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.hyphenate.easeui.HJLContext;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {

    private final String TAG ="HttpClient";
    /**
     * Eagerly created singleton, so all callers share its client and its mutable url.
     */
    private static HttpClient instance = new HttpClient();
    private OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Default endpoint for the overloads that take no url. setUrl changes it for every later call
     * on the shared instance.
     */
    private String url = "https://api.example/appapi/index.php?";
    private HttpClient() {
    }
    public static HttpClient getInstance() {
        return instance;
    }

    public void post(Map<String, String> paramters, Handler mhandler) {
        post(url, getRequestBody(paramters), mhandler);
    }

    public void post(String url, Map<String, String> paramters, Handler mhandler) {
        post(url, getRequestBody(paramters), mhandler);
    }

    /**
     * Copies each map entry into the form, then appends act=index, member_id and token when
     * HJLContext holds non-empty values, and finally client=app. Appended fields do not replace
     * caller entries with the same name, so both are sent.
     */
    private RequestBody getRequestBody(Map<String, String> paramters) {
        FormBody.Builder builder = new FormBody.Builder();
        Iterator<Map.Entry<String, String>> iterator = paramters.entrySet().iterator();
        Log.d(TAG,"  "+paramters.toString()+"    "+(builder == null));
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            builder.add(entry.getKey(), entry.getValue());
        }
        builder.add("act","index");
        String memberId = HJLContext.getInstance().getMemberId();
        String token = HJLContext.getInstance().getToken();
        // Null and empty values are both skipped, so no blank field is sent.
        if (null !=memberId && !"".equals(memberId)){
            builder.add("member_id",memberId);
        }
        if (null !=token && !"".equals(token)){
            builder.add("token",token);
        }
        builder.add("client","app");

        return builder.build();
    }

    /**
     * Unlike getRequestBody, this adds no act, session or client fields.
     */
    public void postAll(Map<String, String> paramters, Handler mhandler) {
        FormBody.Builder builder = new FormBody.Builder();
        Iterator<Map.Entry<String, String>> iterator = paramters.entrySet().iterator();
        Log.d(TAG,"  "+paramters.toString()+"    "+(builder == null));
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            builder.add(entry.getKey(), entry.getValue());
        }
        post(url, builder.build(), mhandler);
    }

    public void post(RequestBody body, Handler mhandler) {
        post(url, body, mhandler);
    }

    /**
     * The callbacks below run on an OkHttp worker thread, and each outcome reaches mhandler only
     * through sendMessage.
     */
    public void post(String url, RequestBody body, Handler mhandler) {
        Log.d(TAG, url);
        Request request = new Request.Builder().url(url).post(body).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "onFailure()  e=" + e);
                Message message = new Message();
                /**
                 * 这里是判断网络连接的状态
                 * */
                if(e instanceof UnknownHostException){
                    message.what  = 0;
                    message.obj = "亲，网络断了哦，请检测网络设置";
                }else{
                    message.what  = 4;
                    message.obj = "操作失败";
                }

                mhandler.sendMessage(message);

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP status, including error codes, arrives here. The body text is sent as
                // what=1 without checking the status.
                String str =response.body().string();
                Log.d("Http",str);
                Message message = new Message();
                message.what = 1;
                message.obj =str;
                mhandler.sendMessage(message);

            }

            private void print(String data) {
                int len = data.length();
                for (int i = 0; i < len; i += 500) {
                    if (i + 800 > len) {
                        Log.d(TAG, data.substring(i, len));
                    } else {
                        Log.d(TAG, data.substring(i, i + 800));
                    }
                }
            }
        });
    }
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Blocking variant. It uses the same getRequestBody fields and the current url, and it throws
     * IOException instead of messaging a handler.
     */
    public String post(Map<String, String> paramters) throws IOException {
        Request request = new Request.Builder().url(url).post(getRequestBody(paramters)).build();
        Response response = okHttpClient.newCall(request).execute();
        return response.body().string();
    }

}
