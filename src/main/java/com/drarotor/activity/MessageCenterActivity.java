/*
 * Shows the member's conversation list as a fragment inside a shared host layout with a back
 * button.
 */
package com.drarotor.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.ui.ConversationListFragment;

/**
 * 消息中心：显示会员的会话列表，点击会话进入聊天
 */
public class MessageCenterActivity extends FragmentActivity {

    private ImageView btTopBack;
    private TextView topTv;
    private ConversationListFragment conversationListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        btTopBack = (ImageView) findViewById(R.id.bt_top_back);
        topTv = (TextView) findViewById(R.id.topTv);
        topTv.setText("消息中心");
        btTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After recreation the manager has already restored the list into the container, so it is
        // looked up instead of added again. On a first start the lookup is skipped.
        if (savedInstanceState != null) {
            conversationListFragment = (ConversationListFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
        }
        // Adds a list only when none was found, so the container never holds two.
        if (conversationListFragment == null) {
            conversationListFragment = new ConversationListFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, conversationListFragment)
                    .commit();
        }
    }
}
