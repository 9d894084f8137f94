/*
 * Holds one process-wide manager with the Application, a debug flag, a list of open activities and
 * a lazily opened greenDAO session. init must run before the database opens, because opening uses
 * the stored Application. Activities are tracked in insertion order without duplicates, so they
 * can be finished one at a time or all at once.
 */
package com.ralvadex.personalcenter;

import org.greenrobot.greendao.database.Database;

import android.app.Activity;
import android.app.Application;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.personalcenter.dao.DaoMaster;
import com.ralvadex.personalcenter.dao.DaoSession;

import java.util.LinkedList;
import java.util.List;

public class PersonalCenterManager {

    private Application application;
    private boolean debug;
    private List<Activity> activityStack;
    private DaoSession dao;

    private PersonalCenterManager() {
    }

    /**
     * The instance is created on the first getInstance call, when this holder class is loaded.
     */
    private static class InstanceHolder{
        private static final PersonalCenterManager INSTANCE = new PersonalCenterManager();
    }

    public static PersonalCenterManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public void init(Application application,boolean debug){
        this.application = application;
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public Application getApplication() {
        return application;
    }

    public void initDatabase(){
        try {
            Database db = new DaoMaster.OpenHelper(application, "personalcenter").getWritableDb();
            dao = new DaoMaster(db).newSession();
        } catch (Exception e) {
            // On failure dao stays null, so getDao tries again on its next call and can return
            // null.
            e.printStackTrace();
        }
    }

    public DaoSession getDao() {
        if (dao == null) {
            initDatabase();
        }
        return dao;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new LinkedList<>();
        }

        // Adding the same activity twice leaves a single entry.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            // The activity is finished even if it was never added.
            activity.finish();
        }
        if (!CollectionUtils.isEmpty(activityStack)) {
            activityStack.remove(activity);
        } else {
            // An empty or null list is reset to null; addActivity creates a new one when needed.
            activityStack = null;
        }
    }

    public void finishAllActivities() {
        if (!CollectionUtils.isEmpty(activityStack)) {
            for (Activity activity : activityStack) {
                // Each tracked activity is finished before the list is cleared and dropped.
                activity.finish();
            }
            activityStack.clear();
            activityStack = null;
        }
    }
}
