// Stand-in for the RongCloud IMKit (not served): the kit's entry. It hands on to the local
// RongIMClient (messages kept on this machine, no server) and keeps the app's listeners and
// message providers, which the conversation screen (ConversationFragment) uses.
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Hands calls to the local RongIMClient and answers most callbacks at once on the caller's thread.
 * Only the send path goes through the client's own send callback.
 */
public class RongIM {

    public enum SentMessageErrorCode {
        UNKNOWN, NOT_IN_DISCUSSION, NOT_IN_GROUP, NOT_IN_CHATROOM, REJECTED_BY_BLACKLIST, NOT_FOLLOWED
    }

    public interface OnSendMessageListener {
        /**
         * May change the message before it is sent; null stops the sending.
         */
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationBehaviorListener {
        /**
         * True when the app handled the tapped link itself.
         */
        boolean onMessageLinkClick(Context context, String link);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;

    private OnSendMessageListener sendMessageListener;
    private UserInfo currentUserInfo;
    /**
     * Both icon flags are only stored; nothing here reads them, so no new-message or unread icon
     * appears in the conversation screen.
     */
    private boolean newComingMessageIcon;
    private boolean unreadMessageIcon;

    public static void init(Context context) {
        RongContext.init(context);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
        return INSTANCE;
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        // The local store keeps the content objects themselves, so no decoder is needed.
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        RongContext.getInstance().registerMessageTemplate(provider);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static RongIMClient.OnReceiveMessageListener getOnReceiveMessageListener() {
        return receiveMessageListener;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        RongContext.getInstance().setConversationBehaviorListener(listener);
    }

    /**
     * isCacheUserInfo is ignored: a non-null answer is always cached by RongContext, whereas in
     * the real kit this flag decides whether answers are kept.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongContext.getInstance().setUserInfoProvider(provider);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        RongIMClient.getInstance().setCurrentUserId(userInfo == null ? null : userInfo.getUserId());
        refreshUserInfoCache(userInfo);
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    /**
     * The difference between this device's clock and the server's; there is no server.
     */
    public long getDeltaTime() {
        return 0;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (RongContext.getInstance() != null) {
            RongContext.getInstance().putUserInfo(userInfo);
        }
    }

    public void enableNewComingMessageIcon(boolean enable) {
        newComingMessageIcon = enable;
    }

    public void enableUnreadMessageIcon(boolean enable) {
        unreadMessageIcon = enable;
    }

    /**
     * Sends through the send listener: it may change the message or stop it (null), and hears
     * how the sending ended.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are never passed on, since nothing here sends push
        // notifications.
        if (sendMessageListener != null && message != null) {
            message = sendMessageListener.onSend(message);
            if (message == null) {
                return;
            }
        }
        RongIMClient.getInstance().sendMessage(message, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (sendMessageListener != null) {
                    sendMessageListener.onSent(message, null);
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (sendMessageListener != null && message != null) {
                    // Of the client's error codes, only REJECTED_BY_BLACKLIST keeps its own
                    // meaning; every other error, being not in a group for instance, reaches
                    // onSent as UNKNOWN.
                    sendMessageListener.onSent(message, errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                            ? SentMessageErrorCode.REJECTED_BY_BLACKLIST : SentMessageErrorCode.UNKNOWN);
                }
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }
        });
    }

    public void insertMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                              MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        Message message = RongIMClient.getInstance().insertMessage(type, targetId, senderUserId, content, sentTime);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        Message message = RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        boolean deleted = RongIMClient.getInstance().deleteMessages(messageIds);
        if (callback != null) {
            callback.onSuccess(deleted);
        }
    }

    /**
     * Takes a sent message back: it leaves the conversation.
     */
    public void recallMessage(Message message, String pushContent) {
        // No recall notice is left in the message's place and the other side is not told; the
        // message is only deleted from the local store. pushContent is ignored.
        RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()});
    }

    public void setMessageExtra(int messageId, String extra, RongIMClient.ResultCallback<Boolean> callback) {
        boolean done = RongIMClient.getInstance().setMessageExtra(messageId, extra);
        if (callback != null) {
            if (done) {
                callback.onSuccess(true);
            } else {
                callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
            }
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        boolean done = RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        if (callback != null) {
            callback.onSuccess(done);
        }
    }

    public void addToBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().addToBlacklist(userId);
        if (callback != null) {
            // Always reports success, since the local blacklist call gives no result.
            callback.onSuccess();
        }
    }

    public void removeFromBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().removeFromBlacklist(userId);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void getBlacklistStatus(String userId, RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> callback) {
        callback.onSuccess(RongIMClient.getInstance().getBlacklistStatus(userId));
    }
}
