/*
 * Grid cell that shows one News item as a live entry: a cover card kept at a 16:9 shape, a status
 * bar, a title, one optional info line and an author row. Construction inflates the layout and
 * binds the child views. bindData then copies one News into those views and keeps the position,
 * the item and the listener so onClick can report that item. onMeasure resizes the cover card from
 * the width the parent offers before the normal measure runs, so the card keeps its ratio whatever
 * the size of the item's own image.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.LiveStatusTextBar;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemGridLiveView extends LinearLayout implements View.OnClickListener, NewsItemView {
    @BindView(R2.id.live_image_layout)
    CardView mCardView;
    @BindView(R2.id.live_img)
    ImageView mLiveImage;
    @BindView(R2.id.live_info_duration)
    TextView mLiveInfo;
    @BindView(R2.id.live_news_status_bar)
    LiveStatusTextBar mLiveStatusBar;
    @BindView(R2.id.live_title)
    MarkReadTextView mTitleView;
    @BindView(R2.id.live_author_image)
    CircleImageView mUserImage;
    @BindView(R2.id.live_author_name)
    TextView mUserName;
    @BindView(R2.id.live_user_info)
    LinearLayout mUserInfoLayout;

    /**
     * Width over height of the cover card. 16 / 9.0f is float division, about 1.778.
     */
    public static final float ASPECT_RATIO = 16 / 9.0f;

    /**
     * news, position and clickListener hold the last accepted bind, and onClick reads them. They
     * stay null or zero until bindData receives a News.
     */
    private News news;
    private int position;
    private NewsItemWidget clickListener;


    public ItemGridLiveView(Context context) {
        super(context);
        initView(context);
    }

    public ItemGridLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemGridLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this view.
     * ButterKnife.bind must come after that, because it looks those children up by id through
     * ItemGridLiveView_ViewBinding. Padding is 12 dp above and below only, so left and right
     * padding stay zero.
     */
    private void initView(Context context) {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemivew_grid_live, this, true);
        ButterKnife.bind(this);
        setPadding(0, ResourceUtils.dp2px(12.0F), 0, ResourceUtils.dp2px(12.0F));
        setOnClickListener(this);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget clickListener) {
        // Anything other than a News is ignored, and the view keeps whatever the previous bind put
        // into it.
        if (data == null || !(data instanceof News)) {
            return;
        }
        news = (News) data;
        this.position = position;
        this.clickListener = clickListener;
        mTitleView.setTextAndColor(news.title, news.id, news.type);
        List<String> coverImgs = news.coverImgs;
        // Only the first cover image is used. With no covers, an empty string is passed to
        // compressImageUrl along with width 380.
        String imgUrl = CollectionUtils.isEmpty(coverImgs) ? "" : coverImgs.get(0);
        ImageLoader.loadLightNormal(NewsTools.compressImageUrl(imgUrl, 380), 0, mLiveImage);
        mLiveStatusBar.setLiveStatus(news.status);
        setLiveStatus(news);
        UserInfo user = news.user;
        // Without a user the whole author row is hidden. With a user it is set visible again,
        // which matters when an earlier item had hidden it in a recycled view.
        if (user != null) {
            mUserInfoLayout.setVisibility(VISIBLE);
            ImageLoader.loadCircle(CommonUtils.fixImageUrl(user.avatarpath), mUserImage);
            mUserImage.setIndentifySmall(user);
           mUserName.setText(user.showname);
        }else {
            mUserInfoLayout.setVisibility(GONE);
        }
    }

    private void setLiveStatus(News news) {
        // The line is hidden first so a recycled view never keeps the last item's text when the
        // new status shows nothing. Status 1 with an empty beginTime, status 2 with visitCount 0,
        // and any other status all end hidden.
        mLiveInfo.setVisibility(GONE);
        if (news == null) {
            return;
        }
        switch (news.status) {
            case 1:
                if (!TextUtils.isEmpty(news.beginTime)) {
                    mLiveInfo.setVisibility(VISIBLE);
                    mLiveInfo.setText(news.beginTime + "开始");

                }
                break;
            case 2:
                if (news.visitCount > 0) {
                    mLiveInfo.setVisibility(VISIBLE);
                    // The formatted count is followed directly by the news_item_visitor string,
                    // with no separator added here.
                    mLiveInfo.setText(ResourceUtils.formatCount(news.visitCount) + ResourceUtils.getString(R.string.news_item_visitor));
                }
                break;

            default:
                mLiveInfo.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // A click does nothing before the first successful bind or when the listener is null.
        if (clickListener != null && news != null) {
            clickListener.onItemClickDefault(getContext(), position, news, null, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only top and bottom padding are set, so the width equals the spec size, and the spec
        // mode is not checked. For example, size 1080 gives a card height of 1080 / 1.778 = 607.5,
        // which intValue truncates to 607.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams layoutParams = mCardView.getLayoutParams();
        layoutParams.height = (Float.valueOf(width / ASPECT_RATIO)).intValue();
        layoutParams.width = width;
        mCardView.setLayoutParams(layoutParams);
        // The card's params are set before super.onMeasure so the children are measured with the
        // new size in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public View getView() {
        return this;
    }
}
