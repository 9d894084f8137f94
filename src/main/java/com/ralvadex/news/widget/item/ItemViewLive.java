/*
 * A feed card for one live-stream news item, showing a cover image, a status badge, a title, a
 * viewer count, the host's avatar and name, and a bottom bar filled by ItemSubViewNewBottom. The
 * constructors inflate the layout and bind the views once. bindData then fills the views from a
 * News and stores the news, position and callback that onClick reads later. A click on the avatar
 * or the name opens the host's homepage, and only the avatar click also sends an analytics click
 * event. Any other click goes to the callback's default item handler.
 */
package com.ralvadex.news.widget.item;

import com.ralvadex.libcommon.tools.ScreenUtils;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.MarkReadTextView;

@Deprecated
public class ItemViewLive extends LinearLayout implements View.OnClickListener,NewsItemView {

    @BindView(R2.id.iv_status)
    ImageView mStatusView;
    @BindView(R2.id.iv_video_play)
    ImageView mPlayIcon;
    @BindView(R2.id.iv_news_single)
    ImageView mPicCoverView;
    @BindView(R2.id.tv_news_title)
    MarkReadTextView mTitleView;
    @BindView(R2.id.username)
    TextView mUserNameView;
    @BindView(R2.id.userpic)
    CircleImageView mUserPic;
    @BindView(R2.id.visitcount)
    TextView mVisitCountView;
    @BindView(R2.id.pic_root)
    RelativeLayout mRoundLayout;
    @BindView(R2.id.iv_rp_status)
    ImageView mIvRpSataus;
    @BindView(R2.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;

    private Context context;
    private int screenWidth;
    private int coverHeight;

    /**
     * bindData sets these three fields and onClick reads them, so clicks do nothing until a News
     * has been bound.
     */
    private News news;
    private NewsItemWidget callback;
    private int position;

    public ItemViewLive(Context context) {
        super(context);
        init(context);
    }

    public ItemViewLive(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewLive(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors share this method. The layout must be inflated into this view before
     * ButterKnife.bind, because binding looks up the child views by id. The status image is made
     * visible only here, so it follows the auto-play setting at construction time, not at bind
     * time.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_itemivew_live, this, true);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setOnClickListener(this);
        mUserPic.setOnClickListener(this);
        mUserNameView.setOnClickListener(this);

        if(NewsPageManager.getInstance().getAutoPlay()) {
            mIvRpSataus.setVisibility(View.VISIBLE);
        }

        // Casting the context to Activity means a non-Activity context throws ClassCastException.
        // The cover height is 9/16 of the screen width: a 1080 px screen gives 607.5, which
        // truncates to 607.
        float screenWidthPx = ScreenUtils.getScreenWidth((Activity) context);
        screenWidth = (int) screenWidthPx;
        coverHeight = (int) (screenWidthPx * 9 / 16f);
    }

    /**
     * Null or non-News data is ignored, and the earlier item's views and stored fields stay as
     * they were.
     */
    @Override
    public void bindData(int position, INewsData data, NewsItemWidget callback) {
        if (data == null || !(data instanceof News)) {
            return;
        }
        this.news = (News) data;
        this.position = position;
        this.callback = callback;
        mBarBottom.bindNews(news, position, callback);

        // these list types show the plain title without read marking
        if (callback.getItemType() == 1108
                || callback.getItemType() == 1107
                || callback.getItemType() == 1109
                || callback.getItemType() == 1110) {
            mTitleView.setText(news.title);
        } else {
            mTitleView.setTextAndColor(news.title, news.id, news.type);
        }

        // With no cover images the image view is cleared.
        if (!CollectionUtils.isEmpty(news.coverImgs)) {
            // Only the first cover image is used. Its URL passes through compressImageUrl with
            // 500, and ResourceUtils.dp2px(16) is the second argument to the loader.
            String imgUrl = NewsTools.compressImageUrl(news.coverImgs.get(0), 500);
            ImageLoader.loadLightBig(imgUrl, ResourceUtils.dp2px(16), mPicCoverView);
        } else {
            mPicCoverView.setImageDrawable(null);
        }
        mPlayIcon.setBackgroundDrawable(getPlayIconDrawable(news.status));
        // getStatusDrawable gives badges for statuses 1 to 4, with 3 and 4 sharing one, and null
        // for any other value. A null result hides the badge with GONE. The lookup runs a second
        // time to get the image.
        if (getStatusDrawable(news.status) == null) {
            mStatusView.setVisibility(View.GONE);
        } else {
            mStatusView.setVisibility(View.VISIBLE);
            mStatusView.setImageDrawable(getStatusDrawable(news.status));
        }
        // The count is joined to a fixed suffix, so a count of 25 shows as "25" followed by that
        // text.
        mVisitCountView.setText(news.visitCount + "人观看");
        mUserNameView.setOnClickListener(this);
        mUserPic.setOnClickListener(this);
        // Without a user or an avatar path the avatar is hidden, and without a user the name is
        // cleared, because a recycled view may still show an earlier item.
        if (news.user != null && !StringUtils.isEmpty(news.user.avatarpath)) {
            mUserPic.setVisibility(View.VISIBLE);
            ImageLoader.loadCircle(CommonUtils.fixImageUrl(news.user.avatarpath), mUserPic);
        } else {
            mUserPic.setVisibility(View.INVISIBLE);
        }
        mUserNameView.setText(news.user != null ? "主播：" + news.user.showname : "");
    }

    private Drawable getStatusDrawable(int status) {
        switch (status) {
            case 1:
                return ResourceUtils.getDrawable(R.drawable.news_live_pre);
            case 2:
                return ResourceUtils.getDrawable(R.drawable.news_live_ing);
            case 3:
                return ResourceUtils.getDrawable(R.drawable.news_live_re);
            case 4:
                return ResourceUtils.getDrawable(R.drawable.news_live_re);
            default:
                return null;
        }
    }

    /**
     * The status argument does not change the result, so every status gets the same play icon.
     */
    private Drawable getPlayIconDrawable(int status) {
        return ResourceUtils.getDrawable(R.drawable.news_card_zhibo_play);
    }

    /**
     * Both the name and the avatar navigate when the news has a user, but only the avatar records
     * an event, and its cid is an empty string when there is no user.
     */
    @Override
    public void onClick(View v) {
        if (callback == null || news == null) {
            return;
        }
        if (v == mUserNameView || v == mUserPic) {
            if (v == mUserPic) {
                EventParamsBuilder.create().setCid(news.user == null ? "" : Integer.valueOf(news.user.uid))
                        .setDtype("yichehao")
                        .setCrgn("touxiang")
                        .setCpos(position)
                        .setRefid(news.id)
                        .setReftype(EventNameMapper.getTypeName(news.type))
                        .sendClick();
            }
            if (news.user != null) {
                NewsNavigator.openPersonalHomepage(context, 0, news.user.uid);
            }
        } else {
            // After the callback handles the click, the title is marked read, except for the four
            // item types that bindData showed as plain text.
            callback.onItemClickDefault(context, position, news, null, 0);
            if (callback.getItemType() != 1108
                    && callback.getItemType() != 1107
                    && callback.getItemType() != 1109
                    && callback.getItemType() != 1110) {
                mTitleView.markRead();
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
