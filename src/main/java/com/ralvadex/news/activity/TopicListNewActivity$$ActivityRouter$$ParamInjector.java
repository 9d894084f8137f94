/*
 * Copies the launching intent's "id" extra into the activity's topicId field; if the extras are
 * absent or the value is not a String, the exception is printed and topicId stays unchanged.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class TopicListNewActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object activity) {
        TopicListNewActivity t = (TopicListNewActivity) activity;
        Bundle bundle = t.getIntent().getExtras();
        try {
            t.topicId = (String) (bundle.get("id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
