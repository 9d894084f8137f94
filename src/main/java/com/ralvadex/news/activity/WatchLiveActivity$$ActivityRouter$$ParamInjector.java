/*
 * Copies the "id" and "from" intent extras into a WatchLiveActivity's liveId and source. Each read
 * has its own try block, so a missing bundle or a wrong type is logged and leaves only that field
 * unchanged.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class WatchLiveActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object object) {
        WatchLiveActivity target = (WatchLiveActivity) object;
        Bundle bundle = target.getIntent().getExtras();
        try {
            target.liveId = (String) bundle.get("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object obj = bundle.get("from");
            // "from" may arrive as text, so "2" becomes 2; an absent extra fails the Integer
            // unboxing and is caught.
            if (obj instanceof String) {
                target.source = Integer.parseInt((String) obj);
            } else {
                target.source = (Integer) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
