/*
 * Fills one evaluation list item from a ConditionBeen. bindItem runs a fixed chain of helpers over
 * the recycled holder: user header, stamps, car name, car info, rating, content, images, then
 * footer. Most branches set visibility explicitly so views don't keep state from a previously
 * bound item. Two fields steer most choices. Source "4" swaps the avatar header for a compact
 * footer user bar. Type 1 enables the rating, car info, images and praise/comment bar, while other
 * types show an audit badge instead. Click handlers capture the bean, mutate it directly (as
 * praise toggling does) and report actions through EvaluationListener.
 */
package com.ralvadex.interaction_evaluation.adapter;

import presenter2.ModuleBridge;
import presenter2.ShareGalleryHelper;
import presenter2.UserViewBinder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.TagInfoBean;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.ralvadex.interaction_evaluation.utils.CollectionUtil;
import com.ralvadex.interaction_evaluation.utils.CommonUtils;
import com.ralvadex.interaction_evaluation.utils.CryptoUtils;
import com.ralvadex.interaction_evaluation.utils.ImageUrlUtils;
import com.ralvadex.interaction_evaluation.utils.ViewAnimHelper;
import com.ralvadex.interaction_evaluation.widget.RatingBar;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.viewmodel.user.model.Roles;
import com.drarono.viewmodel.user.model.User;

import java.util.List;

class EvaluationItemBinder {
    /**
     * Thumbnail corner radius in pixels, converted from 8 dp when the class is initialised and
     * shared by all bindings.
     */
    private static int cornerRadius = (int) CommonUtils.dpToPxFloat(8);

    /**
     * Some helpers return early on a null bean, but bindCarName, bindRating and bindContent
     * dereference it directly, so the bean must be non-null. Position is used only by the footer
     * callbacks, so the listener can tell which row was acted on.
     */
    static void bindItem(final int position, final Context context, CommonRecyclerViewHolder holder,
                                final ConditionBeen been, final EvaluationListAdapter.EvaluationListener listener) {
        bindUserHeader(context, holder, been);
        bindStamps(holder, been);
        bindCarName(holder, been);
        bindCarInfo(holder, been);
        bindRating(holder, been);
        bindContent(context, holder, been);
        bindImages(context, holder, been);
        bindFooter(position, context, listener, holder, been);
    }

