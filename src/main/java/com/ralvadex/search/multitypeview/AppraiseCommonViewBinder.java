/*
 * Binds one car review card from a ConditionBean into a recycled row: the user header, follow-up
 * count, publish time, price and fuel or range, labels, title, star rating, text with topic tags,
 * up to three images, share, and praise and comment counts. An empty payload list triggers a full
 * bind, which calls bindUser first and bindPraiseAndComment last. A payload whose first element
 * equals the praise literal refreshes only the praise views. Clicks send a SearchTracker event
 * that uses the pageId and pageName from setSourceInfo, then open a page through AppRouter. Praise
 * taps go to the OnPraiseClickListener given to the constructor.
 */
package com.ralvadex.search.multitypeview;

import presenter2.ShareGalleryHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.commentsystem.util.AnimationControllerUtil;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.ConditionBean;
import com.ralvadex.search.bean.SearchResultUserBean;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.utils.AppRouter;
import com.ralvadex.search.utils.CarBrandLogos;
import com.ralvadex.search.utils.ImageUrlUtils;
import com.ralvadex.search.utils.SearchTracker;
import com.ralvadex.search.utils.UserRoleUtils;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.news.widget.roundimageview.RoundedImageView;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;
import java.util.Locale;

public class AppraiseCommonViewBinder extends WrapperItemBinder<ConditionBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * Callback for taps on the praise area. It receives the holder's position at click time, not
     * at bind time, together with the bound bean.
     */
    public interface OnPraiseClickListener {
        void onPraiseClick(int position, ConditionBean bean);
    }

    /**
     * Sent with every tracking event from this binder. It stays null until setSourceInfo is
     * called.
     */
    private String pageId;
    private String pageName;
    /**
     * 10dp converted to pixels once per binder instance, then reused for every image corner.
     */
    private int cornerRadius = ResourceUtils.dpToPx(10.0F);

    private OnPraiseClickListener praiseListener;

    public AppraiseCommonViewBinder(Context context, OnPraiseClickListener praiseListener) {
        super(context);
        this.praiseListener = praiseListener;
    }

    /**
     * Must run before rows are clicked, or the tracking calls receive null page info.
     */
    public void setSourceInfo(String pageId, String pageName) {
        this.pageId = pageId;
        this.pageName = pageName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_item_car_appraise_common;
    }

    /**
     * Intentionally empty: all binding in this class happens in the overload that takes payloads.
     */
    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull ConditionBean bean) {

    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder helper, @NonNull ConditionBean item, @NonNull List<Object> payloads) {

        // No payloads means a full rebind of every view. A non-empty list means a partial update,
        // and only the praise payload is handled.
        if (CollectionUtils.isEmpty(payloads)) {
            bindUser(helper, item);
            TextView commCountView = helper.findView(R.id.search_user_comment_num);
            // For example, a count of 3 shows "3条追评". Zero or a negative count hides the view so a
            // recycled row does not keep an old count.
            if (item.addTopicCount > 0) {
                commCountView.setText(String.format(Locale.getDefault(), "%d条追评", item.addTopicCount));
                commCountView.setVisibility(View.VISIBLE);
            } else commCountView.setVisibility(View.GONE);
            TextView publishTimeView = helper.findView(R.id.search_user_publish_time);
            String createTime = item.createTime;
            if (!TextUtils.isEmpty(createTime)) {
                publishTimeView.setText(createTime);
                publishTimeView.setVisibility(View.VISIBLE);
            } else publishTimeView.setVisibility(View.GONE);
            String carFuel = item.fuelValue;
            String price = item.purchasePrice;
            int isClearCar = item.carType;
            // The whole row hides only when both values are empty. Otherwise each child decides on
            // its own, and a value of "0" hides just that child.
            if (TextUtils.isEmpty(price) && TextUtils.isEmpty(carFuel))
                helper.findView(R.id.ll_carprice_and_carfuel).setVisibility(View.GONE);
            else {
                if (TextUtils.isEmpty(price) || price.equals("0")) {
                    helper.findView(R.id.search_price).setVisibility(View.GONE);
                    helper.findView(R.id.search_price_name).setVisibility(View.GONE);
                } else {
                    helper.findView(R.id.search_price_name).setVisibility(View.VISIBLE);
                    TextView tvPrice = helper.findView(R.id.search_price);
                    tvPrice.setVisibility(View.VISIBLE);
                    // For example, a price of "12.5" is shown as "12.5万".
                    tvPrice.setText(String.format(Locale.getDefault(), "%s万", price));
                }
                TextView tvCarFuel = helper.findView(R.id.tv_car_fuel);

                if (TextUtils.isEmpty(carFuel) || carFuel.equals("0")) {
                    tvCarFuel.setVisibility(View.GONE);
                } else {
                    tvCarFuel.setVisibility(View.VISIBLE);
                    // carType 2 shows a range, for example "续航 450KM". Every other carType shows
                    // consumption, for example "油耗 6.5L/100KM".
                    if (2 == isClearCar) tvCarFuel.setText(String.format("续航 %sKM", carFuel));
                    else {
                        tvCarFuel.setText(String.format("油耗 %sL/100KM", carFuel));
                    }
                }

                helper.findView(R.id.ll_carprice_and_carfuel).setVisibility(View.VISIBLE);
            }
            ImageView digest = helper.findView(R.id.car_essece_icon);
            int isDigest = item.isDigest;

            // The recommend label wins over the digest label, so a bean with both flags set to 1
            // shows only the recommend icon.
            if (1 == item.isRecommand) {
                digest.setVisibility(View.VISIBLE);
                digest.setImageResource(R.drawable.search_label_tuijian_normal);
            } else if (1 == isDigest) {
                digest.setVisibility(View.VISIBLE);
                digest.setImageResource(R.drawable.search_essence_icon);
            } else digest.setVisibility(View.GONE);
            TextView tvTitle = helper.findView(R.id.car_title);
            tvTitle.getPaint().setFakeBoldText(true);
            String title = item.carName;
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            } else tvTitle.setVisibility(View.GONE);
            RatingBar ratingBar = helper.findView(R.id.car_rating_bar);
            // The rating is halved before it reaches the star bar, so a value of 7 shows 3.5
            // stars.
            ratingBar.setStar((float) (item.rating / 2.0));
            ratingBar.setClickable(false);
            String metaUrl = item.metaUrl;
            TextView tvContent = helper.findView(R.id.car_item_content);
            String content = item.content;
            List<TopicInfoListBean> tagInfos = item.tagInfoList;
            // Text and topic tags are written into tvContent before the visibility check below, so
            // the view is filled even when it is then hidden.
            CarBrandLogos.setContentWithTopics(getContext(), tvContent, tagInfos, content, !TextUtils.isEmpty(metaUrl), 100);
            // With no text and no tags, the title listener is cleared so a recycled row cannot
            // open a previous item's detail.
            if (TextUtils.isEmpty(content) && CollectionUtils.isEmpty(tagInfos)) {
                tvContent.setVisibility(View.GONE);
                helper.findView(R.id.car_title).setOnClickListener(null);
            } else {
                tvContent.setVisibility(View.VISIBLE);

                // The title and the content both open the detail page with false. The comment
                // button in bindPraiseAndComment opens it with true.
                helper.findView(R.id.car_title).setOnClickListener(v -> {
                    SearchTracker.trackSortClickSimple(pageName, pageId, item.id, getPosition(helper), "koubei");// stat
                    AppRouter.openSummarizeKobeiDetail((Activity) getContext(), false, item.id);
                });
                helper.findView(R.id.car_item_content).setOnClickListener(v -> {
                    SearchTracker.trackSortClickSimple(pageName, pageId, item.id, getPosition(helper), "koubei");// stat
                    AppRouter.openSummarizeKobeiDetail((Activity) getContext(), false, item.id);
                });
            }

            int from = item.from;
            // A from value of 1 shows view_bottom and hides fl_bottom. Every other value does the
            // reverse, so exactly one of the two is visible.
            if (1 == from) {
                helper.findView(R.id.view_bottom).setVisibility(View.VISIBLE);
                helper.findView(R.id.fl_bottom).setVisibility(View.GONE);
            } else {
                helper.findView(R.id.fl_bottom).setVisibility(View.VISIBLE);
                helper.findView(R.id.view_bottom).setVisibility(View.GONE);
            }
            LinearLayout llTopicInfoList = helper.findView(R.id.ll_image_vodei_content);
            RoundedImageView bigPic = helper.findView(R.id.image_1);
            ImageView secondPic = helper.findView(R.id.image_2);
            ImageView threePic = helper.findView(R.id.image_3);
            ImageView roundImagePlay = helper.findView(R.id.round_image_play);
            RelativeLayout rlImage1 = helper.findView(R.id.rl_image1);
            FrameLayout flImage3 = helper.findView(R.id.fl_image3);
            TextView tvPicNum = helper.findView(R.id.tv_picnum);
            ImageView ivVideoTop = helper.findView(R.id.iv_video_top);

            // This overwrites haveVideo on the bean itself, and the video indicators below are
            // always hidden for image rows.
            item.haveVideo = 0;// 不显示视频相关UI
            llTopicInfoList.setVisibility(View.VISIBLE);
            String topicImage = item.topicImages;
            if (!TextUtils.isEmpty(topicImage)) {
                // topicImages is a comma-separated URL list, and the number of entries picks one
                // of three layouts.
                String[] imgs = topicImage.split(",");
                ivVideoTop.setVisibility(View.GONE);
                roundImagePlay.setVisibility(View.GONE);
                if (!CollectionUtils.isEmpty(imgs)) {
                    // With three or more URLs only the first three load, but the counter shows the
                    // total, so 5 URLs display "5图".
                    if (imgs.length >= 3) {
                        tvPicNum.setVisibility(View.VISIBLE);
                        tvPicNum.setText(String.format(Locale.getDefault(), "%d图", (imgs.length)));
                        rlImage1.setVisibility(View.VISIBLE);
                        secondPic.setVisibility(View.VISIBLE);
                        flImage3.setVisibility(View.VISIBLE);
                        bigPic.setCornerRadius(cornerRadius, 0, cornerRadius, 0);
                        ImageLoaderFacade.load(ImageUrlUtils.buildScreenWidthUrl(getContext(), imgs[0])).into(bigPic);
                        ImageLoaderFacade.load(ImageUrlUtils.buildScreenWidthUrl(getContext(), imgs[1])).placeholder(0).into(secondPic);
                        ImageLoaderFacade.load(ImageUrlUtils.buildScreenWidthUrl(getContext(), imgs[2]))
                                .roundedCorners(cornerRadius, CornerType.RIGHT).into(threePic);
                    } else if (imgs.length == 2) {
                        tvPicNum.setVisibility(View.GONE);
                        rlImage1.setVisibility(View.VISIBLE);
                        secondPic.setVisibility(View.VISIBLE);
                        // INVISIBLE keeps the third slot's space, so the first two images keep the
                        // same widths as in the three-image layout.
                        flImage3.setVisibility(View.INVISIBLE);
                        bigPic.setCornerRadius(cornerRadius, 0, cornerRadius, 0);
                        ImageLoaderFacade.load(ImageUrlUtils.buildScreenWidthUrl(getContext(), imgs[0])).into(bigPic);
                        ImageLoaderFacade.load(ImageUrlUtils.buildScreenWidthUrl(getContext(), imgs[1]))
                                .roundedCorners(cornerRadius, CornerType.RIGHT).into(secondPic);
                    } else if (imgs.length == 1) {
                        tvPicNum.setVisibility(View.GONE);
                        secondPic.setVisibility(View.INVISIBLE);
                        flImage3.setVisibility(View.INVISIBLE);
                        rlImage1.setVisibility(View.VISIBLE);
                        // A single image gets all four corners rounded because no neighbour sits
                        // beside it.
                        bigPic.setCornerRadius(cornerRadius);
                        ImageLoaderFacade.load(ImageUrlUtils.buildScreenWidthUrl(getContext(), imgs[0])).into(bigPic);
                    }
                } else llTopicInfoList.setVisibility(View.GONE);
            } else llTopicInfoList.setVisibility(View.GONE);
            // 分享
            helper.findView(R.id.search_share_content).setOnClickListener(v -> {
                // Built on each tap from the bean captured at bind time. An image is attached only
                // when the built image URL is non-empty.
                ShareRequest share = ShareGalleryHelper.createDialogShare();
                String url = item.shareUrl;
                String imgUrl = ImageUrlUtils.buildScreenWidthUrl(getContext(), item.shareImage);
                String shareTitle = "";
                String shareContent = "驰行点评 一起车·生活";
                if (!TextUtils.isEmpty(item.content)) {
                    // Content of 20 characters or more is cut to its first 20 characters; shorter
                    // content is used whole, and empty content leaves the title empty.
                    if (item.content.length() >= 20)
                        shareTitle = item.content.substring(0, 20);

                    else shareTitle = item.content;
                }

                if (!TextUtils.isEmpty(imgUrl))
                    share.title(shareTitle).content(shareContent).link(url).imgUrl(imgUrl).excute((Activity) getContext());
                else
                    share.title(shareTitle).content(shareContent).link(url).excute((Activity) getContext());
            });
            //底部
            bindPraiseAndComment(helper, item);
        } else if ("赞".equals((String) payloads.get(0))) {
            TextView tvPraise = helper.findView(R.id.search_praise_text);
            int count = item.ding;
            if (count > 0) tvPraise.setText(String.format(Locale.getDefault(), "%d", count));
            else tvPraise.setText("点赞");
            ImageView praiseIcon = helper.findView(R.id.search_praise_icon);
            View praiseView = helper.findView(R.id.search_praise_content);
            // Tapping an item already praised only notifies the listener. Tapping an unpraised
            // item also plays the praise animation on the tapped view.
            if (item.isDing) {
                praiseIcon.setImageResource(R.drawable.search_common_praise_pressed);
                praiseView.setOnClickListener((View v) -> praiseListener.onPraiseClick(getPosition(helper), item));
            } else {
                praiseIcon.setImageResource(R.drawable.search_common_praise_unpress);
                praiseView.setOnClickListener(v -> {
                    praiseListener.onPraiseClick(getPosition(helper), item);
                    AnimationControllerUtil.showPraiseUpAnimation(getContext(), praiseView);
                });
            }
        }
    }

    /**
     * Used only by the full bind. It sets the praise and comment counts and their click targets,
     * and also the click on the image strip.
     */
    private void bindPraiseAndComment(@NonNull BaseWrapperMultiTypeViewHolder helper, @NonNull ConditionBean item) {
        // 点赞
        TextView tvPraise = helper.findView(R.id.search_praise_text);
        int count = item.ding;
        // For example, 12 praises show "12"; zero or fewer shows the "点赞" label instead of a
        // number.
        if (count > 0) tvPraise.setText(String.format(Locale.getDefault(), "%d", count));
        else tvPraise.setText("点赞");
        ImageView praiseIcon = helper.findView(R.id.search_praise_icon);
        View praiseView = helper.findView(R.id.search_praise_content);
        if (item.isDing) {
            praiseIcon.setImageResource(R.drawable.search_common_praise_pressed);
            praiseView.setOnClickListener((View v) -> praiseListener.onPraiseClick(getPosition(helper), item));
        } else {
            praiseIcon.setImageResource(R.drawable.search_common_praise_unpress);
            praiseView.setOnClickListener(v -> {
                praiseListener.onPraiseClick(getPosition(helper), item);
                AnimationControllerUtil.showPraiseUpAnimation(getContext(), praiseView);
            });
        }
        // 评论
        TextView tvComment = helper.findView(R.id.search_comment_text);
        int countComment = item.commentCount;
        if (countComment > 0)
            tvComment.setText(String.format(Locale.getDefault(), "%d", countComment));
        else tvComment.setText("评论");
        // Opens the detail page with true, unlike the image strip and the title, which pass false.
        helper.findView(R.id.search_comment_content).setOnClickListener(v -> {
            SearchTracker.trackSortClickSimple(pageName, pageId, item.id, getPosition(helper), "koubei");// stat
            AppRouter.openSummarizeKobeiDetail((Activity) getContext(), true, item.id);
        });
        helper.findView(R.id.ll_image_vodei_content).setOnClickListener(v -> {
            SearchTracker.trackSortClickSimple(pageName, pageId, item.id, getPosition(helper), "koubei");// stat
            AppRouter.openSummarizeKobeiDetail((Activity) getContext(), false, item.id);
        });

    }

    /**
     * Binds the avatar, nickname, VIP icon and car brand, and wires the avatar and nickname to the
     * user's homepage.
     */
    private void bindUser(@NonNull BaseWrapperMultiTypeViewHolder helper, @NonNull ConditionBean item) {
        //user
        SearchResultUserBean user = item.user;
        // With no user, the nickname becomes a placeholder, the icons hide, the avatar loads an
        // empty URL and its listeners clear, so the row cannot show or open a previous user.
        if (user == null) {
            helper.<TextView>findView(R.id.search_user_nick_name).setText("未获取到用户信息");
            helper.findView(R.id.search_user_writer_authenticate_icon).setVisibility(View.GONE);
            helper.findView(R.id.car_layout).setVisibility(View.GONE);
            ImageLoaderFacade.load("").setCacheable(true).into(helper.<ImageView>findView(R.id.search_user_avatar));
            helper.<ImageView>findView(R.id.search_user_avatar).setOnClickListener(null);
            helper.findView(R.id.search_user_nick_name).setOnClickListener(null);
        } else {
            // The avatar path gets the size suffix from ImageUrlUtils before it is loaded.
            String avatarUrl = ImageUrlUtils.formatSizedUrl(user.avatarpath, ImageUrlUtils.sizeSuffix);
            ImageLoaderFacade.load(avatarUrl)
                    .setCacheable(true)
                    .into(helper.<ImageView>findView(R.id.search_user_avatar));
            // A null or empty showname becomes "" so the nickname view is always overwritten.
            String nickame = TextUtils.isEmpty(user.showname) ? "" : user.showname;
            helper.<TextView>findView(R.id.search_user_nick_name).setText(nickame);
            ImageView ivAuthVipFlag = helper.findView(R.id.search_user_authentication_vip_icon);
            Drawable ivDrawable = UserRoleUtils.getVIcon(user);
            ivAuthVipFlag.setImageDrawable(ivDrawable);

            UserRoleUtils.bindCarBrand(user, helper.findView(R.id.car_layout), helper.findView(R.id.car_image));
            helper.<ImageView>findView(R.id.search_user_avatar).setOnClickListener(v -> {
                // Tracks by user id as a string, with the type looked up from DTypeEnum. The
                // avatar and the nickname send identical events.
                SearchTracker.trackSortClickSimple(pageName, pageId, String.valueOf(user.uid), getPosition(helper), DTypeEnum.getValueByKey(10001));// stat
                AppRouter.openPersonalHomepage((Activity) getContext(), 1, user.uid);
            });
            helper.findView(R.id.search_user_nick_name).setOnClickListener(v -> {
                SearchTracker.trackSortClickSimple(pageName, pageId, String.valueOf(user.uid), getPosition(helper), DTypeEnum.getValueByKey(10001));// stat
                AppRouter.openPersonalHomepage((Activity) getContext(), 1, user.uid);
            });
        }
    }

}
