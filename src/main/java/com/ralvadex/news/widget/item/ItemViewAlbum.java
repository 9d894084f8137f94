/*
 * Shows a picture-group feed row: a user header, a title, a picture area, a picture-count badge, a
 * bottom bar and a related-items bar. bindData hands the News entry to the header and bottom
 * sub-views, sets the title, and then calls renderPics. renderPics picks a layout from the number
 * of cover images through getViewType and rebuilds the picture area with the matching sub-view. It
 * also lets updateCount decide whether the count badge is shown. The viewType field is shared
 * between renderPics and updateCount, so it must be set before updateCount runs.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.view.DimenUtils;
import com.ralvadex.news.widget.view.RoundRecImg;
import com.drarono.root.image.ImageLoaderFacade;

/**
 * 图组item
 */

public class ItemViewAlbum extends LinearLayout implements View.OnClickListener, NewsItemView {
    @BindView(R2.id.user_top)
    ItemSubViewUserTop mUserPicView;
    @BindView(R2.id.tv_news_title)
    TextView mTitleView;
    @BindView(R2.id.pics_root)
    FrameLayout mPicsView;
    @BindView(R2.id.bottom)
    ItemSubViewBottom mBottomView;
    @BindView(R2.id.count_single)
    TextView mCountView;
    @BindView(R2.id.relevant)
    ItemBottomRelevant mBottomRelevant;
    @BindView(R2.id.root_pic)
    FrameLayout mFramelayout;

    private News news;
    private int position;
    private NewsItemWidget eventListener;
    /**
     * Kept from construction and passed to the listener on clicks and gallery opening.
     */
    private Context context;

    public ItemViewAlbum(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewAlbum(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewAlbum(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_itemivew_album, this, true);
        this.setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this);
        setOnClickListener(this);
        mTitleView.setOnClickListener(this);
    }

    /**
     * Layout kinds chosen by cover image count: 1 image, 2 images, 3 to 5, 6 to 8, and exactly 9.
     * Any other count is unknown.
     */
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    private int viewType;

    /**
     * Needs news and eventListener already set, which bindData does before calling it.
     */
    private void renderPics() {
        viewType = getViewType();
        // Rows are reused, so the old picture sub-view is removed before a new one is built on
        // every bind.
        mPicsView.removeAllViews();

        // The badge is hidden first, so any updateCount branch that sets no visibility leaves it
        // hidden.
        mCountView.setVisibility(View.GONE);
        updateCount();

        // Three to five images use ItemSubViewAlbum3 in a full-width area 222dp tall.
        if (viewType == TYPE_THREE) {
            ItemSubViewAlbum3 itemSubViewAlbum3 = new ItemSubViewAlbum3(getContext());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenUtils.dp2px(222));
            mPicsView.addView(itemSubViewAlbum3, lp);
            itemSubViewAlbum3.setData(news);
            itemSubViewAlbum3.setEventDeal(eventListener);
        } else if (viewType == TYPE_ONE) {
            RoundRecImg singleImage = new RoundRecImg(getContext());
            singleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(DimenUtils.dp2px(222), DimenUtils.dp2px(222));
            mPicsView.addView(singleImage, lp);
            // Getting the first element is safe here because TYPE_ONE means the list holds exactly
            // one image.
            ImageLoaderFacade.load(news.coverImgs.get(0)).into(singleImage);
            singleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the lone image opens the gallery at index 0 for this entry.
                    eventListener.openPhotoGallery(context, 0, 0, news);
                }
            });
        } else if (viewType == TYPE_FOUR) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenUtils.dp2px(335));
            ItemSubViewAlbum6 itemSubViewAlbum6 = new ItemSubViewAlbum6(getContext());
            mPicsView.addView(itemSubViewAlbum6, lp);
            itemSubViewAlbum6.setData(news);
            itemSubViewAlbum6.setEventDeal(eventListener);
        } else {
            // Unknown counts fall through to ItemSubViewAlbum with wrap_content size. Two images
            // get 166dp height and nine images get 335dp.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (viewType == TYPE_TWO) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(166));
            } else if (viewType == TYPE_FIVE) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(335));
            }
            ItemSubViewAlbum itemSubViewAlbum = new ItemSubViewAlbum(getContext());
            mPicsView.addView(itemSubViewAlbum, lp);
            itemSubViewAlbum.setData(news);
            itemSubViewAlbum.setEventDeal(eventListener);
        }
    }

    /**
     * For types 20, 21 and 23 the badge shows the total, for example 12 images give "12图". For
     * type 34 it shows the images beyond those laid out. With viewType 3 (TYPE_THREE), imgCount 5
     * gives "+2". With viewType 4 (TYPE_FOUR), imgCount 8 gives "+2". Counts outside those ranges
     * leave the badge hidden.
     */
    private void updateCount() {
        if (news.type == 23
                || news.type == 21
                || news.type == 20) {
            if (news.imgCount > 0) {
                mCountView.setVisibility(View.VISIBLE);
                mCountView.setText(news.imgCount + "图");
            } else {
                mCountView.setVisibility(View.GONE);
            }

        } else if (news.type == 34) {
            if (viewType == 3) {
                if (news.imgCount > 3 && news.imgCount < 6) {
                    mCountView.setVisibility(View.VISIBLE);
                    mCountView.setText("+" + (news.imgCount - 3));
                }
            } else if (viewType == 4) {
                if (news.imgCount > 6 && news.imgCount < 9) {
                    mCountView.setVisibility(View.VISIBLE);
                    mCountView.setText("+" + (news.imgCount - 6));
                }
            } else {
                mCountView.setVisibility(View.GONE);
            }
        } else {
            mCountView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取view的类型
     * viewType
     */
    public int getViewType() {
        // Null news or a null or empty cover list both give TYPE_UNKNOWN.
        if (news == null || CollectionUtils.isEmpty(news.coverImgs)) {
            return TYPE_UNKNOWN;
        }

        int viewType = TYPE_UNKNOWN;
        // Layout follows coverImgs size, not imgCount. For example 7 covers give TYPE_FOUR, and 10
        // or more give TYPE_UNKNOWN.
        switch (news.coverImgs.size()) {
            case 1:
                viewType = TYPE_ONE;
                break;
            case 2:
                viewType = TYPE_TWO;
                break;
            case 3:
            case 4:
            case 5:
                viewType = TYPE_THREE;
                break;
            case 6:
            case 7:
            case 8:
                viewType = TYPE_FOUR;
                break;
            case 9:
                viewType = TYPE_FIVE;
                break;
            default:
                viewType = TYPE_UNKNOWN;
        }
        return viewType;
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        // Data that is not a News, including null, leaves the row bound to its previous entry.
        if (data instanceof News) {
            news = (News) data;
            this.position = position;
            eventListener = listener;
            mUserPicView.bind(news, position, listener);
            mBottomView.bind(news, position, listener, mTitleView);
            mBottomRelevant.bindNews(news, position, listener);

            // Type 34 entries allow a four-line title; all others are limited to two lines.
            if (news.type == 34) {
                mTitleView.setMaxLines(4);
            } else {
                mTitleView.setMaxLines(2);
            }
            mTitleView.setText(news.title);

            // Runs last because it reads the news and eventListener fields assigned above.
            renderPics();
        }
    }

    /**
     * 默认点击
     */
    @Override
    public void onClick(View v) {
        // Row and title taps share this default open action.
        if (news != null && eventListener != null) {
            eventListener.onItemClickDefault(context, position, news, null, 0);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
