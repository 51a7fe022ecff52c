/*
 * Checks the member tab after login. The balance fields show member 1's server values and are
 * fetched again when the tab is re-entered. Every row of each pager page's menu opens its screen,
 * and so does each header icon. PAGES and TABS run in parallel: TABS[p] selects pager page p, and
 * PAGES[p][n] is the simple name of the activity that row n of that page must open. Each screen is
 * left with back, so the test ends on MainActivity.
 */
package com.drarotor.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.drarotor.Device;
import com.drarotor.activity.MainActivity;
import com.drarotor.activity.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberFragmentTest {
    /**
     * Has one array per pager page, in menu row order, so a new menu row needs its activity's
     * simple name at the same index here.
     */
    private static final String[][] PAGES = {
            {"MemberRightsActivity", "CapitalRecordActivity", "MyInvitationCodeActivity", "MyTeamActivity",
                    "IntegralVoucherActivity", "TransferIntegralActivity", "PaymentActivity"},
            {"MyOrderActivity", "MyAddressActivity", "MyCollectActivity"},
            {"BusinessOrderActivity", "MyCourseActivity"},
            {"MyReleaseGoodsActivity", "MySaleExchangeGoodsActivity", "MyBuyExchangeGoodsActivity"},
    };
    /**
     * Has the same length as PAGES, because the outer loop indexes both with the same page number.
     */
    private static final String[] TABS = {"btn2", "btn3", "btn4", "btn5"};

    @Test
    public void showsTheServersMemberAndEachMenuOpensItsScreen() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        // member_points shows the member's user_money, which changes from 200 to 260 further down.
        assertEquals("200", d.text("member_points"));
        assertEquals("100", d.text("usable_integral"));
        assertEquals("50", d.text("tv_ex"));

        // 服务器上的余额变了：回到会员页时 getMemberInfo 取回新的
        JsonObject m = d.server.db().getAsJsonArray("members").get(0).getAsJsonObject();
        m.addProperty("user_money", 260);
        // Going to the store tab and back re-enters the member tab, and that is when the new 260
        // shows.
        d.tap("menu1");
        d.tap("menu4");
        assertEquals("260", d.text("member_points"));

        for (int page = 0; page < PAGES.length; page++) {
            d.tap(TABS[page]);
            for (int row = 0; row < PAGES[page].length; row++) {
                tapMenu(d, page, row);
                assertEquals(PAGES[page][row], d.current().getClass().getSimpleName());
                // The tab is tapped only once per page, so the inner loop relies on back returning
                // to the member tab with the same page still selected.
                d.back();
            }
        }
        String[][] icons = {{"img", "PersonalDataActivity"}, {"img_setting", "SettingActivity"},
                {"img_ms", "MessageCenterActivity"}, {"img_notic", "SystemNoticeActivity"}};
        for (String[] icon : icons) {
            d.tap(icon[0]);
            assertEquals(icon[1], d.current().getClass().getSimpleName());
            d.back();
        }
        // Every opened screen was backed out of, so the main screen is on top again.
        assertEquals(MainActivity.class, d.current().getClass());
    }

    /** Taps row n of the menu on page p of the member tab's pager (every page names its list recyclerView). */
    private static void tapMenu(Device d, int p, int n) {
        ViewPager pager = (ViewPager) d.find("pager");
        // Row n must already be bound, because findViewHolderForAdapterPosition returns null for a
        // row without a holder and the next line would then throw.
        RecyclerView list = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(p).getView().findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(n).itemView.performClick();
        // settle lets the started activity come up before the caller reads d.current().
        d.settle();
    }
}
