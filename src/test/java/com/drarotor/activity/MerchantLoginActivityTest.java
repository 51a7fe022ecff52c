/*
 * Reaches the merchant login from the store tab's menu as a logged-in member; open and merchant
 * are public so other tests can start from either point. merchant fills the id, account and
 * password for store 2 and expects the merchant app's main activity. The tests then walk its tabs,
 * check each login field's refusal in turn, and open the join page.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvilor.activity.CalvilorMainActivity;
import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MerchantLoginActivityTest {
    /** From the store home's merchant entry (a member must be logged in) to the merchant login. */
    public static Device open() throws Exception {
        Device d = Device.launch();
        d.login("13800000002", "654321");
        d.tap("menu1");
        // Row 8 of the store menu is the merchant entry; if the menu order changes, this index
        // must follow.
        d.row("menurecyclerView", 8);
        assertTrue(d.current() instanceof MerchantLoginActivity);
        return d;
    }

    /** Logs the merchant of store 2 (数码天地) in, as a person would. */
    public static Device merchant() throws Exception {
        Device d = open();
        d.type("merchant_id", "CM000002");
        d.type("merchant_account", "shuma");
        d.type("input_password", "123456");
        d.tap("bt_login");
        assertTrue(d.current() instanceof CalvilorMainActivity);
        return d;
    }

    @Test
    public void theMerchantLogsInToTheStoreAndItsTabs() throws Exception {
        // Each tab is checked by finding a view that only that tab contains.
        Device d = merchant();
        d.findText("数码天地");
        d.tap("menu3");
        d.find("order_manager_tabs");
        d.tap("menu4");
        d.find("bt_release_goods");
        d.tap("menu2");
        d.find("message_container");
    }

    @Test
    public void emptyOrShortFieldsAndAWrongPasswordAreRefused() throws Exception {
        Device d = open();
        // Fields are validated in the order: id empty, id length of 8, account, password, and each
        // tap reports the first rule that fails.
        d.tap("bt_login");
        assertEquals("商家编号不能为空！", d.toast());
        // Six characters, so it passes the empty check but fails the 8-character one.
        d.type("merchant_id", "CM0002");
        d.tap("bt_login");
        assertEquals("商家编号必须为8位！", d.toast());
        d.type("merchant_id", "CM000002");
        d.tap("bt_login");
        assertEquals("商户账户不能为空！", d.toast());
        d.type("merchant_account", "shuma");
        d.tap("bt_login");
        assertEquals("密码不能为空！", d.toast());
        // Every local check passes now, so the wrong password is refused by the server and the
        // screen stays open.
        d.type("input_password", "000000");
        d.tap("bt_login");
        assertEquals("商家编号、账户或密码错误", d.toast());
        assertTrue(d.current() instanceof MerchantLoginActivity);
    }

    @Test
    public void theJoinPageShowsTheJoinBanners() throws Exception {
        Device d = open();
        d.tap("join");
        assertTrue(d.current() instanceof MerchantMainActivity);
        d.find("join_merchant");
    }
}
