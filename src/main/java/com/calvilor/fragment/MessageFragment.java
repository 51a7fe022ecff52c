/*
 * Hosts the chat conversation list as a child fragment inside the merchant's message tab and
 * refreshes it whenever the tab is shown again.
 */
package com.calvilor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarotor.activity.R;
import com.hyphenate.ui.ConversationListFragment;

/**
 * 商家消息：商家的会话列表（与买家的聊天）
 */
public class MessageFragment extends Fragment {

    private ConversationListFragment conversationListFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calvilor_message, container, false);
        // Reuses a list the child manager has already restored into the container, so recreating
        // the view does not stack a second one.
        conversationListFragment = (ConversationListFragment) getChildFragmentManager().findFragmentById(R.id.message_container);
        if (conversationListFragment == null) {
            conversationListFragment = new ConversationListFragment();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.message_container, conversationListFragment)
                    .commit();
        }
        return view;
    }

    /**
     * CalvilorMainActivity 切换页签时只 hide/show，重新显示时刷新会话列表
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check covers a visibility change that arrives before onCreateView has set the
        // field.
        if (!hidden && conversationListFragment != null) {
            conversationListFragment.refresh();
        }
    }
}
