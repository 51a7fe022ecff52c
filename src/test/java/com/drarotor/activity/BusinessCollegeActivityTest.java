/*
 * Checks that goods on the third business college tab open only for a logged-in member. Tapping a
 * row while logged out goes to LoginActivity. After logging in with the member's phone and
 * password, the app returns to the college screen, and the same row then opens
 * GoodsDetailActivity.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertTrue;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusinessCollegeActivityTest {

    @Test
    public void goodsOnSaleThereOpenOnlyForALoggedInMember() throws Exception {
        Device d = Device.launch();
        d.row("menurecyclerView", 6);
        assertTrue(d.current() instanceof BusinessCollegeActivity);
        d.tap("btn3");
        d.row("recyclerView", 0);
        assertTrue(d.current() instanceof LoginActivity);
        d.type("user_name_et", "13800000001");
        d.type("password_et", "123456");
        d.tap("login_bt");
        assertTrue(d.current() instanceof BusinessCollegeActivity);
        d.row("recyclerView", 0);
        assertTrue(d.current() instanceof GoodsDetailActivity);
    }
}
