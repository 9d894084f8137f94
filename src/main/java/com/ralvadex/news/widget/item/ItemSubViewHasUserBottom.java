/*
 * Inflates a bottom bar for a news item showing the author's avatar and name next to comment,
 * agree and share controls. ButterKnife fills the view fields and routes taps on them to
 * onViewClicked. bind() stores the item, position and NewsItemWidget listener and fills in counts,
 * the agree icon and user info. Taps are ignored until both the item and the listener are set.
 * onViewClicked dispatches by view id to the listener, greys the optional title view after taps
 * that open the item, and sends click events for agree and share whose region depends on the
 * listener's isFlag().
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.funcanim.PraiseAnimator;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.widget.view.CircleImageView;

public class ItemSubViewHasUserBottom extends RelativeLayout {
    private Context context;
    private News news;
    private int position;
    private NewsItemWidget actionListener;
    /**
     * These fields are package-private because the binding class assigns them directly. They stay
     * null until ButterKnife.bind runs in initView.
     */
    @BindView(R2.id.circle_img_user)
    CircleImageView mCircleImgUser;
    @BindView(R2.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R2.id.iv_comment)
    ImageView mIvComment;
    @BindView(R2.id.tv_comment)
    TextView mTvComment;
    @BindView(R2.id.iv_zan)
    ImageView mIvZan;
    @BindView(R2.id.tv_zan)
    TextView mTvZan;
    @BindView(R2.id.iv_share)
    ImageView mIvShare;
    /**
     * Passed to onItemClickDefault for avatar or name taps when getItemType() is 1006, after its
     * tag is set to true. It may be null.
     */
    private ImageView imageView;
    private FrameLayout layout;
    private TextView targetView;

    public ItemSubViewHasUserBottom(Context context) {
        super(context);
        initView(context);
    }

    public ItemSubViewHasUserBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemSubViewHasUserBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setImageAndLayout(ImageView imageView, FrameLayout flImageParent) {
        this.imageView = imageView;
        this.layout = flImageParent;
    }

    private void initView(Context context) {
        this.context = context;
        // With attachToRoot true, the children are added to this layout and the returned view is
        // this layout, so ButterKnife.bind(view) binds this object's fields.
        View view = LayoutInflater.from(context).inflate(R.layout.news_item_sub_view_has_user_bottom, this, true);
        ButterKnife.bind(view);
    }

    /**
     * targetView is assigned even when item is null and the delegate returned early.
     */
    public void bind(News item, int position, NewsItemWidget itemWidget, TextView titleView) {
        bind(item, position, itemWidget);
        this.targetView = titleView;
    }

    public void bind(News item, int position, NewsItemWidget itemWidget) {
        // A null item keeps the previous news, listener and position in place.
        if (item == null) {
            return;
        }
        this.news = item;
        this.actionListener = itemWidget;
        this.position = position;
        int imgId;
        if (item.supportStatus == 1) {
            imgId = R.drawable.news_comment_ico_praise_red;
            mIvZan.setSelected(true);
        } else {
            imgId = R.drawable.news_comment_ico_praise_black;
            mIvZan.setSelected(false);
        }
        // Here the icon is applied as the ImageView background. Status 1 selects the red icon; any
        // other value selects black.
        mIvZan.setBackgroundResource(imgId);
        int count = news.supportCount;
        //如果小于零，赋值0
        count = count < 0 ? 0 : count;
        if (count != 0) {
            mTvZan.setText(ResourceUtils.formatCount(count));
        } else {
            mTvZan.setText("点赞");
        }
        int comment = news.commentCount;
        comment = comment < 0 ? 0 : comment;
        if (comment != 0) {
            mTvComment.setText(ResourceUtils.formatCount(comment));
        } else {
            mTvComment.setText("评论");
        }
        // With a user, the avatar URL goes through CommonUtils.fixImageUrl before loading, and an
        // empty showname falls back to a fixed name. Without a user, the avatar and name both fall
        // back to fixed values, and the name is the same one used for an empty showname.
        if (item.user != null) {
            ImageLoader.loadCircle(CommonUtils.fixImageUrl(item.user.avatarpath), mCircleImgUser);
            mCircleImgUser.setIndentifySmall(item.user);
            if (!TextUtils.isEmpty(item.user.showname)) {
                mTvUserName.setText(item.user.showname);
            } else {
                mTvUserName.setText("新途编辑");
            }
        } else {
            ImageLoader.loadRounded("", mCircleImgUser, R.drawable.news_user_image);
            mTvUserName.setText("新途编辑");
        }
    }

    @OnClick({R2.id.circle_img_user, R2.id.tv_user_name, R2.id.iv_comment, R2.id.tv_comment, R2.id.iv_zan, R2.id.tv_zan, R2.id.iv_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (news == null || actionListener == null) {
            return;
        }
        if (id == R.id.circle_img_user || id == R.id.tv_user_name) {
            // For item type 1006, an avatar or name tap opens the item itself, passing imageView
            // with its tag set to true and greying the title. For other types it opens the user's
            // profile instead.
            if (actionListener.getItemType() == 1006) {
                if (imageView != null) {
                    imageView.setTag(true);
                }
                actionListener.onItemClickDefault(getContext(), position, news, imageView, 0);
                if (targetView != null) {
                    targetView.setTextColor(DrawableUtils.getColor(R.color.news_color_A7A7A7));
                }
            } else {
                actionListener.openUserProfile(context, position, news);
            }
        } else if (id == R.id.tv_comment || id == R.id.iv_comment) {
            // Comment taps open the item with last argument 1; the default branch below uses 0.
            actionListener.onItemClickDefault(context, position, news, null, 1);
            if (targetView != null) {
                targetView.setTextColor(DrawableUtils.getColor(R.color.news_color_A7A7A7));
            }
            //点击赞
        } else if (id == R.id.iv_zan || id == R.id.tv_zan) {
            // The animation plays only when supportStatus is 0; trackNewsClick is called whatever
            // the status.
            if (news.supportStatus == 0) {
                PraiseAnimator praiseAnimation = new PraiseAnimator(context);
                praiseAnimation.start(mIvZan, 0, ResourceUtils.dp2px(6f));
            }
            actionListener.trackNewsClick(position, news);
            // supportStatus is read again after trackNewsClick, so the event title depends on the
            // value the listener left. Status 1 gives one title and any other value the other.
            // Without the flag, the same title is always sent, with a different region. In every
            // event, the reference type is chosen by news.type == 2.
            if (actionListener.isFlag()) {
                if (news.supportStatus == 1) {
                    //赞
                    EventParamsBuilder.create().setCtitle("dianzan")
                            .setRefid(news.id)
                            .setCrgn("chexingshipin")
                            .setReftype(news.type == 2 ? "video" : "yichehao_video")
                            .sendClick();
                } else {
                    //取消赞
                    EventParamsBuilder.create().setCtitle("quxiaodianzan")
                            .setRefid(news.id)
                            .setCrgn("chexingshipin")
                            .setReftype(news.type == 2 ? "video" : "yichehao_video")
                            .sendClick();
                }
            } else {
                EventParamsBuilder.create().setCtitle("dianzan")
                        .setRefid(news.id)
                        .setCrgn("kapian")
                        .setReftype(news.type == 2 ? "video" : "yichehao_video")
                        .sendClick();
            }
            //分享
        } else if (id == R.id.iv_share) {
            // The click event is sent before the screen opens. With the flag set, openNewsCover is
            // used; otherwise openNewsWithAd, with a different event region.
            if (actionListener.isFlag()) {
                EventParamsBuilder.create().setCtitle("fenxiang")
                        .setRefid(news.id)
                        .setCrgn("chexingshipin")
                        .setReftype(news.type == 2 ? "video" : "yichehao_video")
                        .sendClick();
                actionListener.openNewsCover(context, position, news);
            } else {
                EventParamsBuilder.create().setCtitle("fenxiang")
                        .setRefid(news.id)
                        .setCrgn("kapian")
                        .setReftype(news.type == 2 ? "video" : "yichehao_video")
                        .sendClick();
                actionListener.openNewsWithAd(context, position, news);
            }
        } else {
            actionListener.onItemClickDefault(context, position, news, null, 0);
            if (targetView != null) {
                targetView.setTextColor(DrawableUtils.getColor(R.color.news_color_A7A7A7));
            }
        }
    }
}
