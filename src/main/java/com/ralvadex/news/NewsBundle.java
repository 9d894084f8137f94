/*
 * Hooks the news module into the host's bundle framework and feeds app-wide events into it. On
 * bind, it sets Glide's view tag ID and opens the offline database into a static DaoSession. It
 * then applies the offline-database switch read through ConfigReader and initialises the float
 * window manager. onAppEvent parses each event's JSON payload and reposts it as a news-side
 * EventBus event. For logins it also fetches joined group chats and stores in NewsPrefs whether
 * the chat entry should show. Callers of getDaoSession rely on bind having run first.
 */
package com.ralvadex.news;

import presenter2.NewsRequests;
import presenter2.Consumer;
import org.greenrobot.greendao.database.Database;
import presenter2.NewsPrefs;
import com.bumptech.glide.request.target.ViewTarget;
import presenter2.ResponseCallback;
import presenter2.SchedulerProvider;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.database.green.DaoSession;
import com.ralvadex.news.database.green.NewsDao;
import com.ralvadex.news.database.green.NewsDaoMaster;
import com.ralvadex.news.model.JoinedGroupChatModel;
import com.ralvadex.news.model.OfflineDatabaseRes;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.AppLoginEvent;
import com.ralvadex.news.model.event.CityChangeEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.model.event.UpdateInquiry;
import com.ralvadex.news.model.event.UserEvent;
import com.ralvadex.news.untils.JsonUtils;
import com.ralvadex.news.widget.live.manager.FloatWindowManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;
import com.drarono.library.ylog.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

@BundleInfo(id = "1002", name = "news",
            version = "1.0", description = "资讯组件", sdkVersion = "1.0")
public class NewsBundle implements IBundle {

    /**
     * Database file name passed to the open helper; a different name would open a separate
     * database file.
     */
    private static final String DB_NAME = "news-offline-db";

    /**
     * Shared through getDaoSession; it stays null until bind assigns it, and each bind replaces
     * it.
     */
    private static DaoSession mDaoSession;

    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread whichever
     * thread posts them.
     */
    public static Handler mMsgHandler = new Handler(Looper.getMainLooper());

    @Override
    public void bind(Application application, boolean isDebug) {
        try {
            ViewTarget.setTagId(R.id.news_glide_tag);
        } catch (IllegalArgumentException e) {
            // Glide takes the tag once per process; an earlier bind has set it.
        }
        // Opens or creates the SQLite file and wraps it in a session; this must precede
        // configOfflineDatabase, whose callback uses mDaoSession.
        Database db = new NewsDaoMaster.DevOpenHelper(application, DB_NAME).getWritableDb();
        mDaoSession = new NewsDaoMaster(db).newSession();
        configOfflineDatabase();
        FloatWindowManager.getInstance().init(application);
    }

    /**
     * Returns null if bind has not run yet.
     */
    public static DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Reads the offlineDatabase config on the io scheduler and handles the result there too, so
     * the table drop and create below run off the main thread.
     */
    @SuppressLint("CheckResult")
    private void configOfflineDatabase() {
        ConfigReader.read("offlineDatabase", OfflineDatabaseRes.class)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.io())
                    .subscribe(new Consumer<OfflineDatabaseRes>() {
                        @Override
                        public void accept(OfflineDatabaseRes result) throws Exception {
                            handleResult(result);
                        }

                        public void handleResult(OfflineDatabaseRes result) {
                            // A missing result or missing switch data leaves both the stored
                            // activateDB value and the table untouched.
                            if (result != null && result.switchManagerData != null) {
                                OfflineDatabaseRes.SwitchManagerData data = result.switchManagerData;
                                // Stored as given, whatever its value; only deleteTable is tested
                                // here.
                                NewsPrefs.putInt("activateDB", data.activateDB);
                                // A deleteTable of 1 wipes cached news rows by dropping and
                                // recreating the table; any other value keeps them. Passing true
                                // makes the drop use IF EXISTS and the create use IF NOT EXISTS,
                                // so the pair does not fail when the table is absent.
                                if (data.deleteTable == 1) {
                                    NewsDao.dropTable(mDaoSession.getDatabase(), true);
                                    NewsDao.createTable(mDaoSession.getDatabase(), true);
                                }
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }

                        public void handleError(Throwable throwable) {
                        }
                    });
    }

