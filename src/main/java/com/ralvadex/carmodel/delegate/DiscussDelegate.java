/*
 * Binds list rows with state type 8 as a review card built from a DiscussInfo and its TopicInfo:
 * author header, review text, a five-star rating strip, up to three images and, on the item
 * flagged isEnd, a publish button. The list calls matches, then getLayoutId, then bindView for
 * each row. Taps on the text or the image strip open CarAppraiseDetailActivity for the topic id. A
 * text tap also reports click events, whose position comes from a counter that this delegate keeps
 * across binds.
 */
package com.ralvadex.carmodel.delegate;

import presenter2.CarPublishObservable;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarModelViewHelper;
import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.DiscussInfo;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;
import com.ralvadex.data.Eventor;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.HashMap;

public class DiscussDelegate implements ItemDelegate<IBaseBean> {
    private Context context;
    /**
     * Corner radius in pixels for the image views, converted from 10 dp.
     */
    private float radius = CommonUtils.dpToPx(10);
    /**
     * Running counter shared by every row this delegate binds. It starts at 1, grows by one for
     * each bind that has review text, and never resets.
     */
    private int tagIndex = 1;

    /**
     * Maps a topic id to the counter value given at its latest bind. The text click reports it as
     * the position, so a row rebound after scrolling reports a newer, larger number.
     */
    private HashMap<String, Integer> idTagIndexMap = new HashMap<>();

