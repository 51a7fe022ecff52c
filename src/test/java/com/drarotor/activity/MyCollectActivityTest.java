/*
 * Logs in, marks a goods as a favourite on its detail page, then opens the favourites from the
 * member tab. The list must hold exactly that one goods, and btn2 must show the seeded store.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarotor.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {
    @Test
    public void listsTheFavouriteGoodsAndStores() throws Exception {
        Device d = Device.launch();
        d.login("13800000001", "123456");
        d.tap("menu1");
        d.tapText("蓝牙耳机 Pro");
        d.tap("goods_collect");
        // Back returns to the store tab before switching to the member tab.
        d.back();
        d.tap("menu4");
        d.tapText("我的收藏");
        assertTrue(d.current() instanceof MyCollectActivity);
        assertEquals(1, d.rows("collect_list"));
        d.findText("蓝牙耳机 Pro");
        d.tap("btn2");
        d.findText("数码天地");
    }
}
