/*
 * Shows the one-to-one chat with the user named by the "userId" extra and sends typed text to that
 * user. onCreate builds the views only after that extra is found non-empty, then opens the
 * conversation through the chat client and fills the list. Opening and sending both end in
 * showMessages. It rebuilds the shared rows list from the whole conversation, so after each call
 * the adapter matches the conversation as it was read then.
 */
package com.hyphenate.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarotor.activity.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊界面：extra "userId" 为对方的聊天用户名。显示与其的会话，发送输入的文字。
 */
public class ChatActivity extends Activity {

    private String toChatUsername;
    private EMConversation conversation;
    private ListView listView;
    private EditText inputEt;
    private final List<String> rows = new ArrayList<String>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is the peer's chat user name; it is also used as the title and as the
        // conversation id.
        toChatUsername = getIntent().getStringExtra("userId");
        // 订单、名片等入口可能没有对方的聊天账号
        if (TextUtils.isEmpty(toChatUsername)) {
            Toast.makeText(this, "无法获取聊天对象", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Views are inflated only after the check, so an empty id never reaches the chat client.
        setContentView(R.layout.chat_activity);
        ((TextView) findViewById(R.id.chat_title)).setText(toChatUsername);
        listView = (ListView) findViewById(R.id.chat_list);
        inputEt = (EditText) findViewById(R.id.chat_input);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);

        findViewById(R.id.chat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMessage(inputEt.getText().toString());
            }
        });

        // The final true asks the chat manager to create the conversation when none exists yet, so
        // a first chat still has an object to read from.
        conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
        showMessages();
    }

    private void sendTextMessage(String content) {
        // Empty input returns before anything is sent or cleared.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        EMClient.getInstance().chatManager().sendMessage(message);
        // The input is cleared and the list rebuilt only after the message has been handed to the
        // chat manager.
        inputEt.setText("");
        showMessages();
    }

    /**
     * 每条消息一行："我：内容"，对方发来的以其用户名开头。
     */
    private void showMessages() {
        String me = EMClient.getInstance().getCurrentUser();
        // Rows are cleared and refilled rather than appended, so repeated calls never duplicate
        // lines; the adapter wraps this same list object.
        rows.clear();
        for (EMMessage message : conversation.getAllMessages()) {
            // Messages from the logged-in user get the fixed label for "me"; others keep the
            // sender's user name, e.g. a message "hi" from user "a" becomes the row "a：hi".
            String from = TextUtils.equals(message.getFrom(), me) ? "我" : message.getFrom();
            rows.add(from + "：" + ((EMTextMessageBody) message.getBody()).getMessage());
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the last row so the newest message is in view.
        listView.setSelection(rows.size() - 1);
    }
}
