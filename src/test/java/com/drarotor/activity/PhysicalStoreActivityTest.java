/*
 * Without logging in, opens the physical store page from the first row of the home menu, picks the
 * second store class and checks that its first store opens as a store page titled with the store's
 * name.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhysicalStoreActivityTest {

    @Test
    public void storeClassMenuListsItsStoresAndOpensOne() throws Exception {
        Device d = Device.launch();
        d.row("menurecyclerView", 0);
        assertTrue(d.current() instanceof PhysicalStoreActivity);
        d.findText("家居生活馆");

        // Row 1 of rv_menu is the 数码电器 class, and the first store in its list is 数码天地.
        d.row("rv_menu", 1);
        assertTrue(d.current() instanceof PhysicalStoreMenuActivity);
        assertEquals("数码电器", d.text("topTv"));
        d.row("recyclerView", 0);
        assertTrue(d.current() instanceof StoreActivity);
        assertEquals("数码天地", d.text("topTv"));
    }
}
