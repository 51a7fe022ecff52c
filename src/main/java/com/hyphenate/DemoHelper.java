/*
 * A lazily created singleton that keeps the chat user name and a map of contacts.
 * asyncFetchContactsFromServer fetches the names on a new thread, wraps each name in an EaseUser
 * keyed by that name and swaps the whole map in under the instance lock.
 */
package com.hyphenate;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the chat account in use and its contacts.
 */
public class DemoHelper {

    private static DemoHelper instance;

    private String currentUserName;
    private Map<String, EaseUser> contactList = new HashMap<String, EaseUser>();

    private DemoHelper() {
    }

    /**
     * Synchronized so that two threads calling at the same time can't create two instances.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public synchronized void setCurrentUserName(String username) {
        this.currentUserName = username;
    }

    /**
     * Fetches the contacts on a worker thread and keeps them; callback may be null.
     */
    public void asyncFetchContactsFromServer(final EMValueCallBack<List<String>> callback) {
        new Thread() {
            @Override
            public void run() {
                List<String> usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
                Map<String, EaseUser> users = new HashMap<String, EaseUser>();
                for (String username : usernames) {
                    users.put(username, new EaseUser(username));
                }
                // The new map is assigned whole under the instance lock, the same lock that
                // setCurrentUserName takes.
                synchronized (DemoHelper.this) {
                    contactList = users;
                }
                // The callback runs on the worker thread, not on the UI thread.
                if (callback != null) {
                    callback.onSuccess(usernames);
                }
            }
        }.start();
    }
}
