/*
 * Fills NewsDetialActivity's newsId, newsType, fromSource, clickType, news and showComment from
 * the intent extras. Each extra is read in a separate try block, so a missing, null or malformed
 * value is printed and leaves only that field unchanged while the rest are still read.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.ralvadex.news.model.News;
import com.drarono.router.ParamInjector;

public class NewsDetialActivity$$ActivityRouter$$ParamInjector implements ParamInjector{
    @Override
    public void inject(Object object) {
        NewsDetialActivity ownerInstance = (NewsDetialActivity) object;
        // If the intent has no extras, extras is null and every read below throws
        // NullPointerException, caught per field, so all six fields keep their defaults.
        Bundle extras = ownerInstance.getIntent().getExtras();
        
        try {
            ownerInstance.newsId = (java.lang.String)
                extras.get("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object objectValue = extras.get("type");
            // Numeric extras may arrive as text or as ints: "20" parses to 20, a boxed 20 unboxes
            // to 20, and "abc" throws NumberFormatException.
            if (objectValue instanceof String) {
                ownerInstance.newsType = 
                    Integer.parseInt((String) objectValue);
            } else {
                ownerInstance.newsType = 
                    (Integer) objectValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object objectValue = extras.get("from");
            if (objectValue instanceof String) {
                ownerInstance.fromSource = 
                    Integer.parseInt((String) objectValue);
            } else {
                ownerInstance.fromSource = 
                    (Integer) objectValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object objectValue = extras.get("clickType");
            if (objectValue instanceof String) {
                ownerInstance.clickType = 
                    Integer.parseInt((String) objectValue);
            } else {
                ownerInstance.clickType = 
                    (Integer) objectValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The News value is cast directly; a value of another type throws ClassCastException
            // and news keeps its prior value.
            ownerInstance.news = (News)
                extras.get("newsdetial");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object objectValue = extras.get("showcomment");
            if (objectValue instanceof String) {
                ownerInstance.showComment = 
                    Integer.parseInt((String) objectValue);
            } else {
                ownerInstance.showComment = 
                    (Integer) objectValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
