/*
 * Attaches uri_login_interceptor to SaveQuestionActivity and SaveAnswerActivity, each as a
 * one-element array. Each put replaces any array already stored for that class.
 */
package com.drarono.router;

import com.ralvadex.libinteraction_qa.activity.SaveAnswerActivity;
import com.ralvadex.libinteraction_qa.activity.SaveQuestionActivity;

import java.util.Map;

public class Interaction_qaTargetInterceptors implements TargetInterceptors {

    @Override
    public void handle(Map<Class<?>, String[]> interceptorTable) {
        interceptorTable.put(SaveQuestionActivity.class, new String[]{"uri_login_interceptor"});
        interceptorTable.put(SaveAnswerActivity.class, new String[]{"uri_login_interceptor"});
    }

}
