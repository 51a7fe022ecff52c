/*
 * Robolectric tests of the logistics screen reached from the delivered-orders menu via the
 * logistics button. One checks that a shipment with tracking records shows its carrier, waybill
 * number and four records. The other checks that a waybill without records shows a toast with the
 * reason and an empty list.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogisticsActivityTest {
    @Test
    public void aShippedOrderShowsTheTrackingRecordsOfItsShipment() throws Exception {
        Device d = Device.launch();
        MyOrderActivityTest.open(d);
        d.tap("menu_delivered");
        d.tap("bt_logistics");
        assertTrue(d.current() instanceof LogisticsActivity);
        d.findText("物流公司：顺丰速运");
        d.findText("运单编号：SF1000000006");
        assertEquals(4, ((RecyclerView) d.find("recyclerView")).getAdapter().getItemCount());
        d.findText("顺丰速运已收取快件");
    }

    @Test
    public void aShipmentWithoutRecordsShowsTheReason() throws Exception {
        Device d = Device.launch();
        // The waybill number is changed before the order screen is opened, so every screen opened
        // afterwards reads the new number.
        d.record("orders", "order_id", "6").addProperty("shipping_code", "SF1999999999");
        MyOrderActivityTest.open(d);
        d.tap("menu_delivered");
        d.tap("bt_logistics");
        assertEquals("暂无该单号的物流信息", d.toast());
        assertEquals(0, ((RecyclerView) d.find("recyclerView")).getAdapter().getItemCount());
    }
}
