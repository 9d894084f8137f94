// Stand-in for the RongCloud IM SDK (not served): the IM client without its server. It keeps the
// messages of every conversation on this machine (in memory, for the process's life), so a message
// sent or inserted in a conversation shows in it; nothing is delivered to other users and nothing
// is received from them. connect() accepts any non-empty token.
package io.rong.imlib;

import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1), PARAMETER_ERROR(33003), RC_NET_UNAVAILABLE(30002), REJECTED_BY_BLACKLIST(405);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return name().toLowerCase();
        }
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST, NOT_IN_BLACK_LIST
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        /**
         * left is the number of messages still to come in this batch.
         */
        boolean onReceived(Message message, int left);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    /**
     * Told of every change of a conversation's stored messages (the stand-in's own hook, which
     * the conversation screen listens to).
     */
    public interface MessageStoreListener {
        void onConversationChanged(Conversation.ConversationType type, String targetId);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final List<Message> messages = new ArrayList<>();
    private final Set<String> blacklist = new HashSet<>();
    private final List<MessageStoreListener> listeners = new ArrayList<>();
    private int lastMessageId;
    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Any non-empty token connects as the current user (see setCurrentUserId); there is no server
     * to check it.
     */
    public void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            status = ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT;
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return;
        }
        status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
        if (callback != null) {
            // This reports currentUserId, which stays null until setCurrentUserId is called,
            // whereas the SDK reports the id of the user that the token belongs to.
            callback.onSuccess(currentUserId);
        }
    }

    public void logout() {
        status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String userId) {
        currentUserId = userId;
    }

    public synchronized void addStoreListener(MessageStoreListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeStoreListener(MessageStoreListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stores an outgoing message as the current user's. It fails (and is kept as FAILED) while not
     * connected, or when a private chat's target is on the blacklist.
     */
    public void sendMessage(Message message, IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getContent() == null || TextUtils.isEmpty(message.getTargetId())) {
            if (callback != null) {
                callback.onError(message, ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(currentUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENDING);
        store(message);
        // Every callback here runs on the calling thread before sendMessage returns, unlike the
        // SDK, which reports success or failure later, once its server answers.
        if (callback != null) {
            callback.onAttached(message);
        }
        ErrorCode error = null;
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            error = ErrorCode.RC_NET_UNAVAILABLE;
        } else if (message.getConversationType() == Conversation.ConversationType.PRIVATE
                && blacklist.contains(message.getTargetId())) {
            error = ErrorCode.REJECTED_BY_BLACKLIST;
        }
        message.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        changed(message.getConversationType(), message.getTargetId());
        if (callback != null) {
            if (error == null) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, error);
            }
        }
    }

    /**
     * Writes a message into a conversation without sending it: from the current user it is
     * outgoing, from anyone else incoming (and unread).
     */
    public Message insertMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                 MessageContent content, long sentTime) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setSentTime(sentTime);
        message.setReceivedTime(sentTime);
        boolean outgoing = senderUserId != null && senderUserId.equals(currentUserId);
        message.setMessageDirection(outgoing ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentStatus(outgoing ? Message.SentStatus.SENT : Message.SentStatus.RECEIVED);
        store(message);
        changed(type, targetId);
        return message;
    }

    public Message insertOutgoingMessage(Conversation.ConversationType type, String targetId,
                                         Message.SentStatus sentStatus, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(currentUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(sentStatus);
        store(message);
        changed(type, targetId);
        return message;
    }

    /**
     * The conversation's messages, oldest first.
     */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> result = new ArrayList<>();
        for (Message message : messages) {
            if (message.getConversationType() == type && TextUtils.equals(message.getTargetId(), targetId)) {
                result.add(message);
            }
        }
        return result;
    }

    public synchronized int getUnreadCount(Conversation.ConversationType type, String targetId) {
        int count = 0;
        for (Message message : getHistoryMessages(type, targetId)) {
            // Every unread received message counts here, whatever its MessageTag flag, so an
            // InformationNotificationMessage (ISPERSISTED, not ISCOUNTED) raises the count, unlike
            // the SDK, which counts only contents tagged as counted.
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && !message.getReceivedStatus().isRead()) {
                count++;
            }
        }
        return count;
    }

    public synchronized boolean clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        for (Message message : getHistoryMessages(type, targetId)) {
            message.getReceivedStatus().setRead();
        }
        return true;
    }

    public boolean deleteMessages(int[] messageIds) {
        List<Message> removed = new ArrayList<>();
        synchronized (this) {
            for (Message message : messages) {
                for (int id : messageIds) {
                    if (message.getMessageId() == id) {
                        removed.add(message);
                    }
                }
            }
            messages.removeAll(removed);
        }
        for (Message message : removed) {
            changed(message.getConversationType(), message.getTargetId());
        }
        return !removed.isEmpty();
    }

    public boolean setMessageExtra(int messageId, String extra) {
        Message found = null;
        synchronized (this) {
            for (Message message : messages) {
                if (message.getMessageId() == messageId) {
                    found = message;
                }
            }
        }
        if (found == null) {
            return false;
        }
        found.setExtra(extra);
        changed(found.getConversationType(), found.getTargetId());
        return true;
    }

    public synchronized void addToBlacklist(String userId) {
        blacklist.add(userId);
    }

    public synchronized void removeFromBlacklist(String userId) {
        blacklist.remove(userId);
    }

    public synchronized BlacklistStatus getBlacklistStatus(String userId) {
        return blacklist.contains(userId) ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST;
    }

    /**
     * Every content is kept, whatever its MessageTag flag, unlike the SDK, which does not store
     * contents tagged NONE.
     */
    private synchronized void store(Message message) {
        message.setMessageId(++lastMessageId);
        messages.add(message);
    }

    private void changed(Conversation.ConversationType type, String targetId) {
        List<MessageStoreListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (MessageStoreListener listener : copy) {
            listener.onConversationChanged(type, targetId);
        }
    }
}
