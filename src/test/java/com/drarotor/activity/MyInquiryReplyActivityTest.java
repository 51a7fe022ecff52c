/*
 * As the member who released the goods, opens its questions, replies to one, and checks that the
 * answer view becomes visible. The reply must also be stored on the second consult in the server
 * table.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyInquiryReplyActivityTest {
    @Test
    public void sellerRepliesToAQuestionAboutHisGoods() throws Exception {
        Device d = Device.launch();
        d.login("13800000002", "654321");
        d.tap("btn5");
        d.tapText("我发布的");
        d.tap("bt_reply");
        assertTrue(d.current() instanceof MyInquiryReplyActivity);
        d.findText("衬衫还有别的颜色吗？");
        d.tap("reply");
        d.type("memr_nm", "有白色和蓝色");
        d.tap("bt_send");
        assertEquals("回复成功", d.toast());
        assertTrue(d.find("answer_context").isShown());
        // Index 1 is the second seeded consult, the one about this seller's goods.
        JsonObject consult = d.server.db().getAsJsonArray("consults").get(1).getAsJsonObject();
        assertEquals("有白色和蓝色", consult.get("consult_reply").getAsString());
    }
}
