/*
 * Puts a PhysicalStoreFragment into the shared fragment host layout, under a back bar titled for
 * physical stores.
 */
package com.drarotor.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarotor.fragment.PhysicalStoreFragment;

/**
 * 实体店：生活页菜单进入，内容与首页的实体店页签相同（PhysicalStoreFragment）
 */
public class PhysicalStoreActivity extends FragmentActivity {

    private ImageView btTopBack;
    private TextView topTv;
    private PhysicalStoreFragment physicalStoreFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        btTopBack = (ImageView) findViewById(R.id.bt_top_back);
        topTv = (TextView) findViewById(R.id.topTv);
        topTv.setText("实体店");
        btTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only a first start adds the fragment. After recreation the fragment manager has restored
        // it, and adding again would stack a second copy in the container.
        if (savedInstanceState == null) {
            physicalStoreFragment = new PhysicalStoreFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, physicalStoreFragment)
                    .commit();
        } else {
            // Points the field at the restored instance rather than creating a new one.
            physicalStoreFragment = (PhysicalStoreFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
        }
    }
}