    /**
     * 底部操作按钮
     * @param position  position
     * @param context   context
     * @param listener  listener
     * @param holder    holder
     * @param been      been
     */
    private static void bindFooter(final int position,
                                   final Context context, final EvaluationListAdapter.EvaluationListener listener,
                                   CommonRecyclerViewHolder holder, final ConditionBeen been) {
        // Footer layout depends on source: "4" shows the compact user bar and hides the action
        // bar. bindUserHeader hides the avatar header for the same source, so the user appears
        // only once.
        if (null == been) return;
        if ("4".equals(been.source)) {
            //底部bar
            final LinearLayout footerId = holder.getView(R.id.interaction_evaluation_footer_id);
            LinearLayout bottomFooter = holder.getView(R.id.interaction_evaluation_bottom_footer);
            footerId.setVisibility(View.VISIBLE);
            bottomFooter.setVisibility(View.GONE);
            bindFooterUser(holder, been);
        } else {
            holder.getView(R.id.interaction_evaluation_footer_id).setVisibility(View.GONE);
            View bottomFooter = holder.getView(R.id.interaction_evaluation_bottom_footer);
            // Any type other than 1 gets no praise/comment/share bar at all.
            if (been.type == 1) { //type为1时才显示操作栏
                bottomFooter.setVisibility(View.VISIBLE);
                final TextView praiseText = holder.getView(R.id.interaction_evaluation_praise_text);
                // Zero or negative counts show the label instead of a number; see setCountText.
                setCountText(praiseText, been.ding, "点赞");
                final ImageView praiseIcon = holder.getView(R.id.interaction_evaluation_praise_icon);
                final View praiseContent = holder.getView(R.id.interaction_evaluation_praise_content);
                //点赞状态
                praiseIcon.setImageResource(been.isDing ? R.drawable.interaction_base_common_praise_pressed
                        : R.drawable.interaction_base_common_praise_unpress);
                praiseContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { //通知回调后切换点赞状态和文案
                        if (null != listener) {
                            listener.onPraise(position, been.id, been.isDing ? 0 : 1);
                        }
                        // The animation plays only when adding a praise, not when removing one.
                        if (!been.isDing) {
                            ViewAnimHelper.animateView(context, praiseContent);
                        }
                        // Removing a praise from a count of 1 gives 0, which setCountText renders
                        // as the label rather than "0".
                        been.ding = been.ding + (been.isDing ? -1 : 1);
                        been.isDing = !been.isDing;
                        praiseIcon.setImageResource(been.isDing ? R.drawable.interaction_base_common_praise_pressed
                                : R.drawable.interaction_base_common_praise_unpress);
                        setCountText(praiseText, been.ding, "点赞");
                    }
                });
                // Comment count uses the same digits-or-label rule as praise.
                setCountText(holder.getView(R.id.interaction_evaluation_comment_text), been.postCount,
                        "评论");
                holder.getView(R.id.interaction_evaluation_comment_content).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != listener) {
                                    listener.onComment(position, been);
                                }
                            }
                        });
                holder.getView(R.id.interaction_evaluation_share_content).setVisibility(View.GONE);
                holder.getView(R.id.interaction_evaluation_share_content).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The share payload is assembled at click time from the bean's
                                // current fields. The context is cast to Activity, so this handler
                                // requires the item to be bound with an Activity context.
                                ShareRequest request = ShareGalleryHelper.createDialogShare();
                                String link = been.shareUrl;
                                String shareImage = ImageUrlUtils.buildThirdWidthUrl(context, been.shareImage);
                                // The title is the first 20 characters of the decrypted content,
                                // or the whole text when shorter. Example: a 35-character text
                                // gives characters 0–19, and a 12-character text is used whole. An
                                // empty or null decryption leaves the title empty.
                                String content = CryptoUtils.decryptWithPrimaryKey(been.content);
                                String title = "";
                                if (!TextUtils.isEmpty(content)) {
                                    if (content.length() >= 20) {
                                        title = content.substring(0, 20);
                                    } else {
                                        title = content;
                                    }
                                }
                                StaticsInfo staticsInfo = new StaticsInfo(been.id, "koubei");
                                // The image URL is attached only when one could be built.
                                // Otherwise the request carries the same title, text, link and
                                // statistics info without an image.
                                if (!TextUtils.isEmpty(shareImage)) {
                                    request.title(title).content("示例点评 " + "一起车·生活")
                                            .link(link).imgUrl(shareImage).staticsInfo(staticsInfo)
                                            .excute((Activity) context);
                                } else {
                                    request.title(title).content("示例点评 " + "一起车·生活")
                                            .link(link).staticsInfo(staticsInfo).excute((Activity) context);
                                }
                            }
                        });
            } else {
                bottomFooter.setVisibility(View.GONE);
            }
        }
    }


    /**
     * A positive count is shown as digits, e.g. 12 shows "12". Zero or a negative value falls back
     * to defaultTitle.
     */
    private static void setCountText(TextView text, int count, String defaultTitle) {
        if (count > 0) {
            text.setText(count + "");
        } else {
            text.setText(defaultTitle);
        }
    }

    /**
     * Only type 1 shows the image strip. topicImages is a comma-separated list of URLs, and at
     * most the first three are loaded into the three fixed cells.
     */
    private static void bindImages(final Context context, CommonRecyclerViewHolder holder,
                                   final ConditionBeen been) {
        if (null == been) return;
        LinearLayout linearLayout = holder.getView(R.id.interaction_evaluation_ll_image_vodei_content);
        if (been.type == 1) {
            ImageView image1 = holder.getView(R.id.interaction_evaluation_image_1);
            ImageView image2 = holder.getView(R.id.interaction_evaluation_image_2);
            ImageView image3 = holder.getView(R.id.interaction_evaluation_image_3);
            ImageView ivVideo = holder.getView(R.id.interaction_evaluation_round_image_play);
            RelativeLayout rlImage1 = holder.getView(R.id.interaction_evaluation_rl_image1);
            FrameLayout flImage3 = holder.getView(R.id.interaction_evaluation_fl_image3);
            TextView tvPicNum = holder.getView(R.id.interaction_evaluation_tv_picnum);
            ImageView ivVideoTop = holder.getView(R.id.interaction_evaluation_iv_video_top);

            String videoUrl = been.videoUrl;
            String videoImage = been.videoImage;
            if (!TextUtils.isEmpty(videoUrl)) {
            } else {
            }
            // The strip is made visible first; the branches below hide it again when there is
            // nothing to show.
            linearLayout.setVisibility(View.VISIBLE);
            String strImages = been.topicImages;
            if (!TextUtils.isEmpty(strImages)) {
                // Java's split drops trailing empty entries, so a value made only of commas yields
                // an empty array and falls to the hide branch below. A value like "a,b," yields
                // two entries.
                String[] images = strImages.split(",");
                // The video overlays are hidden whenever image URLs are present.
                ivVideoTop.setVisibility(View.GONE);
                ivVideo.setVisibility(View.GONE);
                //如果存在图片 显示前三张
                if (null != images && images.length > 0) {
                    // With three or more URLs, only images[0..2] load. With, say, 7 URLs, the
                    // count badge over the third cell reads "7图". With exactly 3, no badge is
                    // shown. Corners are split so the row reads as one rounded strip: left corners
                    // on the first image, none on the middle, right corners on the last.
                    if (images.length >= 3) { //三张及以上
                        //大于三张图片 在第三张右下角显示一个图片数量描述
                        if (images.length > 3) {
                            tvPicNum.setVisibility(View.VISIBLE);
                            tvPicNum.setText(images.length + "图");
                        } else {
                            tvPicNum.setVisibility(View.GONE);
                        }
                        rlImage1.setVisibility(View.VISIBLE);
                        image2.setVisibility(View.VISIBLE);
                        flImage3.setVisibility(View.VISIBLE);
                        ImageLoaderFacade.load(ImageUrlUtils.buildThirdWidthUrl(context, images[0]))
                                .cornerRadius(cornerRadius, CornerType.LEFT).into(image1);
                        ImageLoaderFacade.load(ImageUrlUtils.buildThirdWidthUrl(context, images[1]))
                                .radius(0).into(image2);
                        ImageLoaderFacade.load(ImageUrlUtils.buildThirdWidthUrl(context, images[2]))
                                .cornerRadius(cornerRadius, CornerType.RIGHT).into(image3);
                    } else if (images.length == 2) { //两张 显示两张
                        tvPicNum.setVisibility(View.GONE);
                        rlImage1.setVisibility(View.VISIBLE);
                        image2.setVisibility(View.VISIBLE);
                        flImage3.setVisibility(View.INVISIBLE);
                        ImageLoaderFacade.load(ImageUrlUtils.buildThirdWidthUrl(context, images[0]))
                                .cornerRadius(cornerRadius, CornerType.LEFT).into(image1);
                        ImageLoaderFacade.load(ImageUrlUtils.buildThirdWidthUrl(context, images[1]))
                                .cornerRadius(cornerRadius, CornerType.RIGHT).into(image2);
                    } else if (images.length == 1) { //一张 只显示一张
                        // A single image is rounded on all corners, and both other cells are
                        // INVISIBLE to keep their space.
                        tvPicNum.setVisibility(View.GONE);
                        rlImage1.setVisibility(View.VISIBLE);
                        image2.setVisibility(View.INVISIBLE);
                        flImage3.setVisibility(View.INVISIBLE);
                        ImageLoaderFacade.load(ImageUrlUtils.buildThirdWidthUrl(context, images[0]))
                                .radius(cornerRadius).into(image1);
                    }
                } else { //没有图片 隐藏图片区域
                    linearLayout.setVisibility(View.GONE);
                }
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Decrypts the body once and renders it according to type. Type 1 uses topic/tag styling
     * capped at 3 lines. Other types show an audit badge and allow many more lines. The last
     * boolean passed to each CommonUtils call is whether metaUrl is non-empty.
     */
    private static void bindContent(Context context, CommonRecyclerViewHolder holder, ConditionBeen been) {
        String metaUrl = been.metaUrl;
        TextView content = holder.getView(R.id.interaction_evaluation_item_content);
        TagInfoBean tagInfo = been.tagInfo;
        String decryptContent = CryptoUtils.decryptWithPrimaryKey(been.content);
        List<TopicInfoListBean> tagInfoList = been.tagInfoList;
        TextView tvAuthStatus = holder.getView(R.id.interaction_evaluation_tv_audit);

        //type为1时以标签的形式显示
        if (been.type == 1) {
            content.setMaxLines(3);
            tvAuthStatus.setVisibility(View.GONE);
            // With a tagInfo, the text comes from decrypting tagInfo.content. When decryption
            // yields null, it falls back to cTagString, or to the tag name if there is no
            // cTagString. The presence of cTagString also decides between highlighted-tag
            // rendering and title-plus-content rendering.
            if (null != tagInfo) { //需要加话题标签 然后拼接标签内容
                String fullTagStringContent = CryptoUtils.decryptWithPrimaryKey(tagInfo.content);
                if (!TextUtils.isEmpty(tagInfo.cTagString)) {
                    if (null == fullTagStringContent) {
                        fullTagStringContent = tagInfo.cTagString;
                    }
                    CommonUtils.setHighlightedText(context, content, tagInfo.cTagString, fullTagStringContent,
                            !TextUtils.isEmpty(metaUrl));
                } else {
                    if (null == fullTagStringContent) {
                        fullTagStringContent = tagInfo.name;
                    }
                    CommonUtils.setTitleAndContent(context, content, tagInfo.name, fullTagStringContent,
                            !TextUtils.isEmpty(metaUrl));
                }
            } else {
                // Without a single tagInfo, the decrypted body is rendered with the list of topic
                // tags instead.
                CommonUtils.setTopicSpannable(context, content, tagInfoList, decryptContent, //没有话题标签 添加多个话题标签
                        !TextUtils.isEmpty(metaUrl), 100);
            }
        } else {
            // This raises the line cap far above the 3 used for type 1, so non-published items
            // show their full text.
            content.setMaxLines(10000);
            //显示审核状态
            tvAuthStatus.setVisibility(View.VISIBLE);
            // Type 0 and type 2 each get their own badge text, text colour and background. Any
            // other non-1 type hides the badge.
            if (0 == been.type) {//审核中
                tvAuthStatus.setText("审核中");
                tvAuthStatus.setTextColor(ContextCompat.getColor(context, R.color.interaction_evaluation_3377FF));
                tvAuthStatus.setBackgroundResource(R.drawable.interaction_evaluation_shape_6dp_14_3377ff);
            } else if (2 == been.type) {
                tvAuthStatus.setText("审核未通过");
                tvAuthStatus.setTextColor(ContextCompat.getColor(context, R.color.interaction_evaluation_222222));
                tvAuthStatus.setBackgroundResource(R.drawable.interaction_evaluation_shape_6dp_eeeeee);
            } else {
                tvAuthStatus.setVisibility(View.GONE);
            }
            CommonUtils.setTopicSpannable(context, content, tagInfoList, decryptContent,
                    !TextUtils.isEmpty(metaUrl), 30);
        }
        //内容和话题都为空时 隐藏内容区域
        if (TextUtils.isEmpty(decryptContent) && CollectionUtil.isEmpty(tagInfoList)) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The rating is halved to fit the star bar. For example, a rating of 7 shows 3.5 stars and 10
     * shows 5. Type 1 always shows the bar. Other types show it only when addTopicId is not
     * positive.
     */
    private static void bindRating(CommonRecyclerViewHolder holder, ConditionBeen been) {
        RatingBar carRatingBar = holder.getView(R.id.interaction_evaluation_car_rating_bar);
        long addTopicId = been.addTopicId;
        //type为1时显示星级评分条
        if (been.type == 1) {
            carRatingBar.setVisibility(View.VISIBLE);
            carRatingBar.setStar((float) (been.rating / 2.0));
            carRatingBar.setClickable(false);
        } else {
            if (addTopicId > 0) {
                carRatingBar.setVisibility(View.GONE);
            } else {
                carRatingBar.setVisibility(View.VISIBLE);
                carRatingBar.setStar((float) been.rating / 2);
                carRatingBar.setClickable(false);
            }
        }
    }

    /**
     * The whole info row is hidden when both price and fuel value are empty, and for every non-1
     * type. Otherwise each half is shown or hidden on its own, so a price without a fuel value
     * shows only the price.
     */
    private static void bindCarInfo(CommonRecyclerViewHolder holder, final ConditionBeen been) {
        if (null == been) return;
        //type为1时显示车价 车油耗
        if (been.type == 1) {
            String fuelValue = been.fuelValue;
            String purchasePrice = been.purchasePrice;
            final int carType = been.carType;

            if (TextUtils.isEmpty(purchasePrice) && TextUtils.isEmpty(fuelValue)) {
                holder.getView(R.id.interaction_evaluation_info_ll).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.interaction_evaluation_info_ll).setVisibility(View.VISIBLE);
                holder.getView(R.id.interaction_evaluation_info_ll).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                // 车价
                if (!TextUtils.isEmpty(purchasePrice)) {
                    holder.getView(R.id.interaction_evaluation_price_name).setVisibility(View.VISIBLE);
                    TextView priceView = holder.getView(R.id.interaction_evaluation_price);
                    priceView.setVisibility(View.VISIBLE);
                    // purchasePrice is displayed as given, with a unit suffix appended; no number
                    // formatting is applied.
                    priceView.setText(purchasePrice + "万");
                } else {
                    holder.getView(R.id.interaction_evaluation_price).setVisibility(View.GONE);
                    holder.getView(R.id.interaction_evaluation_price_name).setVisibility(View.GONE);
                }
                TextView costView = holder.getView(R.id.interaction_evaluation_tv_car_fuel);
                // 车油耗
                if (!TextUtils.isEmpty(fuelValue)) {
                    costView.setVisibility(View.VISIBLE);
                    // carType 2 formats fuelValue as a distance in KM. Any other carType formats
                    // it as litres per 100 km.
                    if (2 == carType) {//新能源车显示电里程
                        costView.setText("纯电里程 " + fuelValue + "KM");
                    } else {
                        costView.setText("油耗 " + fuelValue + "L/100KM");
                    }
                } else {
                    costView.setVisibility(View.GONE);
                }
            }
        } else {
            holder.getView(R.id.interaction_evaluation_info_ll).setVisibility(View.GONE);
        }
    }

    private static void bindCarName(CommonRecyclerViewHolder holder, ConditionBeen been) {
        TextView carName = holder.getView(R.id.interaction_evaluation_car_name);
        // Fake bold is applied through the paint on every bind, so the car name is always drawn
        // bold regardless of the layout's style.
        carName.getPaint().setFakeBoldText(true);
        // 车型
        String carNames = been.carName;
        if (!TextUtils.isEmpty(carNames)) {
            carName.setVisibility(View.VISIBLE);
            carName.setText(carNames);
        } else {
            carName.setVisibility(View.GONE);
        }
    }

    /**
     * Shows at most one stamp icon. isRecommend 1 wins over isDigest 1, so an item with both flags
     * gets the recommend stamp.
     */
    private static void bindStamps(CommonRecyclerViewHolder holder, ConditionBeen been) {
        if (null == been) return;
        ImageView imageEssence = holder.getView(R.id.interaction_evaluation_essence_icon);
        final int isDigest = been.isDigest;
        //优先推荐图标显示
        if (1 == been.isRecommend) {
            imageEssence.setVisibility(View.VISIBLE);
            imageEssence.setImageResource(R.drawable.interaction_base_tuijian_stamp);
        } else if (1 == isDigest) {// 精华图标显示
            imageEssence.setVisibility(View.VISIBLE);
            imageEssence.setImageResource(R.drawable.interaction_base_essence_stamp);
        } else {
            imageEssence.setVisibility(View.GONE);
        }
        // 车主认证图标显示
        View czrz = holder.getView(R.id.interaction_evaluation_car_czrz);
        // The car-owner badge needs both type 1 and isAuthen 1; any other combination hides it.
        if (been.type == 1) { //type为1时才显示车主认证
            int isAuthen = been.isAuthen;
            if (1 == isAuthen) {
                czrz.setVisibility(View.VISIBLE);
            } else {
                czrz.setVisibility(View.GONE);
            }
        } else {
            czrz.setVisibility(View.GONE);
        }
    }


    /**
     * Hidden entirely for source "4", whose user details go to the footer bar instead. Otherwise
     * it binds avatar, VIP icon, car badge and nickname through UserViewBinder. The fallback text
     * is used when no nickname is available.
     */
    private static void bindUserHeader(final Context context, CommonRecyclerViewHolder holder, final ConditionBeen been) {
        if (null == been) return;
        if ("4".equals(been.source)) {
            //头像部分
            holder.getView(R.id.interaction_evaluation_car_header_item).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.interaction_evaluation_car_header_item).setVisibility(View.VISIBLE);
            final User user = been.user;
            UserViewBinder.bindUserWithCarIcon(
                    holder.getView(R.id.interaction_evaluation_user_avatar),
                    holder.getView(R.id.interaction_evaluation_vip_icon),
                    user,
                    holder.getView(R.id.interaction_evaluation_car_layout),
                    holder.getView(R.id.interaction_evaluation_car_image),
                    holder.getView(R.id.interaction_evaluation_user_nick_name),
                    "未获取到用户昵称");
            TextView publishTime = holder.getView(R.id.interaction_evaluation_publish_time);
            final String createTime = been.createTime;
            // The publish time appears only for type 1 with a non-empty createTime.
            if (TextUtils.isEmpty(createTime) || been.type != 1) {
                publishTime.setVisibility(View.GONE);
            } else {
                publishTime.setVisibility(View.VISIBLE);
                // Only the part before the first space is shown, so a date followed by a time
                // shows just the date. A value without a space is shown whole.
                if (createTime.contains(" ")) {
                    publishTime.setText(createTime.split(" ")[0]);
                } else {
                    publishTime.setText(createTime);
                }
            }
            // 追加评论数显示
            TextView appendCommentNum = holder.getView(R.id.interaction_evaluation_comment_num);
            int haveAddTopic = been.haveAddTopic;
            // The follow-up count appears only when haveAddTopic is exactly 1, as addTopicCount
            // followed by a suffix.
            if (1 == haveAddTopic) { //有追加点评
                appendCommentNum.setVisibility(View.VISIBLE);
                appendCommentNum.setText(been.addTopicCount + "条追评");
            } else {
                appendCommentNum.setVisibility(View.GONE);
            }
            
            //针对头像和昵称 点击事件跳转个人空间
            holder.getView(R.id.interaction_evaluation_user_avatar).
                    setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The avatar and the name area share the same rule. Navigation happens
                            // only when source is not "1", a user is present and the context is an
                            // Activity; otherwise the tap does nothing.
                            if (!"1".equals(been.source) && null != user && context instanceof Activity) {
                                ModuleBridge.openPersonalHomepage((Activity) context, 1, user.uid);
                            }
                        }
                    });
            holder.getView(R.id.interaction_evaluation_user_inner_content).
                    setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!"1".equals(been.source) && null != user && context instanceof Activity) {
                                ModuleBridge.openPersonalHomepage((Activity) context,
                                        1, user.uid);
                            }
                        }
                    });
        }
    }

    /**
     * Fills the compact user bar used for source "4". A null user hides both the nickname and the
     * car badge. The comment count is shown independently of the user.
     */
    private static void bindFooterUser(CommonRecyclerViewHolder holder, ConditionBeen been) {
        //用户昵称
        TextView nickName = holder.getView(R.id.interaction_evaluation_tv_name);
        ImageView carImage = holder.getView(R.id.interaction_footer_evaluation_car_image);
        LinearLayout carLayout = holder.getView(R.id.interaction_footer_evaluation_car_layout);
        TextView carName = holder.getView(R.id.interaction_evaluation_tv_car_name);
        TextView commentCount = holder.getView(R.id.interaction_evaluation_tv_comment);
        //用户名
        final User user = been.user;
        if (null != user) {
            nickName.setVisibility(View.VISIBLE);
            //进行截断处理
            String name = user.showname;
            // Names longer than 5 characters are cut to 5 plus "...", e.g. "abcdefgh" becomes
            // "abcde...". Names of 5 or fewer characters are shown unchanged.
            if (!TextUtils.isEmpty(name) && name.length() > 5) {
                name = name.substring(0, 5).concat("...");
            }
            nickName.setText(name);
            Drawable vipIcon = getVipIcon(user);
            // A null drawable from getVipIcon clears any right-hand icon left by a previous
            // binding.
            nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, vipIcon, null);
            if (null != user.roles) {
                // The car badge needs the whole chain caridentification → defaultcar to be present
                // and state to equal 1. Anything missing or any other state hides it.
                if (null == user.roles.caridentification
                        || null == user.roles.caridentification.defaultcar
                        || user.roles.caridentification.state != 1) {
                    carLayout.setVisibility(View.GONE);
                } else {
                    carLayout.setVisibility(View.VISIBLE);
                    if (user.roles.caridentification.defaultcar != null) {
                        UserViewBinder.toMasterBrandLogoUrl(
                                "" + user.roles.caridentification.defaultcar.masterbrandid);
                        // The brand logo URL is built from defaultcar.masterbrandid converted to a
                        // string.
                        ImageLoaderFacade.load(UserViewBinder.toMasterBrandLogoUrl(
                                "" + user.roles.caridentification.defaultcar.masterbrandid))
                                .into(carImage);
                    }
                }
            } else {
                carLayout.setVisibility(View.GONE);
            }
        } else {
            nickName.setVisibility(View.GONE);
            carLayout.setVisibility(View.GONE);
        }
        // Zero or fewer comments hide the count text instead of showing "0".
        int count = been.postCount;
        if (count > 0) {
            commentCount.setVisibility(View.VISIBLE);
            commentCount.setText(count + "评论");
        } else {
            commentCount.setVisibility(View.GONE);
        }
    }


    /**
     * Picks one icon by fixed precedence: yicheauthor, then organization, then yicheaccount. Each
     * counts only when present with state 1. Example: organization state 1 and yicheaccount state
     * 1 give the organization icon. -1 marks "no match", and that, like a missing user or roles,
     * returns null.
     */
    private static Drawable getVipIcon(User user) {
        if (null == user || null == user.roles) {
            return null;
        } else {
            Roles roles = user.roles;
            int iconRes = -1;
            //vip图标显示
            if (null != roles.yicheauthor && roles.yicheauthor.state == 1) {
                //作者认证
                iconRes = R.drawable.interaction_base_ico_v_big_yichelogo_high;
            } else if (null != roles.organization && roles.organization.state == 1) {
                //机构号认证
                iconRes = R.drawable.interaction_base_user_blue_vip_icon_high;
            } else if (null != roles.yicheaccount && roles.yicheaccount.state == 1) {
                //账号认证
                iconRes = R.drawable.interaction_base_user_yellow_vip_icon_high;
            } else {
                iconRes = -1;
            }
            return -1 == iconRes ? null :
                    ResourceUtils.getDrawable(iconRes);
        }
    }
}
