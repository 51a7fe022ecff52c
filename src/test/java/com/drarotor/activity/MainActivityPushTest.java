/*
 * Checks two sides of push messaging: login sends the push registration id as a pushid form field,
 * and a custom message broadcast reaches MainActivity's receiver. To see the form fields, the test
 * finds the OkHttpClient inside HttpClient by reflection. It swaps in a copy with a recording
 * interceptor, then restores the original in a finally block so later tests use it.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;

import com.drarotor.Device;
import com.drarotor.MyApplication;
import com.drarotor.util.HttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class MainActivityPushTest {

    @Test
    public void loginSendsThePushRegistrationId() throws Exception {
        Device d = Device.launch();
        String id = JPushInterface.getRegistrationID(MyApplication.getInstance());
        // An empty id would make the equality check below prove nothing.
        assertFalse(id.isEmpty());
        List<String> pushIds = new ArrayList<>();
        OkHttpClient before = watchPushIds(pushIds);
        try {
            d.login("13800000001", "123456");
        } finally {
            setClient(before);
        }
        // Exactly one request made during login carried pushid.
        assertEquals(1, pushIds.size());
        assertEquals(id, pushIds.get(0));
    }

    @Test
    public void customMessageReachesMainActivitysReceiver() throws Exception {
        Device d = Device.launch();
        Intent message = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION)
                .putExtra(MainActivity.KEY_MESSAGE, "订单已发货")
                .putExtra(MainActivity.KEY_EXTRAS, "{\"order_id\":\"1\"}");
        // Exactly one registered receiver matches the action, and it is MainActivity's
        // MessageReceiver.
        List<BroadcastReceiver> receivers = shadowOf(MyApplication.getInstance()).getReceiversForIntent(message);
        assertEquals(1, receivers.size());
        assertTrue(receivers.get(0) instanceof MainActivity.MessageReceiver);
        d.current().sendBroadcast(message);
        // After the broadcast is handled, MainActivity is still in front.
        d.settle();
        assertTrue(d.current() instanceof MainActivity);
    }

    /** Puts a recorder of the "pushid" form field before the app's HTTP client; returns the client it replaced. */
    private static OkHttpClient watchPushIds(final List<String> pushIds) throws Exception {
        OkHttpClient before = client();
        // newBuilder keeps the existing client's settings and interceptors; addInterceptor appends
        // the recorder after them.
        setClient(before.newBuilder().addInterceptor(chain -> {
            // Only form-encoded bodies are read; other requests pass through without being
            // recorded.
            if (chain.request().body() instanceof FormBody) {
                FormBody form = (FormBody) chain.request().body();
                for (int i = 0; i < form.size(); i++) {
                    if ("pushid".equals(form.name(i))) pushIds.add(form.value(i));
                }
            }
            // Every request goes on unchanged; the interceptor only records.
            return chain.proceed(chain.request());
        }).build());
        return before;
    }

    private static Field clientField() throws Exception {
        // The field is chosen by type, not name, so the first OkHttpClient field declared in
        // HttpClient is used.
        for (Field f : HttpClient.class.getDeclaredFields()) {
            if (f.getType() == OkHttpClient.class) {
                f.setAccessible(true);
                return f;
            }
        }
        // Fails the test if HttpClient declares no OkHttpClient field.
        throw new AssertionError("no OkHttpClient in HttpClient");
    }

    private static OkHttpClient client() throws Exception {
        return (OkHttpClient) clientField().get(HttpClient.getInstance());
    }

    private static void setClient(OkHttpClient c) throws Exception {
        clientField().set(HttpClient.getInstance(), c);
    }
}
