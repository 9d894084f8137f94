/*
 * Sets up the detail screen and hosts one ShortVideoDetailFragment, which reads what to play from
 * the VideoDetailHelper singleton. A numeric videoId extra first reconfigures that singleton for
 * that one id, in place of any list an earlier page stored.
 */
package com.ralvadex.shortvideo.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.base.InteractionActivity;
import com.ralvadex.shortvideo.fragment.ShortVideoDetailFragment;
import com.ralvadex.shortvideo.videodetail.VideoDetailHelper;

/**
 * The video detail page (route ralvadex.yicheapp://shortvideo/shortvideodetail): shows what
 * VideoDetailHelper was given, or, opened by the route, the video of its videoId parameter.
 */
public class ShortVideoDetailActivity extends InteractionActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shortvideo_activity_short_video_detail);
        // The extra may be a String or a number, so it is read as Object and turned into text;
        // with no extras videoId stays null.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("videoId");
        String videoId = id == null ? null : String.valueOf(id);
        // Only an all-digit id is parsed, so Long.parseLong meets no letters or sign: "42" becomes
        // {42}.
        if (!TextUtils.isEmpty(videoId) && TextUtils.isDigitsOnly(videoId)) {
            VideoDetailHelper.getInstance().configure(getIntent().getStringExtra("from"), -1, 1, 0)
                    .setVideoIds(new long[]{Long.parseLong(videoId)});
        }
        // On recreation the fragment manager restores the old fragment; adding another would stack
        // two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root, ShortVideoDetailFragment.newInstance()).commit();
        }
    }
}
