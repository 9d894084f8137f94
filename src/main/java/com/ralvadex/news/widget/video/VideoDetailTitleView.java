/*
 * Shows a video's details: title, optional summary, play count, publish time and author view. Data
 * comes from a VideoDetailDescribeBean passed to setDataToView. The arrow toggles an extra
 * description layout through describeExpanded, whose state persists across rebinds, and each
 * toggle sends an analytics click. A follow click in the author view sends another event, using
 * the stored NewsCommentHelper for page source and category when one is set.
 */
package com.ralvadex.news.widget.video;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.conetentmodel.MediaInfo;
import com.ralvadex.news.model.itemmodel.VideoDetailDescribeBean;
import presenter2.DateUtils;
import com.ralvadex.news.widget.newsdetial.DynamicUserView;
import com.ralvadex.news.widget.newsdetial.NewsCommentHelper;

/**
 * @description 视频详情标题信息控件
 */
public class VideoDetailTitleView extends RelativeLayout implements INewsDetailView {
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_video_descr)
    TextView mTvVideoDescr;
    @BindView(R2.id.tv_play_num)
    TextView mTvPlayNum;
    @BindView(R2.id.tv_publish_time)
    TextView mTvPublishTime;
    @BindView(R2.id.user_view)
    DynamicUserView mUserView;
    @BindView(R2.id.arrow_up)
    ImageView mImageArrow;
    @BindView(R2.id.describe_layout)
    LinearLayout mDescribeLayout;
    /**
     * Last bean bound; openUserProfile reads its userInfo.
     */
    private VideoDetailDescribeBean describeBean;
    private NewsCommentHelper detailListener;
    private Context context;
    private boolean describeExpanded; //为true时描述布局收起
    private boolean flagUnused;
    private int position;

    public VideoDetailTitleView(Context context) {
        super(context);
        initView(context);
    }

    public VideoDetailTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public VideoDetailTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Starts true, so the description layout begins hidden with the down arrow.
        describeExpanded = true;
        View contentView = inflate(context, R.layout.news_item_video_detail_descr, this);
        ButterKnife.bind(this, contentView);
        // 20 dp horizontal padding on both sides.
        setPadding(ResourceUtils.dp2px(20), 0, ResourceUtils.dp2px(20), 0);
        mUserView.applyTheme();
        mUserView.setOnFocusItemClickListener(new DynamicUserView.OnFocusItemClickListener() {
            @Override
            public void onFocusClick() {
                // Without a helper, the refid is 0 and the reftype is derived from category 0.
                EventParamsBuilder.create()
                        .setCtitle("guanzhu")
                        .setRefid(detailListener != null ? detailListener.getPageSource() : Integer.valueOf(0))
                        .setReftype(EventNameMapper.getVideoName(detailListener != null ? detailListener.getCategoryId() : 0))
                        .sendClick();
            }
        });
    }


    /**
     * The helper and position are always stored. Null data, or data that is not a
     * VideoDetailDescribeBean, leaves every view unchanged.
     */
    @Override
    public void setDataToView(int position, INewDetailData detailData, NewsCommentHelper newsCommentHelper) {
        detailListener = newsCommentHelper;
        this.position = position;
        if (detailData != null && detailData instanceof VideoDetailDescribeBean) {
            describeBean = (VideoDetailDescribeBean) detailData;
            mTvTitle.setText(describeBean.title);
            // An empty summary hides the summary text view instead of showing an empty line.
            if (!StringUtils.isEmpty(describeBean.summary)) {
                mTvVideoDescr.setText(describeBean.summary);
                mTvVideoDescr.setVisibility(VISIBLE);
            } else {
                mTvVideoDescr.setVisibility(View.GONE);
            }
            // The visit count is formatted by ResourceUtils.formatCount before it fills the
            // play-count pattern.
            mTvPlayNum.setText(String.format("播放%s次",ResourceUtils.formatCount(describeBean.totalVisit)));
            if (!StringUtils.isEmpty(describeBean.publishTime)) {
                mTvPublishTime.setVisibility(VISIBLE);
                // publishTime comes in two forms. A value containing "-" is formatted as a date
                // string. Any other value is parsed as a long timestamp, and a parse failure, such
                // as a non-digit string, hides the label.
                if (describeBean.publishTime.contains("-")) {
                    mTvPublishTime.setText(DateUtils.formatDateString(describeBean.publishTime));
                } else {
                    try {
                        long timeStamp = Long.parseLong(describeBean.publishTime);
                        mTvPublishTime.setText(DateUtils.formatShortDateTime(timeStamp));
                    } catch (Exception e) {
                        mTvPublishTime.setVisibility(GONE);
                        e.printStackTrace();
                    }
                }
            } else {
                mTvPublishTime.setVisibility(GONE);
            }


            // Reapplies the current toggle state, so rebinding keeps what the user last chose.
            mDescribeLayout.setVisibility(describeExpanded ? GONE : VISIBLE);
            mImageArrow.setImageResource(describeExpanded ? R.drawable.news_ic_arrows_down : R.drawable.news_ic_arrows_up);
            // A fresh MediaInfo is built on each bind; userInfo is copied only when present, and
            // follow and cache flags are always copied.
            MediaInfo mediaInfo = new MediaInfo();
            if (describeBean.userInfo != null) {
                mediaInfo.userInfo = describeBean.userInfo;
            }
            mediaInfo.isFocusing = describeBean.isFocusing;
            mediaInfo.isCache = describeBean.mIsCache;
            mediaInfo.followState = describeBean.isFollowed;
            mUserView.setDataToView(mediaInfo);
        }

    }

    @OnClick(R2.id.arrow_up)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.arrow_up) {
            toggleDescribe();
        }
    }

    /**
     * Flips describeExpanded together with its arrow and layout. true means down arrow and hidden
     * layout, false means up arrow and visible layout. The event is sent on every toggle in either
     * direction.
     */
    private void toggleDescribe() {
        if (describeExpanded) {
            mImageArrow.setImageResource(R.drawable.news_ic_arrows_up);
            describeExpanded = false;
            mDescribeLayout.setVisibility(VISIBLE);
        } else {
            mImageArrow.setImageResource(R.drawable.news_ic_arrows_down);
            describeExpanded = true;
            mDescribeLayout.setVisibility(GONE);
        }

        EventParamsBuilder.create()
                .setCtitle("zhankai")
                .sendClick();
    }

    private void openUserProfile() {
        // Opens the homepage only when the helper, the bean and its userInfo are all present.
        if (detailListener != null && describeBean != null && describeBean.userInfo != null) {
            detailListener.openUserHomepage(context, describeBean.userInfo);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setViewTheme(int newTheme) {

    }


}
