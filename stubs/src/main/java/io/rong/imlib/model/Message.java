/* Stand-in for the RongCloud IM kit (not served here): one message of a conversation as the
 * in-process chat store keeps it (type, target, sender, content, time). */
package io.rong.imlib.model;

/**
 * Holds one message's conversation type, target, sender, content and send time; obtain stamps the
 * time from the local clock, and the sender is set afterwards.
 */
public class Message {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderUserId;
    private MessageContent content;
    private long sentTime;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        message.sentTime = System.currentTimeMillis();
        return message;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }

    @Override
    public String toString() {
        return "Message{type=" + conversationType + ", targetId=" + targetId + ", sender=" + senderUserId
                + ", content=" + content + ", sentTime=" + sentTime + "}";
    }
}
