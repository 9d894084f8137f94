/*
 * Binds one user review card: the author block through CarModelViewHelper, the review text, a row
 * of star icons built from the rating, and up to three thumbnails from a comma-separated image
 * list. Tapping the text or the image strip opens the review detail activity for the topic id;
 * tapping the text also reports a click event first. Star views are rebuilt on every bind, while
 * images and corner radii are set on the layout's fixed iv_left, iv_mid and iv_right views.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeReviewCommonItemBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeReviewResultBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeTopicInfo;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;
import com.ralvadex.data.Eventor;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.HashMap;

public class ReviewCommonItemAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeReviewCommonItemBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * Corner radius in pixels, computed once from 10dp when the adapter is created and used for
     * the outer corners of the thumbnails.
     */
    private float cardRadius = CommonUtils.dpToPx(10);
    /**
     * Counter shared by all binds on this adapter. It goes up by one each time a review that has
     * text is bound, and this class never resets it.
     */
    private int imageIndex = 1;
    /**
     * Maps a topic id to the counter value when its text was bound. Binding the same topic again
     * overwrites the entry with the newer value.
     */
    private HashMap<String, Integer> imageIndexMap = new HashMap<>();

    public ReviewCommonItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_summarize_review_common_item;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeSummarizeReviewCommonItemBean bean) {
        // The review result and its topic info are dereferenced without null checks, so a bind
        // needs both to be present.
        final SummarizeReviewResultBean reviewResultBean = bean.getReviewResultBean();
        holder.findView(R.id.rl_koubei);

        final SummarizeTopicInfo topicInfo = reviewResultBean.getTopicInfo();

        CarModelViewHelper.bindUserHolder(holder, reviewResultBean.getUser(), getContext());

        //标签和内容
        TextView question = (TextView) holder.findView(R.id.tv_discuss);
        // Empty or null content hides the text and removes its listener, so a reused card's text
        // does not stay tappable.
        if (TextUtils.isEmpty(topicInfo.getContent())) {
            question.setVisibility(View.GONE);
            question.setOnClickListener(null);
        } else {
            question.setVisibility(View.VISIBLE);
            imageIndexMap.put(topicInfo.getId(), imageIndex);
            imageIndex++;
            question.setText(topicInfo.getContent());
            question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is ignored when the topic id is empty.
                    if (topicInfo == null || TextUtils.isEmpty(topicInfo.getId())) {
                        return;
                    }
                    // The click event is reported before the detail activity starts; the serial id
                    // is sent as text.
                    new EventReporter.Builder().setReftitle("koubei").setPfromId(topicInfo.getId())
                            .setRefid(topicInfo.getSerialId() + "").setCrgn("chexing").setType(Eventor.Type.CLICK).build().report();
                    Intent intent = CarAppraiseDetailActivity.newIntent(getContext(), false, topicInfo.getId());
                    getContext().startActivity(intent);
                }
            });
        }

        //评分
        double rating = topicInfo.getRating();
        TextView grade = (TextView) holder.findView(R.id.tv_grade);
        // INVISIBLE hides the numeric grade but keeps its space in the layout.
        grade.setVisibility(View.INVISIBLE);
        LinearLayout starGrou = (LinearLayout) holder.findView(R.id.ll_star);
        // For a rating of 3.5, ceil is 4 and floor is 3. That gives three full stars, one half
        // star because ceil minus floor is 1, and 5 - 4 = 1 empty star. A whole rating such as 4.0
        // gives four full stars, no half star and one empty star.
        double ceil = Math.ceil(rating);
        double floor = Math.floor(rating);
        // Old stars are removed first because the row is rebuilt on every bind; without this, a
        // reused card would pile up icons.
        starGrou.removeAllViews();
        double emptyStarCount = 5 - ceil;
        for (int i = 0; i < floor; i++) {
            ImageView starView = createStarView();
            starView.setImageResource(R.drawable.carmodel_ic_ranklist_score_full);
            starGrou.addView(starView);
        }

        if (1 == ceil - floor) {
            ImageView starView = createStarView();
            starView.setImageResource(R.drawable.carmodel_ic_ranking_score_half);
            starGrou.addView(starView);
        }

        // A rating above 5 makes this count negative, so no empty stars are added.
        if (emptyStarCount > 0) {
            for (int i = 0; i < emptyStarCount; i++) {
                ImageView starView = createStarView();
                starView.setImageResource(R.drawable.carmodel_ic_ranklist_score_empty);
                starGrou.addView(starView);
            }
        }

        //图片
        String topicImages = topicInfo.getTopicImages();
        String[] imageUrlArr;
        String[] imageArr;
        if (!TextUtils.isEmpty(topicImages)) {
            // Each comma-separated entry becomes one URL through ImageUrlUtils.getImageUrl, so
            // "a,b" yields two URLs.
            imageArr = topicImages.split(",");
            imageUrlArr = new String[imageArr.length];
            for (int i = 0; i < imageArr.length; i++) {
                imageUrlArr[i] = ImageUrlUtils.getImageUrl(getContext(), imageArr[i]);
            }

            View rl_image = holder.findView(R.id.ll_image);
            // A string of only commas, such as ",,", splits into zero entries, so the strip is
            // hidden even though the image string was not empty.
            if (imageArr.length == 0) {
                rl_image.setVisibility(View.GONE);
                rl_image.setOnClickListener(null);
            } else {
                rl_image.setVisibility(View.VISIBLE);
                rl_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (topicInfo == null || TextUtils.isEmpty(topicInfo.getId())) {
                            return;
                        }
                        Intent intent = CarAppraiseDetailActivity.newIntent(getContext(), false, topicInfo.getId());
                        getContext().startActivity(intent);
                    }
                });

            }

            // A single image gets the radius on all four corners.
            if (1 == imageArr.length) {
                RoundedImageView iv_left = (RoundedImageView) holder.findView(R.id.iv_left);
                iv_left.setCornerRadius(cardRadius, cardRadius, cardRadius, cardRadius);
                ImageLoaderFacade.load(ImageUrlUtils.getImageUrl(getContext(), imageUrlArr[0])).into(iv_left);
                ImageLoaderFacade.load(imageUrlArr[0]).into(iv_left);
            }

            // With two images, left and mid take complementary radius arguments, so only the outer
            // edges of the pair are rounded.
            if (2 == imageArr.length) {
                RoundedImageView iv_left = (RoundedImageView) holder.findView(R.id.iv_left);
                RoundedImageView iv_mid = (RoundedImageView) holder.findView(R.id.iv_mid);
                iv_left.setCornerRadius(cardRadius, 0, cardRadius, 0);
                iv_mid.setCornerRadius(0, cardRadius, 0, cardRadius);

                ImageLoaderFacade.load(ImageUrlUtils.getImageUrl(getContext(), imageUrlArr[0])).into(iv_left);
                ImageLoaderFacade.load(ImageUrlUtils.getImageUrl(getContext(), imageUrlArr[1])).into(iv_mid);
            }
            // When there are more than three entries, only the first three are shown.
            if (3 <= imageArr.length) {
                RoundedImageView iv_left = (RoundedImageView) holder.findView(R.id.iv_left);
                RoundedImageView iv_mid = (RoundedImageView) holder.findView(R.id.iv_mid);
                RoundedImageView iv_right = (RoundedImageView) holder.findView(R.id.iv_right);
                // With three images only the outer two get a radius; the middle one has none.
                iv_mid.setCornerRadius(0, 0, 0, 0);
                iv_left.setCornerRadius(cardRadius, 0, cardRadius, 0);
                iv_right.setCornerRadius(0, cardRadius, 0, cardRadius);

                ImageLoaderFacade.load(ImageUrlUtils.getImageUrl(getContext(), imageUrlArr[0])).into(iv_left);
                ImageLoaderFacade.load(ImageUrlUtils.getImageUrl(getContext(), imageUrlArr[1])).into(iv_mid);
                ImageLoaderFacade.load(ImageUrlUtils.getImageUrl(getContext(), imageUrlArr[2])).into(iv_right);
            }
        } else {
            holder.findView(R.id.ll_image).setVisibility(View.GONE);
        }
    }


    /**
     * Builds one 12dp square star icon with a 2dp left margin for the horizontal star row.
     */
    private ImageView createStarView() {
        ImageView starView = new ImageView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(CommonUtils.dpToPx(12), CommonUtils.dpToPx(12));
        lp.setMargins(CommonUtils.dpToPx(2), 0, 0, 0);
        starView.setLayoutParams(lp);
        return starView;
    }
}
