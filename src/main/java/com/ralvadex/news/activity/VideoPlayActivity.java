/*
 * Plays one video from a URL in a BpVideoView sized to 16:9 of the screen width. start writes the
 * URL as the "videoUrl" extra, the injector copies it into videoUrl, and initViews hands it to the
 * player after the views are bound. Rotation switches the player between full-screen and inline
 * mode and hides or shows the action bar. onDestroy releases the player.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ralvadex.lib.player.detail.BpVideoView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.untils.CommonUtils;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

@ActivityRouter(path = "news/openAdVideo", description = "视频播放页", module = "draronoApp")
public class VideoPlayActivity extends BaseNewsFragmentActivity{

    @BindView(R2.id.actionLayout)
    RelativeLayout mActionLayout;
    @BindView(R2.id.bp_video)
    BpVideoView mBpView;
    @BindView(R2.id.leftActionIv)
    ImageView mActionBackIv;

    @IntentParam(name = "videoUrl")
    String videoUrl;
    public static final String URL_TAG = "url_tag";

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an Activity context.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoUrl", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setFullScreen();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_ikjvideo);
        initViews();
    }

    private void initViews() {
        // Playback starts inline; onConfigurationChanged switches it to full screen in landscape.
        mBpView.setFullScreenMode(false);
        setTransparent(false);
        int screenWidth = CommonUtils.getScreenWidth(this);
        // The division happens before the multiply, so a width of 1080 gives 1080/16 = 67 and a
        // height of 603 rather than 607.
        int screenHeight  = screenWidth/16*9;//16:9的视频播放
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth,screenHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mBpView.setLayoutParams(layoutParams);
        // videoUrl is null here if the extra was missing or was not a String.
        mBpView.setVideoUrl(videoUrl);
        mActionBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens when the player view was never bound.
        if (mBpView != null) {
            mBpView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape selects full screen; any other orientation value shows the action bar and
        // plays inline.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBpView.setFullScreenMode(true);
            mActionLayout.setVisibility(View.GONE);
        } else {
            mActionLayout.setVisibility(View.VISIBLE);
            mBpView.setFullScreenMode(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back outside portrait goes to the player's own onKeyDown instead of closing the screen;
        // in portrait it closes through onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!ResourceUtils.isPortrait()) {
                mBpView.onKeyDown(keyCode, event);
            } else {
                onBackPressed();
            }
        }
        // Every key, back included, is reported as not handled, and keys other than back are not
        // acted on.
        return false;
    }


}
