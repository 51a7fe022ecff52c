package com.drarotor.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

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
        assertEquals("200", ((TextView) d.find("user_money_value")).getText().toString());
        assertEquals("0", ((TextView) d.find("frozen_money_value")).getText().toString());
        assertEquals("普通会员", ((TextView) d.find("rank_name_value")).getText().toString());
    }
}
