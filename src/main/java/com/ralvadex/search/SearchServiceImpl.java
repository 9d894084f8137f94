/*
 * Exposes the search screens to other modules as a routed service registered at the module URI.
 * Each @ServiceMethod maps its named @Parameter values onto a SearchFastTabActivity start call.
 * The entry points differ in whether the text goes in as a search word or a default word, in the
 * final flag passed, and in the forum variant. getFirstLocalHotWord reads the comma-joined hot
 * words that SearchBundle stores.
 */
package com.ralvadex.search;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ralvadex.libcommon.services.SearchService;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.search.activity.SearchFastTabActivity;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;

@ModuleService(
        value = "ralvadex://draronoApp/search.core"
)
public class SearchServiceImpl implements SearchService {
    @Override
    public void init(Application application) {

    }


    /**
     * The word goes into the second argument, with no default word and the flag set to false.
     */
    @ServiceMethod(value = "openSearchWithWord")
    public void openSearchWithWord(@Parameter(value = "activity") Activity activity,
                                   @Parameter(value = "searchWord") String
                                           searchWord) {
        SearchFastTabActivity.start(activity, searchWord, null, false);
    }

    /**
     * The word goes into the third argument as the default, with the search word null.
     */
    @ServiceMethod(value = "openSearchWithDefWord")
    public void openSearchWithDefWord(@Parameter(value = "activity") Activity activity,
                                      @Parameter(value = "defSearchWord") String
                                              defSearchWord) {
        SearchFastTabActivity.start(activity, null, defSearchWord, false);
    }

    @ServiceMethod(value = "openSearchWithForum")
    public void openSearchWithForum(
            @Parameter(value = "activity") Activity activity,
            @Parameter(value = "forumId") String forumId,
            @Parameter(value = "forumName") String forumName
    ) {
        SearchFastTabActivity.startForForum(activity, forumId, forumName);
    }

    @ServiceMethod(value = "openSearchFastActivity")
    public void openSearchFastActivity(
            @Parameter(value = "context") Context context
    ) {
        // Uses the two-argument start overload with an empty string, so the screen opens without
        // preset text.
        SearchFastTabActivity.start(context, "");
    }

    @ServiceMethod(value = "openUsedCarSearchWithDefWord")
    public void openUsedCarSearchWithDefWord(@Parameter(value = "activity") Activity
                                                     activity, @Parameter(value =
            "defSearchWord") String defSearchWord) {
        // Matches openSearchWithDefWord except that the final flag is true.
        SearchFastTabActivity.start(activity, null, defSearchWord, true);
    }

    /**
     * Returns the first entry of the stored list, so "a,b,c" gives "a". A missing or empty value
     * gives "". The method is static and needs no instance.
     */
    @ServiceMethod(value = "getFirstLocalHotWord")
    public static String getFirstLocalHotWord() {
        String s = BundleBuilder.getInstance().getString("search_hot_key");
        if (s != null && s.length() > 0) {
            return s.split(",")[0];
        }
        return "";
    }

    @Override
    public void release() {

    }

    @Override
    public boolean isAvailiable() {
        // Reports the service as available unconditionally.
        return true;
    }

}
