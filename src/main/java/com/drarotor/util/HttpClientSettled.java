/*
 * Form-post client with its own singleton, OkHttp client and default endpoint, reporting to a
 * Handler with the same codes: what=1 response text, what=0 unknown host, what=4 other failure.
 * Its map-based posts always send act=index2 with client=app, plus the member's login fields when
 * present. It logs the outgoing parameters and each response body. setUrl also writes HJLContext,
 * which HttpClient.setUrl writes too, so whichever ran last decides the value there.
 */
package com.drarotor.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.drarotor.MyApplication;
import com.drarotor.activity.R;
import com.drarotor.bean.Member;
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

public class HttpClientSettled {
    /**
     * Eager singleton separate from HttpClient, so changing the base URL here leaves HttpClient's
     * url field untouched.
     */
    private static HttpClientSettled instance = new HttpClientSettled();
    private final String TAG = "HttpClient";
    /**
     * Captured once when the singleton is created, so MyApplication must already have its
     * instance.
     */
    MyApplication application = MyApplication.getInstance();
    private OkHttpClient okHttpClient;
    private String url = "https://www.shop.example/appapi/index.php?";

    public static HttpClientSettled getInstance() {
        return instance;
    }

    private HttpClientSettled() {
        okHttpClient = new OkHttpClient();
    }

    public void post(Map<String, String> paramters, Handler mhandler) {
        post(url, getRequestBody(paramters), mhandler);
    }

    public void post(String url, Map<String, String> paramters, Handler mhandler) {
        post(url, getRequestBody(paramters), mhandler);
    }

    private RequestBody getRequestBody(Map<String, String> paramters) {
        FormBody.Builder builder = new FormBody.Builder();
        Iterator<Map.Entry<String, String>> it = paramters.entrySet().iterator();
        // Logs the whole parameter map, with every value the caller passed, before the body is
        // built.
        Log.d(TAG, "  " + paramters.toString() + "    " + (builder == null));
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            builder.add(entry.getKey(), entry.getValue());
        }
        // act is always index2 here; because FormBody.Builder appends, an "act" from the caller is
        // sent as well.
        builder.add("act", "index2");
        Member member = application.getMember();
        // Logged-out users send no member_id or token.
        if (member != null) {
            Log.d("ruzhuId", member.getMemberId());
            builder.add("member_id", member.getMemberId());
            builder.add("token", member.getToken());
        }
        builder.add("client", "app");
        Log.d("devA2017-2-15 09:54:12", url);
        return builder.build();
    }

    /**
     * 默认完整的提交所有参数
     *
     * @param paramters
     * @param mhandler
     */
    public void postAll(Map<String, String> paramters, Handler mhandler) {
        // Sends only the caller's map, without act, member or client fields.
        FormBody.Builder builder = new FormBody.Builder();
        Iterator<Map.Entry<String, String>> it = paramters.entrySet().iterator();
        Log.d(TAG, "  " + paramters.toString() + "    " + (builder == null));
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            builder.add(entry.getKey(), entry.getValue());
        }
        post(url, builder.build(), mhandler);
    }

    public void post(RequestBody requestBody, Handler mhandler) {
        post(url, requestBody, mhandler);
    }

    /**
     * Enqueues asynchronously; the callbacks run on an OkHttp worker thread and reach the caller
     * through the Handler.
     */
    public void post(String url, RequestBody requestBody, Handler mhandler) {

        Log.d(TAG, url);
        Request request = new Request.Builder()
                .url(url).post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
                                                  @Override
                                                  public void onFailure(Call call, IOException e) {
                                                      Log.e(TAG, "onFailure()  e=" + e);
                                                      Message message = new Message();
                                                      // UnknownHostException gets what=0 with its own
                                                      // string; any other IOException gets what=4.
                                                      if (e instanceof UnknownHostException) {
                                                          message.what = 0;
                                                          message.obj = application.getString(R.string.unknownHost);
                                                      } else {
                                                          message.what = 4;
                                                          message.obj = application.getString(R.string.error);
                                                      }

                                                      mhandler.sendMessage(message);
                                                  }

                                                  @Override
                                                  public void onResponse(Call call, Response response) throws IOException {
                                                      // Read as text whatever the HTTP status, so error
                                                      // pages also arrive as what=1.
                                                      String str = response.body().string();
                                                      Log.d("Http", str);
                                                      Message message = new Message();
                                                      message.what = 1;
                                                      message.obj = str;
                                                      mhandler.sendMessage(message);
                                                  }

                                                  private void print(String str) {
                                                      final int max = 800;
                                                      int len = str.length();
                                                      for (int i = 0; i < len; i += 500) {
                                                          if (i + 500 + 300 > len) {
                                                              Log.d(TAG, str.substring(i, len));
                                                          } else {
                                                              Log.d(TAG, str.substring(i, i + max));
                                                          }
                                                      }
                                                  }
                                              }
        );
    }

    public String getUrl() {
        return url;
    }

    /**
     * Changes the default URL for later calls here and the shared URL in HJLContext.
     */
    public void setUrl(String url) {
        this.url = url;
        HJLContext.getInstance().setUrl(url);
    }
}
