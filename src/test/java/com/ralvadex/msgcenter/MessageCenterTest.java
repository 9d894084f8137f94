/*
 * Starts the message centre's activities and fragments under Robolectric against a MockWebServer.
 * The server's dispatcher answers three API paths with fixed messages and unread groups, and the
 * code finds it through the LocalServerInterceptor system property. await idles the main looper
 * and searches the view tree until a shown TextView contains the given text, and fails after five
 * seconds. The cases check a group's list and its mute icon after the settings screen returns, the
 * unreplied count of interactive messages, how a muted group hides its count and what each group
 * row opens, and the share picker reached through the message centre's router service.
 */
package com.ralvadex.msgcenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.msgcenter.activity.ChatShareActivity;
import com.ralvadex.msgcenter.activity.InteractiveMessageActivity;
import com.ralvadex.msgcenter.activity.NewsSettingActivity;
import com.ralvadex.msgcenter.activity.UserMessageListFragmentActivity;
import com.ralvadex.msgcenter.fragment.MessageTabFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre's screens on the local server's messages: a group's message list, the
 * interactive messages with their unreplied count, the message groups tab, and the share picker
 * that other modules open through the message centre's service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageCenterTest {
    /**
     * One message, with userMsgId, userName and content filled in by String.format and an empty
     * urlSchema.
     */
    private static final String MESSAGE = "{\"userMsgId\":%d,\"userName\":\"%s\",\"content\":\"%s\",\"urlSchema\":\"\"}";

    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
        ImageLoaderFacade.init(app, new ImageOptions.ImageOptionsBuilder().build());
        Router.init(app);
        new MsgCenterBundle().bind(app, false);
        server = new MockWebServer();
        // Matches on path prefixes, so query strings don't affect the choice. The user list gets
        // messages 9 and 8, the no-reply list gets 5 and 4, and the unread list gets groups 2 and
        // 3 with 3 and 1 unread. Any other path gets 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/app_forum/api/userMessage/getUserMessageList")) {
                    return ok("[" + String.format(MESSAGE, 9, "小李", "关注了你的车系") + ","
                            + String.format(MESSAGE, 8, "小王", "评论了你的视频") + "]");
                } else if (path.startsWith("/app_forum/api/userMessage/getForumNoReplieMessageList")) {
                    return ok("[" + String.format(MESSAGE, 5, "老周", "这车油耗多少？") + ","
                            + String.format(MESSAGE, 4, "阿May", "在哪提的车？") + "]");
                } else if (path.startsWith("/msg-svc/lite/msg/v1/list/unread")) {
                    return ok("[{\"msgGroup\":2,\"unreadCount\":3,\"msgGroupName\":\"互动消息\",\"topMsg\":{\"content\":\"有人回复了你\"}},"
                            + "{\"msgGroup\":3,\"unreadCount\":1,\"msgGroupName\":\"订阅通知\",\"topMsg\":{\"content\":\"新车上市\"}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The server's root URL is set for the interceptor. tearDown clears the property and shuts
        // the server down, so no later case reaches this one's server.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
    }

    private static MockResponse ok(String data) {
        // Wraps the data in a status-1 envelope.
        return new MockResponse().setBody("{\"status\":1,\"data\":" + data + "}");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    /**
     * Each pass sleeps 10 ms, idles the main looper and searches again. It returns the first
     * match, and the assertion names the missing text if nothing shows before the deadline.
     */
    private static View await(View root, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        View found = null;
        while (found == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            found = find(root, text);
        }
        assertNotNull("shows " + text, found);
        return found;
    }

    /**
     * Depth-first in child order. A match is a shown TextView whose text contains the given string
     * as a substring, so "小王" also matches a longer text. Returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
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

    private static View content(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void groupListShowsItsMessagesAndItsMuteIconFollowsTheSetting() throws Exception {
        Intent intent = new Intent(app, UserMessageListFragmentActivity.class).putExtra("msgGroup", 3).putExtra("title", "订阅通知");
        UserMessageListFragmentActivity list = Robolectric.buildActivity(UserMessageListFragmentActivity.class, intent).setup().get();

        await(content(list), "关注了你的车系");
        await(content(list), "小王");
        assertEquals("订阅通知", ((TextView) list.findViewById(R.id.msg_news_title_tv)).getText().toString());
        View muted = list.findViewById(R.id.msg_news_disturb_iv);
        // With no setting made yet, the mute icon is hidden.
        assertEquals(View.GONE, muted.getVisibility());

        // The more button starts the settings screen for a result. The test builds that same
        // intent into NewsSettingActivity, turns the toggle on and leaves the screen. The result
        // it then delivers has no data, so the icon's change can't come from the result intent.
        list.findViewById(R.id.msg_ico_more_iv).performClick();
        Intent settings = shadowOf(list).getNextStartedActivityForResult().intent;
        NewsSettingActivity setting = Robolectric.buildActivity(NewsSettingActivity.class, settings).setup().get();
        ((ToggleButton) setting.findViewById(R.id.msg_toggle)).setChecked(true);
        setting.onBackPressed();
        shadowOf(list).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, muted.getVisibility());
    }

    @Test
    public void interactiveMessagesCountTheUnrepliedOnes() throws Exception {
        InteractiveMessageActivity activity = Robolectric.buildActivity(InteractiveMessageActivity.class).setup().get();

        await(content(activity), "评论了你的视频");
        RadioButton unread = activity.findViewById(R.id.msg_rb_unread);
        // Polls until the radio text counts the two messages of the no-reply path. Checking that
        // button then shows the first of them.
        long end = System.currentTimeMillis() + 5000;
        while (!"未回复(2)".contentEquals(unread.getText()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("未回复(2)", unread.getText().toString());
        unread.setChecked(true);
        await(content(activity), "这车油耗多少？");
    }

    @Test
    public void messageGroupsHideAMutedCountAndOpenTheirMessages() throws Exception {
        // Group 3 is marked not-disturb before the fragment is made.
        com.ralvadex.libcommon.tools.BundleBuilder.of(MsgCenterBundle.class).putBoolean("msg_group_not_disturb_3", true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // commitNow adds the fragment at once, so its views exist when await starts searching.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MessageTabFragment.newInstance()).commitNow();

        View interaction = await(content(host), "互动消息");
        RecyclerView groups = host.findViewById(R.id.recyclerView);
        // Child 0 is group 2, whose count 3 is shown. Child 1 is group 3, whose count is GONE even
        // though it has 1 unread, because the group is muted.
        View subscribe = groups.getChildAt(1);
        assertEquals(View.VISIBLE, groups.getChildAt(0).findViewById(R.id.tv_unread_count).getVisibility());
        assertEquals("3", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_unread_count)).getText().toString());
        assertEquals(View.GONE, subscribe.findViewById(R.id.tv_unread_count).getVisibility());

        ((View) interaction.getParent().getParent()).performClick();
        assertEquals(InteractiveMessageActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        subscribe.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(UserMessageListFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("msgGroup", 0));
    }

    @Test
    public void otherModulesOpenTheSharePickerThroughTheService() throws Exception {
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Called by service path and method name with key-named parameters. The started intent
        // must carry the title as contentTitle.
        Router.callMethod().setServicePath("ralvadex://draronoApp/msgcenter.core").setMethodValue("openChatShareActivity")
                .addMethodParams("key_activity", from).addMethodParams("key_contentId", "88")
                .addMethodParams("key_contentTitle", "新车首测").addMethodParams("key_contentImageURLs", new ArrayList<>(Arrays.asList("http://img.example/1.png")))
                .addMethodParams("key_contentType", "20").addMethodParams("key_contentSummary", "首测").execute();

        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ChatShareActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("新车首测", started.getStringExtra("contentTitle"));
        ChatShareActivity share = Robolectric.buildActivity(ChatShareActivity.class, started).setup().get();
        // With no chats, the picker shows its heading and empty text, no message group, and a
        // shown back button.
        await(content(share), "最近聊天");
        await(content(share), "暂无最近聊天");
        assertNull(find(content(share), "互动消息"));
        assertTrue(share.findViewById(R.id.iv_back).isShown());
    }
}
