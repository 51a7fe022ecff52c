/*
 * Activity whose onCreate only calls the base implementation, so it sets no content view.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * 商品详情页面
 */
public class ShopDetailsActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
