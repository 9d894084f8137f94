/*
 * Copies intent extras into a CarAppraiseDetailActivity's goComment, topicId, serialId and from
 * fields. A boolean or int extra that arrives as a String is parsed; any other value is cast and
 * unboxed. Each field has its own try block, so a bad or missing extra only prints a stack trace
 * and leaves that field as it was.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarAppraiseDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        CarAppraiseDetailActivity targetActivity = (CarAppraiseDetailActivity)target;
        Bundle bundle = targetActivity.getIntent().getExtras();
        try {
            Object paramValue = bundle.get("isGoComment");
            if (paramValue instanceof String) {
                targetActivity.goComment = Boolean.parseBoolean((String)paramValue);
            } else {
            	targetActivity.goComment = (Boolean)paramValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            targetActivity.topicId = (String)bundle.get("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            targetActivity.serialId = (String)bundle.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // With no "from" extra, or no extras at all so that bundle is null, this block throws
            // and is caught; from keeps its default of 0.
            Object paramValue = bundle.get("from");
            if (paramValue instanceof String) {
                targetActivity.from = Integer.parseInt((String)paramValue);
            } else {
            	targetActivity.from = (Integer)paramValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
