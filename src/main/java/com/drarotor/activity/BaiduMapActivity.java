package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in: the Baidu map SDK is not part of this build. The screen shows the store location
 * its caller passes ("baiduLat", "baiduLng") as text instead of a map.
 * 店铺位置：显示店铺的百度坐标
 */
public class BaiduMapActivity extends Activity {

    private ImageView btTopBack;
    private TextView topTv;
    private TextView mapLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        btTopBack = (ImageView) findViewById(R.id.bt_top_back);
        topTv = (TextView) findViewById(R.id.topTv);
        mapLocation = (TextView) findViewById(R.id.map_location);

        Intent intent = getIntent();
        String baiduLat = intent.getStringExtra("baiduLat");
        String baiduLng = intent.getStringExtra("baiduLng");
        topTv.setText("店铺位置");
        mapLocation.setText("纬度：" + baiduLat + "\n经度：" + baiduLng);

        btTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
