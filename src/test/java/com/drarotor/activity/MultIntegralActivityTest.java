/*
 * Logs in and starts the multiple-integral screen by intent with the current balances as extras.
 * It submits 50 points first with a wrong pay password, then with the right one. Success returns
 * to the main activity and moves 50 on the fake server from the first member's user_money to
 * frozen_money, so 200 becomes 150 and 0 becomes 50.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drarotor.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Nothing in the app opens the multiple-integral screen: it is started by an intent after logging in. */
@RunWith(RobolectricTestRunner.class)
public class MultIntegralActivityTest {
    @Test
    public void pointsWithThePayPasswordAreFrozenForMultiplying() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        // The extras are strings and match the seeded balances of 200 and 0.
        d.start(new Intent(d.current(), MultIntegralActivity.class).putExtra("user_money", "200").putExtra("frozen_money", "0"));
        d.type("et_ps2", "50");
        d.type("et_ps3", "000000");
        d.tap("bt_submit");
        assertEquals("支付密码错误", d.toast());
        d.type("et_ps3", "666666");
        d.tap("bt_submit");
        assertEquals("积分倍增成功", d.toast());
        assertTrue(d.current() instanceof MainActivity);
        JsonObject m = d.server.db().getAsJsonArray("members").get(0).getAsJsonObject();
        assertEquals(150, m.get("user_money").getAsInt());
        assertEquals(50, m.get("frozen_money").getAsInt());
    }
}
