/*
 * Opens row 3 of the list after login and reads the team list directly. It must hold one invited
 * member, shown by login and join date.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest {
    @Test
    public void listsTheMembersIInvited() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.row("recyclerView", 3);
        RecyclerView list = (RecyclerView) d.find("recycycycler_view");
        assertEquals(1, list.getAdapter().getItemCount());
        // getChildAt(0) is the first laid-out child, which is row 0 only while the list has not
        // scrolled.
        assertEquals("13800000002", ((TextView) list.getChildAt(0).findViewById(R.id.tv_member_name)).getText().toString());
        assertEquals("2026-02-01", ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
    }
}
