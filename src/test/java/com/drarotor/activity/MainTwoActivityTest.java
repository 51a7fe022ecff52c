/*
 * Covers MainTwoActivity, the second home, whose second tab shows physical stores.
 * launchSecondHome starts it over the first home with a launcher-style intent and settles the
 * device. The test then checks the store list, logs in, expects the member tab to show, and
 * follows the cart's button to the store tab. shownTab reports the visible fragment in
 * R.id.container and also asserts that the second home is still in front.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.drarotor.Device;
import com.drarotor.fragment.MemberFragment;
import com.drarotor.fragment.PhysicalStoreFragment;
import com.drarotor.fragment.ShoppingCartFragment;
import com.drarotor.fragment.StoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTwoActivityTest {

    @Test
    public void secondHomeShowsPhysicalStoresAndTakesTheHomeBroadcasts() throws Exception {
        Device d = launchSecondHome();
        d.tap("menu2");
        assertEquals(PhysicalStoreFragment.class, shownTab(d));
        // The seeded shop's name must appear in the physical store list for this step to pass.
        d.findText("鲜果优选");

        // LoginActivity broadcasts to the home's receiver (updateView) before returning.
        d.login("13800000001", "123456");
        assertEquals(MemberFragment.class, shownTab(d));
        d.tap("menu3");
        assertEquals(ShoppingCartFragment.class, shownTab(d));
        // The cart's button is expected to switch this same activity to its store tab; shownTab
        // also asserts the activity did not change.
        d.tap("bt_goto_store");
        assertEquals(StoreFragment.class, shownTab(d));
    }

    /** The second launcher entry: MainTwoActivity started as the launcher would start it. */
    private static Device launchSecondHome() throws Exception {
        Device d = Device.launch();
        // ACTION_MAIN with CATEGORY_LAUNCHER matches what a launcher sends; setClass names
        // MainTwoActivity explicitly so no resolution is needed.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(d.current(), MainTwoActivity.class);
        d.current().startActivity(launcher);
        // Settled before current() is read, so the assertion sees the newly started activity
        // rather than the first home.
        d.settle();
        assertTrue(d.current() instanceof MainTwoActivity);
        return d;
    }

    private static Class<?> shownTab(Device d) {
        assertTrue(d.current() instanceof MainTwoActivity);
        for (Fragment f : ((FragmentActivity) d.current()).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getId() == R.id.container) return f.getClass();
        }
        // Null when nothing visible is in the container, so assertEquals fails rather than the
        // caller casting a wrong value.
        return null;
    }
}
