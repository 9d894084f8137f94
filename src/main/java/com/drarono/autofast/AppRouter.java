package com.drarono.autofast;

import android.util.Log;

import com.drarono.router.Router;
import com.ralvadex.libcommon.BPMainTabFragment;
import com.sudi.route.annotation.model.RouteInfo;

/**
 * The app's entries into its modules through the router: MainActivity's four tab fragments and
 * the account values that push needs. A tab whose module the app does not hold gets an empty
 * BPMainTabFragment.
 */
public class AppRouter {
    private static final String CAR_MODEL_SERVICE = "ralvadex://draronoApp/automodel.core";
    private static final String ACCOUNT_SERVICE = "ralvadex://draronoApp/login.account";
    /**
     * Neither a route nor a service names the personal centre's tab, so it is found by class.
     */
    private static final String PERSONAL_TAB = "com.ralvadex.personalcenter.FastPersonalTabFragment";

    /**
     * 选车
     */
    public static BPMainTabFragment getHomeTabFragment() {
        RouteInfo info = Router.findRoute("CarModelIndexFragment");
        return newTab(info == null ? null : info.getTarget());
    }

    /**
     * 排行榜
     */
    public static BPMainTabFragment getRankFragment() {
        return tab(Router.callMethod().setServicePath(CAR_MODEL_SERVICE).setMethodValue("getRankIndexFragment").execute());
    }

    /**
     * 上市新车
     */
    public static BPMainTabFragment getMarketCarFragment() {
        return tab(Router.callMethod().setServicePath(CAR_MODEL_SERVICE).setMethodValue("getMarketCarIndexFragment").execute());
    }

    /**
     * 我的
     */
    public static BPMainTabFragment getPersonalTabFragment() {
        try {
            return newTab(Class.forName(PERSONAL_TAB));
        } catch (ClassNotFoundException e) {
            return newTab(null);
        }
    }

    /**
     * 0 when nobody is logged in or there is no login module.
     */
    public static int getUserId() {
        Integer userId = Router.callMethod().setServicePath(ACCOUNT_SERVICE).setMethodValue("getUserId").execute();
        return userId == null ? 0 : userId;
    }

    public static String getUserName() {
        return Router.callMethod().setServicePath(ACCOUNT_SERVICE).setMethodValue("getUserName").execute();
    }

    private static BPMainTabFragment newTab(Class<?> type) {
        if (type != null && BPMainTabFragment.class.isAssignableFrom(type)) {
            try {
                return (BPMainTabFragment) type.newInstance();
            } catch (ReflectiveOperationException e) {
                Log.w("AppRouter", e);
            }
        }
        return new BPMainTabFragment();
    }

    private static BPMainTabFragment tab(Object fragment) {
        return fragment instanceof BPMainTabFragment ? (BPMainTabFragment) fragment : new BPMainTabFragment();
    }
}
