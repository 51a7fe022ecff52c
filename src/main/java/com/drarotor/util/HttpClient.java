/*
 * Sends form-encoded POST requests through one shared OkHttp client and reports each outcome to a
 * caller-supplied Handler as a Message. The map-based entry points first build a form body from
 * the caller's parameters plus an "act" value, the logged-in member's id and token, and a "client"
 * tag. They then hand that body to the asynchronous post, which never blocks the caller. Results
 * reach the Handler's thread with what=1 carrying the response text, what=0 an unknown-host text
 * and what=4 a generic error text. The base URL is shared state used by every overload that takes
 * no url, and setUrl also pushes it to HJLContext.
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

public class HttpClient {
    /**
     * Eagerly created singleton; the private constructor leaves getInstance as the only way in, so
     * every caller shares one OkHttpClient and one base URL.
     */
    private static HttpClient instance = new HttpClient();
    private final String TAG = "HttpClient";
    /**
     * Read once when the singleton is built, so this class must first be used after MyApplication
     * has its instance; it supplies the logged-in member and the error strings.
     */
    MyApplication application = MyApplication.getInstance();
    private OkHttpClient okHttpClient;
    /**
     * Default base endpoint for every overload without a url argument; it changes only through
     * setUrl.
     */
    private String url = "https://shop.example/appapi/index.php?";

    public static HttpClient getInstance() {
        return instance;
    }

    private HttpClient() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Uses the same body builder as postIndexTwo, so the request carries act=index2 and
     * client=app.
     */
    public void postClient(Map<String, String> paramters, Handler mhandler) {
        post(url, getRequestBodyIndexTwo(paramters), mhandler);
    }
    private RequestBody getRequestBodyClient(Map<String, String> paramters) {
        FormBody.Builder builder = new FormBody.Builder();
        Iterator<Map.Entry<String, String>> it = paramters.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            builder.add(entry.getKey(), entry.getValue());
        }
        builder.add("act", "index2");
        Member member = application.getMember();
        if (member != null) {
            builder.add("member_id", member.getMemberId());
            builder.add("token", member.getToken());
        }
        builder.add("client", "spp");
        Log.d("devA2017-2-15 09:54:12", url);
        return builder.build();
    }

    public void postIndexTwo(Map<String, String> paramters, Handler mhandler) {
        post(url, getRequestBodyIndexTwo(paramters), mhandler);
    }
    /**
     * Field order is caller entries, then act=index2, then member_id and token only when a member
     * is logged in, then client=app; anonymous requests simply omit the two login fields.
     */
    private RequestBody getRequestBodyIndexTwo(Map<String, String> paramters) {
        FormBody.Builder builder = new FormBody.Builder();
        Iterator<Map.Entry<String, String>> it = paramters.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            builder.add(entry.getKey(), entry.getValue());
        }
        // FormBody.Builder appends rather than replaces, so an "act" key already in the map is
        // sent twice, the caller's value first.
        builder.add("act", "index2");
        Member member = application.getMember();
        if (member != null) {
            builder.add("member_id", member.getMemberId());
            builder.add("token", member.getToken());
        }
        builder.add("client", "app");
        Log.d("devA2017-2-15 09:54:12", url);
        return builder.build();
    }

    /**
     * Default-URL form post whose body carries act=index.
     */
    public void post(Map<String, String> paramters, Handler mhandler) {
        post(url, getRequestBody(paramters), mhandler);
    }

    public void post(String url, Map<String, String> paramters, Handler mhandler) {
        post(url, getRequestBody(paramters), mhandler);
    }

    /**
     * Same layout as getRequestBodyIndexTwo except act=index; for example {page=1} with a
     * logged-in member becomes page=1, act=index, member_id, token, client=app.
     */
    private RequestBody getRequestBody(Map<String, String> paramters) {
        FormBody.Builder builder = new FormBody.Builder();
        Iterator<Map.Entry<String, String>> it = paramters.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            builder.add(entry.getKey(), entry.getValue());
        }
        builder.add("act", "index");
        Member member = application.getMember();
        if (member != null) {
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
        // Sends the map exactly as given, with no act, member or client fields, so the caller must
        // supply everything the server expects.
        FormBody.Builder builder = new FormBody.Builder();
        Iterator<Map.Entry<String, String>> it = paramters.entrySet().iterator();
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
     * Core sender: it builds the POST and enqueues it, so it returns at once and the callbacks run
     * later on an OkHttp worker thread.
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
                                                      // An unresolvable host, such as when there is no
                                                      // network, gets what=0 and a dedicated text; every
                                                      // other IOException, such as a timeout, gets what=4.
                                                      if (e instanceof UnknownHostException) {
                                                          message.what = 0;
                                                          message.obj = application.getString(R.string.unknownHost);
                                                      } else {
                                                          message.what = 4;
                                                          message.obj = application.getString(R.string.error);
                                                      }

                                                      // sendMessage hands the Message to the Handler's
                                                      // looper thread, so the caller may touch views in
                                                      // handleMessage; mhandler must not be null.
                                                      mhandler.sendMessage(message);
                                                  }

                                                  @Override
                                                  public void onResponse(Call call, Response response) throws IOException {
                                                      // The body is read whole as text whatever the HTTP
                                                      // status, so a 4xx or 5xx page also arrives as
                                                      // what=1 and callers must check the content
                                                      // themselves.
                                                      String str = response.body().string();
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

    /**
     * Same as post(RequestBody, Handler): the default URL with the body unchanged.
     */
    public void postIndexTwo(RequestBody requestBody, Handler mhandler) {
        post(url, requestBody, mhandler);
    }

    /**
     * Behaves the same as post(String, RequestBody, Handler), including the what codes.
     */
    public void postIndexTwo(String url, RequestBody requestBody, Handler mhandler) {

        Log.d(TAG, url);
        Request request = new Request.Builder()
                .url(url).post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
                                                  @Override
                                                  public void onFailure(Call call, IOException e) {
                                                      Log.e(TAG, "onFailure()  e=" + e);
                                                      Message message = new Message();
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
                                                      String str = response.body().string();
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
     * Updates the base URL here and in HJLContext so both point at the same server; later
     * default-URL requests use the new value, while requests already enqueued keep the old one.
     */
    public void setUrl(String url) {
        this.url = url;
        HJLContext.getInstance().setUrl(url);
    }
}
