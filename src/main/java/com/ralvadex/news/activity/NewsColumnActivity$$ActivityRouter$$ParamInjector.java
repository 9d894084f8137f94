/*
 * Copies the "id" and "title" intent extras into fields of the NewsColumnActivity passed in, each
 * in its own try block so that a failure on one is printed without blocking the other.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class NewsColumnActivity$$ActivityRouter$$ParamInjector implements ParamInjector{
    @Override
    public void inject(Object object) {
        NewsColumnActivity ownerInstance = (NewsColumnActivity) object;
        Bundle extras = ownerInstance.getIntent().getExtras();
        
        try {
            Object objectValue = extras.get("id");
            // The id is accepted as text or as a boxed int: "7" parses to 7, and a missing key
            // unboxes null and throws, leaving columnId unchanged.
            if (objectValue instanceof String) {
                ownerInstance.columnId = 
                    Integer.parseInt((String) objectValue);
            } else {
                ownerInstance.columnId = 
                    (Integer) objectValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ownerInstance.columnTitle = (java.lang.String)
                extras.get("title");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
