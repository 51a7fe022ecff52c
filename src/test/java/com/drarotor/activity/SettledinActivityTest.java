/*
 * Walks member 1 through the three-step merchant application: company details, bank account, then
 * store details chosen with pickers. The server's settle_in table must then hold a pending
 * application. stepOne always restarts from the main screen, and it is run a second time to check
 * that a pending application cannot be submitted again.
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
public class SettledinActivityTest {

    @Test
    public void memberAppliesToSettleInThroughTheThreeSteps() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        stepOne(d);
        assertTrue(d.current() instanceof SettledinTwoStepActivity);

        d.type("input_account_name", "张三");
        d.type("input_bank_name", "工商银行");
        d.type("input_branch_back_name", "朝阳支行");
        d.type("input_bank_account", "6222000011112222");
        d.type("input_province_city_district", "北京");
        d.tap("next_step");
        assertTrue(d.current() instanceof SettledinThreeStepActivity);

        d.type("input_business_login_account", "zhangsan");
        d.type("input_store_name", "张三小店");
        d.type("input_opened_time_long", "3");
        d.tap("select_store_style");
        // Each picker is confirmed at its first entry; those choices are stored as sc_id 1 and
        // store_class_ids 11.
        d.tap("wheel_confirm");
        d.tap("select_add_operating_category");
        d.tap("wheel_confirm");
        d.tap("operating_area_txt");
        d.tap("wheel_confirm");
        d.tap("next_step");
        assertEquals("入驻申请已提交，请等待审核", d.toast());

        JsonObject a = d.server.db().getAsJsonArray("settle_in").get(0).getAsJsonObject();
        assertEquals("1", a.get("member_id").getAsString());
        assertEquals("张三", a.get("bank_account_name").getAsString());
        assertEquals("工商银行", a.get("bank_name").getAsString());
        assertEquals("6222000011112222", a.get("bank_account_number").getAsString());
        assertEquals("1", a.get("sc_id").getAsString());
        assertEquals("11", a.get("store_class_ids").getAsString());
        // The stored state is the pending one, 审核中.
        assertEquals("审核中", a.get("joinin_state").getAsString());

        // 审核中的申请不能再提交一次
        stepOne(d);
        // The second application stops at step one with the pending toast.
        assertTrue(d.current() instanceof SettledinfirstStepActivity);
        assertEquals("入驻申请正在审核中", d.toast());
    }

    /** From the home: the merchant entry, the join page and the company form of step one. */
    private static void stepOne(Device d) {
        while (!(d.current() instanceof MainActivity)) d.back();
        // The loop above backs out to the main screen, so these taps start from the same place
        // whatever screen the previous step left open.
        d.tap("menu1");
        d.row("menurecyclerView", 8);
        d.tap("join");
        d.tap("join_merchant");
        d.type("input_address", "北京市朝阳区1号");
        d.type("input_telephonenumber", "01088886666");
        d.type("count_employee_number", "20");
        d.type("input_zhuce_ziben", "100");
        d.type("input_contact_name", "张三");
        d.type("input_contact_phone", "13800000001");
        d.type("input_license_number", "91110000123");
        // next_step sends step one, and the caller checks where it leads.
        d.tap("next_step");
    }
}
