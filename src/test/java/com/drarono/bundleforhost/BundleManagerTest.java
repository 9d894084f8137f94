/*
 * Robolectric test that binds all bundles into the test application and checks that the
 * interaction bundle's database returns a DAO. It also checks that, of the two AppEventBus codes
 * posted, only 1004 reaches the default EventBus as a ChangeCityBean. CityListener records each
 * bean it receives.
 */
package com.drarono.bundleforhost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.drarono.bundleforbundle.event.AppEventBus;
import com.ralvadex.interaction.InteractionDatabase;
import com.ralvadex.interaction_evaluation.bean.ChangeCityBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BundleManagerTest {

    public static class CityListener {
        final List<ChangeCityBean> changes = new ArrayList<>();

        @Subscribe
        public void onCityChanged(ChangeCityBean bean) {
            changes.add(bean);
        }
    }

    @Test
    public void boundInteractionBundleOpensItsDatabaseAndHearsTheCityChange() {
        BundleManager.bindAll(RuntimeEnvironment.getApplication(), false);
        assertNotNull(InteractionDatabase.getInstance().getEvaluationInfoDao());

        CityListener listener = new CityListener();
        // Registered after binding and unregistered in finally, so the default bus keeps no
        // listener for later tests.
        EventBus.getDefault().register(listener);
        try {
            // @Subscribe without a thread mode delivers on the posting thread, so the counts can
            // be checked right after each post.
            AppEventBus.getInstance().post(1003, "other");
            assertEquals(0, listener.changes.size());
            AppEventBus.getInstance().post(1004, "city");
            assertFalse(listener.changes.isEmpty());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }
}
