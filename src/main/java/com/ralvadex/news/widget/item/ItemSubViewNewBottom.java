/*
 * Fills and sizes the bottom metadata row of a news list item: labels, author name, certification
 * markup, comment or view count, community name, topic, vendor text and a close button. Callers
 * may first set the comment format, the car-identification flag, and the width and mode through
 * the chainable setters, then call bindNews or bindAutoShowNews. Each bind resets visibilities,
 * applies per-type rules, measures every view's text into the width fields, and hands off to
 * layoutByWidth. That method zeroes the widths of hidden views, then narrows or hides the user
 * name, car badge, comment and topic so the row fits mAvailableWidth. Clicks on the close button,
 * community name and topic go to the listener or navigator and send analytics events.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.activity.TopicListNewActivity;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.untils.DateTimeUtils;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.MarkupView;
import com.google.gson.Gson;

import java.util.Map;

/**
 * A RelativeLayout that inflates its own row layout into itself. The width fields are per-bind
 * scratch values in pixels: a bind writes them and layoutByWidth reads them.
 */
public class ItemSubViewNewBottom extends RelativeLayout {
    /**
     * Values for mLayoutMode. DOUBLE, the default, only narrows or hides the user name on
     * overflow. Any other value, such as SINGLE, lets layoutByWidth also drop the car badge and
     * comment.
     */
    public static final int LAYOUT_MODE_SINGLE = 1;
    public static final int LAYOUT_MODE_DOUBLE = 2;
    /**
     * String.format patterns whose %s receives ResourceUtils.formatCount of a count.
     * FORMAT_VIEW_COUNT is used directly for type 58 items with a positive visit count.
     */
    public static final String FORMAT_REPLY_COUNT = "%s回答";
    public static final String FORMAT_COMMENT_COUNT = "%s评论";
    public static final String FORMAT_POST_COUNT = "%s回帖";
    public static final String FORMAT_VIEW_COUNT = "%s次围观";
    private View mRootView;
    private Context mContext;
    private ImageView mImageView;

    @BindView(R2.id.tv_car_user)
    TextView mTvCarUser;

    @BindView(R2.id.tv_program)
    TextView mTvProgram;
    @BindView(R2.id.tv_topic)
    TextView mTvTopic;
    private TextView mExtraView;
    private NewsItemWidget mListener;
    @BindView(R2.id.tv_comment)
    TextView mTvComment;
    @BindView(R2.id.tv_vendor_name)
    TextView mTvVendorName;
    @BindView(R2.id.tv_vendor_tips)
    TextView mTvVendorTips;
    @BindView(R2.id.tv_publish_label)
    TextView mTvPublishLabel;
    @BindView(R2.id.tv_special_label)
    TextView mTvSpecialLabel;
    @BindView(R2.id.tv_car_community)
    TextView mTvCarCommunity;
    @BindView(R2.id.mv_markup)
    MarkupView mMvMarkup;
    @BindView(R2.id.tv_top_label)
    TextView mTvTopLabel;
    @BindView(R2.id.iv_close_item)
    ImageView mRlClose;
    @BindView(R2.id.tv_user_name)
    TextView mTvUserName;
    /**
     * When false, the car-user badge stays hidden whatever the user's roles hold.
     */
    private boolean showCarIdentification;
    private int mLayoutMode = LAYOUT_MODE_DOUBLE;
    /**
     * Pattern for the comment count in both bind methods; it must contain one %s.
     */
    private String mCommentFormat = FORMAT_COMMENT_COUNT;
    /**
     * Measured pixel widths, each including the padding added when it is computed. layoutByWidth
     * sets a width to 0 when its view is hidden, so only visible views count toward the row total.
     */
    private int mTopLabelWidth = 0;
    private int mSpecialLabelWidth = 0;
    private int mCarCommunityWidth = 0;
    private int mPublishLabelWidth = 0;
    private int mUserNameWidth = 0;
    private int mMarkupWidth = 0;
    private int mCarUserWidth = 0;
    private int mCommentWidth = 0;
    private int mVendorNameWidth = 0;
    private int mVendorTipsWidth = 0;
    private int mTopicWidth = 0;
    private int mCloseWidth = 0;
    private News mNews;
    private AutoShowNews mAutoShowNews;
    private int mPosition;
    /**
     * Pixel budget for the row. It starts as screen width minus 40dp and is replaced by
     * setLayoutConfig.
     */
    private int mAvailableWidth;
    /**
     * Set only in bindNews, so bindAutoShowNews reads whatever value the last bindNews left.
     */
    private boolean mIsCloseButtonShown;
    private boolean mFlagUnused;

    public ItemSubViewNewBottom(Context context) {
        super(context);
        initView(context);
    }

