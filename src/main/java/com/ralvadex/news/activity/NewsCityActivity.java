/*
 * Opens a column page for one of four area categories, reached through the router path
 * news/areaContent, with type and title taken from intent parameters. The base class onCreate sets
 * the layout and back icon first, so mCenterTxt is ready when the title from getTitleByType is
 * set. A NewCloumnFragment built from type, title and TYPE_ALTERNATE then fills the content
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

@ActivityRouter(path = "news/areaContent", description = "", scheme = "draronoApp")
public class NewsCityActivity extends NewsColumBaseActivity {
    @IntentParam(key = "type")
    int type;

    @IntentParam(key = "title")
    String title;

    /**
     * Type codes accepted from the intent; each selects one title resource.
     */
    private static final int TAB_CITY_EXPLORE = 1;
    private static final int TAB_CAR_EXPERIENCE = 2;
    private static final int TAB_CAR_SELECT = 3;
    private static final int TAB_CAR_TALK = 4;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCenterTxt.setText(getTitleByType(type));
        replaceFragment(R.id.content, NewCloumnFragment.newInstance(type,title,TYPE_ALTERNATE));
    }

    /**
     * Maps types 1 to 4 to their string resources. Any other value, for example 0 when no type
     * arrived, falls back to the type-1 title.
     */
    @Override
    protected String getTitleByType(int type) {
        switch (type){
            case TAB_CITY_EXPLORE:
                return ResourceUtils.getString(R.string.news_item_city_explore);
            case TAB_CAR_EXPERIENCE:
                return ResourceUtils.getString(R.string.news_item_car_experience);
            case TAB_CAR_SELECT:
                return ResourceUtils.getString(R.string.news_item_car_select);
            case TAB_CAR_TALK:
                return ResourceUtils.getString(R.string.news_item_car_talk);
            default:
                return ResourceUtils.getString(R.string.news_item_city_explore);
        }
    }
}
