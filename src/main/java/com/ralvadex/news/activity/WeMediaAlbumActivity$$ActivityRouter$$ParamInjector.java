/*
 * Copies the "id" and "type" intent extras into a WeMediaAlbumActivity's albumId and albumType.
 * Each read has its own try block, so a missing bundle or a wrong type is logged and leaves only
 * that field unchanged.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class WeMediaAlbumActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object object) {
        WeMediaAlbumActivity target = (WeMediaAlbumActivity) object;
        Bundle bundle = target.getIntent().getExtras();
        try {
            target.albumId = (String) bundle.get("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object obj = bundle.get("type");
            // "type" may be text, so "1" becomes 1; an absent extra fails the unboxing and is
            // caught.
            if (obj instanceof String) {
                target.albumType = Integer.parseInt((String) obj);
            } else {
                target.albumType = (Integer) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
