/*
 * Inflates the video item layout into a vertical LinearLayout and binds its title, cover,
 * duration, bottom bar, picture card and publish-mode views through ButterKnife. It then works out
 * a 16:9 picture size from the screen width and calls the setupContent hook.
 */
package com.ralvadex.news.widget.comm;

import com.ralvadex.libcommon.tools.ScreenUtils;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.widget.item.ItemSubViewNewBottom;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemVideoView extends LinearLayout {

    @BindView(R.id.tv_news_title)
    protected MarkReadTextView mTitleView;
    @BindView(R.id.iv_news_single)
    protected ImageView mPicCoverView;
    @BindView(R.id.tv_video_time)
    protected TextView mTimeView;
    @BindView(R.id.bar_bottom)
    protected ItemSubViewNewBottom mBarBottom;
    @BindView(R.id.pic_root)
    protected CardView mPicRootView;
    @BindView(R.id.iv_publish_model)
    protected ImageView mIvPublishModel;

    protected Context context;

    protected int itemWidth;
    protected int itemHeight;

    public ItemVideoView(Context context) {
        super(context);
        initView(context);
    }

    public ItemVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The layout must be inflated before ButterKnife.bind, since binding looks up each view by
        // id and fails on one that is missing.
        inflate(getContext(), R.layout.news_itemivew_video, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, ResourceUtils.dpToPx(12), 0, 0);

        // Width is the screen width less 40dp, and height keeps a 16:9 ratio. With a 1080px screen
        // and 40dp equal to 120px, itemWidth is 960 and itemHeight is 960 * 9 / 16 = 540. The
        // Context must be an Activity or the cast throws.
        itemWidth = (int) (float) ScreenUtils.getScreenWidth((Activity) context) - ResourceUtils.dpToPx(40);
        itemHeight = (int) (itemWidth * 9.0F / 16.0F);
        setupContent();
    }

    /**
     * Empty hook called at the end of construction. An override runs before the subclass's own
     * constructor body and field initializers, so it may rely only on fields of this class.
     */
    protected void setupContent() {

    }

}
