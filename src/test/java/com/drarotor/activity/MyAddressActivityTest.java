/*
 * Exercises the address list reached from the member tab's order centre; open logs in first, and
 * cell fetches a view inside a list row by its id name. The first test adds an address through the
 * region wheel, makes it the default, edits the second row and deletes the first. It checks both
 * the list and the server's addresses table. The other tests check that a missing phone is refused
 * and that two taps on one delete button remove only one row.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest {

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        Device d = Device.launch();
        open(d);
        // Two seeded addresses, the first of them the default.
        assertEquals(2, d.rows("recyclerView"));
        assertTrue(((CheckBox) cell(d, 0, "checkBox")).isChecked());
        d.tap("bt_add_address");
        d.tap("select_address");
        // The wheel is confirmed without scrolling, so it takes its initial region, which the text
        // asserted below must begin with.
        d.tap("wheel_confirm");
        d.type("et_address_name", "王五");
        d.type("et_address_phone", "13600000000");
        d.type("et_address_des", "中关村大街1号");
        d.tap("button");
        assertTrue(d.current() instanceof MyAddressActivity);
        assertEquals(3, d.rows("recyclerView"));
        assertEquals("北京 北京市 朝阳区 中关村大街1号", ((TextView) cell(d, 2, "tv_address")).getText().toString());

        // Clicked through the row's own view, so settle is needed before the list is read again.
        cell(d, 2, "checkBox").performClick();
        d.settle();
        assertTrue(((CheckBox) cell(d, 2, "checkBox")).isChecked());
        // Making the new address default must clear the flag on address 1 on the server.
        assertEquals("0", d.record("addresses", "address_id", "1").get("is_default").getAsString());

        // Only the name is retyped, so the edit form must come back with the other fields already
        // filled.
        cell(d, 1, "bt_edit").performClick();
        d.settle();
        d.type("et_address_name", "李华华");
        d.tap("button");
        assertEquals("李华华", ((TextView) cell(d, 1, "tv_address_name")).getText().toString());

        // Removing row 0 deletes address 1 on the server: 3 rows become 2.
        cell(d, 0, "bt_delete").performClick();
        d.settle();
        assertEquals(2, d.rows("recyclerView"));
        assertEquals(null, d.record("addresses", "address_id", "1"));
    }

    @Test
    public void anAddressWithoutAPhoneIsRefused() throws Exception {
        Device d = Device.launch();
        open(d);
        d.tap("bt_add_address");
        d.tap("select_address");
        d.tap("wheel_confirm");
        d.type("et_address_name", "王五");
        d.type("et_address_des", "中关村大街1号");
        d.tap("button");
        assertEquals("请填写手机号码", d.toast());
        assertTrue(d.current() instanceof MyAddressAddActivity);
    }

    @Test
    public void aSecondDeleteOfTheSameAddressLeavesTheOtherRows() throws Exception {
        Device d = Device.launch();
        open(d);
        android.view.View delete = cell(d, 0, "bt_delete");
        // Both clicks reach the same view before the device settles; the result must be 2 rows
        // down to 1, not to 0.
        delete.performClick();
        delete.performClick();
        d.settle();
        assertTrue(d.current() instanceof MyAddressActivity);
        assertEquals(1, d.rows("recyclerView"));
    }

    /** The member tab's order centre, 收货地址. */
    private static void open(Device d) {
        d.login("13800000001", "123456");
        d.tap("btn3");
        d.tapText("收货地址");
    }

    private static android.view.View cell(Device d, int row, String id) {
        RecyclerView list = (RecyclerView) d.find("recyclerView");
        // findViewHolderForAdapterPosition returns null for rows not laid out, so cell only works
        // on rows currently on screen; the id is resolved from its name the same way Device takes
        // ids.
        return list.findViewHolderForAdapterPosition(row).itemView
                .findViewById(list.getResources().getIdentifier(id, "id", list.getContext().getPackageName()));
    }
}
