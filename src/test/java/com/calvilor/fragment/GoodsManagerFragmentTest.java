/*
 * Robolectric tests for the merchant's goods manager tabs, run against the fake server's goods
 * records. They take goods off sale and back on sale and check that the warehouse list grows with
 * each item taken off. They also edit a record's goods_verify and goods_state directly to see the
 * review and violation tabs follow on their next visit. Every list read goes through list, the
 * RecyclerView of the pager's current page.
 */
package com.calvilor.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvilor.fragment.ordersmanager.WaitSendFragmentTest;
import com.drarotor.Device;
import com.drarotor.activity.MerchantLoginActivityTest;
import com.drarotor.activity.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsManagerFragmentTest {
    @Test
    public void goodsTakenOffSaleGoToTheWarehouseAndBackOnSale() throws Exception {
        Device d = MerchantLoginActivityTest.merchant();
        d.tap("menu4");
        // The merchant fixture has four goods, all listed on the first tab and all on sale.
        assertEquals(4, list(d).getAdapter().getItemCount());
        d.tap("goods_tab_sell");
        RecyclerView sell = list(d);
        assertEquals(4, sell.getAdapter().getItemCount());
        // Row 0 of the on-sale list is goods 10; taking it off sets its state to 0 and drops the
        // list from 4 to 3.
        WaitSendFragmentTest.tapIn(d, sell, 0, R.id.xiajia);
        assertEquals("下架成功", d.toast());
        assertEquals(0, d.record("goods", "goods_id", "10").get("goods_state").getAsInt());
        assertEquals(3, sell.getAdapter().getItemCount());
        d.tap("goods_tab_warehouse");
        RecyclerView warehouse = list(d);
        // The warehouse lists only the item just taken off.
        assertEquals(1, warehouse.getAdapter().getItemCount());
        WaitSendFragmentTest.tapIn(d, warehouse, 0, R.id.shangjia);
        assertEquals("上架成功", d.toast());
        // Putting it back on sale sets state 1.
        assertEquals(1, d.record("goods", "goods_id", "10").get("goods_state").getAsInt());
    }

    @Test
    public void theWarehouseListsEachGoodsTakenOffSaleOnEveryVisit() throws Exception {
        Device d = MerchantLoginActivityTest.merchant();
        d.tap("menu4");
        d.tap("goods_tab_sell");
        WaitSendFragmentTest.tapIn(d, list(d), 0, R.id.xiajia);
        d.tap("goods_tab_warehouse");
        assertEquals(1, list(d).getAdapter().getItemCount());
        d.tap("goods_tab_sell");
        WaitSendFragmentTest.tapIn(d, list(d), 0, R.id.xiajia);
        d.tap("goods_tab_warehouse");
        // Counts rise from 1 to 2 as a second item is taken off, so the warehouse list is read
        // anew on each visit.
        assertEquals(2, list(d).getAdapter().getItemCount());
        d.tap("goods_tab_all");
        // On the all tab, row 0 now shows the put-on-sale button.
        assertEquals(View.VISIBLE, list(d).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.shangjia).getVisibility());
        d.tap("goods_tab_warehouse");
        // Returning to the warehouse still lists both items.
        assertEquals(2, list(d).getAdapter().getItemCount());
    }

    @Test
    public void goodsThatLeaveReviewOrViolationLeaveThoseListsOnTheNextVisit() throws Exception {
        Device d = MerchantLoginActivityTest.merchant();
        // The record object is edited in place, and the screens read those changes on their next
        // load.
        JsonObject goods = d.record("goods", "goods_id", "10");
        // With goods_verify set to 10, the review tab lists this one item.
        goods.addProperty("goods_verify", "10");
        d.tap("menu4");
        d.tap("goods_tab_review");
        assertEquals(1, list(d).getAdapter().getItemCount());
        // goods_verify 1 with goods_state 10 moves it to the violation tab.
        goods.addProperty("goods_verify", "1");
        goods.addProperty("goods_state", 10);
        d.tap("goods_tab_violation");
        assertEquals(1, list(d).getAdapter().getItemCount());
        // With state 1 and verify 1, both lists must be empty on the next visit.
        goods.addProperty("goods_state", 1);
        d.tap("goods_tab_review");
        assertEquals(0, list(d).getAdapter().getItemCount());
        d.tap("goods_tab_violation");
        assertEquals(0, list(d).getAdapter().getItemCount());
    }

    private static RecyclerView list(Device d) {
        return WaitSendFragmentTest.page(d, "goods_manager_pager");
    }
}
