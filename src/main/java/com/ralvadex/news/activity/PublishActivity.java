/*
 * Shows a popup of publish buttons in a grid over a background image, and turns a tap into
 * navigation through each button's URL scheme. start packs the button list and a state flag into
 * the intent; onCreate binds views, reads them back, builds the grid and slides it in. readIntent
 * has to run before setupGrid, which reads the button list. A routed tap finishes the popup 400 ms
 * after the route callback without the fade, while the close icon, background tap or back key
 * finish at once with the fade. animateOnFinish is the shared flag that separates these exits.
 */
package com.ralvadex.news.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.PublishBtnAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.PublishBtnBean;
import com.ralvadex.news.untils.ActivityTransitions;
import com.ralvadex.news.widget.GridSlideEvaluator;
import com.ralvadex.news.widget.view.NoScrollGridView;
import com.drarono.router.RouteCallback;
import com.drarono.router.RouteResult;

import java.util.ArrayList;

/**
 * 发布按钮弹框 Activity
 */
public class PublishActivity extends BPBaseActivity {

    /**
     * Private, so only start writes this extra, and it carries an ArrayList for putSerializable.
     */
    private static final String EXTRA_PUBLISH_BUTTON = "key_publish_button";
    /**
     * A value of 1 appends the extra 动态 button; any other value, or a missing extra read as 0,
     * leaves the list unchanged.
     */
    public static final String EXTRA_STATE = "state";

    @BindView(R.id.grid_view)
    NoScrollGridView mGridView;

    @BindView(R.id.iv_bg)
    ImageView mBgImg;

    @BindView(R.id.rootLayout)
    LinearLayout mRootLayout;

    private PublishBtnAdapter adapter;

    private ArrayList<PublishBtnBean> buttons;
    private Unbinder        unbinder;
    private int     state;
    /**
     * Width-to-height ratio used to size the background image once layout is known.
     */
    private final float imageAspectRatio = 1.171875f;
    /**
     * Set to false by the route callback so finish skips the fade after navigating.
     */
    private boolean animateOnFinish    = true;

