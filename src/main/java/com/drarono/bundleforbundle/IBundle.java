package com.drarono.bundleforbundle;

import android.app.Application;

import com.drarono.bundleforbundle.event.AppEvent;

/**
 * A module of the app (news, car models, interaction ...): BundleManager binds it at start and
 * hands it the app events.
 */
public interface IBundle {
    void bind(Application application, boolean isDebug);

    void onAppEvent(AppEvent event);

    void unbind();
}
