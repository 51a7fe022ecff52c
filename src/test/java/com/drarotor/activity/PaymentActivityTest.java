/*
 * Drives the points settlement screen through the Device helper. Each test logs in as member 1,
 * opens the screen from row index 6 of the main screen's list, picks member 2 by search and
 * submits, then reads balances from the server's member records. The assertions show member 1
 * starting with 200 points and member 2 with 50. A settlement charges the payer the amount plus a
 * fee, while the payee gets the whole amount. The two settle overloads share the form steps, and
 * logRow reads the log tab once the screen is opened again.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarotor.Device;
import com.drarotor.saomiao.zxing.android.CaptureActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Test
    public void settlementPaysTheMemberAndShowsInTheLog() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.row("recyclerView", 6);
        assertTrue(d.current() instanceof PaymentActivity);
        settle(d, "13800000002", "100");
        assertEquals("支付成功", d.toast());
        assertTrue(d.current() instanceof MainActivity);
        // 100 and the 5% fee
        assertEquals(95, d.record("members", "member_id", "1").get("user_money").getAsInt());
        // Member 2 goes from 50 to 150: the whole 100 arrives and only the payer is charged the
        // fee.
        assertEquals(150, d.record("members", "member_id", "2").get("user_money").getAsInt());

        // Opening the screen again and tapping btn2 shows the log, whose top row is the settlement
        // just made.
        d.row("recyclerView", 6);
        d.tap("btn2");
        assertEquals("13800000002 -100 支付成功", logRow(d));
    }

    @Test
    public void settlementBeyondTheBalanceWithItsFeeIsRefused() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.row("recyclerView", 6);
        // The amount of 195 plus the 10-point fee the toast names is 205, more than member 1's
        // 200, so the screen stays open and the balance is unchanged.
        settle(d, "13800000002", "195");
        assertEquals("可用积分不足（含手续费10积分）", d.toast());
        assertTrue(d.current() instanceof PaymentActivity);
        assertEquals(200, d.record("members", "member_id", "1").get("user_money").getAsInt());
    }

    @Test
    public void consumptionSettlementFromAScannedCardPaysWithConsumptionPoints() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("menu1");
        d.tap("saoyisao_layout");
        assertTrue(d.current() instanceof CaptureActivity);
        // The scanned card text carries member 2's id and account, and row 3 of the card screen's
        // menu then opens the settlement screen with transer_id already filled in.
        FriendBusinessCardActivityTest.scanPicture(d, "member_id=2&member_name=13800000002&member_truename=小红&inv=A10002");
        assertTrue(d.current() instanceof FriendBusinessCardActivity);
        d.row("recycler_select_menu", 3);
        assertTrue(d.current() instanceof PaymentActivity);
        assertEquals("13800000002", d.text("transer_id"));
        // The member is still searched and picked as in settle, but transer_id is not typed
        // because the card filled it.
        d.type("et_searchView", "13800000002");
        d.tap("bt_search");
        d.row("recyclerView", 0);
        d.type("pay_integral", "60");
        d.type("pay_password", "666666");
        d.tap("bt_submit");
        assertEquals("支付成功", d.toast());
        JsonObject payer = d.record("members", "member_id", "1");
        // Member 1's consumption points drop from 100 to 40 by the 60 paid.
        assertEquals(40, payer.get("kyxiaofei_money").getAsInt());
        // fee: 60 / 2 * 10%
        assertEquals(197, payer.get("user_money").getAsInt());
        // Member 2 gains 30, half of the 60, going from 50 to 80; the fee comes off member 1's
        // user_money, 200 - 3 = 197.
        assertEquals(80, d.record("members", "member_id", "2").get("user_money").getAsInt());
    }

    @Test
    public void aSettlementIsPaidAfterTheDeviceTurnsOrWhenTheFeeRulesFailedToLoad() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        JsonObject me = d.record("members", "member_id", "1");
        // Member 1's record has no token while the screen opens and is rotated; the token is put
        // back before the form is filled, and the submit must still charge 95.
        JsonElement token = me.remove("token");
        d.row("recyclerView", 6);
        d.rotate();
        me.add("token", token);
        settle(d, "13800000002", "100");
        assertEquals("支付成功", d.toast());
        // The me object read before the payment now shows the new balance, so it reflects the
        // server's current record.
        assertEquals(95, me.get("user_money").getAsInt());
    }

    @Test
    public void leavingWhileASettlementIsSentStillPaysIt() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.row("recyclerView", 6);
        // The form is filled but not sent; tapAndBack then taps submit and leaves the screen
        // straight away.
        settle(d, "13800000002", "100", false);
        d.tapAndBack("bt_submit");
        assertTrue(d.current() instanceof MainActivity);
        // Leaving does not stop the payment: member 1 still ends at 95.
        assertEquals(95, d.record("members", "member_id", "1").get("user_money").getAsInt());
    }

    /**
     * Fills the settlement form and submits it.
     */
    private static void settle(Device d, String account, String amount) {
        settle(d, account, amount, true);
    }

    /**
     * Searches the account, picks the first result, types the same account as the target, then the
     * amount and member 1's pay password; when submit is false, the form is left filled for the
     * caller to send.
     */
    private static void settle(Device d, String account, String amount, boolean submit) {
        d.type("et_searchView", account);
        d.tap("bt_search");
        d.row("recyclerView", 0);
        d.type("transer_id", account);
        d.type("pay_integral", amount);
        d.type("pay_password", "666666");
        if (submit) d.tap("bt_submit");
    }

    /** The first row of the log page: member, amount and status. */
    private static String logRow(Device d) {
        // Looks through every window for the one holding my_scrollView and takes its list; a later
        // match replaces an earlier one, and with no match list stays null, so the next line
        // throws.
        RecyclerView list = null;
        for (View root : d.windows()) {
            View v = root.findViewById(R.id.my_scrollView);
            if (v != null) list = (RecyclerView) v.findViewById(R.id.recyclerView);
        }
        // getChildAt(0) is the first child laid out, so this reads the top row as it is shown.
        View row = list.getChildAt(0);
        // Joins the name, amount and status texts with single spaces.
        return ((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_money)).getText()
                + " " + ((TextView) row.findViewById(R.id.tv_status)).getText();
    }
}