    public static void start(Activity activity, ArrayList<PublishBtnBean> publishBtns, int state) {
        Intent intent = new Intent(activity, PublishActivity.class);
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_PUBLISH_BUTTON, publishBtns);
        args.putInt(EXTRA_STATE, state);
        intent.putExtras(args);
        activity.startActivity(intent);
        // Runs after startActivity so the fade applies to opening this popup.
        ActivityTransitions.fadeIn(activity);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_pop_more_window);
        unbinder = ButterKnife.bind(this);
        setTransparent(false);
        // Fills buttons, which setupGrid dereferences right after.
        readIntent();
        setupGrid();
        animateGridIn();
    }

    /**
     * 读取传值
     */
    private void readIntent() {
        Intent intent = getIntent();
        buttons = (ArrayList<PublishBtnBean>) intent.getSerializableExtra(PublishActivity.EXTRA_PUBLISH_BUTTON);
        state = intent.getIntExtra(PublishActivity.EXTRA_STATE, 0);
        // If CollectionUtils.isEmpty reports the passed list as empty, the four default buttons
        // replace it.
        if (CollectionUtils.isEmpty(buttons)) {
            buttons = createDefaultButtons();
        }
        // The append runs after the fallback, so state 1 with no buttons passed gives five: the
        // four defaults plus 动态.
        if (state == 1) {
            addTwitterButton();
        }
    }

    private void addTwitterButton() {
        PublishBtnBean publishBtnBean = new PublishBtnBean();
        publishBtnBean.drawableImg = R.drawable.news_ico_dongtai;
        publishBtnBean.isDrawable = true;
        publishBtnBean.title = "动态";
        publishBtnBean.urlschema = URL_TWITTER_PUBLISH;

        buttons.add(publishBtnBean);
    }

    /**
     * 设置Grid
     */
    private void setupGrid() {
        adapter = new PublishBtnAdapter();
        // Two columns only for an even count below 5, that is 2 or 4 buttons. With the four
        // defaults that gives 2 columns, and with the defaults plus 动态 (5) it gives 3. Six buttons
        // also get 3, since 6 is not below 5.
        if ((buttons.size() % 2) == 0 && buttons.size() < 5) {
            mGridView.setNumColumns(2);
        } else {
            mGridView.setNumColumns(3);
        }
        adapter.setItems(buttons);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PublishBtnBean bean = (PublishBtnBean) parent.getAdapter().getItem(position);
                // When the router calls back, the popup closes after 400 ms without the fade
                // animation.
                Router2.build(bean.urlschema).go(PublishActivity.this, new RouteCallback() {
                    @Override
                    public void callback(RouteResult result, Uri url, String info) {
                        animateOnFinish = false;
                        NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PublishActivity.this.finish();
                            }
                        }, 400);
                    }
                });
                // Analytics runs after navigation has started, and any exception it throws is
                // swallowed so it cannot break the tap. The 动态 button gets a fixed title. Other
                // buttons use the "button" query parameter, which Uri returns as null when it is
                // absent, as in the default URLs.
                try {
                    Uri uri = Uri.parse(bean.urlschema);
                    if (StringUtils.isEqual(bean.urlschema, URL_TWITTER_PUBLISH)) {
                        EventParamsBuilder.create().setCtitle("dongtaifabu").sendClick();
                    } else {
                        EventParamsBuilder.create().setCtitle(uri.getQueryParameter("button")).sendClick();
                    }
                } catch (Exception e) {
                    //ignore
                }
            }
        });
        // The image size is unknown before the first layout pass, so the resize waits for it. The
        // listener removes itself so it runs only once, using the method name available on the
        // running API level.
        mRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mRootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mRootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                ViewGroup.LayoutParams layoutParams = mBgImg.getLayoutParams();
                // Caps the height so the ratio-derived width fits, then recomputes the width from
                // that height. For example, with width 1080 and height 800: 1080 / 1.171875 = 921,
                // min(921, 800) = 800, and the width becomes 800 × 1.171875 = 937.5, truncated to
                // 937.
                layoutParams.height = Math.min(((Float) (mBgImg.getWidth() / imageAspectRatio)).intValue(), mBgImg.getHeight());
                layoutParams.width = ((Float) ((float) layoutParams.height * imageAspectRatio)).intValue();
                mBgImg.setLayoutParams(layoutParams);
            }
        });
        int statusBarHeight = ResourceUtils.getStatusBarHeight();
        // The top margin is set right away, before layout, to clear the status bar plus 20 dp; the
        // cast requires the image's parent to be a LinearLayout.
        int topMargin = statusBarHeight + ResourceUtils.dp2px(20.0F);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBgImg.getLayoutParams();
        layoutParams.topMargin = topMargin;
        mBgImg.setLayoutParams(layoutParams);
        mBgImg.setVisibility(View.VISIBLE);
    }

    /**
     * 创建默认数据
     */
    private ArrayList<PublishBtnBean> createDefaultButtons() {
        ArrayList<PublishBtnBean> publishBtnBeans = new ArrayList<>();
        PublishBtnBean publishBtnBean = new PublishBtnBean();
        publishBtnBean.drawableImg = R.drawable.news_home_add_comment;
        publishBtnBean.isDrawable = true;
        publishBtnBean.title = "点评";
        publishBtnBean.urlschema = URL_REVIEW_PUBLISH;
        publishBtnBeans.add(publishBtnBean);
        publishBtnBean = new PublishBtnBean();
        publishBtnBean.drawableImg = R.drawable.news_home_add_publish;
        publishBtnBean.isDrawable = true;
        publishBtnBean.title = "发帖";
        publishBtnBean.urlschema = URL_POST_PUBLISH;
        publishBtnBeans.add(publishBtnBean);
        publishBtnBean = new PublishBtnBean();
        publishBtnBean.drawableImg = R.drawable.news_home_add_qa;
        publishBtnBean.isDrawable = true;
        publishBtnBean.title = "问答";
        publishBtnBean.urlschema = URL_QUESTION_PUBLISH;
        publishBtnBeans.add(publishBtnBean);
        publishBtnBean = new PublishBtnBean();
        publishBtnBean.drawableImg = R.drawable.news_home_add_vedio;
        publishBtnBean.isDrawable = true;
        publishBtnBean.title = "小视频";
        publishBtnBean.urlschema = URL_SHORT_VIDEO;
        publishBtnBeans.add(publishBtnBean);
        return publishBtnBeans;
    }

    private static final String URL_REVIEW_PUBLISH    = "ralvadex.yicheapp://drarono.app/xuanche.publishrepulation?isneedlogin=1&ishalfscreenlogin=1";
    private static final String URL_SHORT_VIDEO       = "ralvadex.yicheapp://shortvideo/recordvideo?isneedlogin=1&ishalfscreenlogin=1";
    private static final String URL_QUESTION_PUBLISH  = "ralvadex.yicheapp://draronoApp/interaction/questionPublish?questionId=&ishalfscreenlogin=1";
    private static final String URL_POST_PUBLISH      = "ralvadex.yicheapp://draronoApp/interaction/postPublish?ishalfscreenlogin=1";
    private static final String URL_TWITTER_PUBLISH   = "ralvadex.yicheapp://draronoApp/interaction/twitterPublish?ishalfscreenlogin=1";

    /**
     * 按钮区域自下而上滑入
     */
    private void animateGridIn() {
        final GridSlideEvaluator evaluator = new GridSlideEvaluator();
        evaluator.setDuration(350.0F);
        // Moves the grid from 300 px below its place up to its laid-out position.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mGridView, "translationY", new float[]{300, 0});
        animator.setEvaluator(evaluator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.playTogether(animator);
        animatorSet.start();
        animator.start();
    }

    /**
     * Both the close icon and a tap on the background land here and close the popup with the fade.
     */
    @OnClick({R.id.publishCloseIv, R.id.rootLayout})
    public void onClick(View v) {
        if (v.getId() == R.id.publishCloseIv || v.getId() == R.id.rootLayout) {
            if (mGridView != null) {
                mGridView.setVisibility(View.GONE);
            }
            if (mBgImg != null) {
                mBgImg.setVisibility(View.GONE);
            }
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy where onCreate never reached the bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Routes back presses through finish so they hide the views and fade like the close icon
        // does.
        finish();
    }

    @Override
    public void finish() {
        // Fields are nulled by unbind, and the delayed finish from a routed tap can still run
        // afterwards, so each view is checked before use.
        if (mGridView != null) {
            mGridView.setVisibility(View.GONE);
        }
        if (mBgImg != null) {
            mBgImg.setVisibility(View.GONE);
        }
        super.finish();
        // overridePendingTransition has to follow finish to replace its exit animation; it is
        // skipped after a routed tap.
        if (animateOnFinish) {
            overridePendingTransition(R.anim.news_fade_in, R.anim.news_fade_out);
        }
    }
}
