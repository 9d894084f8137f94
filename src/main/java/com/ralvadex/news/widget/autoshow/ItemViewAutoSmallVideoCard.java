/*
 * Binds one AutoShowSmallVideoItem into a card showing its cover, title, topic label, visit count
 * and author, and reacts to taps and display events. bindItem stores the item, position and
 * callback in fields, sizes the cover from the item's aspect ratio, fills the views, and installs
 * one click listener on both the card and the topic label. A label tap opens the topic detail
 * screen. Any other tap gathers nearby small-video ids from the callback's item list and passes
 * them to callback.onSmallVideoClick. showAt reads the stored fields to send an exposure event, so
 * it depends on bindItem having run first.
 */
package com.ralvadex.news.widget.autoshow;

import presenter2.DisplayHelper;
import presenter2.DisplayTarget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowSmallVideoItem;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.widget.item.AutoShowItemActions;
import com.ralvadex.news.widget.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个小视频卡片
 */

public class ItemViewAutoSmallVideoCard extends LinearLayout implements DisplayTarget,AutoShowItemView<IAutoShowData> {
    private static final String TAG = "ItemViewAutoSmallVideoC";
    @BindView(R.id.iv_news_autoshow_itemview_small_video_img)
    ImageView mIvVideoImg;
    @BindView(R.id.iv_news_autoshow_itemview_small_video_author_portrait)
    CircleImageView mIvAuthorPortrait;
    @BindView(R.id.tv_news_autoshow_itemview_small_video_author_name)
    TextView mTvAuthorName;

    @BindView(R.id.cdv_news_autoshow_itemview_small_video)
    CardView mCdvSmallVideo;
    @BindView(R.id.tv_news_autoshow_itemview_car_video_title)
    TextView mTvVideoTitle;
    @BindView(R.id.tv_news_autoshow_itemview_car_video_label)
    TextView mTvVideoLabel;
    @BindView(R.id.tv_news_autoshow_itemview_car_video_visit_count)
    TextView mTvVideoVisitCount;
    public static final int MAX_VISIBLE_COUNT = 20;
    public static final int MIN_VISIBLE_COUNT = 6;
    /**
     * item, position and callback are set only by bindItem and read later by the click listener,
     * showAt and reportCardClick.
     */
    private AutoShowSmallVideoItem item;
    private int position;
    private AutoShowItemActions callback;

    public ItemViewAutoSmallVideoCard(Context context) {
        super(context);
        initView();
    }

    public ItemViewAutoSmallVideoCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemViewAutoSmallVideoCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.news_autoshow_itemview_small_video_card, this);
        setOrientation(VERTICAL);
        setPadding(0, 0, 0,  ResourceUtils.dp2px(16.0F));
        ButterKnife.bind(this);
    }

    @Override
    public void bindItem(final int position, IAutoShowData myItem, final AutoShowItemActions callback) {
        if (!(myItem instanceof AutoShowSmallVideoItem)) {
            return;
        }
        // The measured width is 0 before the first layout pass, as for a freshly created card.
        int cardWidth = getMeasuredWidth();
        //尚未测量时按屏幕宽度估算卡片宽度
        if (cardWidth == 0) {
            // Example: a 1080px-wide screen at density 3 gives 540 - 78 = 462px, which is half the
            // screen less 26dp.
            cardWidth = ScreenUtils.getScreenWidth(getContext()) / 2 - ScreenUtils.dp2px(getContext(), 26.0F);
        }
        this.item = (AutoShowSmallVideoItem) myItem;
        this.callback = callback;
        this.position = position;
        // The cover defaults to a square. With width 720 and height 1280 the scale is 0.5625, so a
        // 462px card gets a height of 462 / 0.5625 = 821px after truncation.
        int imgHeight = cardWidth;
        // A width or height that cannot be read as a number throws here and is printed, and the
        // square height stays in place; a zero or negative size also keeps it.
        try {
            Float width = Float.valueOf(item.width);
            Float height = Float.valueOf(item.height);
            if (width > 0 && height > 0) {
                float scale = width / height;
                imgHeight = Float.valueOf(cardWidth / scale).intValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Writing the height back through setLayoutParams makes the image lay out again with the
        // computed size.
        ViewGroup.LayoutParams layoutParams = mIvVideoImg.getLayoutParams();
        layoutParams.height = imgHeight;
        mIvVideoImg.setLayoutParams(layoutParams);

        bindVideoInfo(item);
        // One listener serves both the card and the topic label and tells them apart by view id.
        // It reads the card's item field at tap time, while position and callback are the values
        // captured in this bindItem call.
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing while the callback is null or its item list is empty.
                if (callback != null && !CollectionUtils.isEmpty(callback.getItems())) {
                    if (v.getId() == R.id.tv_news_autoshow_itemview_car_video_label) {
                        NewsNavigator.startTopicDetail(getContext(), 102, ItemViewAutoSmallVideoCard.this.item.topicId,
                                ItemViewAutoSmallVideoCard.this.item.topicName);
                    } else {
                        // The card's own list position is used to collect ids. After subtracting
                        // callback.findFirstType12Index(), the same position is the index passed
                        // to onSmallVideoClick. An empty id array suppresses the call.
                        long[] videoIds = collectNearbyVideoIds(position, callback.getItems());
                        if (videoIds != null && videoIds.length > 0) {
                            callback.onSmallVideoClick(getContext(), position - callback.findFirstType12Index(), item,
                                    findPrecedingVideoOffset(position, callback.getItems()), videoIds);
                        }
                    }
                }
            }
        };
        mTvVideoLabel.setOnClickListener(onClickListener);
        setOnClickListener(onClickListener);
    }

    /**
     * 上报小视频卡片埋点
     */
    @Deprecated
    public void reportCardClick() {
        // Uses the same position offset as showAt and reports it as a 1-based ctpos.
        int index = position - callback.findFirstType12Index();
        EventParamsBuilder.create()
                .setCttitle("xiaoshipinmokuai")
                .setCtpos(index+1)
                .setCtid(item == null ? "" : item.id)
                .setCtrgn("xiaoshipin")
                .setDtype("small_video")
                .sendContent();
    }

    @Override
    public void showAt(int position) {
        //上报埋点
        int index = this.position - callback.findFirstType12Index();
        // The position argument is unused; the index comes from the position stored by bindItem.
        // Example: a card bound at position 7, with findFirstType12Index() returning 4, has index
        // 3 and is reported with ctpos 4. A negative index sends nothing.
        if (index < 0) {
            return;
        }
        EventParamsBuilder.create()
                .setCtid(item.id)
                .setDtype("small_video")
                .setCtrgn("xiaoshipin")
                .setCtpos(index + 1)
                .sendContent();
    }

    /**
     * 在item前面10条内找到最早的一个小视频的偏移
     */
    private int findPrecedingVideoOffset(int position, List<? extends IAutoShowData> items) {
        if (!CollectionUtils.isEmpty(items)) {
            // Scans from 10 slots back toward the item and returns the first hit, which is the
            // largest distance to a small video within ten slots, or 0 if there is none. Example:
            // at position 5 with small videos at indexes 2 and 4, i = 10 to 6 fall before index 0,
            // indexes 0 and 1 miss, and index 2 returns 3.
            for (int i = 10; i > 0; i--) {
                // Indexes before the start of the list are skipped.
                IAutoShowData item = position - i >= 0 ? items.get(position - i) : null;
                if (item instanceof AutoShowSmallVideoItem) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 收集列表中当前item前面10条及从当前item起60条的视频Id
     *
     * @param position 当前点击的item的索引
     * @param items    列表中所有的item
     */
    private long[] collectNearbyVideoIds(int position, List<? extends IAutoShowData> items) {
        // Any exception yields an empty array; indexes before the start of the list are skipped.
        try {
            List<Long> ids = new ArrayList<>();
            // The ten preceding slots are read oldest first, so the collected ids stay in list
            // order.
            for (int i = 10; i > 0; i--) {
                IAutoShowData item = position - i >= 0 ? items.get(position - i) : null;
                if (item instanceof AutoShowSmallVideoItem) {
                    ids.add(((AutoShowSmallVideoItem) item).id);
                }
            }
            // This pass starts at the item itself, so the tapped video's id is included, and it
            // stops at the end of the list. At most 70 slots are read in all.
            for (int i = 0; i < 60; i++) {
                int target = position + i;
                if (target < items.size()) {
                    IAutoShowData item = items.get(target);
                    if (item instanceof AutoShowSmallVideoItem) {
                        ids.add(((AutoShowSmallVideoItem) item).id);
                    }
                }
            }
            long[] videos = new long[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                videos[i] = ids.get(i);
            }
            return videos;
        } catch (Exception e) {
            return new long[]{};
        }
    }

    private void bindVideoInfo(AutoShowSmallVideoItem item) {
        mTvVideoTitle.setText(item.title);
        // Cover and title always change; author fields below are cleared when user is absent.
        ImageLoader.loadLightBig(this.item.coverImg, 0, mIvVideoImg);
        // A null visit count hides the count view instead of showing zero.
        if (item.visitCount != null) {
            mTvVideoVisitCount.setText(ResourceUtils.formatCount(item.visitCount.intValue()));
            mTvVideoVisitCount.setVisibility(VISIBLE);
        } else {
            mTvVideoVisitCount.setVisibility(GONE);
        }

        // The topic label is hidden when topicName is null or empty, so a label tap can only come
        // when a topic name was shown.
        if (!TextUtils.isEmpty(item.topicName)) {
            mTvVideoLabel.setVisibility(VISIBLE);
            mTvVideoLabel.setText(item.topicName);
        } else {
            mTvVideoLabel.setVisibility(GONE);
        }

        if (item.user != null) {
            ImageLoader.loadCircle(CommonUtils.fixImageUrl(item.user.avatarpath), mIvAuthorPortrait);
            mTvAuthorName.setText(item.user.showname);
        } else {
            mIvAuthorPortrait.setImageDrawable(null);
            mTvAuthorName.setText(null);
        }
    }

    @Override
    public boolean isShowing() {
        return DisplayHelper.isShowing(this);
    }

    @Override
    public void hideAt(int position) {
        DisplayHelper.showAt(this, position);
    }

    @Override
    public View getView() {
        return this;
    }
}
