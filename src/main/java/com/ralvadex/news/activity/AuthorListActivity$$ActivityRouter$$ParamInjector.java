/*
 * Copies the "from", "id" and "columnId" extras of the activity's launch intent into the matching
 * AuthorListActivity fields. Each field is read in its own try block, so a missing bundle or a
 * mistyped extra only prints a stack trace and leaves that one field at its default.
 */
package com.ralvadex.news.activity;

import android.content.Intent;
import android.os.Bundle;

import com.drarono.router.ParamInjector;

/**
 * 路由自动生成的类，请勿删除
 */
public class AuthorListActivity$$ActivityRouter$$ParamInjector implements ParamInjector {


    @Override
    public void inject(Object targetActivity) {
        Intent intent = ((AuthorListActivity) targetActivity).getIntent();

        Bundle bundle = intent.getExtras();

        try {
            Object value = bundle.get("from");
            // A String such as "1" is parsed to 1; any other value is unboxed, and a missing key
            // throws inside the try, so from stays 0.
            if (value instanceof String) {
                ((AuthorListActivity) targetActivity).from = Integer.parseInt((String) value);
            } else {
                ((AuthorListActivity) targetActivity).from = (int) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            ((AuthorListActivity) targetActivity).authorId = (String) bundle.get("id");
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            ((AuthorListActivity) targetActivity).columnId = (String) bundle.get("columnId");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
