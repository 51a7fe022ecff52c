/*
 * Lists the chat conversations that hold at least one message, newest last message first, and
 * opens ChatActivity for a tapped row. refresh rebuilds the shared conversationList from the chat
 * manager and sorts it. ConversationAdapter and the click handler both read that same list by
 * position, so rows and taps follow its order. onResume calls refresh each time the page shows.
 */
package com.hyphenate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drarotor.activity.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 会话列表（首页的聊天页）：有消息的会话，最新的在前；点一行进入与该用户的聊天。
 */
public class ConversationListFragment extends Fragment {

    /**
     * Backing list for the adapter and the click handler; refresh changes its content in place, so
     * both keep the same reference.
     */
    private final List<EMConversation> conversationList = new ArrayList<EMConversation>();
    private ConversationAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_list_fragment, container, false);
        ListView listView = (ListView) view.findViewById(R.id.conversation_list);
        // With no conversations the list is hidden and the empty view shows instead.
        listView.setEmptyView(view.findViewById(R.id.conversation_empty));
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes conversationList directly, and its conversation id is
                // passed as the peer user name that ChatActivity reads from "userId".
                EMConversation conversation = conversationList.get(position);
                startActivity(new Intent(getActivity(), ChatActivity.class)
                        .putExtra("userId", conversation.conversationId()));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从聊天界面返回时显示刚发的消息
        refresh();
    }

    /**
     * 重新读取会话列表。视图创建前调用时只更新数据。
     */
    public void refresh() {
        conversationList.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // 打开过但没有消息的会话不显示
            if (conversation.getLastMessage() != null) {
                conversationList.add(conversation);
            }
        }
        // Conversations without a last message were dropped above, so the comparator can read
        // getLastMessage without a null check.
        Collections.sort(conversationList, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                long ta = a.getLastMessage().getMsgTime();
                long tb = b.getLastMessage().getMsgTime();
                // Descending by time: if a's last message is at 200 and b's at 100, a sorts first
                // (-1); equal times give 0. Comparing instead of subtracting avoids a long-to-int
                // overflow.
                return ta == tb ? 0 : (ta > tb ? -1 : 1);
            }
        });
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adapter over conversationList; item ids are just the positions.
     */
    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversationList.size();
        }

        @Override
        public Object getItem(int position) {
            return conversationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled two-line row when the list offers one and inflates a new one only
            // otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            EMConversation conversation = conversationList.get(position);
            // The first line shows the conversation id and the second the text of the last
            // message, which every listed conversation has.
            EMMessage lastMessage = conversation.getLastMessage();
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(conversation.conversationId());
            ((TextView) convertView.findViewById(android.R.id.text2))
                    .setText(((EMTextMessageBody) lastMessage.getBody()).getMessage());
            return convertView;
        }
    }
}
