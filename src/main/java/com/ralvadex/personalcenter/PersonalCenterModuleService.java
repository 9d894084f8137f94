/*
 * Routes calls from other modules to the personal centre: it opens users' home pages and relation
 * lists, hands out home page fragments, posts a data-changed event, and reads or writes switches
 * kept in BundleBuilder. The push methods combine the app's own switch with the system's per-app
 * notification setting, and can open the system's notification page for this package. Draft box
 * calls pass straight through to DraftBoxStore.
 */
package com.ralvadex.personalcenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;

import com.drarono.autoeasy.push.PushService;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.personalcenter.activity.MyRelationActivity;
import com.ralvadex.personalcenter.activity.PersonalCenterActivity;
import com.ralvadex.personalcenter.fragemnt.PersonalCenterFragment;
import com.ralvadex.personalcenter.tools.AccountHelper;
import com.ralvadex.personalcenter.tools.DraftBoxStore;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;

import java.util.Date;

import io.reactivex.Observable;
import org.greenrobot.eventbus.EventBus;

/**
 * The personal centre's service (ralvadex://draronoApp/personal.core) for the other modules:
 * users' home pages and relations, the draft box, and whether notifications are on.
 */
@ModuleService(value = "ralvadex://draronoApp/personal.core")
public class PersonalCenterModuleService implements com.ralvadex.libcommon.services.PersonalCenterModuleService {
    /**
     * The app's own push switch; the app's push start (PushHelper) reads the same key.
     */
    private static final String KEY_APP_PUSH = "KEY_NEW_MSG";
    /**
     * Key of the personalised recommendation switch, read with a default of on.
     */
    private static final String KEY_PERSONALIZE = "KEY_PERSONALIZE_OPEN";
    /**
     * Key of the feed video sound switch, read with a default of off.
     */
    private static final String KEY_VOICE = "KEY_VIDEO_VOICE";

    /**
     * Nothing needs setting up when the service is created.
     */
    @Override
    public void init(Application application) {
    }

    /**
     * userId comes as a number or as its text.
     */
    @ServiceMethod(value = "openPersonalHomepageActivity")
    public void openPersonalHomepageActivity(@Parameter(value = "context") Context context,
                                             @Parameter(value = "from") int from,
                                             @Parameter(value = "userId") Object userId) {
        // String.valueOf turns a number 42 into "42", keeps a text as it is, and turns null into
        // "null".
        PersonalCenterActivity.start(context, String.valueOf(userId));
    }

    @ServiceMethod(value = "getPersonalHomepageFragment")
    public Fragment getPersonalHomepageFragment(@Parameter(value = "userId") Object userId) {
        // The fragment is built for the user id as text, converted as in
        // openPersonalHomepageActivity.
        return PersonalCenterFragment.newInstance(String.valueOf(userId));
    }

    /**
     * Points a home page fragment (from getPersonalHomepageFragment) at another user.
     */
    @ServiceMethod(value = "setPersonalFragment")
    public void setPersonalFragment(@Parameter(value = "fragment") Fragment fragment,
                                    @Parameter(value = "userId") Object userId) {
        // Fragments of any other type are left as they are.
        if (fragment instanceof PersonalCenterFragment) {
            ((PersonalCenterFragment) fragment).setUserId(String.valueOf(userId));
        }
    }

    /**
     * Another module changed the user's data: the 'me' tab reloads it.
     */
    @ServiceMethod(value = "refreshComplete")
    public void refreshComplete(@Parameter(value = "from") String from) {
        // The event carries no data; subscribers on the default EventBus decide what to reload.
        EventBus.getDefault().post(new PersonalCenterBundle.DataChangedEvent());
    }

    @ServiceMethod(value = "openMyRelationActivity")
    public void openMyRelationActivity(@Parameter(value = "activity") Activity activity,
                                       @Parameter(value = "id") Object userId,
                                       @Parameter(value = "tabName") String tabName) {
        // The id is passed on as text together with the tab to open.
        MyRelationActivity.start(activity, String.valueOf(userId), tabName);
    }

    @ServiceMethod(value = "isMoCardVip")
    public boolean isMoCardVip() {
        // A member type above zero counts only while an account is logged in.
        return AccountHelper.isLogin() && AccountHelper.getMemberType() > 0;
    }