    /**
     * Dispatches on the event code; codes not listed match no case and are ignored. Cases that
     * read a payload skip empty data and null parse results, so they post nothing for those.
     */
    @Override
    public void onAppEvent(final AppEvent event) {
        String data = event.getData();
        switch (event.getEventCode()) {
            case 1001://登陆
                if (!TextUtils.isEmpty(data)) {
                    AppLoginEvent appLoginEvent = JsonUtils.fromJson(data, AppLoginEvent.class);
                    // Only a payload whose result is true gets posted and triggers the group-chat
                    // lookup; a false result is dropped.
                    if (appLoginEvent != null && appLoginEvent.result) {
                        // Login and logout both post AppLoginEvent, so eventType is set from the
                        // event code for subscribers to tell them apart, overwriting any value in
                        // the payload.
                        appLoginEvent.eventType = 1001;
                        EventBus.getDefault().post(appLoginEvent);

                        //获取群聊入口状态
                        RxHttp.newRequest(new NewsRequests().fetchJoinedGroups()).setCache(new ResponseCallback<HttpResult<List<JoinedGroupChatModel>>>() {
                            @Override
                            public void onSuccess(final String API, HttpResult<List<JoinedGroupChatModel>> result) {
                                // A non-empty joined-group list turns the chat entry flag on; a
                                // null result or an empty list turns it off, and so does a failed
                                // request in onError.
                                if (result != null && !CollectionUtils.isEmpty(result.data)) {
                                    NewsPrefs.putBoolean("news_show_chat", true);
                                    NewsPrefs.clear();
                                } else {
                                    NewsPrefs.putBoolean("news_show_chat", false);
                                    NewsPrefs.clear();
                                }
                            }

                            @Override
                            public void onError(final String API, Throwable e) {
                                NewsPrefs.putBoolean("news_show_chat", false);
                                NewsPrefs.clear();
                            }

                        }).execute();
                    }
                }
                break;
            case 1002://登出
                if (!TextUtils.isEmpty(data)) {
                    AppLoginEvent appLoginEvent = JsonUtils.fromJson(data, AppLoginEvent.class);
                    if (appLoginEvent != null && appLoginEvent.result) {
                        appLoginEvent.eventType = 1002;
                        EventBus.getDefault().post(appLoginEvent);
                        // Logout turns the chat entry flag off directly, without a request.
                        NewsPrefs.putBoolean("news_show_chat", false);
                        NewsPrefs.clear();
                    }
                }
                break;
            case 1004:
                EventBus.getDefault().post(new CityChangeEvent());
                break;
            case 1009://新询报价
                EventBus.getDefault().post(new UpdateInquiry());
                break;
            case 1005://资料发生变更
                if (!TextUtils.isEmpty(data)) {
                    UserEvent userEvent = JsonUtils.fromJson(data, UserEvent.class);
                    if (userEvent != null) {
                        // The two checks are independent; codes other than 10 and 13 post nothing.
                        if (userEvent.eventCode == 10) {
                            EventBus.getDefault().post(new NewsEvent.SignEvent());
                        }
                        if (userEvent.eventCode == 13) {
                            EventBus.getDefault().post(new UserEvent.RecommendEvent());
                        }
                    }
                }
                break;
            case 1006://关注事件通知
                if (!TextUtils.isEmpty(data)) {
                    // Invalid JSON makes Gson throw; the catch prints it and skips the post
                    // instead of letting it escape onAppEvent.
                    try {
                        UserInfo userInfo = new Gson().fromJson(data, new TypeToken<UserInfo>() {
                        }.getType());
                        if (userInfo != null) {
                            // Follow type and user ID are passed through unchanged.
                            EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(userInfo.followType, userInfo.uid));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2002:
                NewsEvent.MessageCountUpdate messageCountUpdate = new NewsEvent.MessageCountUpdate();
                // parese fills the event from data and reports success; only then is it posted
                // sticky, so subscribers that register later still receive the latest count.
                if (messageCountUpdate.parese(data)) {
                    EventBus.getDefault().postSticky(messageCountUpdate);
                }
                break;
        }
    }

    @Override
    public void unbind() {
        // Only logs; the DaoSession and handler stay set after unbind.
        LogUtils.i("NewsBundle unbind");
    }

}
