/*
 * Searches goods from the search screen opened by the home search box: by a typed word, a hot
 * word, an empty word and the store type filter. pressEnter sends the key pair that submits the
 * field. Counts are read from the result list after the Device helper has let pending work finish.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchSelectActivityTest {
    @Test
    public void typedWordFindsOnlyMatchingGoodsAndItsHistoryRowSearchesAgain() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("menu1");
        d.tap("searchView");
        d.type("et_searchView", "耳机");
        // Enter, not a button, sends the search, and only one goods matches the word.
        pressEnter(d, "et_searchView");
        assertTrue(d.current() instanceof SearchActivity);
        assertEquals(1, d.rows("recyclerView"));
        d.findText("蓝牙耳机 Pro");

        // Two backs close the results and the search screen; opening it again shows the word just
        // searched as the first history row, which opens a different result screen with the same
        // single match.
        d.back();
        d.back();
        d.tap("searchView");
        d.row("history", 0);
        assertTrue(d.current() instanceof SearchGoodsActivity);
        assertEquals(1, d.rows("search_recycler"));
        d.findText("蓝牙耳机 Pro");
    }

    @Test
    public void hotWordSearchesItsGoods() throws Exception {
        Device d = Device.launch();
        d.tap("searchView");
        // The hot word 苹果 works without a login and finds one goods.
        d.tapText("苹果");
        assertTrue(d.current() instanceof SearchActivity);
        assertEquals(1, d.rows("recyclerView"));
        d.findText("新疆阿克苏苹果 5斤装");
    }

    @Test
    public void emptyWordListsEveryGoodsOnSale() throws Exception {
        Device d = Device.launch();
        d.tap("searchView");
        pressEnter(d, "et_searchView");
        assertTrue(d.current() instanceof SearchActivity);
        // 滑到最后一件加载下一页，直到没有更多
        RecyclerView list = (RecyclerView) d.find("recyclerView");
        // Each pass scrolls to the current last row, which loads the next page and makes the list
        // longer; three passes reach the end of the goods, and a pass after the last page adds
        // nothing.
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            d.settle();
        }
        // The list ends with as many rows as the server has goods.
        assertEquals(d.server.db().getAsJsonArray("goods").size(), d.rows("recyclerView"));
    }

    @Test
    public void storeTypeChoiceKeepsTheGoodsOfMallOrPhysicalStores() throws Exception {
        Device d = Device.launch();
        d.tap("searchView");
        d.type("et_searchView", "同城");
        pressEnter(d, "et_searchView");
        // 同城 matches two goods, and rb_1 and rb_2 each keep a different one of them.
        assertEquals(2, d.rows("recyclerView"));
        d.tap("rb_1");
        assertEquals(1, d.rows("recyclerView"));
        d.findText("同城物流配送服务");
        d.tap("rb_2");
        assertEquals(1, d.rows("recyclerView"));
        d.findText("同城快递 1公斤内");
    }

    /** The keyboard's Enter key on a field, as a person presses it. */
    private static void pressEnter(Device d, String idName) {
        View v = d.find(idName);
        // Both a down and an up event are sent, since a real key press has both.
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // settle lets the search started by the key run before the caller reads the screen.
        d.settle();
    }
}