    /**
     * The app's own push switch (on unless turned off, the value the app's push start reads) and
     * the system's notification switch of the app.
     */
    @ServiceMethod(value = "isPushEnable")
    public boolean isPushEnable(@Parameter(value = "context") Context context) {
        // Both switches must be on; an app switch never written counts as on.
        return BundleBuilder.getInstance().getBoolean(KEY_APP_PUSH, true) && isSystemPushEnable(context);
    }

    /**
     * Turns the app's own push switch on and starts the push client.
     */
    @ServiceMethod(value = "openAppPush")
    public void openAppPush(@Parameter(value = "application") Application application) {
        // The switch is written and committed before the push client starts.
        BundleBuilder.getInstance().putBoolean(KEY_APP_PUSH, true);
        BundleBuilder.getInstance().commit();
        // Without an application the switch is still saved but the push client is not started.
        if (application != null) {
            PushService.start(application);
        }
    }

    /**
     * Personalised recommendations: on unless turned off (no page of the app turns them off yet).
     */
    @ServiceMethod(value = "isOpenPersonlize")
    public boolean isOpenPersonlize() {
        // A missing value counts as on.
        return BundleBuilder.getInstance().getBoolean(KEY_PERSONALIZE, true);
    }

    /**
     * The sound of the feeds' videos: off unless turned on.
     */
    @ServiceMethod(value = "getVoiceSetting")
    public boolean getVoiceSetting() {
        // A missing value counts as off.
        return BundleBuilder.getInstance().getBoolean(KEY_VOICE, false);
    }

    @ServiceMethod(value = "isSystemPushEnable")
    public boolean isSystemPushEnable(@Parameter(value = "context") Context context) {
        // Reads the system's per-app notification setting through NotificationManagerCompat.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * The system's notification settings of the app; the result comes when the user is back.
     */
    @ServiceMethod(value = "startPushSettingForResult")
    public Observable<Intent> startPushSettingForResult(@Parameter(value = "activity") Activity activity) {
        // The returned Observable delivers the result intent once the user leaves the settings
        // page.
        return ActivityResultHelper.startForResult(activity, notificationSettings(activity));
    }

    @ServiceMethod(value = "openPushAll")
    public void openPushAll(@Parameter(value = "activity") Activity activity) {
        // When notifications are already on, this does nothing.
        if (!isSystemPushEnable(activity)) {
            // Started without a result, unlike startPushSettingForResult.
            activity.startActivity(notificationSettings(activity));
        }
    }

    @ServiceMethod(value = "queryRecentFromDraftBox")
    public String queryRecentFromDraftBox(@Parameter(value = "id") long id,
                                          @Parameter(value = "draftBoxType") String draftBoxType) {
        // Returns whatever the store gives as the most recent draft of this type.
        return DraftBoxStore.queryRecent(draftBoxType);
    }

    @ServiceMethod(value = "insertDataToDraftBox")
    public long insertDataToDraftBox(@Parameter(value = "draftBoxType") String draftBoxType,
                                     @Parameter(value = "title") String title,
                                     @Parameter(value = "imageUrl") String imageUrl,
                                     @Parameter(value = "content") String content,
                                     @Parameter(value = "date") Date date,
                                     @Parameter(value = "imageNum") int imageNum,
                                     @Parameter(value = "jsonString") String jsonString) {
        // Returns the id the store assigns, which the update and delete calls take.
        return DraftBoxStore.insert(draftBoxType, title, imageUrl, content, date, imageNum, jsonString);
    }

    @ServiceMethod(value = "updateDataInDraftBox")
    public void updateDataInDraftBox(@Parameter(value = "id") long id,
                                     @Parameter(value = "draftBoxType") String draftBoxType,
                                     @Parameter(value = "title") String title,
                                     @Parameter(value = "imageUrl") String imageUrl,
                                     @Parameter(value = "content") String content,
                                     @Parameter(value = "date") Date date,
                                     @Parameter(value = "imageNum") int imageNum,
                                     @Parameter(value = "jsonString") String jsonString) {
        // Overwrites the draft with this id with all the given fields.
        DraftBoxStore.update(id, draftBoxType, title, imageUrl, content, date, imageNum, jsonString);
    }

    @ServiceMethod(value = "deleteDataFromDraftBox")
    public void deleteDataFromDraftBox(@Parameter(value = "id") long id) {
        // Removes the draft with this id from the store.
        DraftBoxStore.delete(id);
    }

    /**
     * Builds the intent for the system's notification page of this app, naming the package through
     * EXTRA_APP_PACKAGE.
     */
    private static Intent notificationSettings(Context context) {
        return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
    }
}
