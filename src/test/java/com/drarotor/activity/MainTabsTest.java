/*
 * Checks the main activity's bottom tabs on a simulated device. Tapping the chat or cart tab while
 * logged out opens the login screen. A login made from there lands on the conversation list, and
 * the cart and member tabs then open directly. A second test sets the first member's transNo on
 * the fake server before logging in, then expects the text beside the member tab icon to show it.
 * Both tests read the current tab through shownTab, which returns the class of the visible
 * fragment in the container.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarotor.Device;
import com.drarotor.fragment.MemberFragment;
import com.drarotor.fragment.ShoppingCartFragment;
import com.drarotor.fragment.StoreFragment;
import com.google.gson.JsonObject;
import com.hyphenate.ui.ConversationListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void chatCartAndMemberTabsAskForLoginFirst() throws Exception {
        Device d = Device.launch();
        d.tap("menu3");
        assertTrue(d.current() instanceof LoginActivity);
        // Backing out of login without logging in must leave the store tab showing, not the tab
        // that was tapped.
        d.back();
        assertEquals(StoreFragment.class, shownTab(d));

        d.tap("menu2");
        assertTrue(d.current() instanceof LoginActivity);
        d.type("user_name_et", "13800000001");
        d.type("password_et", "123456");
        d.tap("login_bt");
        // After the login the app is expected to return to the tab that asked for it, here the
        // conversation list.
        assertEquals(ConversationListFragment.class, shownTab(d));

        d.tap("menu3");
        assertEquals(ShoppingCartFragment.class, shownTab(d));
        d.tap("menu4");
        assertEquals(MemberFragment.class, shownTab(d));
    }

    @Test
    public void memberTabBadgeShowsTheUnfinishedTransfers() throws Exception {
        Device d = Device.launch();
        JsonObject member = d.server.db().getAsJsonArray("members").get(0).getAsJsonObject();
        // Set on the server record before login, so the data the app loads after logging in
        // already carries the count.
        member.addProperty("transNo", "2");
        d.login("13800000001", "123456");

        // The badge is taken as the second child of the icon's parent, so this breaks if the tab
        // layout reorders its children.
        TextView badge = (TextView) ((ViewGroup) d.find("menu_img4").getParent()).getChildAt(1);
        assertTrue(badge.isShown());
        assertEquals("2", badge.getText().toString());
    }

    /**
     * Returns null when no visible fragment sits in R.id.container, so callers' assertEquals fails
     * with the expected class in its message.
     */
    private static Class<?> shownTab(Device d) {
        assertTrue(d.current() instanceof MainActivity);
        for (Fragment f : ((FragmentActivity) d.current()).getSupportFragmentManager().getFragments()) {
            // Both the container id and visibility are checked because the manager can also hold
            // fragments that are added but hidden.
            if (f.getId() == R.id.container && f.isVisible()) return f.getClass();
        }
        return null;
    }
}
