/*
 * Binds one review row, a ConditionBeen, into a single shared item layout for a multi-type
 * RecyclerView adapter. The plain bindViewHolder overload draws nothing; the payload overload
 * forwards to bindContent, which on a full bind (empty payloads) fills the author, time, price and
 * fuel, badges, title, rating, text, up to three thumbnails, share, praise and comment views. On a
 * partial bind whose first payload is "赞", it refreshes only the praise views. Most tappable
 * regions lead to openDetail, which reports a click and copies the row into a ConditionBeenComment
 * before routing to the detail screen.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import presenter2.CarPublishObservable;
import presenter2.ShareGalleryHelper;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ObservableBeen;
import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeenComment;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.TagInfoBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.utils.AnimUtils;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.CryptoUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.widget.FilletFrameLayout;
import com.ralvadex.carmodel.widget.RatingBar;
import com.ralvadex.carmodel.widget.VerticalCenterImageSpan;
import com.ralvadex.carmodel.widget.customview.StateView;
import com.ralvadex.funcvoice.KoBeiVoiceView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

public class CarAppraiseAdapter extends BaseContextMultiTypeAdapter {
    /**
     * Used as the context for image URL resolution, the text helpers, sharing and routing to the
     * detail screen.
     */
    private Activity activity;
    private int pendingPosition;
    private OnItemClickListener listener;
    /**
     * Computed once per adapter as 8dp in pixels and used as the corner radius of the review
     * thumbnails, not of the avatar.
     */
    private int avatarCornerRadius = (int) CommonUtils.dpToPxFloat(8.0F);
    private ArrayList<KoBeiVoiceView> voiceViews = new ArrayList<>();
    private StateView voicePlayView;
    private MediaPlayer mediaPlayer;
    private KoBeiVoiceView voiceView;

    /**
     * Delegates to bindEmpty, which does nothing, so this overload leaves the views as they are;
     * all drawing happens in the payload overload.
     */
    @Override
    protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindEmpty((BaseWrapperMultiTypeViewHolder) holder, (ConditionBeen) item);
    }


    /**
     * Casts without checks, so a holder or item of another type throws ClassCastException here.
     */
    @Override
    protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item, @NonNull List payloads) {
        bindContent((BaseWrapperMultiTypeViewHolder) holder, (ConditionBeen) item, payloads);
    }


    /**
     * The activity is kept separately from the context given to the base adapter because the
     * image, text, share and routing helpers below take it explicitly.
     */
    public CarAppraiseAdapter(Activity activity, OnItemClickListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    protected void bindEmpty(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull ConditionBeen item) {
        //empty,直接返回
    }

    /**
     * Every row of this adapter inflates the same layout; the history and normal variants are
     * produced by toggling sections inside it in bindContent.
     */
    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_car_appraise_common;
    }


    //显示用户基本信息
    public void bindUserInfo(BaseWrapperMultiTypeViewHolder holder, final ConditionBeen mConditionBeen) {
        TextView name = (TextView) holder.findView(R.id.carmodel_tv_name);
        TextView owner = (TextView) holder.findView(R.id.carmodel_tv_owner);
        TextView carName = (TextView) holder.findView(R.id.carmodel_tv_car_name);
        TextView tvComment = (TextView) holder.findView(R.id.carmodel_tv_comment);
        CarCommonUserBean user = mConditionBeen.user;
        if (user != null) {
            name.setVisibility(View.VISIBLE);
            String username = user.getShowname();
            // Names longer than five characters are cut to five plus "...", so "ABCDEFG" shows
            // "ABCDE..." while "ABCDE" stays whole.
            if (!TextUtils.isEmpty(username) && username.length() > 5) {
                username = username.substring(0,5)+"...";
            }
            name.setText(username);
            // A null badge clears the right-hand drawable, which also removes a badge left over
            // from the row previously bound to this holder.
            Drawable vipDrawable = getUserBadge(user);
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, vipDrawable, null);
            // The owner label needs the roles, car identification and default car all present and
            // the identification state equal to 1; any missing link hides it.
            if (user.getRoles() != null && user.getRoles().getCaridentification() != null && user.getRoles().getCaridentification().getDefaultcar() != null
                    && user.getRoles().getCaridentification().getState() == 1) {
                owner.setVisibility(View.VISIBLE);
            } else {
                owner.setVisibility(View.GONE);
            }
        } else {
            name.setVisibility(View.GONE);
            owner.setVisibility(View.GONE);
        }
        // The count label appears only for a positive postCount, e.g. 3 gives "3评论"; zero or
        // negative hides it.
        int countD = mConditionBeen.postCount;
        if (countD > 0) {
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(countD + "评论");
        } else {
            tvComment.setVisibility(View.GONE);
        }
    }

    /**
     * Picks at most one badge by a fixed priority: editor first, then organization, then account;
     * the first role whose state is 1 wins and the later ones are not checked. Returns null when
     * no role qualifies or when the user or roles are missing.
     */
    public Drawable getUserBadge(CarCommonUserBean userBean) {
        if (userBean == null || userBean.getRoles() == null) {
            return null;
        }
        CarCommonUserBean.Roles roles = userBean.getRoles();
        int drawableRes = -1;
        if (roles.getYicheauthor() != null && roles.getYicheauthor().getState() == 1) {
            //V标：编辑
            drawableRes = R.drawable.carmodel_qa_ico_gv_kong;
        } else if (roles.getOrganization() != null && roles.getOrganization().getState() == 1) {
            //V标：企业
            drawableRes = R.drawable.carmodel_qa_ico_bv_kong;
        } else if (roles.getYicheaccount() != null && roles.getYicheaccount().getState() == 1) {
            // V标：账号认证
            drawableRes = R.drawable.carmodel_qa_ico_yv_kong;
        }
        // -1 is the "no badge" marker, since it is never a valid resource id.
        return drawableRes != -1 ? ResourceUtils.getDrawable(drawableRes) : null;
    }

    /**
     * Runs the base binding first, then lays out the row in two modes: an empty payload list
     * redraws everything, while a non-empty list only refreshes the praise views.
     */
    protected void bindContent(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull ConditionBeen item, @NonNull List<Object> payloads) {
        super.bindViewHolder(holder, item, payloads);
        final ConditionBeen mConditionBeen = item;
        CarCommonUserBean mCarCommonUserBean = item.user;
        // The position is read from the bean, not from the holder, and is captured by the praise
        // click handlers that publish events.
        final int mCPos = item.position;
        SystemClock.currentThreadTimeMillis();
        LinearLayout footc = holder.findView(R.id.carmodel_footer_id);
        RelativeLayout headc = holder.findView(R.id.car_header_item);
        LinearLayout bottomfooter=holder.findView(R.id.carmodel_bottom_footer);
        // History rows hide the header and bottom footer and show the compact footer; the toggling
        // only happens when the header view exists in the inflated layout.
        if(item.isFromHistory == 1){
            if(headc!=null ){
                headc.setVisibility(View.GONE);
                bottomfooter.setVisibility(View.GONE);
                footc.setVisibility(View.VISIBLE);
                bindUserInfo(holder, mConditionBeen);
            }
        }else {
            if(headc!=null ){
                headc.setVisibility(View.VISIBLE);
                bottomfooter.setVisibility(View.VISIBLE);
                footc.setVisibility(View.GONE);
            }
        }
        // The footer click is attached in both modes, so a hidden footer still carries a handler
        // that opens the detail screen.
        footc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(false,item);
            }
        });

        // Empty payloads mean a full bind; any payload takes the partial path in the else branch.
        if (CollectionUtils.isEmpty(payloads)) {
            final CarCommonUserBean user = mCarCommonUserBean;
            if (user != null) {
                // The shared helper fills the header avatar and nickname; passing false and the
                // row source lets it adjust the display to the source.
                CarModelViewHelper.bindUserInfo(holder, user, getContext(), item.source, false);
                ImageView userLogo = (ImageView) holder.findView(R.id.carmodel_user_avatar);
                userLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rows whose source is "1" keep the avatar visible but do nothing on tap:
                        // no tracking and no navigation to the profile.
                        if (!"1".equals(mConditionBeen.source)) {
                            EventReporter.trackClick("koubeizuozhe");
                            ModuleRouter.openPersonalHomepage((Activity) getContext(), 1, user.getUid());
                        }
                    }
                });

                holder.findView(R.id.carmodel_user_nick_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!"1".equals(mConditionBeen.source)) {
                            EventReporter.trackClick("koubeizuozhe");
                            ModuleRouter.openPersonalHomepage((Activity) getContext(), 1, user.getUid());
                        }
                    }
                });
            } else {
                //没有user也要绑定下
                CarModelViewHelper.bindUserInfo(holder, null, getContext(), item.source, false);
            }

            if (mConditionBeen != null) {
                TextView commentNum = holder.findView(R.id.carmodel_user_comment_num);
                // The follow-up count shows only when haveAddTopic is exactly 1, e.g.
                // addTopicCount 2 gives "2条追评".
                if (1 == mConditionBeen.haveAddTopic) {
                    commentNum.setVisibility(View.VISIBLE);
                    commentNum.setText(mConditionBeen.addTopicCount + "条追评");
                } else {
                    commentNum.setVisibility(View.GONE);
                }

                TextView publishTime = holder.findView(R.id.carmodel_user_publish_time);

                if (!TextUtils.isEmpty(mConditionBeen.createTime)) {
                    publishTime.setVisibility(View.VISIBLE);
                    // Only the part before the first space is shown; a value "A B" displays "A".
                    // When there is no space, the whole value is shown.
                    if (mConditionBeen.createTime.contains(" ")) {
                        String[] array = mConditionBeen.createTime.split(" ");
                        publishTime.setText(array[0]);
                    } else {
                        publishTime.setText(mConditionBeen.createTime);
                    }
                } else {
                    publishTime.setVisibility(View.GONE);
                }

                String fuelvalue = mConditionBeen.fuelValue;   //油耗/续航
                String purchasePrice = mConditionBeen.purchasePrice;  //购车价

                int carType = mConditionBeen.carType; //车辆类型

                // The price-and-fuel strip hides only when both values are empty; if either is
                // present the strip shows and each half decides its own visibility below.
                if (TextUtils.isEmpty(purchasePrice) && TextUtils.isEmpty(fuelvalue)) {
                    holder.findView(R.id.ll_carprice_and_carfuel).setVisibility(View.GONE);
                } else {
                    holder.findView(R.id.ll_carprice_and_carfuel).setVisibility(View.VISIBLE);
                    holder.findView(R.id.ll_carprice_and_carfuel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetail(false,item);
                        }
                    });
                    if (!TextUtils.isEmpty(purchasePrice)) {
                        holder.findView(R.id.carmodel_price_name).setVisibility(View.VISIBLE);
                        TextView priceView = (TextView) holder.findView(R.id.carmodel_price);
                        priceView.setVisibility(View.VISIBLE);
                        // The price is shown as given, with "万" appended, e.g. "12.5" becomes
                        // "12.5万".
                        priceView.setText(purchasePrice + "万");
                    } else {
                        holder.findView(R.id.carmodel_price).setVisibility(View.GONE);
                        holder.findView(R.id.carmodel_price_name).setVisibility(View.GONE);
                    }

                    TextView fuelTv = (TextView) holder.findView(R.id.tv_car_fuel);
                    if (!TextUtils.isEmpty(fuelvalue)) {
                        fuelTv.setVisibility(View.VISIBLE);
                        // carType 2 labels the value as driving range, "续航 500KM"; any other type
                        // labels it as consumption, "油耗 6.5L/100KM".
                        if (2 == carType) {
                            fuelTv.setText("续航 " + fuelvalue + "KM");
                        } else {
                            fuelTv.setText("油耗 " + fuelvalue + "L/100KM");
                        }
                    } else {
                        fuelTv.setVisibility(View.GONE);
                    }
                }
                ImageView essenc = holder.findView(R.id.car_essece_icon);
                int digest = mConditionBeen.isDigest;
                // When a row is both recommended and a digest, the recommended badge wins because
                // it is checked first.
                if (1 == mConditionBeen.isRecommend) {
                    essenc.setVisibility(View.VISIBLE);
                    essenc.setImageResource(R.drawable.carmodel_label_tuijian_normal);
                } else if (1 == digest) {
                    essenc.setVisibility(View.VISIBLE);
                    essenc.setImageResource(R.drawable.carmodel_essence_icon);
                } else {
                    essenc.setVisibility(View.GONE);
                }
                View c_cz = holder.findView(R.id.car_czrz);
                if (1 == mConditionBeen.isAuthen) {
                    c_cz.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the badge's space, so the neighbouring
                    // views do not shift between rows with and without it.
                    c_cz.setVisibility(View.INVISIBLE);
                }

                TextView carTitle = (TextView) holder.findView(R.id.car_title);
                // Fake bold is applied on the paint instead of a bold typeface.
                carTitle.getPaint().setFakeBoldText(true);
                if (!TextUtils.isEmpty(mConditionBeen.carName)) {
                    carTitle.setVisibility(View.VISIBLE);
                    carTitle.setText(mConditionBeen.carName);
                } else {
                    carTitle.setVisibility(View.GONE);
                }

                RatingBar ratingBar = holder.findView(R.id.car_rating_bar);
                // The stored rating is on a scale twice the star count, so 9 shows 4.5 stars and
                // 10 shows 5.
                ratingBar.setStar((float) (mConditionBeen.rating/2.0));
                ratingBar.setClickable(false);

                String url = mConditionBeen.metaUrl;
                TextView content = holder.findView(R.id.car_item_content);
                TagInfoBean tagInfoBean = mConditionBeen.tagInfo;
                // content2 is the processed review text; it drives both the topic-with-icon text
                // and whether the text view is visible.
                String content2 = CryptoUtils.applyPrimaryKey(mConditionBeen.content);
                List<TopicInfoListBean> topics = mConditionBeen.tagInfoList;
                // Three text modes: a tag with cTagString is highlighted inside the tag text, a
                // tag without it gets a title-style text built from its name, and no tag renders
                // the topic list with the content capped at 100. When the processed tag content is
                // null, the tag string or name stands in as the text. The last argument is true
                // only when the row has a metaUrl.
                if (tagInfoBean != null) {
                    String tagInfoContent = CryptoUtils.applyPrimaryKey(tagInfoBean.content);
                    if (!TextUtils.isEmpty(tagInfoBean.cTagString)) {
                        String topicText;
                        if (tagInfoContent == null) {
                            topicText = tagInfoBean.cTagString;
                        } else {
                            topicText = tagInfoContent;
                        }
                        CommonUtils.highlightKeyword(activity, content, tagInfoBean.cTagString, topicText, !TextUtils.isEmpty(url));
                    } else {
                        String topicText;
                        if (tagInfoContent == null) {
                            topicText = tagInfoBean.name;
                        } else {
                            topicText = tagInfoContent;
                        }
                        CommonUtils.setTitleText(activity, content, tagInfoBean.name, topicText, !TextUtils.isEmpty(url));
                    }
                } else {
                    CommonUtils.setTopicTextWithIcon(activity, content, topics, content2, !TextUtils.isEmpty(url), 100);
                }
                // Visibility is decided from content2 and topics alone, so a row with a tag but
                // empty content and no topics still hides the text view.
                if (TextUtils.isEmpty(content2) && CollectionUtils.isEmpty(topics)) {
                    content.setVisibility(View.GONE);
                } else {
                    content.setVisibility(View.VISIBLE);
                    // The title and text open the detail screen only when the text is visible;
                    // otherwise these listeners are not reattached in this bind.
                    carTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetail(false,item);
                        }
                    });
                    content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetail(false,item);
                        }
                    });
                }

                int from = mConditionBeen.from;
                // from == 1 shows the plain bottom view and hides the bottom frame; every other
                // value does the reverse.
                if(from ==1){
                    holder.findView(R.id.view_bottom).setVisibility(View.VISIBLE);
                    holder.findView(R.id.fl_bottom).setVisibility(View.GONE);
                }else {
                    holder.findView(R.id.fl_bottom).setVisibility(View.VISIBLE);
                    holder.findView(R.id.view_bottom).setVisibility(View.GONE);
                }

                LinearLayout mImageContainer = (LinearLayout) holder.findView(R.id.ll_image_vodei_content);
                //图片
                ImageView image1 = (ImageView) holder.findView(R.id.image_1);
                ImageView image2 = (ImageView) holder.findView(R.id.image_2);
                ImageView image3 = (ImageView) holder.findView(R.id.image_3);
                ImageView playImg = (ImageView) holder.findView(R.id.round_image_play);
                FilletFrameLayout ff1 = (FilletFrameLayout) holder.findView(R.id.fl_image1);
                RelativeLayout rl1 = (RelativeLayout) holder.findView(R.id.rl_image1);
                FrameLayout fm3 = (FrameLayout) holder.findView(R.id.fl_image3);
                TextView tvPicnum = holder.findView(R.id.tv_picnum);
                ImageView videoLabelIv = holder.findView(R.id.iv_video_top);


                //视频相关
                int hasVideo = mConditionBeen.haveVideo;
                long videoId = mConditionBeen.videoId;
                String vUrl = mConditionBeen.videoUrl;
                String vImage = mConditionBeen.videoImage;

                //图片区域
                mImageContainer.setVisibility(View.VISIBLE);
                String images = mConditionBeen.topicImages;
                if (TextUtils.isEmpty(images)) {
                    mImageContainer.setVisibility(View.GONE);
                } else {
                    // The image field is a comma-separated list, so "a,b,c,d" gives four URLs.
                    // split never returns null, and a value made only of commas such as "," yields
                    // an empty array, which falls to the branch that hides the container.
                    final String[] mImagesUrl = images.split(",");
                    videoLabelIv.setVisibility(View.GONE);
                    playImg.setVisibility(View.GONE);
                    if (mImagesUrl != null && mImagesUrl.length > 0) {
                        // Three or more images fill all three slots; only four or more show a
                        // count label, e.g. five URLs show "5图" with the first three loaded.
                        if (mImagesUrl.length >= 3) {
                            if (mImagesUrl.length == 3) {
                                tvPicnum.setVisibility(View.GONE);
                            } else {
                                tvPicnum.setVisibility(View.VISIBLE);
                                tvPicnum.setText(mImagesUrl.length + "图");
                            }
                            rl1.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.VISIBLE);
                            fm3.setVisibility(View.VISIBLE);
                            // The left thumbnail rounds its left corners, the middle one stays
                            // square and the right one rounds its right corners, so the row reads
                            // as one rounded strip.
                            ImageLoaderFacade.load(ImageUrlUtils.getImageUrl(activity, mImagesUrl[0])).roundCorners(avatarCornerRadius, CornerType.LEFT).into(image1);
                            ImageLoaderFacade.load(ImageUrlUtils.getImageUrl(activity, mImagesUrl[1])).cornerRadius(0).into(image2);
                            ImageLoaderFacade.load(ImageUrlUtils.getImageUrl(activity, mImagesUrl[2])).roundCorners(avatarCornerRadius, CornerType.RIGHT).into(image3);

                        } else if (mImagesUrl.length == 2) {
                            tvPicnum.setVisibility(View.GONE);
                            rl1.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.VISIBLE);
                            // With two images the third frame is INVISIBLE, not GONE, so the two
                            // thumbnails keep the same widths as in the three-image layout, and
                            // the second image now takes the right-hand rounding.
                            fm3.setVisibility(View.INVISIBLE);
                            ImageLoaderFacade.load(ImageUrlUtils.getImageUrl(activity, mImagesUrl[0])).roundCorners(avatarCornerRadius, CornerType.LEFT).into(image1);
                            ImageLoaderFacade.load(ImageUrlUtils.getImageUrl(activity, mImagesUrl[1])).roundCorners(avatarCornerRadius, CornerType.RIGHT).into(image2);
                        } else {//长度是1
                            // A single image fills the first slot with all corners rounded; the
                            // other two slots keep their space but show nothing.
                            tvPicnum.setVisibility(View.GONE);
                            rl1.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.INVISIBLE);
                            fm3.setVisibility(View.INVISIBLE);
                            ImageLoaderFacade.load(ImageUrlUtils.getImageUrl(activity, mImagesUrl[0])).cornerRadius(avatarCornerRadius).into(image1);
                        }
                    } else {//图片为空
                        mImageContainer.setVisibility(View.GONE);
                    }
                }

                // The share title is the first 20 characters of the processed content, so a
                // 35-character review is cut to 20 while shorter text is used whole; empty content
                // leaves an empty title.
                holder.findView(R.id.carmodel_share_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareRequest shareRequest = ShareGalleryHelper.createDialogShare();
                        final String shareUrl = mConditionBeen.shareUrl;
                        String shareImage = ImageUrlUtils.getImageUrl(activity, mConditionBeen.shareImage);
                        String shareTitle = "";

                        String conContent = CryptoUtils.applyPrimaryKey(mConditionBeen.content);
                        if (!TextUtils.isEmpty(conContent)) {
                            shareTitle = conContent.length() >= 20 ? conContent.substring(0, 20) : conContent;
                        }
                        // Share statistics are keyed by the row id under "koubei".
                        StaticsInfo staticsInfo = new StaticsInfo(mConditionBeen.id, "koubei");
                        // The image is attached only when its resolved URL is non-empty; otherwise
                        // the share goes out with title, text and link only.
                        if (!TextUtils.isEmpty(shareImage)) {
                            shareRequest.title(shareTitle).content("车友点评 一起车·生活")
                                    .link(shareUrl)
                                    .imgUrl(shareImage)
                                    .staticsInfo(staticsInfo)
                                    .excute(activity);
                        } else {
                            shareRequest.title(shareTitle).content("车友点评 一起车·生活")
                                    .link(shareUrl)
                                    .staticsInfo(staticsInfo)
                                    .excute(activity);
                        }
                    }
                });
            }

            TextView praiseText = (TextView) holder.findView(R.id.carmodel_praise_text);
            // A positive count shows the number; zero or less shows the "点赞" label instead.
            int praiseCount = mConditionBeen.ding;
            if (praiseCount > 0) {
                praiseText.setText(praiseCount + "");
            } else {
                praiseText.setText("点赞");
            }

            final ImageView praiseIcon = (ImageView) holder.findView(R.id.carmodel_praise_icon);
            final View appreLayout = holder.findView(R.id.carmodel_praise_content);
            // Both branches publish the same type-2 event with the row id and position; the icon
            // reflects the current isDing state, and only the not-yet-praised branch also plays
            // the shift animation. The views here do not change on tap; they change when the row
            // is bound again.
            if (mConditionBeen.isDing == true) {
                praiseIcon.setImageResource(R.drawable.carmodel_common_praise_pressed);
                appreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ObservableBeen observableBeen = new ObservableBeen();
                        // The id must be a numeric string: a null or non-numeric id makes
                        // Long.parseLong throw NumberFormatException inside the click.
                        observableBeen.topicId = Long.parseLong(mConditionBeen.id);
                        observableBeen.position = mCPos;
                        observableBeen.type = 2;
                        CarPublishObservable.getInstance().publish(observableBeen);
                    }
                });
            } else {
                praiseIcon.setImageResource(R.drawable.carmodel_common_praise_unpress);
                appreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ObservableBeen observableBeen = new ObservableBeen();
                        observableBeen.topicId = Long.parseLong(mConditionBeen.id);
                        observableBeen.position = mCPos;
                        observableBeen.type = 2;
                        CarPublishObservable.getInstance().publish(observableBeen);
                        AnimUtils.shiftViewByDimen(getContext(), appreLayout);
                    }
                });
            }


            TextView comment = (TextView) holder.findView(R.id.carmodel_comment_text);
            // A positive comment count shows the number; otherwise the "评论" label is shown.
            int count = mConditionBeen.postCount;
            if (count > 0) {
                comment.setText(count + "");
            } else {
                comment.setText("评论");
            }
            View commentLayout = holder.findView(R.id.carmodel_comment_content);
            commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comment area is the one caller that passes true for isComment; the other
                    // regions pass false.
                    openDetail(true, mConditionBeen);
                }
            });

            // Taps anywhere on the image strip open the same detail screen, whether it shows one,
            // two or three thumbnails.
            holder.findView(R.id.ll_image_vodei_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail(false, mConditionBeen);
                }
            });

            SystemClock.currentThreadTimeMillis();
        } else {
            //bind点赞
            String diff = (String) payloads.get(0);
            // This block repeats the full-bind praise logic, so changes to the praise text, icon
            // or click event must be made in both places to keep full and partial binds
            // consistent.
            if ("赞".equals(diff)) {
                // bind点赞
                TextView praiseText = (TextView) holder.findView(R.id.carmodel_praise_text);
                int praiseCount = mConditionBeen.ding;
                if (praiseCount > 0) {
                    praiseText.setText(praiseCount + "");
                } else {
                    praiseText.setText("点赞");
                }

                final ImageView praiseIcon = (ImageView) holder.findView(R.id.carmodel_praise_icon);
                final View appreLayout = holder.findView(R.id.carmodel_praise_content);
                if (mConditionBeen.isDing == true) {
                    praiseIcon.setImageResource(R.drawable.carmodel_common_praise_pressed);
                    appreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ObservableBeen observableBeen = new ObservableBeen();
                            observableBeen.topicId = Long.parseLong(mConditionBeen.id);
                            observableBeen.position = mCPos;
                            observableBeen.type = 2;
                            CarPublishObservable.getInstance().publish(observableBeen);
                        }
                    });
                } else {
                    praiseIcon.setImageResource(R.drawable.carmodel_common_praise_unpress);
                    appreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ObservableBeen observableBeen = new ObservableBeen();
                            observableBeen.topicId = Long.parseLong(mConditionBeen.id);
                            observableBeen.position = mCPos;
                            observableBeen.type = 2;
                            CarPublishObservable.getInstance().publish(observableBeen);
                            AnimUtils.shiftViewByDimen(getContext(), appreLayout);
                        }
                    });
                }
            }
        }
    }

    /**
     * Reports the click under a section name chosen by from. For from 2 the DraronoHaoId is reported
     * instead of the serial id. It then copies the row into a TopicInfo for the detail screen.
     */
    private void openDetail(boolean isComment, ConditionBeen mConditionBeen) {
        // A null bean does nothing. The tracking position is cPos, which is a separate field from
        // the position used by the praise events.
        if (mConditionBeen != null) {
            if (1 == mConditionBeen.from) {
                EventReporter.trackFullClick(mConditionBeen.id, "", "chexingzongshu", mConditionBeen.cPos + "", mConditionBeen.serialId, "koubei", "car_model");
            } else if (2 == mConditionBeen.from) {
                EventReporter.trackFullClick(mConditionBeen.id, "", "gerendianping", mConditionBeen.cPos + "", mConditionBeen.DraronoHaoId, "koubei", "yichehao");

            } else {
                EventReporter.trackFullClick(mConditionBeen.id, "", "chexing", mConditionBeen.cPos + "", mConditionBeen.serialId, "koubei", "car_model");
            }


            // Only the fields listed here reach the detail screen; a field the detail screen needs
            // must be added to this copy or it arrives at its default value. The city id goes
            // through parseIntSafe because the bean holds it as a string.
            ConditionBeenComment op = new ConditionBeenComment();
            TopicInfo localBean = new TopicInfo();
            localBean.checkStatus = mConditionBeen.checkStatus;
            localBean.serialId = mConditionBeen.serialId;
            localBean.purchasePrice = mConditionBeen.purchasePrice;
            localBean.fuelValue = mConditionBeen.fuelValue;
            localBean.purchaseCityId = CommonUtils.parseIntSafe(mConditionBeen.purchaseCityId);
            localBean.useTime = mConditionBeen.useTime;
            localBean.carType = mConditionBeen.carType;
            localBean.isDigest = mConditionBeen.isDigest;
            localBean.isRecommend = mConditionBeen.isRecommend;
            localBean.carName = mConditionBeen.carName;
            localBean.rating = mConditionBeen.rating;
            localBean.purchaseDate = mConditionBeen.purchaseDate;
            localBean.createTime = mConditionBeen.createTime;
            localBean.tagInfoList = mConditionBeen.tagInfoList;
            localBean.content = mConditionBeen.content;
            localBean.metaDuration = mConditionBeen.metaDuration;
            localBean.metaUrl = mConditionBeen.metaUrl;
            localBean.isAuthen = mConditionBeen.isAuthen;
            localBean.ding = mConditionBeen.ding;
            localBean.isDing = mConditionBeen.isDing;
            localBean.postCount = mConditionBeen.postCount;
            op.topicInfo = localBean;
            op.user = mConditionBeen.user;
            op.title = mConditionBeen.title;
            // A null id is passed on as an empty string so the route always gets a non-null id.
            ModuleRouter.openSummarizeKobeiDetail(op, mConditionBeen.id == null ? "" : mConditionBeen.id, activity, false);
        }
    }




    /**
     * When both the URL and the content are present, two spaces are prefixed and the first one is
     * covered by the voice icon span over the range 0 to 1, leaving the second space as a gap;
     * "Good" becomes an icon, a space and "Good". Without a URL, or with empty content, the text
     * is set unchanged.
     */
    private void setTextWithVoiceIcon(String content, TextView textView, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(content)) {
                content = "  " + content;
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                Drawable dr = activity.getResources().getDrawable(R.drawable.carmodel_dianping_yuyinico);
                // The bounds must be set to the intrinsic size before the span is built, because
                // an image span draws a drawable within its bounds.
                dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
                VerticalCenterImageSpan span = new VerticalCenterImageSpan(dr);
                int index = 0;
                builder.setSpan(span, index, index + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(builder);
            } else {
                textView.setText(content);
            }
        } else {
            textView.setText(content);
        }
    }

    /**
     * Maps a rating to one of five bands: up to 1, above 1 to 2, above 2 to 3, above 3 to 4, and
     * above 4. For example 3.5 gives "推荐" and 0 or a negative value gives "很差"; NaN fails every
     * comparison and falls through to "强烈推荐".
     */
    private String getRatingLabel(float rating) {
        if (rating <= 1) {
            return "很差";
        } else if (rating > 1 && rating <= 2) {
            return "较差";
        } else if (rating > 2 && rating <= 3) {
            return "一般";
        } else if (rating > 3 && rating <= 4) {
            return "推荐";
        } else {
            return "强烈推荐";
        }
    }
}
