/*
 * Asks a question from a goods' detail page. When logged in, the question list starts empty and
 * the submitted question becomes its only row. When logged out, submitting opens login instead.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyInquiryActivityTest {
    @Test
    public void asksAQuestionAboutAGoods() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("menu1");
        d.tapText("新疆阿克苏苹果 5斤装");
        d.tap("my_wenwen");
        assertTrue(d.current() instanceof MyInquiryActivity);
        assertEquals(0, d.rows("recyclerview"));
        d.type("problem", "甜吗？");
        d.tap("commit");
        assertEquals("咨询已提交", d.toast());
        assertEquals(1, d.rows("recyclerview"));
        d.findText("甜吗？");
    }

    @Test
    public void askingWhenLoggedOutOpensLogin() throws Exception {
        Device d = Device.launch();
        // The store tab is showing at launch, so the goods can be tapped without a tab change.
        d.tapText("新疆阿克苏苹果 5斤装");
        d.tap("my_wenwen");
        d.tap("commit");
        // With no login, commit must open LoginActivity rather than send the question.
        assertTrue(d.current() instanceof LoginActivity);
    }
}
