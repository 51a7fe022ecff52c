/*
 * After login, opens the courses entry from btn4's page and expects exactly one item, the seeded
 * paid service order with its paid status. It counts through the adapter, so rows not yet laid out
 * still count.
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
public class MyCourseActivityTest {
    @Test
    public void myCoursesAreThePaidServiceOrders() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("btn4");
        d.tapText("我的课程");
        assertTrue(d.current() instanceof MyCourseActivity);
        assertEquals(1, ((RecyclerView) d.find("recyclerView")).getAdapter().getItemCount());
        d.findText("同城物流配送服务");
        d.findText("已付款");
    }
}
