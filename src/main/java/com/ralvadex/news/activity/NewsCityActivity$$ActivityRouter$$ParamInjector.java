/*
 * Fills NewsCityActivity's type and title from its intent extras. type accepts either a String,
 * parsed with Integer.parseInt, or an Integer. Each field is read in its own try block, so a bad
 * type still lets title be read. A failed read only prints the exception and leaves that field
 * unchanged.
 */
package com.ralvadex.news.activity;

import android.content.Intent;
import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class NewsCityActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        NewsCityActivity instance = (NewsCityActivity)target;
        Intent intent = instance.getIntent();
        Bundle bundle = intent.getExtras();

        try {
        Object temp = bundle.get("type");
        if (temp instanceof String) {
            instance.type = Integer.parseInt((String) temp);
        } else {
            instance.type = (Integer) temp;
        }
        }catch (Exception e){
        e.printStackTrace();
        }

        try {
        instance.title = (String)bundle.get("title");
        }catch (Exception e){
        e.printStackTrace();
        }
    }

}
