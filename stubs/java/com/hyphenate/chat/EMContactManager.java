// Stand-in for the chat SDK's contact manager (com.hyphenate.chat.EMContactManager).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {

    EMContactManager() {
    }

    /**
     * The stand-in has no contact roster: the current user's contacts are the users they have a
     * conversation with.
     */
    public List<String> getAllContactsFromServer() {
        return new ArrayList<String>(EMClient.getInstance().chatManager().getAllConversations().keySet());
    }
}
