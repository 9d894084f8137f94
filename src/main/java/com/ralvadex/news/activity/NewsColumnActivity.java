/*
 * Shows one news column: the router fills columnId and columnTitle from the intent, then onCreate
 * sets the header text from columnId and places a NewCloumnFragment for that column in the content
 * container.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.fragment.NewCloumnFragment;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

@ActivityRouter(
        path = "original.category",
        description = "",
        module = "news")
public class NewsColumnActivity extends NewsColumBaseActivity {
    /**
     * Column ids matched by getTitleByType, each mapped to one string resource.
     */
    private static final int TYPE_NEW_CAR = 1;
    private static final int TYPE_REVIEW = 2;
    private static final int TYPE_GUIDE = 3;
    private static final int TYPE_TECHNOLOGY = 4;
    private static final int TYPE_CULTURE = 5;
    private static final int TYPE_ENERGY = 6;
    @IntentParam(key = "id")
    int columnId;
    @IntentParam(key = "title")
    String columnTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header uses the mapped resource title, not columnTitle; columnTitle only goes to the
        // fragment.
        mCenterTxt.setText(getTitleByType(columnId));
        replaceFragment(R.id.content, NewCloumnFragment.newInstance(columnId, columnTitle, 0));
    }

    @Override
    protected String getTitleByType(int type) {
        switch (type) {
            case TYPE_NEW_CAR:
                return ResourceUtils.getString(R.string.news_item_newcar);
            case TYPE_REVIEW:
                return ResourceUtils.getString(R.string.news_item_review);
            case TYPE_GUIDE:
                return ResourceUtils.getString(R.string.news_item_guide);
            case TYPE_TECHNOLOGY:
                return ResourceUtils.getString(R.string.news_item_technology);
            case TYPE_CULTURE:
                return ResourceUtils.getString(R.string.news_item_culture);
            case TYPE_ENERGY:
                return ResourceUtils.getString(R.string.news_item_energy);
        }

        // Any id outside 1 to 6, including the default 0 when no id was injected, falls through to
        // the new-car title, so 9 gives the same header as 1.
        return ResourceUtils.getString(R.string.news_item_newcar);
    }
}
