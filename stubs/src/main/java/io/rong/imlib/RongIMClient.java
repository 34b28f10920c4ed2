/* Stand-in for the RongCloud IM kit (not served here): the IM client together with an in-process
 * chat service. connect() accepts any non-empty token and uses the token as the current user id.
 * Each user has their own conversation list; messages are kept per thread as the service delivers
 * them: a group's by the group (every user who opens it reads them), a private chat's by the pair
 * of users (a message sent to B also lands in B's conversation with the sender). Messages sent or
 * received are posted on io.rong.eventbus.EventBus (the kit's screens refresh from it); received
 * ones also go to the OnReceiveMessageListener. Server-side simulation: insertIncomingMessage(...)
 * and setConnectionStatus(...). */
package io.rong.imlib;

import android.content.Context;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static OnReceiveMessageListener receiveMessageListener;
    private static ConnectionStatusListener connectionStatusListener;

    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus connectionStatus = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    // Keyed by "<owner user id>\n<type>\n<target id>", so each user sees only their own list.
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    // Keyed by thread(type, target id), shared by both sides of a private chat and a group's members.
    private final Map<String, List<Message>> threads = new HashMap<>();
    // How many of a thread's first messages a user has cleared, keyed like conversations.
    private final Map<String, Integer> cleared = new HashMap<>();

    public enum ErrorCode {
        PARAMETER_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    /** onSuccess gets the connected user id. */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        /** @param left how many received messages are still to come (always 0 here). */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, CONNECTING, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT, CONN_USER_BLOCKED
        }
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the in-process service afresh (as at process start): empty store, not connected, no listeners. */
    public static void init(Context context) {
        INSTANCE.conversations.clear();
        INSTANCE.threads.clear();
        INSTANCE.cleared.clear();
        INSTANCE.currentUserId = null;
        INSTANCE.connectionStatus = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
        receiveMessageListener = null;
        connectionStatusListener = null;
    }

    /** Any non-empty token is accepted; the token itself becomes the current user id. */
    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            if (callback != null) callback.onTokenIncorrect();
            return;
        }
        INSTANCE.currentUserId = token;
        INSTANCE.setConnectionStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        INSTANCE.setConnectionStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) callback.onSuccess(token);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public void disconnect() {
        setConnectionStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        disconnect();
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return connectionStatus;
    }

    /**
     * Server side: the connection status changes (e.g. KICKED_OFFLINE_BY_OTHER_CLIENT when the user
     * signs in elsewhere). DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT and CONN_USER_BLOCKED end the
     * session. The status listener is told.
     */
    public void setConnectionStatus(ConnectionStatusListener.ConnectionStatus status) {
        connectionStatus = status;
        if (status == ConnectionStatusListener.ConnectionStatus.DISCONNECTED
                || status == ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT
                || status == ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED) {
            currentUserId = null;
        }
        if (connectionStatusListener != null) connectionStatusListener.onChanged(status);
    }

    /** Sends a message from the current user; it is stored and posted on the kit's EventBus. */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(currentUserId);
        store(message);
        return message;
    }

    /**
     * Server side: a message from senderUserId arrives for the current user in conversation
     * (type, targetId). It is stored, posted on the kit's EventBus and handed to the receive listener.
     */
    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        store(message);
        if (receiveMessageListener != null) receiveMessageListener.onReceived(message, 0);
        return message;
    }

    /** The last count messages of the conversation that the current user has not cleared, oldest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        List<Message> list = threads.get(thread(type, targetId));
        int from = cleared.containsKey(key(type, targetId)) ? cleared.get(key(type, targetId)) : 0;
        list = list == null ? new ArrayList<Message>() : new ArrayList<>(list.subList(Math.max(from, list.size() - count), list.size()));
        if (callback != null) callback.onSuccess(list);
    }

    /** The current user's conversations of the given types (all when none), top ones first, then
     *  the most recent; null when there are none. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = types == null ? new ArrayList<>() : Arrays.asList(types);
        String owner = owner() + "\n";
        List<Conversation> list = new ArrayList<>();
        for (Map.Entry<String, Conversation> entry : conversations.entrySet()) {
            Conversation conversation = entry.getValue();
            if (entry.getKey().startsWith(owner) && (wanted.isEmpty() || wanted.contains(conversation.getConversationType()))) {
                list.add(conversation);
            }
        }
        list.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(time(b), time(a)));
        if (callback != null) callback.onSuccess(list.isEmpty() ? null : list);
    }

    /** onSuccess(null) when the conversation does not exist. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        if (callback != null) callback.onSuccess(conversations.get(key(type, targetId)));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        conversation(type, targetId).setTop(isTop);
        if (callback != null) callback.onSuccess(true);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        conversation(type, targetId).setNotificationStatus(status);
        if (callback != null) callback.onSuccess(status);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        List<Message> thread = threads.get(thread(type, targetId));
        cleared.put(key(type, targetId), thread == null ? 0 : thread.size());
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null) conversation.setLatestMessage(null);
        if (callback != null) callback.onSuccess(true);
    }

    /** Removes the conversation from the current user's list; its messages stay until clearMessages. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        conversations.remove(key(type, targetId));
        if (callback != null) callback.onSuccess(true);
    }

    /** Files the message in its thread and in the current user's conversation; a private one also
     *  in the other user's conversation with the current user. */
    private void store(Message message) {
        Conversation.ConversationType type = message.getConversationType();
        String key = thread(type, message.getTargetId());
        List<Message> list = threads.get(key);
        if (list == null) threads.put(key, list = new ArrayList<>());
        list.add(message);
        conversation(owner(), type, message.getTargetId()).setLatestMessage(message);
        if (type == Conversation.ConversationType.PRIVATE) {
            conversation(message.getTargetId(), type, owner()).setLatestMessage(message);
        }
        EventBus.getDefault().post(message);
    }

    private Conversation conversation(Conversation.ConversationType type, String targetId) {
        return conversation(owner(), type, targetId);
    }

    private Conversation conversation(String owner, Conversation.ConversationType type, String targetId) {
        String key = key(owner, type, targetId);
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation();
            conversation.setConversationType(type);
            conversation.setTargetId(targetId);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** A group's thread is the group, a private chat's the pair of users; others are the user's own. */
    private String thread(Conversation.ConversationType type, String targetId) {
        if (type == Conversation.ConversationType.GROUP) return type + "\n" + targetId;
        if (type != Conversation.ConversationType.PRIVATE) return key(type, targetId);
        String me = owner();
        return type + "\n" + (me.compareTo(targetId) < 0 ? me + "\n" + targetId : targetId + "\n" + me);
    }

    private static long time(Conversation conversation) {
        return conversation.getLatestMessage() == null ? 0 : conversation.getLatestMessage().getSentTime();
    }

    private String owner() {
        return currentUserId == null ? "" : currentUserId;
    }

    private String key(Conversation.ConversationType type, String targetId) {
        return key(owner(), type, targetId);
    }

    private static String key(String owner, Conversation.ConversationType type, String targetId) {
        return owner + "\n" + type + "\n" + targetId;
    }
}
