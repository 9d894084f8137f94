/*
 * Copies the "key" argument from the fragment's Bundle into its searchKey field.
 */
package com.ralvadex.search.fragment;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class SearchAllResultFragment$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        SearchAllResultFragment targetFragment = (SearchAllResultFragment) target;
        Bundle extras = targetFragment.getArguments();
        // A missing Bundle or a non-String value throws inside the try; the exception is only
        // printed and searchKey keeps its previous value.
        try {
            targetFragment.searchKey = (String) extras.get("key");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
