/*
 * Carries a route target and a Bundle of extra values. go resolves the target through
 * Router.findRoute, lets Router.intercept stop it, checks that the page is an Activity, then
 * builds and starts the Intent. Each outcome is reported through finish. The with values stay in
 * the Bundle, so a later go sends them again.
 */
package com.drarono.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.sudi.route.annotation.model.RouteInfo;

import java.io.Serializable;

/**
 * Opens the page registered under a page name or a scheme URI. A URI's query parameters reach
 * the page as String extras, and so do the values given with with().
 */
public class RouteRequest {
    private final String target;
    private final Bundle params = new Bundle();

    RouteRequest(String target) {
        this.target = target;
    }

    public RouteRequest with(String key, String value) {
        params.putString(key, value);
        return this;
    }

    public RouteRequest with(String key, int value) {
        params.putInt(key, value);
        return this;
    }

    public RouteRequest with(String key, boolean value) {
        params.putBoolean(key, value);
        return this;
    }

    public RouteRequest with(String key, Serializable value) {
        params.putSerializable(key, value);
        return this;
    }

    public void go(Context context) {
        go(context, null);
    }

    public void go(Context context, RouteCallback callback) {
        // A null target parses as the empty string, so the callback still gets a Uri; findRoute
        // returns null for it, and the request ends FAILED.
        Uri uri = Uri.parse(target == null ? "" : target);
        RouteInfo info = Router.findRoute(target);
        if (info == null) {
            finish(callback, RouteResult.FAILED, uri, "no route for " + target);
            return;
        }
        Class<?> page = info.getTarget();
        if (Router.intercept(context, this, page)) {
            finish(callback, RouteResult.INTERCEPTED, uri, page.getName());
            return;
        }
        if (!Activity.class.isAssignableFrom(page)) {
            finish(callback, RouteResult.FAILED, uri, page.getName() + " is not an activity");
            return;
        }
        Intent intent = new Intent(context, page);
        // Opaque URIs such as mailto:x throw on query access, so only hierarchical ones are read;
        // a plain name like user.login is hierarchical but has no query.
        if (uri.isHierarchical()) {
            Bundle extras = new Bundle();
            for (String key : uri.getQueryParameterNames()) {
                extras.putString(key, uri.getQueryParameter(key));
            }
            intent.putExtras(extras);
        }
        // Added after the query values, so a with() value replaces a query value of the same key:
        // ?id=3 plus with("id", 5) gives the int 5.
        intent.putExtras(params);
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Only ActivityNotFoundException is caught and reported as FAILED; any other exception
        // from startActivity reaches the caller, and the callback is not called.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            finish(callback, RouteResult.FAILED, uri, e.getMessage());
            return;
        }
        finish(callback, RouteResult.SUCCEED, uri, page.getName());
    }

    private static void finish(RouteCallback callback, RouteResult result, Uri uri, String info) {
        // Every outcome except success is logged at warning level.
        if (result != RouteResult.SUCCEED) {
            Log.w("Router", result + ": " + info);
        }
        if (callback != null) {
            callback.callback(result, uri, info);
        }
    }
}
