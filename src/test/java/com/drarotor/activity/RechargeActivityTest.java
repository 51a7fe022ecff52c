/*
 * Starts the recharge screen by intent as member 1 and submits 100 with the default payment
 * method. It then reopens the screen and checks that the details tab lists the unpaid recharge.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Nothing in the app opens the recharge screen: it is started by an intent after logging in. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    @Test
    public void unpaidRechargeIsListedInTheDetails() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.start(new Intent(d.current(), RechargeActivity.class));
        assertTrue(d.current() instanceof RechargeActivity);
        d.type("et_price", "100");
        d.tap("bt_submit");
        // 支付宝（默认）的替身答复未支付
        assertEquals("支付失败", d.toast());
        // Back closes the recharge screen, so the next intent starts a new one.
        d.back();

        d.start(new Intent(d.current(), RechargeActivity.class));
        d.tap("btn2");
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // reads the second row as shown; the amount has two decimals and the method is named 支付宝.
        View row = ((RecyclerView) d.find("recyclerView")).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("100.00", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("支付宝", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
    }
}
