package com.ralvadex.personalcenter.activity;

import android.os.Bundle;

import com.ralvadex.personalcenter.R;

/**
 * The user's favourites (route user/myfavorites): the cars and the articles, each list given by
 * its module.
 */
public class CollectionActivity extends TabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.string.personcenter_collection);
        addTab(getString(R.string.personcenter_tab_cars),
                FootprintsActivity.module("ralvadex://draronoApp/automodel.core", "getCarFavoriteFragment"));
        addTab(getString(R.string.personcenter_tab_news),
                FootprintsActivity.module("ralvadex://draronoApp/news.core", "getCollectionArticlesFragment"));
        select(0);
    }
}
