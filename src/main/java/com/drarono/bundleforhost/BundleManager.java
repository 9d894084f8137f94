package com.drarono.bundleforhost;

import presenter2.EventDispatcher;

import android.app.Application;

import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;
import com.drarono.bundleforbundle.event.BundleEvent;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The host side of the bundles: binds each module's bundle once, in the order of BUNDLES, and
 * keeps one EventReceiver per bound bundle, which EventDispatcher hands the app events to. Each
 * bound bundle's module (its BundleInfo name) is added to the router. A bundle whose module is not
 * in the app is skipped.
 */
public class BundleManager {
    static final String[] BUNDLES = {
            "com.drarono.LoginBundle",
            "com.ralvadex.carmodel.CarModelBundle",
            "com.ralvadex.news.NewsBundle",
            "com.ralvadex.interaction.InteractionBundle",
            "com.ralvadex.clues.CluesBundle",
            "com.ralvadex.search.SearchBundle",
            "com.ralvadex.shortvideo.ShortVideoBundle",
            "com.ralvadex.msgcenter.MsgCenterBundle",
            "com.ralvadex.personalcenter.PersonalCenterBundle",
            "com.ralvadex.rongyun.RongBundle",
    };

    private static final Map<String, EventReceiver> receivers = new LinkedHashMap<>();

    /**
     * Binds every bundle of BUNDLES that the app holds and forwards the app events to them. The
     * host itself listens to none (EventDispatcher's host listener stays null).
     */
    public static synchronized void bindAll(Application application, boolean isDebug) {
        for (String name : BUNDLES) {
            Class<?> cls;
            try {
                cls = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                bind((IBundle) cls.newInstance(), application, isDebug);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("cannot create bundle " + name, e);
            }
        }
        EventDispatcher.registerHostListener(null);
    }

    public static synchronized void bind(final IBundle bundle, Application application, boolean isDebug) {
        String name = bundle.getClass().getName();
        if (receivers.containsKey(name)) {
            return;
        }
        BundleInfo info = bundle.getClass().getAnnotation(BundleInfo.class);
        if (info != null) {
            Router.addModules(info.name());
        }
        bundle.bind(application, isDebug);
        receivers.put(name, new EventReceiver() {
            @Override
            public void onEvent(BundleEvent event) {
                bundle.onAppEvent((AppEvent) event);
            }
        });
    }

    public static synchronized Collection<EventReceiver> getEventReceivers() {
        return new ArrayList<>(receivers.values());
    }
}
