/*
 * Hosts one picture album: onCreate builds a WeMediaAlbumFragment from the album id and type, and
 * caches event parameters that tag the page. Each pause caches them again with the fragment's
 * reading progress.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvadex.data.Eventor;
import com.ralvadex.news.R;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.fragment.WeMediaAlbumFragment;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.HashMap;

/**
 * 自媒体 图集
 */
@ActivityRouter(value = "album.xiangqing", desc = "")
public class WeMediaAlbumActivity extends BaseNewsFragmentActivity {
    /**
     * 图集ID
     */
    @IntentParam(value = "id")
    String albumId;
    /**
     * Stays 0 when no "type" extra is given.
     */
    @IntentParam(value = "type")
    int albumType;
    private WeMediaAlbumFragment albumFragment;

    /**
     * This starter adds FLAG_ACTIVITY_NEW_TASK, so it works from a non-activity context; the
     * type-taking starter does not.
     */
    public static void start(Context context, String albumId) {
        Intent intent = new Intent(context, WeMediaAlbumActivity.class);
        intent.putExtra("id", albumId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void start(Context context, String albumId, int albumType) {
        Intent intent = new Intent(context, WeMediaAlbumActivity.class);
        intent.putExtra("id", albumId);
        intent.putExtra("type", albumType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_we_media_album);
        // albumId and albumType must already hold their extras here, because the fragment receives
        // them only at creation.
        albumFragment = WeMediaAlbumFragment.newInstance(albumId, albumType);
        replaceFragment(R.id.rl_album_container, albumFragment);
        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put("dtype", "yichehao_image");
        eventParams.put("pid", albumId);
        // These page parameters are cached for later events; reportRatio caches the same keys plus
        // com_ratio.
        Eventor.cachePageParams(eventParams);
    }

    @Override
    protected void onPause() {
        // Progress is reported before super.onPause, and it is skipped if the fragment was never
        // created.
        if (albumFragment != null)
            reportRatio(albumFragment.getReadProgress());
        super.onPause();
    }

    private void reportRatio(int ratio) {
        HashMap<String, Object> eventParams = new HashMap<>();
        // The fragment's read progress is passed on as is, with no scaling.
        eventParams.put("com_ratio", ratio);
        eventParams.put("dtype", "yichehao_image");
        eventParams.put("pid", albumId);
        Eventor.cachePageParams(eventParams);
    }


}
