// Stand-in for the push SDK's entry (cn.jpush.android.api.JPushInterface): registers locally, gives a registration id.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

/**
 * The push servers are not here, so no message ever arrives. init registers this install: it
 * makes a registration id once and keeps it in the app's preferences, as the SDK keeps the one
 * its server gave.
 */
public class JPushInterface {

    private static final String PREFS = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private JPushInterface() {
    }

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!sp.contains(KEY_REGISTRATION_ID)) {
            byte[] bytes = new byte[10];
            new SecureRandom().nextBytes(bytes);
            StringBuilder id = new StringBuilder();
            for (byte b : bytes) {
                id.append(String.format("%02x", b & 0xff));
            }
            sp.edit().putString(KEY_REGISTRATION_ID, id.substring(0, 19)).commit();
        }
    }

    /**
     * 本机的注册 id；init 之前为 ""。
     */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }
}
