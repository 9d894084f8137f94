/*
 * Fills a car review search row. ButterKnife injects the views from R2 ids in the constructor,
 * which also fixes the cover size once from the screen width. bind then sets the title with a
 * leading icon and marked keywords, a star rating, optional price and fuel or range lines, the
 * content as one line, a three-cover strip, and the author, counts and time. It hides each
 * optional part when its data is empty or zero.
 */
package com.ralvadex.search.multitypeview;

import presenter2.ScreenUtils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ContentUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.R2;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.utils.SpanUtils;
import com.ralvadex.search.utils.UserRoleUtils;
import com.ralvadex.news.widget.RatingBar;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.Locale;

/**
 * 搜索评论 ViewHolder 处理类
 */
public class CommentViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are set by ButterKnife.bind in the constructor, so each of these ids must exist
     * in the row layout.
     */
    @BindView(R2.id.tv_comment_title)
    TextView mCommentTitle;
    @BindView(R2.id.rb_comment_rating)
    RatingBar mRatingBar;
    @BindView(R2.id.car_price)
    TextView mCarPrice;
    @BindView(R2.id.fuel_consumption)
    TextView mFuelConsumption;
    @BindView(R2.id.comment_video)
    ImageView mCommentVideo;
    @BindView(R2.id.comment_cover_1)
    ImageView mCommentCover1;
    @BindView(R2.id.comment_cover_2)
    ImageView mCommentCover2;
    @BindView(R2.id.comment_cover_3)
    ImageView mCommentCover3;
    @BindView(R2.id.comment_counts)
    TextView mCommentCounts;
    @BindView(R2.id.comment_content)
    TextView mCommentContent;
    @BindView(R2.id.image_counts)
    TextView mImageCounts;
    @BindView(R2.id.comment_author)
    TextView mCommentAuthor;
    @BindView(R2.id.comment_meta)
    ImageView mCommentMeta;
    @BindView(R2.id.publish_time)
    TextView mPublishTime;

    private String coverSize;

    public CommentViewHolder(View parentView) {
        super(parentView);
        ButterKnife.bind(this, parentView);
        // Thirty percent of the screen width, kept as text for the url templates; a 1080 px screen
        // gives "324".
        coverSize = String.valueOf((int) (ScreenUtils.getScreenWidth(parentView.getContext()) * 0.3));
    }

    public void bind(SearchInformationBean item, String[] keywords) {
        // The bounds give the icon its 32 by 20 dp size before it is handed to the span builder; a
        // drawable without bounds has zero size.
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.search_evaluate);
        drawable.setBounds(0, 0, ResourceUtils.dp2px(32.0f), ResourceUtils.dp2px(20.0f));
        mCommentTitle.setText(SpanUtils.highlightKeywords(item.title, keywords, true, drawable));
        // The item rating is halved for the star widget, so 8 becomes 4.
        mRatingBar.setStar(item.rating / 2);

        // An empty or "0" price hides the line. Colouring starts at index 3, right after the
        // three-character label, so in "裸车价 15.8万" the space, number and unit take the colour.
        if (!TextUtils.isEmpty(item.purchasePrice) && !"0".equals(item.purchasePrice)) {
            mCarPrice.setText(SpanUtils.spanForegroundColor(
                    String.format("裸车价 %s万", item.purchasePrice),
                    3,
                    String.format("裸车价 %s万", item.purchasePrice).length(),
                    Color.parseColor("#FE4B3A")));

            mCarPrice.setVisibility(View.VISIBLE);
        } else {
            mCarPrice.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.fuelValue) || "0".equals(item.fuelValue)) {
            mFuelConsumption.setVisibility(View.GONE);
        } else {
            // A carType of 2 switches the text to a range in km; every other value shows
            // consumption per 100 km.
            if (2 == item.carType) {
                mFuelConsumption.setText(String.format("续航 %sKm", item.fuelValue));
            } else {
                mFuelConsumption.setText(String.format("油耗 %sL/100Km", item.fuelValue));
            }
            mFuelConsumption.setVisibility(View.VISIBLE);
        }

        mCommentMeta.setVisibility(item.type == 39 ? View.VISIBLE : View.GONE);

        String content = ContentUtils.format(item.content, "f901c133de");
        // Line breaks in the formatted content become spaces, so the text runs as one paragraph in
        // the view.
        mCommentContent.setText(content.replaceAll("\n", " "));

        // All three covers need at least three urls. With fewer, the whole strip is hidden rather
        // than shown part-filled. Only the outer left and right corners are rounded, so the three
        // images read as one block.
        if (!CollectionUtils.isEmpty(item.coverImgs) && item.coverImgs.length >= 3) {
            ImageLoaderFacade.load(replacePlaceholders(item.coverImgs[0]))
                    .roundedCorners(ResourceUtils.dp2pxRadius(8.0f), CornerType.LEFT)
                    .into(mCommentCover1);
            ImageLoaderFacade.load(replacePlaceholders(item.coverImgs[1]))
                    .into(mCommentCover2);
            ImageLoaderFacade.load(replacePlaceholders(item.coverImgs[2]))
                    .roundedCorners(ResourceUtils.dp2pxRadius(8.0f), CornerType.RIGHT)
                    .into(mCommentCover3);
            setCoverVisibility(View.VISIBLE);
        } else {
            setCoverVisibility(View.GONE);
        }

        // The count is shown only beyond the three visible covers, for example "7图" for 7.
        if (item.imgCount > 3) {
            mImageCounts.setText(String.format(Locale.getDefault(), "%d图", item.imgCount));
            mImageCounts.setVisibility(View.VISIBLE);
        } else {
            mImageCounts.setVisibility(View.GONE);
        }

        mCommentVideo.setVisibility(item.haveShortVideo == 1 ? View.VISIBLE : View.GONE);
        mCommentAuthor.setText(UserRoleUtils.getShortName(item.user));
        // The author view is hidden when the short name is empty, so no blank gap is left.
        mCommentAuthor.setVisibility(TextUtils.isEmpty(UserRoleUtils.getShortName(item.user)) ? View.GONE : View.VISIBLE);

        if (item.commentCount != 0) {
            mCommentCounts.setText(String.format(Locale.getDefault(), "%d评论", item.commentCount));
            mCommentCounts.setVisibility(View.VISIBLE);
        } else {
            mCommentCounts.setVisibility(View.GONE);
        }
        mPublishTime.setText(item.publishTime);

    }

    // fills the size placeholders of a cover image url template
    private String replacePlaceholders(String urlTemplate) {
        // For a template a_{0}_{1} and a cover size of 324, the result is a_324_0.
        return urlTemplate.replace("{1}", "0")
                .replace("{0}", coverSize);
    }

    /**
     * Applies one visibility to all three covers so they stay in step.
     */
    private void setCoverVisibility(int i) {
        mCommentCover3.setVisibility(i);
        mCommentCover2.setVisibility(i);
        mCommentCover1.setVisibility(i);
    }
}
