/*
 * Keeps one exposure scroll listener per fragment instance and tells it to report when that
 * fragment becomes visible. A fragment enters through addListener, which fires onVisible at once.
 * After that, notifyVisible fires it again. For fragments of an activity passed to register, a
 * resume also fires it, and destruction removes it. Fragments without a listener are skipped in
 * every path.
 */
package com.ralvadex.search.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.search.utils.ExposuredScrollListener;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ExposureManager {
    private static final String TAG = "O00000Oo";
    private boolean registered;
    /**
     * WeakHashMap keys do not keep activities alive, and an entry drops out once its activity is
     * garbage collected.
     */
    private Map<FragmentActivity, Boolean> registeredActivities = new WeakHashMap<>();
    /**
     * Keyed per fragment instance, so fragments of the same class keep separate listeners.
     */
    private Map<String, ExposuredScrollListener> fragmentListeners = new HashMap<>();

    private ExposureManager() {
    }

    /**
     * Runs once per activity; each activity passed here gets lifecycle callbacks.
     */
    public void register(FragmentActivity activity) {
        // Repeat calls for the same activity return here, so callbacks are never registered twice
        // on one fragment manager.
        if (registeredActivities.containsKey(activity)) {
            return;
        }
        registeredActivities.put(activity, Boolean.TRUE);
        registered = true;
        FragmentManager.FragmentLifecycleCallbacks lifecycleCallbacks = new
                FragmentManager.FragmentLifecycleCallbacks() {
                    // 已登记且对用户可见的 Fragment 恢复时触发曝光
                    @Override
                    public void onFragmentResumed(FragmentManager fm, Fragment f) {
                        if (isUntracked(f)) {
                            return;
                        }
                        if (f.getUserVisibleHint()) {
                            LogUtils.d(TAG, f.getClass().getSimpleName() + " --> onFragmentResumed");
                            // isUntracked has just confirmed the key, so get returns a listener
                            // here.
                            fragmentListeners.get(keyOf(f)).onVisible();
                        }
                    }

                    // 已登记的 Fragment 销毁时移除其监听
                    @Override
                    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                        if (isUntracked(f)) {
                            return;
                        }
                        // Removing the entry stops later notifyVisible and resume calls from
                        // reaching a destroyed fragment's listener.
                        fragmentListeners.remove(keyOf(f));
                        LogUtils.d(TAG, f.getClass().getSimpleName() + " --> onFragmentDestroyed");
                    }
                };
        // Passing false means fragments held by child fragment managers do not trigger these
        // callbacks. Only fragments held directly by this activity's manager do.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(lifecycleCallbacks, false);
    }

    private boolean isUntracked(Fragment f) {
        return !fragmentListeners.containsKey(keyOf(f));
    }

    private static String keyOf(Fragment f) {
        // Combines the class name, an @ and the instance's identity hash code, so two instances of
        // one class get separate entries.
        return f.getClass().getName() + "@" + System.identityHashCode(f);
    }

    public void addListener(Fragment fragment, ExposuredScrollListener exposuredScrollListener) {
        if (fragment == null || exposuredScrollListener == null) {
            return;
        }
        // A second call for the same fragment replaces its earlier listener.
        fragmentListeners.put(keyOf(fragment), exposuredScrollListener);
        exposuredScrollListener.onVisible();
    }

    /**
     * The holder class loads, and so creates the single instance, only on the first getInstance
     * call. Class initialization runs once even across threads.
     */
    private static class InstanceHolder {
        private static final ExposureManager INSTANCE = new ExposureManager();
    }

    public static ExposureManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void notifyVisible(Fragment fragment) {
        if (isUntracked(fragment)) {
            return;
        }
        // Uses isVisible here, while the resume callback checks getUserVisibleHint instead.
        if (fragment.isVisible()) {
            LogUtils.d(TAG, fragment.getClass().getSimpleName() + " --> onVisibleToUser");
            fragmentListeners.get(keyOf(fragment)).onVisible();
        }
    }
}
