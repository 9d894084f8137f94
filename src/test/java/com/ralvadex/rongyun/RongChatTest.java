/*
 * Robolectric tests of the chat module, run after the app's modules have started. Before every
 * test, a MockWebServer is started that answers by path from the answers map. Its address is given
 * to LocalServerInterceptor through a system property, and both the app user and the IM login are
 * cleared. Tests that need a user go through LoginEvents.handleLogin, with the IM login answer
 * registered first, and wait until RongIMClient reports CONNECTED. Screens are built through
 * open(), which records their controllers so @After can take them down. Chats are driven by typing
 * into the kit's edit box and tapping send, and the results are checked against RongIMClient's
 * history. The last tests call the message content classes and RongImHelper directly.
 */
package com.ralvadex.rongyun;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.drarono.autofast.AutoFastInitializer;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.bundleforbundle.event.AppEventBus;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.rongyun.activity.ConversationActivity;
import com.ralvadex.rongyun.activity.ConversationGroupActivity;
import com.ralvadex.rongyun.activity.ConversationSingleActivity;
import com.ralvadex.rongyun.activity.GroupChatAddUsersActivity;
import com.ralvadex.rongyun.activity.GroupChatIntroActivity;
import com.ralvadex.rongyun.activity.SelectGroupActivity;
import com.ralvadex.rongyun.activity.SingleChatSettingActivity;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.rongyun.custom_message.AskDemandItem;
import com.ralvadex.rongyun.custom_message.DraronoAskDemandMessageContent;
import com.ralvadex.rongyun.custom_message.JsonMessageContent;
import com.ralvadex.rongyun.custom_message.ShareMessageContent;
import com.ralvadex.rongyun.custom_message.ShareMessageContentFactory;
import com.ralvadex.rongyun.custom_message.ShareNewsMessageContent;
import com.ralvadex.rongyun.custom_message.ShareVideoMessageContent;
import com.ralvadex.rongyun.model.ShareKey;
import com.ralvadex.rongyun.util.RongImHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import presenter2.ActivityCounter;
import presenter2.LoginEvents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chats as the app starts them (the chat module is one of the bundles the app binds): the IM
 * login that follows the app's login, a private chat where a sent text shows, its settings'
 * blacklist, a group chat and the group's intro page opened by its route, all on the local
 * server's answers; then the rules of the chat messages.
 */
@RunWith(RobolectricTestRunner.class)
public class RongChatTest {
    /**
     * The path the chat module asks for the IM user id and token after the app's login; logIn()
     * answers it.
     */
    private static final String IM_LOGIN = "/vendor/LoginIM";
    /**
     * The group details path; the chat's title and the intro page are both filled from its answer.
     */
    private static final String GROUP = "/provider-rong-cloud/group/getgroup";
    /**
     * The group members path, read by the intro page.
     */
    private static final String GROUP_USERS = "/provider-rong-cloud/group/queryUserpaged";

    /**
     * Keyed by request path without its query string. It is locked on both sides because the
     * dispatcher runs on the server's thread.
     */
    private final Map<String, String> answers = new HashMap<>();
    private MockWebServer server;
    private Application app;

