/*
 * Connects the chat module to the IM kit and ties the IM session to the app's own login. init
 * takes the Application and calls RongIM.init before anything else. It then registers nineteen
 * message content classes and twenty-one row templates, and sets the receive, send and user info
 * listeners. connect asks the app's server for IM credentials, stores the IM user id under
 * im_userid and opens the IM connection; logout undoes those steps. The other helpers fix
 * scheme-relative picture addresses, remember private chat partners in ChatUserStore and clear
 * unread marks.
 */
package com.ralvadex.rongyun.util;

import presenter2.ChatUserStore;
import presenter2.RongLoginManager;

import android.app.Application;
import android.text.TextUtils;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.rongyun.custom_message.ArriveShopMessageContent;
import com.ralvadex.rongyun.custom_message.ArriveShopMessageProvider;
import com.ralvadex.rongyun.custom_message.AskDemandMessageProvider;
import com.ralvadex.rongyun.custom_message.AskPhoneMessageProvider;
import com.ralvadex.rongyun.custom_message.DraronoAskDemandMessageContent;
import com.ralvadex.rongyun.custom_message.DraronoAskPhoneMessageContent;
import com.ralvadex.rongyun.custom_message.DraronoGroupNotificationMessageContent;
import com.ralvadex.rongyun.custom_message.DraronoSendPhoneMessageContent;
import com.ralvadex.rongyun.custom_message.DraronoSendPhoneMessageProvider;
import com.ralvadex.rongyun.custom_message.DraronoSubmitDemandMessageContent;
import com.ralvadex.rongyun.custom_message.GroupNotificationMessageProvider;
import com.ralvadex.rongyun.custom_message.ImageMessageProvider;
import com.ralvadex.rongyun.custom_message.InformationNotificationItemProvider;
import com.ralvadex.rongyun.custom_message.NtfMessageContent;
import com.ralvadex.rongyun.custom_message.NtfMessageItemProvider;
import com.ralvadex.rongyun.custom_message.PriceMessageContent;
import com.ralvadex.rongyun.custom_message.PriceMessageItemProvider;
import com.ralvadex.rongyun.custom_message.PurifyMessageContent;
import com.ralvadex.rongyun.custom_message.PurifyMessageItemProvider;
import com.ralvadex.rongyun.custom_message.RankMessageContent;
import com.ralvadex.rongyun.custom_message.RankMessageProvider;
import com.ralvadex.rongyun.custom_message.RankSuccessMessageContent;
import com.ralvadex.rongyun.custom_message.RankSuccessMessageProvider;
import com.ralvadex.rongyun.custom_message.RongUserInfoProvider;
import com.ralvadex.rongyun.custom_message.ShareActiveMessageContent;
import com.ralvadex.rongyun.custom_message.ShareActiveMessageProvider;
import com.ralvadex.rongyun.custom_message.ShareAlbumMessageContent;
import com.ralvadex.rongyun.custom_message.ShareAlbumMessageProvider;
import com.ralvadex.rongyun.custom_message.ShareCarModelMessageContent;
import com.ralvadex.rongyun.custom_message.ShareCarModelProvider;
import com.ralvadex.rongyun.custom_message.ShareLiveMessageContent;
import com.ralvadex.rongyun.custom_message.ShareLiveProvider;
import com.ralvadex.rongyun.custom_message.ShareNewsMessageContent;
import com.ralvadex.rongyun.custom_message.ShareNewsMessageProvider;
import com.ralvadex.rongyun.custom_message.ShareQuestionMessageContent;
import com.ralvadex.rongyun.custom_message.ShareQuestionProvider;
import com.ralvadex.rongyun.custom_message.ShareSmallVideoMessageContent;
import com.ralvadex.rongyun.custom_message.ShareSmallVideoProvider;
import com.ralvadex.rongyun.custom_message.ShareVideoMessageContent;
import com.ralvadex.rongyun.custom_message.ShareVideoProvider;
import com.ralvadex.rongyun.custom_message.SubmitDemandMessageProvider;
import com.ralvadex.rongyun.db.model.ChatUserModel;
import com.ralvadex.rongyun.model.ImLoginModel;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * The chat module's link to the IM kit: its message kinds and their rows, its listeners, and the
 * IM login that follows the app's login.
 */
public class RongImHelper {
    private static final String TAG = "chat";
    /**
     * connect writes this key into the BundleBuilder singleton and logout removes it, so any code
     * reading the current IM id must use the same key.
     */
    public static final String KEY_IM_USER_ID = "im_userid";