    public ItemSubViewNewBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemSubViewNewBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout is added into this view, and ButterKnife binds the
        // annotated fields from that root.
        mRootView = LayoutInflater.from(context).inflate(R.layout.news_item_sub_view_new_bottom, this, true);
        this.mContext = context;
        // If dp2px(40) returns 120, a 1080px-wide screen gives a default budget of 960px.
        mAvailableWidth = ResourceUtils.getDisplayMetrics().widthPixels - ResourceUtils.dp2px(40);
        ButterKnife.bind(mRootView);
    }

    public void setImageView(ImageView mImageView) {
        this.mImageView = mImageView;
    }


    /**
     * Returns this so it can be chained with the other setters before a bind. It only affects
     * binds made afterwards.
     */
    public ItemSubViewNewBottom setCommentFormat(String commentFormat) {
        this.mCommentFormat = commentFormat;
        return this;
    }

    public ItemSubViewNewBottom setShowCarIdentification(boolean b) {
        showCarIdentification = b;
        return this;
    }

    /**
     * Remembers the extra view, then binds exactly as bindNews does.
     */
    public void bindNewsWithExtraView(News news, final int position,
                                      final NewsItemWidget listener, TextView textView) {
        this.mExtraView = textView;
        bindNews(news, position, listener);
    }

    /**
     * listener must be non-null, because its item type is read straight away and again on clicks.
     */
    public void bindNews(News news, final int position,
                         final NewsItemWidget listener) {
        this.mListener = listener;
        mPosition = position;
        mNews = news;

        /**初始化各控件是否可见*/
        mTvTopLabel.setVisibility(VISIBLE);
        // Every view starts VISIBLE so that GONE states left by an earlier bind or by
        // layoutByWidth don't carry over to a new item. The rules below only hide views.
        mTvSpecialLabel.setVisibility(VISIBLE);
        mTvPublishLabel.setVisibility(VISIBLE);
        mTvUserName.setVisibility(VISIBLE);
        mMvMarkup.setVisibility(VISIBLE);
        mTvCarUser.setVisibility(VISIBLE);
        mTvComment.setVisibility(VISIBLE);
        mTvVendorName.setVisibility(VISIBLE);
        mTvVendorTips.setVisibility(VISIBLE);
        mTvCarCommunity.setVisibility(VISIBLE);
        mTvTopic.setVisibility(View.VISIBLE);
        mTvProgram.setVisibility(View.VISIBLE);

        // The close button is offered only for item type 1001. It may be hidden again below for
        // stuck items and for types 6 and 57, but mIsCloseButtonShown keeps this first decision
        // for the width calculation.
        mIsCloseButtonShown = mListener.getItemType() == 1001;
        mRlClose.setVisibility(mIsCloseButtonShown ? VISIBLE : GONE);

        // Fresh wrap-content params undo any fixed width that layoutByWidth set on the user name
        // or vendor name during a previous bind.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = ResourceUtils.dp2px(4);
        mTvUserName.setLayoutParams(lp);

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.rightMargin = ResourceUtils.dp2px(8);

        mTvVendorName.setLayoutParams(lp2);
        /**置顶*/
        mTvTopLabel.setVisibility(news.stick ? VISIBLE : GONE);
        /**首发独家*/
        switch (news.publishMode) {
            // publishMode 1 and 2 each set their own label text, and any other mode hides the
            // label. Later type rules may still hide it.
            case 1:
                mTvPublishLabel.setVisibility(VISIBLE);
                mTvPublishLabel.setText("首发");
                break;
            case 2:
                mTvPublishLabel.setVisibility(VISIBLE);
                mTvPublishLabel.setText("独家");
                break;
            default:
                mTvPublishLabel.setVisibility(GONE);
                break;
        }
        // For a user with an empty showname, the name falls back to the news_drarono_editor
        // string. The car badge needs showCarIdentification, every link of
        // roles.caridentification.defaultcar present, state 1 and a positive masterbrandid.
        UserInfo userInfo = mNews.user;
        /**用户名称*/
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.showname)) {
                mTvUserName.setText(R.string.news_drarono_editor);
                mTvUserName.setVisibility(VISIBLE);

            } else {
                mTvUserName.setVisibility(VISIBLE);
                mTvUserName.setText(userInfo.showname);
            }
            if (!showCarIdentification || userInfo.roles == null || userInfo.roles.caridentification == null || userInfo.roles.caridentification.state != 1 || userInfo.roles.caridentification.defaultcar == null || userInfo.roles.caridentification.defaultcar.masterbrandid <= 0) {
                mTvCarUser.setVisibility(GONE);
            } else {
                mTvCarUser.setVisibility(VISIBLE);
            }
        } else {
            // Without a user, type 58 hides the name and every other type shows the
            // news_drarono_editor string.
            if (mNews.type == 58) {
                mTvUserName.setVisibility(GONE);
            } else {
                mTvUserName.setVisibility(VISIBLE);
            }
            mTvCarUser.setVisibility(GONE);
            mTvUserName.setText(R.string.news_drarono_editor);
        }
        /**认证衔标*/
        mMvMarkup.setUserMarkup(userInfo);
        // Type 58 with visits shows a view count in the fixed view format. Otherwise the comment
        // count in mCommentFormat is shown when it is positive and the type is not 9. For example,
        // type 58 with visitCount 0 and commentCount 0 falls to the second branch and hides the
        // view.
        if (mNews.visitCount > 0 && (mNews.type == 58)) {
            mTvComment.setVisibility(VISIBLE);
            mTvComment.setText(String.format(FORMAT_VIEW_COUNT, ResourceUtils.formatCount(mNews.visitCount)));
        } else if (mNews.commentCount <= 0 || mNews.type == 9) {
            mTvComment.setVisibility(GONE);
        } else {
            mTvComment.setVisibility(VISIBLE);
            mTvComment.setText(String.format(mCommentFormat, ResourceUtils.formatCount(mNews.commentCount)));
        }
        // View type 2 and these types never show the publish label, overriding the switch above.
        if (mNews.getViewType() == 2
                || mNews.type == 56
                || mNews.type == 40
                || mNews.type == 30
                || mNews.type == 9
                || mNews.type == 5) {
            mTvPublishLabel.setVisibility(GONE);
        }
        /***专题标签****/
        if (mNews.type == 5) {
            mTvSpecialLabel.setVisibility(VISIBLE);
        } else {
            mTvSpecialLabel.setVisibility(GONE);
        }
        // For these types the community text is the forum name when the type is 56 and the serial
        // name otherwise. An empty name hides the view.
        if (mNews.type == 56 ||
                mNews.type == 40 ||
                mNews.type == 30 ||
                mNews.type == 9
                || mNews.type == 2
                || mNews.type == 4
                || mNews.type == 20
                || mNews.type == 21
                || mNews.type == 36
        ) {
            String forumName = mNews.type == 56 ? mNews.forumName : mNews.serialName;
            if (TextUtils.isEmpty(forumName)) {
                mTvCarCommunity.setVisibility(GONE);
            } else {
                mTvCarCommunity.setVisibility(VISIBLE);
                mTvCarCommunity.setText(forumName);
                mTvCarCommunity.setTextColor(ResourceUtils.getColor(R.color.news_color_3377FF));
            }
        } else {
            mTvCarCommunity.setVisibility(GONE);
        }
        /**底部不可关闭的，底部不显示"X"*/
        if (isViewVisible(mTvTopLabel)
                || mNews.type == 6
                || mNews.type == 57) {
            // Hidden when the top label shows, or for types 6 and 57. This reads the top label's
            // visibility, so it must stay after the stick rule and before the ad branch hides that
            // label.
            mRlClose.setVisibility(GONE);
        }
        /**广告*/
        if (mNews.type == 43 || mNews.type == 45) {
            // Types 43 and 45 hide the author row. They show the vendor name and tips only when
            // vendorName is non-empty, and every other type hides the vendor views.
            mTvTopLabel.setVisibility(GONE);
            mTvSpecialLabel.setVisibility(GONE);
            mTvPublishLabel.setVisibility(GONE);
            mTvUserName.setVisibility(GONE);
            mMvMarkup.setVisibility(GONE);
            mTvCarUser.setVisibility(GONE);
            mTvComment.setVisibility(GONE);
            mTvTopic.setVisibility(GONE);
            mTvProgram.setVisibility(GONE);
            if (!TextUtils.isEmpty(mNews.vendorName)) {
                mTvVendorName.setText(mNews.vendorName);
                mTvVendorName.setVisibility(VISIBLE);
                mTvVendorTips.setVisibility(VISIBLE);
            } else {
                mTvVendorName.setVisibility(GONE);
                mTvVendorTips.setVisibility(GONE);
            }
        } else {
            mTvVendorName.setVisibility(GONE);
            mTvVendorTips.setVisibility(GONE);
        }
        // Type 36 keeps the labels and community but drops the author, markup, badge and comment.
        if (mNews.type == 36) {
            mTvUserName.setVisibility(GONE);
            mMvMarkup.setVisibility(GONE);
            mTvCarUser.setVisibility(GONE);
            mTvComment.setVisibility(GONE);
        }
        // Type 57 hides the whole metadata row and reuses the user-name view for the
        // news_luochejia string formatted with the serial name. It hides that view when there is
        // no serial name.
        if (mNews.type == 57) {
            mTvTopLabel.setVisibility(GONE);
            mTvSpecialLabel.setVisibility(GONE);
            mTvPublishLabel.setVisibility(GONE);
            mTvUserName.setVisibility(GONE);
            mMvMarkup.setVisibility(GONE);
            mTvCarUser.setVisibility(GONE);
            mTvComment.setVisibility(GONE);
            mTvVendorName.setVisibility(GONE);
            mTvVendorTips.setVisibility(GONE);
            if (!TextUtils.isEmpty(mNews.serialName)) {
                mTvUserName.setVisibility(VISIBLE);
                mTvUserName.setText(getContext().getString(R.string.news_luochejia, mNews.serialName));
            } else {
                mTvUserName.setVisibility(GONE);
            }
        }
        // Type 62 reuses the user-name view for '#' plus the serial name. Unlike type 57, it
        // leaves the top label, publish label and comment as set above.
        if (mNews.type == 62) {
            mTvVendorName.setVisibility(GONE);
            mTvVendorTips.setVisibility(GONE);
            mTvUserName.setVisibility(GONE);
            mMvMarkup.setVisibility(GONE);
            mTvCarUser.setVisibility(GONE);
            mTvSpecialLabel.setVisibility(GONE);
            mTvCarCommunity.setVisibility(GONE);
            if (!TextUtils.isEmpty(mNews.serialName)) {
                mTvUserName.setVisibility(VISIBLE);
                mTvUserName.setText("#" + mNews.serialName);
            } else {
                mTvUserName.setVisibility(GONE);
            }
        }
        // For item type 1115, the topic view shows the relative time of latestTime, except for
        // type 62, and is hidden when there is no time; it never shows a hot topic. Other item
        // types show the hot topic name after a coloured '#' built through HTML, or hide the view
        // when there is no topic name.
        if (mListener.getItemType() == 1115 && !TextUtils.isEmpty(mNews.latestTime) && mNews.type != 62) {
            mTvTopic.setText(DateTimeUtils.formatRelativeTimeString(mNews.latestTime));
            mTvTopic.setTextColor(ResourceUtils.getColor(R.color.news_color_646464));
        } else if (mNews.hotTopic == null || TextUtils.isEmpty(mNews.hotTopic.topicName) || mListener.getItemType() == 1115) {
            mTvTopic.setVisibility(GONE);
        } else {
            String hotTopic = "<font color='#3377FF'>#</font>" + mNews.hotTopic.topicName;
            mTvTopic.setTextColor(ResourceUtils.getColor(R.color.news_color_494949));
            mTvTopic.setText(Html.fromHtml(hotTopic));
        }
        // The issue number shows only for item type 1102, types 2 and 4, and a positive sortNum.
        if (mListener.getItemType() == 1102
                && (mNews.type == 4 || mNews.type == 2) && mNews.sortNum > 0) {
            mTvProgram.setVisibility(VISIBLE);
            mTvProgram.setText(mNews.sortNum + "期");
        } else {
            mTvProgram.setVisibility(View.GONE);
        }
        /**根据文本计算各控件宽度*/
        mTopLabelWidth = (int) (mTvTopLabel.getPaint().measureText(mTvTopLabel.getText().toString()) + ResourceUtils.dp2px(12));
        // Widths are measured from the current text even for hidden views, and layoutByWidth
        // zeroes those afterwards. The labels add 12dp of padding, the community, name, comment
        // and topic add 4dp, and the vendor name adds 8dp. Markup and badge are fixed at 16dp and
        // 40dp.
        mSpecialLabelWidth = (int) (mTvSpecialLabel.getPaint().measureText(mTvSpecialLabel.getText().toString()) + ResourceUtils.dp2px(12));
        mPublishLabelWidth = (int) (mTvPublishLabel.getPaint().measureText(mTvPublishLabel.getText().toString()) + ResourceUtils.dp2px(12));
        mCarCommunityWidth = (int) (mTvCarCommunity.getPaint().measureText(mTvCarCommunity.getText().toString()) + ResourceUtils.dp2px(4));
        mVendorNameWidth = (int) (mTvVendorName.getPaint().measureText(mTvVendorName.getText().toString())) + ResourceUtils.dp2px(8);
        mVendorTipsWidth = (int) (mTvVendorTips.getPaint().measureText(mTvVendorTips.getText().toString()));
        mUserNameWidth = (int) (mTvUserName.getPaint().measureText(mTvUserName.getText().toString())) + ResourceUtils.dp2px(4);
        mMarkupWidth = ResourceUtils.dp2px(16);
        mCarUserWidth = ResourceUtils.dp2px(40);
        mCommentWidth = (int) (mTvComment.getPaint().measureText(mTvComment.getText().toString())) + ResourceUtils.dp2px(4);
        mTopicWidth = (int) (mTvTopic.getPaint().measureText(mTvTopic.getText().toString())) + ResourceUtils.dp2px(4);
        // Reserves 40dp only when the button was chosen for item type 1001. layoutByWidth still
        // zeroes this if a later rule hid the button.
        mCloseWidth = mIsCloseButtonShown ? ResourceUtils.dp2px(40) : 0;
        /**根据各个控件计算的宽度设置布局文本*/
        layoutByWidth(mNews.type);
    }


    public void bindAutoShowNewsWithExtraView(AutoShowNews mAutoShowNews, int position, AutoShowItemActions listener, TextView textView) {
        this.mExtraView = textView;
        bindAutoShowNews(mAutoShowNews, position, listener);
    }


    public void bindAutoShowNews(AutoShowNews mAutoShowNews, final int position,
                                 final AutoShowItemActions listener) {
        // Auto-show items never show the top label, close button, publish label, vendor views or
        // topic. The other views start visible and are trimmed below.
        this.mAutoShowNews = mAutoShowNews;
        mTvTopLabel.setVisibility(GONE);
        mTvSpecialLabel.setVisibility(VISIBLE);
        mTvUserName.setVisibility(VISIBLE);
        mMvMarkup.setVisibility(VISIBLE);
        mTvCarUser.setVisibility(VISIBLE);
        mTvComment.setVisibility(VISIBLE);
        mTvCarCommunity.setVisibility(VISIBLE);
        mRlClose.setVisibility(GONE);
        mTvPublishLabel.setVisibility(GONE);
        mTvVendorName.setVisibility(GONE);
        mTvVendorTips.setVisibility(GONE);
        mTvTopic.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = ResourceUtils.dp2px(4);
        mTvUserName.setLayoutParams(lp);

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.rightMargin = ResourceUtils.dp2px(8);

        mTvVendorName.setLayoutParams(lp2);
        /**用户名称*/
        UserInfo userInfo = mAutoShowNews.user;
        // Same name and car-badge rules as bindNews, except that a missing user always shows the
        // news_drarono_editor string.
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.showname)) {
                mTvUserName.setText(R.string.news_drarono_editor);
                mTvUserName.setVisibility(VISIBLE);
            } else {
                mTvUserName.setVisibility(VISIBLE);
                mTvUserName.setText(userInfo.showname);
            }
            if (!showCarIdentification || userInfo.roles == null || userInfo.roles.caridentification == null || userInfo.roles.caridentification.state != 1 || userInfo.roles.caridentification.defaultcar == null || userInfo.roles.caridentification.defaultcar.masterbrandid <= 0) {
                mTvCarUser.setVisibility(GONE);
            } else {
                mTvCarUser.setVisibility(VISIBLE);
            }
        } else {
            mTvUserName.setVisibility(VISIBLE);
            mTvCarUser.setVisibility(GONE);
            mTvUserName.setText(R.string.news_drarono_editor);
        }
        /**认证衔标*/
        mMvMarkup.setUserMarkup(userInfo);
        // The comment count is shown only when it is positive, using mCommentFormat.
        if (mAutoShowNews.commentCount <= 0) {
            mTvComment.setVisibility(GONE);
        } else {
            mTvComment.setVisibility(VISIBLE);
            mTvComment.setText(String.format(mCommentFormat, ResourceUtils.formatCount(mAutoShowNews.commentCount)));
        }
        // Type 5 keeps the special label and community, and every other type hides both.
        if (mAutoShowNews.type == 5) {
            mTvSpecialLabel.setVisibility(VISIBLE);
            mTvPublishLabel.setVisibility(GONE);
        } else {
            mTvSpecialLabel.setVisibility(GONE);
            mTvCarCommunity.setVisibility(GONE);
        }

        /**根据文本计算各控件宽度*/
        mTopLabelWidth = (int) (mTvTopLabel.getPaint().measureText(mTvTopLabel.getText().toString()) + ResourceUtils.dp2px(12));
        // mTopicWidth is not recomputed here, so it keeps the last bindNews value until
        // layoutByWidth zeroes it for the GONE topic view.
        mSpecialLabelWidth = (int) (mTvSpecialLabel.getPaint().measureText(mTvSpecialLabel.getText().toString()) + ResourceUtils.dp2px(12));
        mPublishLabelWidth = (int) (mTvPublishLabel.getPaint().measureText(mTvPublishLabel.getText().toString()) + ResourceUtils.dp2px(12));
        mCarCommunityWidth = (int) (mTvCarCommunity.getPaint().measureText(mTvCarCommunity.getText().toString()) + ResourceUtils.dp2px(4));
        mVendorNameWidth = (int) (mTvVendorName.getPaint().measureText(mTvVendorName.getText().toString())) + ResourceUtils.dp2px(8);
        mVendorTipsWidth = (int) (mTvVendorTips.getPaint().measureText(mTvVendorTips.getText().toString()));
        mUserNameWidth = (int) (mTvUserName.getPaint().measureText(mTvUserName.getText().toString())) + ResourceUtils.dp2px(4);
        mMarkupWidth = ResourceUtils.dp2px(16);
        mCarUserWidth = ResourceUtils.dp2px(40);
        mCommentWidth = (int) (mTvComment.getPaint().measureText(mTvComment.getText().toString())) + ResourceUtils.dp2px(4);
        // Uses the close flag from the most recent bindNews. layoutByWidth zeroes the width
        // anyway, since the button is GONE here.
        mCloseWidth = mIsCloseButtonShown ? ResourceUtils.dp2px(40) : 0;
        /**根据各个控件计算的宽度设置布局文本*/
        layoutByWidth(mAutoShowNews.type);
    }

    /**
     * 根据可显示宽度和各控件所需宽度设置布局
     */
    private void layoutByWidth(int type) {
        // The measured text of a GONE view still has a width, so every hidden view's width is
        // zeroed first. The sums below then count only what is drawn.
        if (!isViewVisible(mTvTopLabel)) {
            mTopLabelWidth = 0;
        }
        if (!isViewVisible(mTvSpecialLabel)) {
            mSpecialLabelWidth = 0;
        }
        if (!isViewVisible(mTvCarCommunity)) {
            mCarCommunityWidth = 0;
        }
        if (!isViewVisible(mTvPublishLabel)) {
            mPublishLabelWidth = 0;
        }
        if (!isViewVisible(mTvUserName)) {
            mUserNameWidth = 0;
        }
        if (!isViewVisible(mMvMarkup)) {
            mMarkupWidth = 0;
        }
        if (!isViewVisible(mTvCarUser)) {
            mCarUserWidth = 0;
        }
        if (!isViewVisible(mTvComment)) {
            mCommentWidth = 0;
        }
        if (!isViewVisible(mTvVendorName)) {
            mVendorNameWidth = 0;
        }
        if (!isViewVisible(mTvVendorTips)) {
            mVendorTipsWidth = 0;
        }
        if (!isViewVisible(mTvTopic)) {
            mTopicWidth = 0;
        }

        if (!isViewVisible(mRlClose)) {
            mCloseWidth = 0;
        }
        // Ad types: if vendor name, tips and close overflow, the vendor name gets a fixed width of
        // the budget minus tips, close and 10px. For example, budget 960, tips 60 and close 120
        // give 770px. Ads skip the topic sizing below.
        if (type == 43
                || type == 45) {
            if (mVendorNameWidth + mVendorTipsWidth + mCloseWidth >= mAvailableWidth) {
                int adameWidth = mAvailableWidth - mVendorTipsWidth - mCloseWidth - 10;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(adameWidth, LayoutParams.WRAP_CONTENT);
                lp.rightMargin = ResourceUtils.dp2px(8);
                mTvVendorName.setLayoutParams(lp);
            }
        } else {
            // Double mode only narrows or hides the user name; it never hides the comment or badge
            // on overflow.
            if (mLayoutMode == LAYOUT_MODE_DOUBLE) {
                if (type == 56 ||
                        type == 30 ||
                        type == 40 ||
                        type == 9) {
                    // For types 56, 30, 40 and 9, the name gets what the other visible views
                    // leave. If even its first two characters don't fit, the name, markup and car
                    // badge are hidden together. Otherwise the name is fixed to the smaller of its
                    // own width and that budget, minus the 4dp margin.
                    if (mTopLabelWidth + mSpecialLabelWidth + mCarCommunityWidth + mPublishLabelWidth + mUserNameWidth + mMarkupWidth + mCarUserWidth + mCommentWidth + mCloseWidth >= mAvailableWidth) {
                        //当总宽度大于可显示宽度，需将显示宽度进行分配，当分配后用户名能容纳的宽度不及显示2个文字，则不显示用户名及其之后的图标。

                        int maxAdameWidth = mAvailableWidth - mSpecialLabelWidth - mTopLabelWidth - mCarCommunityWidth - mPublishLabelWidth - mMarkupWidth - mCloseWidth - mCommentWidth - mCarUserWidth;

                        // fitText returns either the whole name or an empty string, so temp only
                        // tests whether two characters fit.
                        String temp = fitText(mTvUserName.getText().toString(), mTvUserName, maxAdameWidth - ResourceUtils.dp2px(4));

                        if (TextUtils.isEmpty(temp)) {
                            mTvUserName.setVisibility(GONE);
                            mMvMarkup.setVisibility(GONE);
                            mTvCarUser.setVisibility(GONE);
                        } else {
                            // For example, a budget of 200 and a measured name of 150 give 150, so
                            // the params width is 150 minus 4dp. A budget of 100 gives 100 minus
                            // 4dp.
                            int userNameWidth = maxAdameWidth > mUserNameWidth ? mUserNameWidth : maxAdameWidth;
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(userNameWidth - ResourceUtils.dp2px(4), LayoutParams.WRAP_CONTENT);
                            lp.rightMargin = ResourceUtils.dp2px(4);
                            mTvUserName.setLayoutParams(lp);
                        }
                    }
                } else {
                    // Other types use the same budget, but on failure they hide only the name and
                    // leave the markup and badge visible.
                    if (mTopLabelWidth + mSpecialLabelWidth + mCarCommunityWidth + mPublishLabelWidth + mUserNameWidth + mMarkupWidth  + mCarUserWidth + mCommentWidth + mCloseWidth >= mAvailableWidth) {
                        int adameWidth = mAvailableWidth - mTopLabelWidth - mSpecialLabelWidth  - mCarCommunityWidth - mPublishLabelWidth - mMarkupWidth - mCarUserWidth - mCommentWidth - mCloseWidth;

                        String temp = fitText(mTvUserName.getText().toString(), mTvUserName, adameWidth - ResourceUtils.dp2px(4));

                        if (TextUtils.isEmpty(temp)) {
                            mTvUserName.setVisibility(GONE);
                        } else {
                            int userNameWidth = adameWidth > mUserNameWidth ? mUserNameWidth : adameWidth;
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(userNameWidth - ResourceUtils.dp2px(4), LayoutParams.WRAP_CONTENT);
                            lp.rightMargin = ResourceUtils.dp2px(4);
                            mTvUserName.setLayoutParams(lp);
                        }
                    }

                }
            } else if (mTopLabelWidth + mSpecialLabelWidth + mPublishLabelWidth + mCarCommunityWidth + mUserNameWidth + mMarkupWidth+mCloseWidth >= mAvailableWidth) {
                // In non-double modes, when the labels, name, markup and close alone overflow, the
                // name gets the leftover budget or is hidden. Both the car badge and the comment
                // are then dropped.
                int adameWidth = mAvailableWidth - mSpecialLabelWidth - mTopLabelWidth - mCarCommunityWidth - mPublishLabelWidth - mMarkupWidth - mCloseWidth;

                String temp = fitText(mTvUserName.getText().toString(), mTvUserName, adameWidth - ResourceUtils.dp2px(4));

                if (TextUtils.isEmpty(temp)) {
                    mTvUserName.setVisibility(GONE);
                } else {
                    int userNameWidth = adameWidth > mUserNameWidth ? mUserNameWidth : adameWidth;
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(userNameWidth - ResourceUtils.dp2px(4), LayoutParams.WRAP_CONTENT);
                    lp.rightMargin = ResourceUtils.dp2px(4);
                    mTvUserName.setLayoutParams(lp);
                }

                mTvCarUser.setVisibility(GONE);
                mTvComment.setVisibility(GONE);
            } else if (mTopLabelWidth + mSpecialLabelWidth + mPublishLabelWidth + mCarCommunityWidth + mUserNameWidth + mMarkupWidth + mCarUserWidth + mCloseWidth >= mAvailableWidth) {
                    // The labels, name and markup fit but the badge tips the row over, so badge
                    // and comment are dropped and the name keeps its width.
                    mTvCarUser.setVisibility(GONE);
                    mTvComment.setVisibility(GONE);
            }else if (mTopLabelWidth + mSpecialLabelWidth + mPublishLabelWidth + mCarCommunityWidth + mUserNameWidth + mMarkupWidth + mCarUserWidth + mCommentWidth + mCloseWidth >= mAvailableWidth) {
                // Only the comment overflows, so it alone is hidden.
                if (mTopLabelWidth + mSpecialLabelWidth + mPublishLabelWidth + mCarCommunityWidth + mUserNameWidth + mMarkupWidth + mCarUserWidth + mCloseWidth < mAvailableWidth) {
                    mTvComment.setVisibility(GONE);
                } else {
                    int adameWidth = mAvailableWidth - mTopLabelWidth - mSpecialLabelWidth - mCarCommunityWidth - mPublishLabelWidth - mMarkupWidth  - mCloseWidth;
                    if (mCarUserWidth > adameWidth) {
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(adameWidth - 10 - ResourceUtils.dp2px(4), LayoutParams.WRAP_CONTENT);
                        lp.rightMargin = ResourceUtils.dp2px(4);
                        mTvUserName.setLayoutParams(lp);
                    }
                    mTvCarUser.setVisibility(GONE);
                    mTvComment.setVisibility(GONE);
                }
            }
            /**专题等标签：如果可用宽度可显示话题或专题等标签，则直接显示话题内容，否则不显示话题标签**/
            int topicWidth = mAvailableWidth - mTopLabelWidth - mSpecialLabelWidth - mCarCommunityWidth - mPublishLabelWidth - mUserNameWidth - mMarkupWidth - mCarUserWidth - mCommentWidth  - mCloseWidth - ResourceUtils.dp2px(4);
            // The topic takes the pixels left after every counted width and a 4dp margin, and it
            // needs more than 26px and a visible view. For example, a budget of 960 with 800 used
            // and 4dp equal to 12 leaves 148px.
            if (topicWidth > 26 && mTvTopic.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(topicWidth, LayoutParams.WRAP_CONTENT);
                lp.rightMargin = ResourceUtils.dp2px(4);
                mTvTopic.setLayoutParams(lp);
            } else {
                mTvTopic.setVisibility(GONE);
            }
        }
    }

    /**
     * Must be called before a bind to affect it. availableWidth is in pixels, and any layoutMode
     * other than LAYOUT_MODE_DOUBLE takes the non-double path.
     */
    public ItemSubViewNewBottom setLayoutConfig(int availableWidth, int layoutMode) {
        mAvailableWidth = availableWidth;
        mLayoutMode = layoutMode;
        return this;
    }

    private boolean isViewVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * ButterKnife routes clicks from the close button, community text and topic here.
     */
    @OnClick({R2.id.iv_close_item, R2.id.tv_car_community, R2.id.tv_topic})
    public void onViewClicked(View view) {
        // bindAutoShowNews sets neither mListener nor mNews, so clicks do nothing until bindNews
        // has run.
        if (mListener == null || mNews == null) {
            return;
        }
        // The close button calls the listener's openNews with the item and records a dislike event
        // with the type, id and item type.
        if (view.getId() == R.id.iv_close_item) {
            mListener.openNews(mNews, mContext);
            NewsEventTracker.trackDislikeReason(mNews.type, mNews.id, mListener.getItemType());
        } else if (view.getId() == R.id.tv_car_community) {
            // For these serial-based types, a positive serialId opens the serial summary.
            // Execution then continues to the introduce navigation below.
            if (mNews.type == 40 ||
                    mNews.type == 30 ||
                    mNews.type == 9 ||
                    mNews.type == 2 ||
                    mNews.type == 4 ||
                    mNews.type == 20
                    || mNews.type == 21
                    || mNews.type == 36
            ) {
                if (mNews.serialId > 0) {
                    NewsNavigator.openSerialSummarize(mContext, mNews.serialId + "", mNews.serialName);

                }
            } else if (mNews.type == 56) {

                // mContext must be an Activity, since the cast throws otherwise. The early return
                // skips the serial navigation below.
                NewsNavigator.openForumDetail((Activity) mContext, mNews.forumId, mNews.forumName);

                EventParamsBuilder.create()
                        .setCid(mNews.forumId)
                        .setCrgn("shequkapian")
                        .setCpos(mPosition)
                        .setRefid(mNews.id)
                        .setReftype("post")
                        .setDtype("forum")
                        .sendClick();
                return;
            }
            // Reached for every type except 56. A null serial name is passed as empty, and the id
            // is sent as a string even when it is 0.
            String name = mNews.serialName == null ? "" : mNews.serialName;
            NewsNavigator.openIntroduceWithTagAndChoose((Activity) mContext, mNews.serialId + "", name, "CarModel_Community");
            NewsEventTracker.trackCommunityCard(mNews.id, mNews.serialId, mPosition);
        } else if (view.getId() == R.id.tv_topic && mNews.hotTopic != null
                && !TextUtils.isEmpty(mNews.hotTopic.topicName) && mListener.getItemType() != 1115) {
            // Runs only when the topic view shows a hot topic, so never for item type 1115, where
            // the view shows a time.
            TopicListNewActivity.start(mContext, mNews.hotTopic.topicId);
            Map<String, String> rcmpara = mNews.rc_para;
            // engine is 1 without rc_para and 2 with it, and stuck items get 3 whatever rc_para
            // holds.
            int engine = (rcmpara == null) ? 1 : 2;
            if (mNews.stick) {
                engine = 3;
            }
            int pos;
            EventParamsBuilder builder = EventParamsBuilder.create();
            // A positive header offset is subtracted from the event position; for example,
            // position 10 with offset 2 gives 8.
            pos = mListener.getHeaderOffset() > 0 ? NewsTools.getEventPosition(mPosition, mListener.getLeftOffset(), mListener.getListPosition())
                    - mListener.getHeaderOffset() : NewsTools.getEventPosition(mPosition, mListener.getLeftOffset(), mListener.getListPosition());
            // A non-empty position string on the item takes precedence over the computed position.
            if (mNews != null && !TextUtils.isEmpty(mNews.position)) {
                builder.setCpos(mNews.position);
            } else {
                builder.setCpos(pos);//全局位置
            }
            builder.putParam("engine", engine)
                    .setCid(mNews.hotTopic.topicId)
                    .setDtype("hotspot")
                    .setCrgn("huatibiaoqian");
            // rc_para is sent as JSON only when it is present.
            if (rcmpara != null) {
                builder.setRcPara(new Gson().toJson(mNews.rc_para));
            }
            builder.sendClick();
        }
    }

    /**
     * Tests whether the first two characters, or the whole text if shorter, fit in wantWidth
     * pixels. It returns the text unchanged if they fit, and an empty string if not, for empty
     * text or for a null view. For example, two characters measuring 30px with wantWidth 24 give
     * an empty string, and a negative wantWidth always does for non-empty text.
     */
    public String fitText(String text, TextView tv, int wantWidth) {
        if (TextUtils.isEmpty(text) || tv == null) {
            return "";
        }
        TextPaint paint = tv.getPaint();
        float width = text.length() >= 2 ? paint.measureText(text.substring(0, 2)) : paint.measureText(text);
        if (width > wantWidth) return "";
        else return text;
    }

}