    /**
     * The property is set before init, so the modules start already aimed at the local server. The
     * user and the IM login are cleared afterwards, so no test starts logged in.
     */
    @Before
    public void startApp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body;
                synchronized (answers) {
                    // The query string is dropped, so "/x?a=1" and "/x" get the same answer.
                    body = answers.get(request.getPath().split("\\?")[0]);
                }
                // An unanswered path gets 404 and no body.
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
        app = RuntimeEnvironment.getApplication();
        AutoFastInitializer.init("104", "drarono_fast", app, false);
        ActivityCounter.clearUser();
        RongImHelper.logout();
    }

    @After
    public void stopServer() throws Exception {
        // Closed, so that they stop listening to the IM's messages.
        for (ActivityController<?> controller : opened) {
            // Takes every screen this test opened through the rest of its lifecycle in order, so
            // none is left registered for the next test.
            controller.pause().stop().destroy();
        }
        // Cleared before shutdown, so nothing made later is pointed at a closed port.
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    private void answer(String path, String data) {
        synchronized (answers) {
            // data is spliced in as raw JSON inside the status-1 envelope, so it must be a valid
            // JSON value.
            answers.put(path, "{\"status\":1,\"message\":\"\",\"data\":" + data + "}");
        }
    }

    /**
     * Logs the user in as the login module does; the chat module hears the login event and logs
     * into the IM with the server's token.
     */
    private void logIn(int userId, String imUserId) throws Exception {
        // Registered before the login event fires, so the chat module's request finds it. For
        // "im1001", this gives the token "token-im1001" and an empty imtargetid.
        answer(IM_LOGIN, "{\"loginResult\":{\"imuserid\":\"" + imUserId + "\",\"imtoken\":\"token-" + imUserId
                + "\",\"imtargetid\":\"\"}}");
        UserModel user = new UserModel();
        user.UserId = userId;
        user.UserName = "user" + userId;
        user.ShowName = "车友" + userId;
        user.TokenName = "token";
        user.TokenValue = "t" + userId;
        // Fires the same handling the login module uses, with the login type built from 1; the
        // chat module reacts to it by requesting IM_LOGIN.
        LoginEvents.handleLogin(user, UserModel.LoginType.valueOf(1));
        // Fails after about 5 s if the IM connection never reaches CONNECTED, for example when
        // IM_LOGIN was not answered.
        await(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
    }

    @Test
    public void aTextSentInAPrivateChatAfterTheImLoginShowsInItAsSent() throws Exception {
        logIn(1001, "im1001");
        // The IM user id is the imuserid from the server's answer, not the app user id 1001.
        assertEquals("im1001", RongIMClient.getInstance().getCurrentUserId());

        // The intent comes from the activity's own start method, so it has the same extras the app
        // would send.
        Activity chat = open(ConversationSingleActivity.class, single("im2001", "老王"));
        assertEquals("老王", ((TextView) chat.findViewById(R.id.title_header_txt)).getText().toString());
        send(chat, "这车多少钱？");

        assertNotNull(find(chat.getWindow().getDecorView(), "这车多少钱？"));
        List<Message> messages = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "im2001");
        // The history is checked too, not only the screen: exactly one message, with this text,
        // from the logged-in IM user, marked SENT.
        assertEquals(1, messages.size());
        assertEquals("这车多少钱？", ((TextMessage) messages.get(0).getContent()).getContent());
        assertEquals("im1001", messages.get(0).getSenderUserId());
        assertEquals(Message.SentStatus.SENT, messages.get(0).getSentStatus());
        // The box is emptied for the next text; a blank one is not sent.
        assertEquals("", ((TextView) chat.findViewById(io.rong.imkit.R.id.rc_edit_text)).getText().toString());
        // Only spaces: the count staying at 1 shows that a blank text is never sent.
        send(chat, "   ");
        assertEquals(1, RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "im2001").size());
    }

    @Test
    public void aTextSentWithoutTheImLoginShowsButIsKeptAsFailed() throws Exception {
        // No logIn here, and setup has logged the IM out, so the send cannot succeed.
        Activity chat = open(ConversationSingleActivity.class, single("im2002", "小李"));
        send(chat, "在吗");

        assertNotNull(find(chat.getWindow().getDecorView(), "在吗"));
        List<Message> messages = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "im2002");
        // The message is still kept in history and shown, but with status FAILED.
        assertEquals(Message.SentStatus.FAILED, messages.get(0).getSentStatus());
    }

    @Test
    public void aUserBlockedInTheChatSettingsGetsNoMoreTexts() throws Exception {
        logIn(1003, "im1003");
        Activity chat = open(ConversationSingleActivity.class, single("im2003", "小张"));
        // The title's right button opens this chat's settings.
        chat.findViewById(R.id.right_img_btn).performClick();
        Intent settingsIntent = shadowOf(chat).getNextStartedActivity();
        assertEquals(SingleChatSettingActivity.class.getName(), settingsIntent.getComponent().getClassName());

        // Built from the captured intent; the target's name "小张" reaches the settings page through
        // it.
        Activity settings = open(SingleChatSettingActivity.class, settingsIntent);
        assertNotNull(find(settings.getWindow().getDecorView(), "小张"));
        ToggleButton toggle = settings.findViewById(R.id.toggle);
        // The first click turns the toggle on and puts the target on the IM blacklist; idle() lets
        // the click's work run before the checks.
        toggle.performClick();
        idle();
        assertTrue(toggle.isChecked());
        assertEquals(RongIMClient.BlacklistStatus.IN_BLACK_LIST, RongIMClient.getInstance().getBlacklistStatus("im2003"));

        // The chat opened before the block is still usable, but a text to a blacklisted user ends
        // up FAILED.
        send(chat, "你好");
        Message sent = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "im2003").get(0);
        assertEquals(Message.SentStatus.FAILED, sent.getSentStatus());

        // A second click takes the user off the blacklist.
        toggle.performClick();
        idle();
        assertEquals(RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST, RongIMClient.getInstance().getBlacklistStatus("im2003"));
    }

    @Test
    public void aGroupChatShowsWhatItsMembersWroteAndWhatTheUserSends() throws Exception {
        logIn(1004, "im1004");
        // The title is built from groupName and userCount, which gives "途观L车友群(2)".
        answer(GROUP, "{\"groupId\":\"g77\",\"groupName\":\"途观L车友群\",\"shortId\":\"377\",\"notice\":\"周末自驾\","
                + "\"userCount\":2,\"creator\":{\"userId\":\"9\",\"showName\":\"群主\"}}");
        // The user is already in the group, so the chat joins nothing.
        answer("/provider-rong-cloud/group/queryjoinedgroups",
                "[{\"groupId\":\"g77\",\"groupName\":\"途观L车友群\",\"groupLogo\":\"\"}]");
        // A message from im9 is inserted before the chat opens, so the chat has to load existing
        // history to show it.
        RongIMClient.getInstance().insertMessage(Conversation.ConversationType.GROUP, "g77", "im9",
                TextMessage.obtain("周六集合"), System.currentTimeMillis());

        // groupIntent() builds the intent through the activity's own start method, just as
        // single() does for private chats.
        Activity chat = open(ConversationGroupActivity.class, groupIntent("g77"));
        // The chat shows once the server has answered with the group.
        await(() -> find(chat.getWindow().getDecorView(), "周六集合") != null);
        assertEquals("途观L车友群(2)", ((TextView) chat.findViewById(R.id.title_header_txt)).getText().toString());
        send(chat, "收到");
        assertNotNull(find(chat.getWindow().getDecorView(), "收到"));
        // Two messages: the one inserted and the one just sent.
        assertEquals(2, RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, "g77").size());
        // Opening the chat marks what the members wrote as read.
        assertEquals(0, RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.GROUP, "g77"));
    }

    @Test
    public void theGroupIntroOpenedFromTheChatShowsTheServersGroupAndMembers() throws Exception {
        logIn(1005, "im1005");
        answer(GROUP, "{\"groupId\":\"g88\",\"groupName\":\"新能源车友会\",\"shortId\":\"388\",\"notice\":\"每月一次试驾活动\","
                + "\"userCount\":2,\"creator\":{\"userId\":\"9\",\"showName\":\"老周\"}}");
        answer("/provider-rong-cloud/group/queryjoinedgroups",
                "[{\"groupId\":\"g88\",\"groupName\":\"新能源车友会\",\"groupLogo\":\"\"}]");
        // Two members are listed, including the creator "老周", and there are no admins.
        answer(GROUP_USERS, "{\"admins\":[],\"users\":{\"content\":["
                + "{\"userId\":9,\"admin\":false,\"userInfo\":{\"userId\":9,\"showName\":\"老周\"}},"
                + "{\"userId\":12,\"admin\":false,\"userInfo\":{\"userId\":12,\"showName\":\"阿May\"}}]}}");

        // The group chat's title button opens the intro through its route (rong_a_groupchat_intro).
        Activity chat = open(ConversationGroupActivity.class, groupIntent("g88"));
        // The group chat's right title button leads to the intro page.
        chat.findViewById(R.id.right_img_btn).performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(GroupChatIntroActivity.class.getName(), intent.getComponent().getClassName());

        Activity intro = open(GroupChatIntroActivity.class, intent);
        View root = intro.getWindow().getDecorView();
        // The group details and the member list arrive by separate requests, so the test waits for
        // text from both.
        await(() -> find(root, "新能源车友会") != null && find(root, "阿May") != null);
        assertNotNull(find(root, "每月一次试驾活动"));
        assertNotNull(find(root, "老周"));
    }

    @Test
    public void aMemberAddedAsManagerIsMadeOneAndNotRemoved() throws Exception {
        // The search's answer: one member, 12, who is not yet an admin.
        answer("/provider-rong-cloud/group/queryUser",
                "[{\"userId\":12,\"admin\":false,\"userInfo\":{\"userId\":12,\"showName\":\"阿May\"}}]");
        answer("/provider-rong-cloud/group/setadmin", "true");
        // The page is built with the group id and is_add_manager set to true, so confirming it is
        // expected to call setadmin, not removeuser.
        Activity page = open(GroupChatAddUsersActivity.class, new Intent(app, GroupChatAddUsersActivity.class)
                .putExtra(GroupChatIntroActivity.KEY_GROUP_ID, "g88").putExtra("is_add_manager", true));
        TextView search = page.findViewById(R.id.search_edittext);
        View root = page.getWindow().getDecorView();
        // The text is set again on every pass, so a search that went out before the page was ready
        // is repeated until the answer shows.
        await(() -> {
            search.setText("阿");
            return find(root, "阿May") != null;
        });

        // Confirms the selection of the member that was found.
        page.findViewById(R.id.button_focus).performClick();
        RecordedRequest request;
        // Skips the search requests until a setadmin or removeuser call arrives. When 5 s pass
        // with no request, request is null and the assertNotNull below fails.
        do {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().matches(".*/group/(setadmin|removeuser)"));
        assertNotNull(request);
        // The exact path shows that the chosen member was made an admin, not removed.
        assertEquals("/provider-rong-cloud/group/setadmin", request.getPath());
        // The member id 12 is sent inside a JSON array.
        assertTrue(request.getBody().readUtf8().contains("[12]"));
    }

    @Test
    public void newsSharedThroughTheChatServiceArrivesInTheChosenGroupAsACard() throws Exception {
        logIn(1006, "im1006");
        answer("/provider-rong-cloud/group/queryjoinedgroups",
                "[{\"groupId\":\"g99\",\"groupName\":\"试驾群\",\"groupLogo\":\"\"}]");
        // The group chat shows once the server has the group.
        answer(GROUP, "{\"groupId\":\"g99\",\"groupName\":\"试驾群\",\"userCount\":8}");
        // The share as a news page builds it: content type "20", with a title, an id and one image
        // URL.
        Bundle news = new Bundle();
        news.putString(ShareKey.userName, "车友1006");
        news.putString(ShareKey.contentId, "5566");
        news.putString(ShareKey.contentTitle, "新款途观L上市");
        news.putString(ShareKey.contentType, "20");
        news.putStringArray(ShareKey.contentImageURLs, new String[]{""});

        // As a news page shares to chat friends.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The chat service's share opens the group picker instead of sending straight away.
        ServiceLocator.getChatService().shareContent(page, news);
        Intent pickIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(SelectGroupActivity.class.getName(), pickIntent.getComponent().getClassName());

        SelectGroupActivity picker = open(SelectGroupActivity.class, pickIntent);
        View root = picker.getWindow().getDecorView();
        await(() -> find(root, "试驾群") != null);
        // The item click is called directly with the found view and position 0, the only group in
        // the list.
        picker.onItemClick(find(root, "试驾群"), 0);
        idle();
        // Picking a group shows a confirm dialog with the content's title.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "新款途观L上市"));
        // Confirming sends the share to the chosen group.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        List<Message> sent = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, "g99");
        assertEquals(1, sent.size());
        // Type "20" arrives as a ShareNewsMessageContent, in line with the factory's mapping
        // tested below.
        assertTrue(sent.get(0).getContent() instanceof ShareNewsMessageContent);
        // After sending, the picker finishes and opens the group chat, where the card shows the
        // title.
        assertTrue(picker.isFinishing());
        Intent chatIntent = shadowOf(picker).getNextStartedActivity();
        assertEquals(ConversationGroupActivity.class.getName(), chatIntent.getComponent().getClassName());
        Activity chat = open(ConversationGroupActivity.class, chatIntent);
        await(() -> find(chat.getWindow().getDecorView(), "新款途观L上市") != null);
    }

    @Test
    public void theShareServiceOpensAGroupChatByItsIdAndAConsultantsChatByTheirImId() throws Exception {
        logIn(1007, "im1007");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Given a group id, the share service opens the group chat with that id in EXTRA_GROUP_ID.
        ServiceLocator.getShareService().openShare(page, "g55");
        Intent group = shadowOf(page).getNextStartedActivity();
        assertEquals(ConversationGroupActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("g55", group.getStringExtra(ConversationGroupActivity.EXTRA_GROUP_ID));

        // Given an IM id and a name, it opens a private chat with them. The name becomes the
        // chat's title.
        ServiceLocator.getShareService().openShareWithParams(page, "im6001", "王顾问", "");
        Intent consultant = shadowOf(page).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), consultant.getComponent().getClassName());
        Activity chat = open(ConversationActivity.class, consultant);
        assertEquals("王顾问", ((TextView) chat.findViewById(R.id.title_header_txt)).getText().toString());
        send(chat, "请问有现车吗");
        assertEquals(1, RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "im6001").size());
    }

    @Test
    public void tappingASharedSmallVideoWithoutAnIdKeepsTheChatOpen() throws Exception {
        logIn(1008, "im1008");
        // A share of type "33" with a title but no content id.
        Map<String, Object> share = new HashMap<>();
        share.put(ShareKey.contentType, "33");
        share.put(ShareKey.contentTitle, "提车小视频");
        // Inserted into im6002's private chat as if received from im6002.
        RongIMClient.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, "im6002", "im6002",
                ShareMessageContentFactory.createContent(share), System.currentTimeMillis());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceLocator.getShareService().openShareWithParams(page, "im6002", "王顾问", "");
        Activity chat = open(ConversationActivity.class, shadowOf(page).getNextStartedActivity());

        // The row around the title takes the tap.
        ((View) find(chat.getWindow().getDecorView(), "提车小视频").getParent()).performClick();
        // The tap's work runs before the checks; the chat stays open and keeps the card, because
        // the video has no id to open.
        idle();

        assertFalse(chat.isFinishing());
        assertNotNull(find(chat.getWindow().getDecorView(), "提车小视频"));
    }

    @Test
    public void aReceivedDemandQuestionPutsTheCarTheUserAskedAboutFirst() {
        // Kept when the user asked a dealer about a car (the dealer's chat is im4001).
        BundleBuilder.getInstance().putString("rongCarId" + "im4001", "5566");
        BundleBuilder.getInstance().putString("rongCarName" + "im4001", "途观L");
        BundleBuilder.getInstance().commit();
        // Decoded from JSON bytes with one demand item of type "2".
        DraronoAskDemandMessageContent content = JsonMessageContent.decode(
                "{\"demanditem\":[{\"type\":\"2\",\"item\":[\"全款\",\"贷款\"]}]}".getBytes(StandardCharsets.UTF_8),
                DraronoAskDemandMessageContent.class);
        Message message = RongIMClient.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, "im4001",
                "im4001", content, System.currentTimeMillis());

        // A private chat's message is left to the kit (false).
        assertFalse(RongIM.getOnReceiveMessageListener().onReceived(message, 0));
        // Handling the message adds a type "1" item in front, filled from the stored car name and
        // id; the original type "2" item becomes the second. The message's extra is set to the car
        // name.
        List<AskDemandItem> items = content.getDemanditem();
        assertEquals(2, items.size());
        assertEquals("1", items.get(0).getType());
        assertEquals("途观L", items.get(0).getCarName());
        assertEquals("5566", items.get(0).getCarId());
        assertEquals("2", items.get(1).getType());
        assertEquals("途观L", message.getExtra());
    }

    @Test
    public void sharedContentBecomesItsOwnMessageTypeAndKeepsItsValuesOnTheWay() {
        Map<String, Object> news = new HashMap<>();
        news.put(ShareKey.contentType, "20");
        news.put(ShareKey.contentTitle, "新款途观L上市");
        news.put(ShareKey.contentId, "5566");
        // Type "20" makes a news share, and its content is the title.
        ShareMessageContent content = (ShareMessageContent) ShareMessageContentFactory.createContent(news);
        assertTrue(content instanceof ShareNewsMessageContent);
        assertEquals("新款途观L上市", content.getContent());

        // An encode and decode round trip keeps both the title and the content id. The id is
        // nested under KEY_SHARE_MODEL in getMap().
        ShareNewsMessageContent decoded = JsonMessageContent.decode(content.encode(), ShareNewsMessageContent.class);
        assertEquals("新款途观L上市", decoded.getContent());
        assertEquals("5566", decoded.getMap().get(ShareMessageContent.KEY_SHARE_MODEL).get(ShareKey.contentId));

        // The position is reset to 0 after writing, so reading starts at the beginning. The parcel
        // is recycled only after the read.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(decoded, 0);
        parcel.setDataPosition(0);
        ShareNewsMessageContent fromParcel = parcel.readParcelable(ShareNewsMessageContent.class.getClassLoader());
        parcel.recycle();
        assertEquals("新款途观L上市", fromParcel.getContent());

        // A copy of the news map with type "4" gives a video share. An unknown type such as "999"
        // gives null.
        Map<String, Object> video = new HashMap<>(news);
        video.put(ShareKey.contentType, "4");
        assertTrue(ShareMessageContentFactory.createContent(video) instanceof ShareVideoMessageContent);
        news.put(ShareKey.contentType, "999");
        assertNull(ShareMessageContentFactory.createContent(news));
    }

    @Test
    public void pictureAddressesWithoutASchemeGetHttps() {
        // A scheme-relative address gets "https:" added in front. A full http address is kept as
        // it is, and null becomes "".
        assertEquals("https://img.example/a.jpg", RongImHelper.normalizeImageUrl("//img.example/a.jpg"));
        assertEquals("http://img.example/a.jpg", RongImHelper.normalizeImageUrl("http://img.example/a.jpg"));
        assertEquals("", RongImHelper.normalizeImageUrl(null));
    }

    /**
     * The intent that the chat's own start method sends.
     */
    private Intent single(String targetId, String name) {
        // The host activity exists only to capture the intent from start(); it is never opened
        // through open().
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConversationSingleActivity.start(host, targetId, name, null);
        return shadowOf(host).getNextStartedActivity();
    }

    private Intent groupIntent(String groupId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConversationGroupActivity.start(host, groupId);
        return shadowOf(host).getNextStartedActivity();
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * setup() takes the activity through create, start and resume. idle() then runs the tasks it
     * posted, and the controller is recorded for teardown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Types into the kit's edit box, taps its send button, and runs the resulting main-thread work
     * before returning.
     */
    private static void send(Activity chat, String text) {
        ((TextView) chat.findViewById(io.rong.imkit.R.id.rc_edit_text)).setText(text);
        chat.findViewById(io.rong.imkit.R.id.rc_send_toggle).performClick();
        idle();
    }

    private static void idle() {
        // Runs only the tasks that are already due; the looper's clock does not move.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls for up to about 5000 ms of wall-clock time, sleeping 10 ms and advancing the main
     * looper 10 ms on each pass. The final call re-checks the condition, so a condition that
     * becomes true at the deadline still passes.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.call());
    }

    /**
     * A depth-first search returning the first TextView whose text contains the string. There is
     * no isShown() check here, so hidden views match too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
