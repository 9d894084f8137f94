/*
 * Shows a single news article inside a NewsDetailFragment. Callers launch it through the static
 * starters, whose extra keys match the @IntentParam fields. onCreate wires the related-car icon
 * and the comment bar to the fragment, records statistics parameters, and replaces the content
 * area with the fragment. Orientation changes and the back key are forwarded to
 * ListVideoPlayManager, and the fragment is told whether the screen is landscape.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.data.Eventor;
import com.ralvadex.data.PageTracker;
import com.ralvadex.interaction_evaluation.utils.video.ListVideoPlayManager;
import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.news.R;
import com.ralvadex.news.fragment.NewsDetailFragment;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.comm.TitleUserInfoView;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.HashMap;

@ActivityRouter(
        path = "news.xiangqing",
        description = ""
)
public class NewsDetialActivity extends NewsDetailBaseActivity  {
    @IntentParam(
            key = "id"
    )
    String newsId;
    @IntentParam(
            key = "type"
    )
    int newsType;
    @IntentParam(
            key = "clickType"
    )
    int clickType;
    @IntentParam(
            key = "from"
    )
    int fromSource;
    @IntentParam(
            key = "newsdetial"
    )
    News news;

    @IntentParam(
            key = "showcomment"
    )
    int showComment;


    /**
     * The showcomment value that forces clickType to 1 in onCreate.
     */
    public static final int SHOW_COMMENT_ON = 1;
    /**
     * Set only in onConfigurationChanged; decides whether back goes to the video player or
     * finishes the screen.
     */
    private boolean isLandscape; //是否处于横屏
    private String dataType; //统计用页面类型
    private String pageTitle;//统计用页面标题

    /**
     * Same as startDetailFull with from set to 0 and no News object.
     */
    public static void  startDetail(Context context,String newsId,int type,int clickType){
        startDetailFull(context,newsId,type,0,clickType,null);
    }
    public static void  startDetailWithClick(Context context,String newsId,int type,int newsClickType,int detailClickType){
        startDetailFull(context,newsId,type,newsClickType,detailClickType,null);
    }
    /**
     * showcomment is not put here, so showComment keeps its default 0 for launches made through
     * these starters; FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start the screen.
     */
    public static void  startDetailFull(Context context, String newsId, int type, int newsClickType, int detailClickType, News news){
        Intent mIntent = new Intent(context, NewsDetialActivity.class);
        mIntent.putExtra("id", newsId);
        mIntent.putExtra("type", type);
        mIntent.putExtra("clickType",detailClickType);
        mIntent.putExtra("from", newsClickType);
        mIntent.putExtra("newsdetial", news);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.news_activity_newsdetial);
        contentLayout = (FrameLayout) findViewById(R.id.content);
        relevantCarImage = (ImageView) findViewById(R.id.newsDetailRelevantCarIv);
        // The listeners read detailFragment at click time, so they use the fragment assigned
        // further down in onCreate.
        relevantCarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailFragment.onRelevantCarClick();
            }
        });
        bottomNavigation = (CommentBottomNavigation) findViewById(R.id.detailBottomView);
        bottomNavigation.setOnBottomIconListener(new CommentBottomNavigation.OnBottomIconListener() {
            @Override
            public void onCommentClick() {
                detailFragment.onCommentClick();
            }

            @Override
            public void onCommentContentClick() {
                detailFragment.onCommentContentClick();
            }

            @Override
            public void onCommentCollectClick() {
                detailFragment.onCollectClick();
            }

            @Override
            public void onCommentPraiseClick() {
                detailFragment.onPraiseClick();
            }

            @Override
            public void onCommentShareClick() {
                detailFragment.onShareClick();
            }
        });

        titleView = (TitleUserInfoView) findViewById(R.id.title);
        // It reads newsType and newsId, and the dataType and pageTitle it sets are passed to the
        // fragment below, so it has to come first.
        setupStatistics();
        //showcomment 为 1 时覆盖 clickType
        if(showComment==SHOW_COMMENT_ON){
            clickType = SHOW_COMMENT_ON;
        }
        // clickType is already overridden here when showComment is 1, so showComment 1 with
        // clickType 3 passes 1.
        detailFragment = NewsDetailFragment.newInstance(newsId, newsType, fromSource, clickType,news);
        detailFragment.initDetailMode();
        replaceFragment(R.id.content, detailFragment);
        titleView.setOnChangeNewsFontSizeListener(this);
        //进行数据采集
        detailFragment.setStatisticsParams(dataType,pageTitle);
    }

    /**
     * 统计数据参数
     */
    private void setupStatistics() {
        // Type 20 gets its own dataType and pageTitle; 21 and 53 share the second title with their
        // own dataType, and any other type keeps dataType null, so 35 gives null with the second
        // title.
        if (newsType == 20) {
            dataType = "news";
            pageTitle= "yichexinwenxiangqingye";
        } else {
            if (newsType == 21) {
                dataType = "yichehao_news";
            } else if (newsType == 53) {
                dataType = "pknews";
            }
            pageTitle = "zimeitixinwenxiangqingye";
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("dtype", dataType);
        params.put("ptitle", pageTitle);
        params.put("pid", newsId);
        params.put("com_ratio", 0);
        Eventor.cachePageParams(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reasserts this page's title each time the screen returns to the foreground.
        PageTracker.getInstance().currentPage = pageTitle;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ListVideoPlayManager.getInstance().changeOrientation(newConfig.orientation);
        // Any orientation other than landscape, including undefined, counts as not landscape.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        detailFragment.onOrientationChanged(isLandscape);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape is given to the video player; otherwise it finishes the activity. The
        // return value is false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLandscape) {
                ListVideoPlayManager.getInstance().dispatchKeyDown(keyCode, event);
            } else {
                finish();
            }
        }
        return false;
    }
}
