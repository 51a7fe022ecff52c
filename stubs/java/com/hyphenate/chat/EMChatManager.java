// Stand-in for the chat SDK's chat manager (com.hyphenate.chat.EMChatManager): messages kept in memory and delivered to their receiver.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the conversations of each account in memory, for as long as the process lives. Without
 * a logged-in account they are kept under the empty name.
 */
public class EMChatManager {

    private final Map<String, Map<String, EMConversation>> accounts = new HashMap<String, Map<String, EMConversation>>();

    EMChatManager() {
    }

    private Map<String, EMConversation> conversations() {
        return conversations(EMClient.getInstance().getCurrentUser());
    }

    private Map<String, EMConversation> conversations(String user) {
        String key = user == null ? "" : user;
        Map<String, EMConversation> map = accounts.get(key);
        if (map == null) {
            map = new LinkedHashMap<String, EMConversation>();
            accounts.put(key, map);
        }
        return map;
    }

    /**
     * The conversations are in memory from the start and each account's are picked by the current
     * user on every call, so after a login there is nothing left to read in.
     */
    public void loadAllConversations() {
    }

    /**
     * Returns the current account's conversation with id; with createIfNotExists it is made when
     * missing, otherwise null is returned for it.
     */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        return conversation(conversations(), id, createIfNotExists);
    }

    private static EMConversation conversation(Map<String, EMConversation> map, String id, boolean createIfNotExists) {
        EMConversation conversation = map.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id);
            map.put(id, conversation);
        }
        return conversation;
    }

    /**
     * A copy of the current account's conversations, by id.
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<String, EMConversation>(conversations());
    }

    /**
     * Adds the message to the conversation with its receiver and delivers it: the receiver's
     * account gets it, from the sender, in its conversation with the sender (a message to oneself
     * is in that conversation once).
     */
    public synchronized void sendMessage(EMMessage message) {
        getConversation(message.getTo(), EMConversation.EMConversationType.Chat, true).appendMessage(message);
        if (!message.getTo().equals(message.getFrom())) {
            conversation(conversations(message.getTo()), message.getFrom(), true).appendMessage(message);
        }
    }
}
