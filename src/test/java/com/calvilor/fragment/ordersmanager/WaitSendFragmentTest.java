/*
 * Robolectric test that ships a paid order end to end, plus helpers the other merchant tests
 * share. The buyer logs in, and the merchant logs in from the buyer's menu. The merchant ships the
 * one waiting order with a courier picked from a dialog and a waybill number. The test checks the
 * order record and the logistics the buyer sees. page, tapIn and pick reach into the pager, list
 * rows and dialogs directly; the last two settle the device after each click.
 */
package com.calvilor.fragment.ordersmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.calvilor.activity.CalvilorMainActivity;
import com.drarotor.Device;
import com.drarotor.activity.LogisticsActivity;
import com.drarotor.activity.MainActivity;
import com.drarotor.activity.MerchantLoginActivity;
import com.drarotor.activity.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WaitSendFragmentTest {
    @Test
    public void aPaidOrderIsShippedAndTheBuyerSeesItsLogistics() throws Exception {
        // the buyer (member 1) is logged in on this device; the merchant of store 2 logs in from its entry
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("menu1");
        // Row 8 of the home menu opens the merchant login.
        d.row("menurecyclerView", 8);
        d.type("merchant_id", "CM000002");
        d.type("merchant_account", "shuma");
        d.type("input_password", "123456");
        d.tap("bt_login");
        assertTrue(d.current() instanceof CalvilorMainActivity);
        d.tap("menu3");
        d.tap("order_tab_wait_send");
        RecyclerView list = page(d, "order_manager_pager");
        // Store 2 has one order waiting to ship.
        assertEquals(1, list.getAdapter().getItemCount());
        tapIn(d, list, 0, R.id.fahuo);
        d.findText("小明");
        d.tap("bt_commit");
        // Committing before a courier is chosen is refused with a prompt.
        assertEquals("请选择快递公司", d.toast());
        d.tap("kuaidi_gongsi");
        // Item 2 of the courier dialog is the courier the test then expects to see by name.
        pick(d, 2);
        d.findText("中通快递");
        d.type("kuaidi_bianhao", "ZT3000000005");
        d.tap("bt_commit");
        assertEquals("发货成功", d.toast());
        // The shipped order leaves the waiting list at once.
        assertEquals(0, list.getAdapter().getItemCount());
        JsonObject o = d.record("orders", "order_id", "5");
        // Order 5 now has state 30 and the code of the courier chosen above.
        assertEquals(30, o.get("order_state").getAsInt());
        assertEquals("zto", o.get("e_code").getAsString());

        // Two back steps return through the merchant login to the buyer's main screen.
        d.back();
        assertTrue(d.current() instanceof MerchantLoginActivity);
        d.back();
        assertTrue(d.current() instanceof MainActivity);
        d.tap("menu4");
        d.tap("btn3");
        d.tapText("我的订单");
        d.tap("menu_delivered");
        RecyclerView orders = (RecyclerView) d.find("recyclerView");
        // The buyer's delivered list has two orders, and the shipped one is at row 1.
        assertEquals(2, orders.getAdapter().getItemCount());
        tapIn(d, orders, 1, R.id.bt_logistics);
        assertTrue(d.current() instanceof LogisticsActivity);
        d.findText("物流公司：中通快递");
        d.findText("运单编号：ZT3000000005");
    }

    /** The list of the pager's shown page. */
    public static RecyclerView page(Device d, String pagerId) {
        ViewPager pager = (ViewPager) d.find(pagerId);
        View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // Order and goods pages are both expected to hold their list under the id
        // goods_recyclerview.
        return (RecyclerView) v.findViewById(R.id.goods_recyclerview);
    }

    /** Taps the view with this id in row n of the list. */
    public static void tapIn(Device d, RecyclerView list, int n, int id) {
        // The row must be bound on screen; findViewHolderForAdapterPosition gives null for a row
        // that is not.
        list.findViewHolderForAdapterPosition(n).itemView.findViewById(id).performClick();
        d.settle();
    }

    /** Picks item n of the list dialog on top. */
    private static void pick(Device d, int n) {
        List<View> windows = d.windows();
        // The last window in the list is taken to be the topmost dialog.
        ListView l = find(windows.get(windows.size() - 1));
        // performItemClick gets the row view, position and id a real tap would give; getChildAt
        // counts visible children, so row n must be on screen.
        l.performItemClick(l.getChildAt(n), n, l.getItemIdAtPosition(n));
        d.settle();
    }

    /**
     * Depth-first search for the first ListView in the view tree, returning null when there is
     * none.
     */
    private static ListView find(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = find(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
