/*
 * Opens row 0 of the list shown after the first member logs in, and checks the seeded balance,
 * frozen amount and rank on the screen it opens.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberRightsActivityTest {
    @Test
    public void showsMyBalancesAndRank() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.row("recyclerView", 0);
        // Compared as text, so any formatting of the amount (decimals, separators) would fail
        // these checks.
        assertEquals("200", d.text("user_money_value"));
        assertEquals("0", d.text("frozen_money_value"));
        assertEquals("普通会员", d.text("rank_name_value"));
    }
}
