// Stand-in for the chat SDK's client (com.hyphenate.chat.EMClient): login state kept in this process.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/**
 * There is no chat server here. Login takes the account the mall server handed out (easem_name
 * and easem_passwd) and answers at once on the calling thread; messages stay in memory
 * (see EMChatManager).
 */
public class EMClient {

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();

    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    /**
     * The account must have a name and a password. On success this account becomes the current
     * user, whose conversations chatManager() then shows.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || "".equals(username)) {
            callback.onError(101, "用户名为空");
            return;
        }
        if (password == null || "".equals(password)) {
            callback.onError(102, "密码为空");
            return;
        }
        synchronized (this) {
            currentUser = username;
        }
        callback.onSuccess();
    }

    /**
     * Ends the session. The messages stay with their account, for its next login. unbindToken
     * concerns push tokens, which the stand-in has none of. Returns 0 (success).
     */
    public synchronized int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }
}
