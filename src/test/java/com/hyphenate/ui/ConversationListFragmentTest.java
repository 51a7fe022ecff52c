/*
 * Checks the chat built on the hyphenate client from three entry points: a goods detail's share
 * button, a flea goods' seller button and a merchant order's contact-buyer button. Each opens
 * ChatActivity with the other member, named m followed by their phone. A message sent from goods
 * detail appears in the chat and becomes the first row of the conversation list with its text.
 * After the receiver logs in, it shows up for them labeled with the sender's name. freshChatClient
 * logs out of chat before each test so no chat login carries over.
 */
package com.hyphenate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drarotor.Device;
import com.drarotor.activity.BarterGoodsDetailActivity;
import com.drarotor.activity.GoodsDetailActivity;
import com.drarotor.activity.MainActivity;
import com.drarotor.activity.R;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversationListFragmentTest {

    /** The chat client lives as long as the JVM; each test starts the app as a fresh process would, logged out of chat. */
    @Before
    public void freshChatClient() {
        EMClient.getInstance().logout(true);
    }

    @Test
    public void messageSentFromGoodsDetailShowsInTheChatAndTheList() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("menu1");
        d.tapText("充电宝 20000mAh");
        assertTrue(d.current() instanceof GoodsDetailActivity);
        // The share button on goods detail opens the chat with the owner of the goods' store.
        d.tap("share");
        // the goods' store belongs to member 2
        assertEquals("m13800000002", d.text("chat_title"));
        d.type("chat_input", "充电宝还有货吗");
        d.tap("chat_send");
        // The sender's own messages are prefixed 我： in the chat list.
        assertEquals("我：充电宝还有货吗", lastRow(d, "chat_list", android.R.id.text1));
        d.back();
        // The first back leaves the chat and the second leaves goods detail, returning to the main
        // screen.
        d.back();

        d.tap("menu2");
        assertTrue(d.current() instanceof MainActivity);
        ListView list = (ListView) d.find("conversation_list");
        // Row 0 is the conversation with member 2, titled with their chat name and showing the
        // last message text.
        assertEquals("m13800000002", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("充电宝还有货吗", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
        d.row("conversation_list", 0);
        assertTrue(d.current() instanceof ChatActivity);
        assertEquals("我：充电宝还有货吗", lastRow(d, "chat_list", android.R.id.text1));
    }

    @Test
    public void fleaGoodsChatReachesItsSeller() throws Exception {
        Device d = Device.launch();
        d.login("13800000002", "654321");
        d.tap("menu1");
        // Menu cell 1, then the second category and the second goods in that list, lead to a flea
        // goods sold by member 1.
        d.row("menurecyclerView", 1);
        d.row("recyclerView_menu", 1);
        d.row("recyclerView_goodsList", 1);
        assertTrue(d.current() instanceof BarterGoodsDetailActivity);
        assertEquals("羊毛外套 M码", d.text("barter_goods_name"));
        d.tap("share_bt");
        assertEquals("m13800000001", d.text("chat_title"));
    }

    @Test
    public void merchantOrderChatReachesTheBuyer() throws Exception {
        Device d = Device.launch();
        d.login("13800000002", "654321");
        d.tap("menu1");
        // Menu cell 8 opens the merchant login, which is filled in with merchant CM000001's
        // account.
        d.row("menurecyclerView", 8);
        d.type("merchant_id", "CM000001");
        d.type("merchant_account", "xianguo");
        d.type("input_password", "123456");
        d.tap("bt_login");
        d.tap("menu3");
        // The wait-to-pay tab lists the order whose contact button is tapped next.
        d.tap("order_tab_wait_pay");
        // 待支付的订单 4 是会员 1 买的
        d.tap("lianximaijia");
        assertTrue(d.current() instanceof ChatActivity);
        assertEquals("m13800000001", d.text("chat_title"));
    }

    @Test
    public void messageReachesItsReceiverAsTheirs() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("menu1");
        d.tapText("充电宝 20000mAh");
        d.tap("share");
        d.type("chat_input", "充电宝还有货吗");
        d.tap("chat_send");
        d.back();
        d.back();
        d.tap("menu4");
        d.tap("img_setting");
        d.tap("out_login");
        // 退出后回到登录页
        d.type("user_name_et", "13800000002");
        d.type("password_et", "654321");
        // Member 2 logs in on the same device, so the message member 1 sent is now an incoming
        // one.
        d.tap("login_bt");
        d.tap("menu2");
        ListView list = (ListView) d.find("conversation_list");
        assertEquals("m13800000001", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        d.row("conversation_list", 0);
        // Incoming messages are prefixed with the sender's chat name instead of 我：.
        assertEquals("m13800000001：充电宝还有货吗", lastRow(d, "chat_list", android.R.id.text1));
    }

    private static String lastRow(Device d, String list, int textId) {
        ListView l = (ListView) d.find(list);
        // The last child is the newest row only while the whole list fits on screen, since a
        // ListView keeps children only for its visible rows.
        View row = l.getChildAt(l.getChildCount() - 1);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }
}
