/*
 * Copies the "id" intent extra into TopicListActivity.topicId as a String. A missing extras bundle
 * or a non-String value throws inside the try, which only prints the error and leaves topicId
 * unchanged.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class TopicListActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object object)
    {
        TopicListActivity activity = ((TopicListActivity)object);
        Bundle mExtras = activity.getIntent().getExtras();
        try {
            activity.topicId = (String)mExtras.get("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
