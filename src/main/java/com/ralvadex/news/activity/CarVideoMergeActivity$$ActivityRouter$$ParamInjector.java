/*
 * Copies seven extras of the launch intent into CarVideoMergeActivity fields: "ids" as a list of
 * Long, "type" as an int and the rest as Strings. Each extra is read in its own try block, so a
 * missing bundle or a mismatched type prints a stack trace and leaves only that field at its
 * default.
 */
package com.ralvadex.news.activity;

import android.content.Intent;
import android.os.Bundle;

import com.drarono.router.ParamInjector;

import java.util.ArrayList;

/**
 * 路由自动生成的类，请勿删除
 */
public class CarVideoMergeActivity$$ActivityRouter$$ParamInjector implements ParamInjector {


    @Override
    public void inject(Object targetActivity) {
        Intent intent = ((CarVideoMergeActivity) targetActivity).getIntent();

        Bundle bundle = intent.getExtras();

        try {
            ((CarVideoMergeActivity) targetActivity).videoId = (String) bundle.get("id");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The generic cast is not checked at runtime; a list with other element types passes here
        // and fails only where its elements are read as Long.
        try {
            ((CarVideoMergeActivity) targetActivity).videoIds = (ArrayList<Long>) bundle.get("ids");
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            ((CarVideoMergeActivity) targetActivity).serialId = (String) bundle.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            ((CarVideoMergeActivity) targetActivity).collectionId = (String) bundle.get("collectionId");
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            ((CarVideoMergeActivity) targetActivity).imageUrl = (String) bundle.get("imageurl");
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // A String such as "1" is parsed to 1, any other value is unboxed, and a missing key
            // throws inside the try, leaving videoType at 0 (TYPE_NORMAL).
            Object value = bundle.get("type");
            if (value instanceof String) {
                ((CarVideoMergeActivity) targetActivity).videoType = Integer.parseInt((String) value);
            } else {
                ((CarVideoMergeActivity) targetActivity).videoType = (int) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Kept as a String; startWithVideoIds writes it as decimal text, and loadVideoFragment
        // parses it back to an int.
        try {
            ((CarVideoMergeActivity) targetActivity).sourceFrom = (String) bundle.get("from");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