    public DiscussDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_list_discuss;
    }

    @Override
    public boolean matches(IBaseBean item, int position) {
        return 8 == item.getStateType();
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean item, int position) {
        if (item == null || !(item instanceof DiscussInfo)) return;

        final DiscussInfo info = (DiscussInfo) item;
        // Only the item flagged isEnd shows the publish button. Other rows hide it and drop its
        // listener, so a recycled view keeps no old action.
        boolean isLast = info.isEnd;
        View rlKoubei = holder.getView(R.id.rl_koubei);
        if (isLast) {
            rlKoubei.setVisibility(View.VISIBLE);
            rlKoubei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.trackClick("fabukoubei");
                    // The publish request is posted through CarPublishObservable and is not
                    // handled in this class.
                    CarPublishObservable.getInstance().publish("openKobei");
                }
            });
        } else {
            rlKoubei.setVisibility(View.GONE);
            rlKoubei.setOnClickListener(null);
        }

        final TopicInfo topicInfo = info.topicInfo;

        CarModelViewHelper.bindUserCommentHolder(holder, info.user, context);

        TextView tvDiscuss = (TextView) holder.getView(R.id.tv_discuss);
        String content = topicInfo.content;
        if (TextUtils.isEmpty(content)) {
            tvDiscuss.setVisibility(View.GONE);
            tvDiscuss.setOnClickListener(null);
        } else {
            // The id is stored before the listener is attached, so the map already has this id
            // when the tap reads it.
            idTagIndexMap.put(topicInfo.id, tagIndex);
            tagIndex++;
            tvDiscuss.setVisibility(View.VISIBLE);
            tvDiscuss.setText(content);
            tvDiscuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty id makes the tap do nothing.
                    if (topicInfo != null && !TextUtils.isEmpty(topicInfo.id)) {

                        EventReporter.trackClick("koubeiyinxiang");

                        new EventReporter.Builder()
                                .setReftitle("koubei")
                                .setPfromId(topicInfo.id)
                                .setCrgn("xuanche")
                                .setCpos(idTagIndexMap.get(topicInfo.id).toString())
                                .setType(Eventor.Type.CLICK)
                                .build().report();

                        Intent intent = CarAppraiseDetailActivity.newIntent(context, false, topicInfo.id);
                        context.startActivity(intent);
                    }
                }
            });
        }

        double rating = topicInfo.rating;  //小计算分数
        TextView tvGrade = (TextView) holder.getView(R.id.tv_grade);
        // The grade text stays invisible but still takes its layout space.
        tvGrade.setVisibility(View.INVISIBLE);
        LinearLayout llStar = (LinearLayout) holder.getView(R.id.ll_star);

        //** 此方法是构建评分系统的星级样式
        double fullStarSum = Math.ceil(rating);
        // ceil minus floor is 1 exactly when the rating has a fraction, and that adds one half
        // star; empty stars fill the rest up to five. For 3.5: floor 3 gives three full stars,
        // ceil 4 gives one half star, and 5 - 4 gives one empty. For 4.0: four full, no half, one
        // empty.
        double emptyStarSum = 5 - fullStarSum;
        double starSum = Math.floor(rating);

        // Stars left in a recycled row are cleared before the strip is rebuilt.
        llStar.removeAllViews();
        for (int i = 0; i < starSum; i++) {
            ImageView img = createImageView();
            img.setImageResource(R.drawable.carmodel_ic_ranklist_score_full);
            llStar.addView(img);
        }
        if (1 == fullStarSum - starSum) {
            ImageView ib = createImageView();
            ib.setImageResource(R.drawable.carmodel_ic_ranking_score_half);
            llStar.addView(ib);
        }
        // A rating above 5 makes emptyStarSum negative, and then no empty stars are added.
        if (emptyStarSum > 0) {
            for (int i = 0; i < emptyStarSum; i++) {
                ImageView img = createImageView();
                img.setImageResource(R.drawable.carmodel_ic_ranklist_score_empty);
                llStar.addView(img);
            }
        }

        String imageString = topicInfo.topicImages;
        if (!TextUtils.isEmpty(imageString)) {
            // topicImages is a comma-separated list. A string of only commas, such as ",,", splits
            // into zero entries, and the branch below hides the strip for that case.
            String[] imgs = imageString.split(",");
            String[] bigImags = new String[imgs.length];
            for (int i = 0; i < imgs.length; i++) {
                // bigImags holds each entry after buildImageUrl, in the same order as imgs.
                bigImags[i] = ImageUrlUtils.buildImageUrl(context, imgs[i]);
            }

            View v = holder.getView(R.id.ll_image);
            if (imgs.length == 0) {
                v.setVisibility(View.GONE);
                v.setOnClickListener(null);
            } else {
                v.setVisibility(View.VISIBLE);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (topicInfo != null && !TextUtils.isEmpty(topicInfo.id)) {
                            Intent intent = CarAppraiseDetailActivity.newIntent(context, false, topicInfo.id);
                            context.startActivity(intent);
                        }
                    }
                });
            }

            // A single image fills the left view, with the radius in all four corner arguments.
            if (1 == imgs.length) {
                RoundedImageView riv = (RoundedImageView) holder.getView(R.id.iv_left);
                riv.setCornerRadii(radius, radius, radius, radius);
                ImageLoaderFacade.load(ImageUrlUtils.buildImageUrl(context, bigImags[0]))
                        .into(riv);

                ImageLoaderFacade.load(bigImags[0]).into(riv);
            }
            // Two images use the left and middle views, which take the radius in complementary
            // argument positions.
            if (2 == imgs.length) {
                RoundedImageView rivLeft = (RoundedImageView) holder.getView(R.id.iv_left);
                RoundedImageView rivRight = (RoundedImageView) holder.getView(R.id.iv_mid);
                rivLeft.setCornerRadii(radius, 0, radius, 0);
                rivRight.setCornerRadii(0, radius, 0, radius);
                ImageLoaderFacade.load(ImageUrlUtils.buildImageUrl(context, bigImags[0]))
                        .into(rivLeft);
                ImageLoaderFacade.load(ImageUrlUtils.buildImageUrl(context, bigImags[1]))
                        .into(rivRight);
            }
            // Three or more images fill the left, middle and right views, and entries beyond the
            // third are not shown. The middle view gets no rounding.
            if (3 <= imgs.length) {
                RoundedImageView rivLeft = (RoundedImageView) holder.getView(R.id.iv_left);
                RoundedImageView rivMid = (RoundedImageView) holder.getView(R.id.iv_mid);
                RoundedImageView rivRight = (RoundedImageView) holder.getView(R.id.iv_right);
                rivMid.setCornerRadii(0, 0, 0, 0);
                rivLeft.setCornerRadii(radius, 0, radius, 0);
                rivRight.setCornerRadii(0, radius, 0, radius);

                ImageLoaderFacade.load(ImageUrlUtils.buildImageUrl(context, bigImags[0]))
                        .into(rivLeft);
                ImageLoaderFacade.load(ImageUrlUtils.buildImageUrl(context, bigImags[1])).into(rivMid);
                ImageLoaderFacade.load(ImageUrlUtils.buildImageUrl(context, bigImags[2])).into(rivRight);
            }
        } else {
            holder.getView(R.id.ll_image).setVisibility(View.GONE);
        }
    }

    /**
     * Builds one 12 dp square star icon with a 2 dp left margin, to be added to llStar.
     */
    private ImageView createImageView() {
        ImageView ib = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dpToPx
                (12), CommonUtils.dpToPx(12));
        params.setMargins(CommonUtils.dpToPx(2), 0, 0, 0);
        ib.setLayoutParams(params);
        return ib;
    }
}