    /**
     * Registers the app's message kinds and rows and its send, receive and user info listeners.
     */
    public static void init(Application application) {
        // The kit is initialised before any registration below.
        RongIM.init(application);
        // Incoming messages whose tag matches none of these classes are not decoded into them. The
        // share kinds are matched by their @MessageTag values, such as EPShareNewsMsg.
        Class[] types = {ArriveShopMessageContent.class, NtfMessageContent.class, PriceMessageContent.class,
                DraronoAskDemandMessageContent.class, DraronoAskPhoneMessageContent.class,
                DraronoSendPhoneMessageContent.class, DraronoSubmitDemandMessageContent.class,
                DraronoGroupNotificationMessageContent.class, PurifyMessageContent.class, RankMessageContent.class,
                RankSuccessMessageContent.class, ShareActiveMessageContent.class, ShareAlbumMessageContent.class,
                ShareCarModelMessageContent.class, ShareLiveMessageContent.class, ShareNewsMessageContent.class,
                ShareQuestionMessageContent.class, ShareSmallVideoMessageContent.class, ShareVideoMessageContent.class};
        for (Class type : types) {
            RongIM.registerMessageType(type);
        }
        // Each provider is created here and given to the kit, which draws the rows of its message
        // kind with it.
        RongIM.registerMessageTemplate(new ArriveShopMessageProvider());
        RongIM.registerMessageTemplate(new NtfMessageItemProvider());
        RongIM.registerMessageTemplate(new PriceMessageItemProvider());
        RongIM.registerMessageTemplate(new AskDemandMessageProvider());
        RongIM.registerMessageTemplate(new AskPhoneMessageProvider());
        RongIM.registerMessageTemplate(new DraronoSendPhoneMessageProvider());
        RongIM.registerMessageTemplate(new SubmitDemandMessageProvider());
        RongIM.registerMessageTemplate(new GroupNotificationMessageProvider());
        RongIM.registerMessageTemplate(new PurifyMessageItemProvider());
        RongIM.registerMessageTemplate(new RankMessageProvider());
        RongIM.registerMessageTemplate(new RankSuccessMessageProvider());
        RongIM.registerMessageTemplate(new ShareActiveMessageProvider());
        RongIM.registerMessageTemplate(new ShareAlbumMessageProvider());
        RongIM.registerMessageTemplate(new ShareCarModelProvider());
        RongIM.registerMessageTemplate(new ShareLiveProvider());
        RongIM.registerMessageTemplate(new ShareNewsMessageProvider());
        RongIM.registerMessageTemplate(new ShareQuestionProvider());
        RongIM.registerMessageTemplate(new ShareSmallVideoProvider());
        RongIM.registerMessageTemplate(new ShareVideoProvider());
        RongIM.registerMessageTemplate(new ImageMessageProvider());
        RongIM.registerMessageTemplate(new InformationNotificationItemProvider());
        // Listeners are set after all types and templates. The true flag lets the kit cache the
        // user info that RongUserInfoProvider returns.
        RongIM.setOnReceiveMessageListener(new RongMessageReceiver());
        RongIM.getInstance().setSendMessageListener(new RongSendMessageListener());
        RongIM.setUserInfoProvider(new RongUserInfoProvider(), true);
    }

    /**
     * While the user is logged in: logs in to IM (the app's server gives the IM user id and
     * token), keeps the IM user id under "im_userid" and connects.
     */
    public static void connect() {
        // Without an app login there are no credentials to ask for, so no request is sent and no
        // connection is made.
        if (!LoginChecker.isLoggedIn()) {
            return;
        }
        // The login is an RxJava call with a success consumer and an error consumer. Both only log
        // on failure, so a failed login leaves IM unconnected and nothing here retries.
        new RongLoginManager().login().subscribe(new Consumer<HttpResult<ImLoginModel>>() {
            @Override
            public void accept(HttpResult<ImLoginModel> result) {
                // These checks guard the chain result.data.loginResult; a failed result or any
                // null in it ends here with a log line.
                if (result == null || !result.isSuccess() || result.data == null || result.data.loginResult == null) {
                    LogUtils.log(TAG, "IM login failed");
                    return;
                }
                ImLoginModel.LoginResult login = result.data.loginResult;
                // The id is stored and committed before connecting, so it is present even if the
                // connection then fails.
                BundleBuilder.getInstance().putString(KEY_IM_USER_ID, login.imuserid);
                BundleBuilder.getInstance().commit();
                // The current user is set with the IM id only; name and portrait are passed as
                // null.
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(login.imuserid, null, null));
                // The connect callbacks only log. None of them retries or removes the stored id,
                // so after a wrong token im_userid is still set.
                RongIM.connect(login.imtoken, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        LogUtils.log(TAG, "IM token incorrect");
                    }

                    @Override
                    public void onSuccess(String userId) {
                        LogUtils.log(TAG, "IM connected " + userId);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        LogUtils.log(TAG, "IM connect error " + errorCode);
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtils.log(TAG, "IM login failed: " + throwable);
            }
        });
    }

    /**
     * Ends the IM session, clears the kit's current user, then removes im_userid. The change is
     * committed the same way connect commits its write.
     */
    public static void logout() {
        RongIM.getInstance().logout();
        RongIM.getInstance().setCurrentUserInfo(null);
        BundleBuilder.getInstance().remove(KEY_IM_USER_ID);
        BundleBuilder.getInstance().commit();
    }

    /**
     * A picture address as the image loader takes it: "//host/path" gets https, an empty one
     * stays empty.
     */
    public static String normalizeImageUrl(String url) {
        // Null counts as empty, so callers always get a non-null string.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.startsWith("//") ? "https:" + url : url;
    }

    /**
     * A message went to or came from targetId: a private chat's other side is kept (ChatUserStore).
     */
    public static void updateConversation(Conversation.ConversationType type, String targetId, boolean incoming) {
        // Group and other conversation types are ignored, as are null or empty ids. The incoming
        // flag is not used, so sent and received messages save the same row.
        if (type == Conversation.ConversationType.PRIVATE && !TextUtils.isEmpty(targetId)) {
            // Only the target id is set, which is the model's single column.
            ChatUserModel user = new ChatUserModel();
            user.targetId = targetId;
            ChatUserStore.getInstance().saveChatUser(user);
        }
    }

    public static void clearUnreadStatus(String targetId, Conversation.ConversationType type) {
        // Only null is skipped; an empty id still reaches the kit. The last argument, null, means
        // no callback.
        if (targetId != null) {
            RongIM.getInstance().clearMessagesUnreadStatus(type, targetId, null);
        }
    }
}
