// Stand-in for the chat SDK's group manager (com.hyphenate.chat.EMGroupManager).
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    /**
     * The app has no group chats, so no group is ever kept and there is none to load.
     */
    public void loadAllGroups() {
    }
}
