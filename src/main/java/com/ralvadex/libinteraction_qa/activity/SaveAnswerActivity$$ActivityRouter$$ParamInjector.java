/*
 * Copies the string extras answerId, questionId and questionTitle from the activity's launch
 * intent into the matching SaveAnswerActivity fields.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class SaveAnswerActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object obj) {
        SaveAnswerActivity saveAnswerActivity = (SaveAnswerActivity) obj;
        Bundle extras = saveAnswerActivity.getIntent().getExtras();
        // Each field is read in its own try block, so a missing bundle or a non-string value only
        // prints a stack trace and leaves that field unset.
        try {
            saveAnswerActivity.answerId = (String) extras.get("answerId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            saveAnswerActivity.questionId = (String) extras.get("questionId");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            saveAnswerActivity.questionTitle = (String) extras.get("questionTitle");
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
