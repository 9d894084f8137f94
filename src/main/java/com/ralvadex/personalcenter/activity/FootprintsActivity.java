/*
 * Builds three footprint tabs whose fragments come from other modules through Router method calls,
 * then shows the first tab.
 */
package com.ralvadex.personalcenter.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.drarono.router.Router;
import com.ralvadex.personalcenter.R;

/**
 * The user's footprints (route user/myfootprints): the cars, articles and videos the user looked
 * at, each list given by its module.
 */
public class FootprintsActivity extends TabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.string.personcenter_footprints);
        // If a module call yields null, addTab skips that tab, so later tabs move down one index
        // and select(0) shows whichever tab was added first.
        addTab(getString(R.string.personcenter_tab_cars), module("ralvadex://draronoApp/automodel.core", "getFootPrintsFragment"));
        addTab(getString(R.string.personcenter_tab_news), module("ralvadex://draronoApp/news.core", "getFootPrintNewsFragment"));
        addTab(getString(R.string.personcenter_tab_videos), module("ralvadex://draronoApp/news.core", "getFootPrintVideoFragment"));
        select(0);
    }

    /**
     * Calls the named method on the given service path and returns its result as a Fragment.
     */
    static Fragment module(String service, String method) {
        return Router.callMethod().setServicePath(service).setMethodValue(method).execute();
    }
}
