/*
 * Renders one reply in a comment detail list: the user header with badges, a relative time, a like
 * count, and either text or an emoji image, plus any quoted reply. initData stores the reply bean
 * and its position, then setUi applies the theme, fills the header through initUserHeader and
 * builds quote text through getSpanText. Apart from opening profiles, clicks do not act here: they
 * tag the shared bean with a click type and position and push it to
 * CommentObservable.getInstance() for listeners elsewhere. Likes also update the bean and the
 * count at once. initData must run before any click, because onClick reads the stored bean.
 */
package com.ralvadex.libcommon.commentsystem.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.emoji.attention.AttentionShowBean;
import com.ralvadex.emoji.attention.AttentionUtil;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentReplyBean;
import com.ralvadex.libcommon.commentsystem.been.CommonUserBean;
import com.ralvadex.libcommon.commentsystem.mostlinelimit.NoLineClickSpan;
import com.ralvadex.libcommon.commentsystem.mostlinelimit.TextMostLineUtil;
import com.ralvadex.libcommon.commentsystem.observer.CommentObservable;
import com.ralvadex.libcommon.commentsystem.util.AnimationControllerUtil;
import com.ralvadex.libcommon.commentsystem.util.ClickableMovementMethod;
import com.ralvadex.libcommon.commentsystem.util.ClickableSpanUtil;
import com.ralvadex.libcommon.commentsystem.util.CommentUtil;
import com.ralvadex.libcommon.commentsystem.util.EventorUtils;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.commentsystem.util.PhotoPathUtil;
import com.ralvadex.libcommon.commentsystem.util.TimeUtil;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class CommentDetailItemView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private View view;
    private ImageView userAvatar;  //用户头像
    private TextView userNickName;    //用户昵称
    private ImageView userAuthenticationVipIcon;  //用户认证标识
    private TextView userDriverAuthenticateLogo;  //用户认证车标
    private TextView userWriterAuthenticateIcon;   //作者标识

    private LinearLayout praiseContent;        //点赞
    private ImageView praiseIcon;
    private TextView likeText;
    private ImageView mReplyIv;  //回复icon

    private TextView tvContentTop;
    private TextView tvContentBotttom;
    private ImageView ivGif;
    private boolean mFlag = false;
    private TextView time;   //时间
    /**
     * Width budget in pixels for the nickname row, equal to the screen width minus the x200
     * dimension; initUserHeader divides it between the name and the badges.
     */
    private int mDisplayWith;
    private CommonCommentReplyBean commonCommentBean;
    /**
     * Copied from the bean in setUi. The value 1 selects the alternate colour and drawable set
     * throughout this view.
     */
    private int theme;
    private int position;
    /**
     * Like state read from the bean in setUi; onClick only bumps the count while this is false.
     */
    private boolean isAgreed;
    public CommentDetailItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public CommentDetailItemView(Context context) {
        this(context, null);
    }

    public CommentDetailItemView(Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as the default style attribute.
        this(context, attrs, -1);
    }

    private void initView() {
        view = View.inflate(mContext, R.layout.component_detail_item_comment_view, this);
        // Computed once, at creation time; later screen-size changes are not picked up.
        mDisplayWith = ResourceUtils.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.x200);
        time = (TextView) view.findViewById(R.id.carmodel_user_publish_time);
        userAvatar = (ImageView) view.findViewById(R.id.carmodel_user_avatar);
        userNickName = (TextView) view.findViewById(R.id.carmodel_user_nick_name);
        userAuthenticationVipIcon = (ImageView) view.findViewById(R.id.carmodel_user_authentication_vip_icon);
        userDriverAuthenticateLogo = (TextView) view.findViewById(R.id.carmodel_user_driver_authenticate_logo);
        userWriterAuthenticateIcon = (TextView) view.findViewById(R.id.carmodel_user_writer_authenticate_icon);
        likeText = (TextView) view.findViewById(R.id.carmodel__comment_praise_text);
        praiseContent = (LinearLayout) view.findViewById(R.id.comment_praise_content);
        praiseIcon = (ImageView) view.findViewById(R.id.carmodel__comment_praise_icon);
        mReplyIv = (ImageView) view.findViewById(R.id.comment_reply_iv);
        tvContentTop = (TextView) view.findViewById(R.id.carmodel_comment_out_text_top);
        tvContentBotttom = (TextView) view.findViewById(R.id.carmodel_comment_out_text_bottom);
        ivGif = (ImageView) view.findViewById(R.id.carmodel_comment_out_image);
        praiseContent.setOnClickListener(this);
        tvContentTop.setOnClickListener(this);
        tvContentBotttom.setOnClickListener(this);
        ivGif.setOnClickListener(this);
        mReplyIv.setOnClickListener(this);
        userAvatar.setOnClickListener(this);
        userNickName.setOnClickListener(this);
    }

    /**
     * 设置数据
     *
     * @param commonCommentBean
     */
    public void initData(CommonCommentReplyBean commonCommentBean, int position) {
        // The bean is kept by reference: the like handler and the click types in onClick mutate
        // this same object.
        this.commonCommentBean= commonCommentBean;
        this.position = position;
        setUi();
    }



    private void setUi() {
        CommonUserBean user = commonCommentBean.getUser();
        String avatarPath = commonCommentBean.getAvatarPath();
        String showName = commonCommentBean.getShowName();

        theme = commonCommentBean.getTheme();
        // setStyle only changes colours when the theme is 1; any other theme keeps the layout's
        // colours.
        setStyle(theme);
        String createTime = commonCommentBean.getCreateTime();
        if (TextUtils.isEmpty(createTime)) {
            time.setVisibility(GONE);
        } else {
            time.setVisibility(VISIBLE);
            String timeText = TimeUtil.getCommitTimeTextContent(createTime);
            time.setText(timeText);
        }

        String authorId = commonCommentBean.getAuthorId();
        // The int user id is turned into a string so it can be compared with the author id; a
        // match marks this commenter as the author.
        String userId = commonCommentBean.getUserId() + "";

        boolean isAuthor = false;
        if (!TextUtils.isEmpty(authorId) && !TextUtils.isEmpty(userId) && authorId.equals(userId)) {
            isAuthor = true;
        }

        initUserHeader(user, isAuthor, avatarPath, showName, commonCommentBean.getUserId(), mContext);

        String likeCount = CommentUtil.convertPraiseNumber(commonCommentBean.getLikeCount());
        likeText.setText(likeCount);

        isAgreed = commonCommentBean.isAgreed();
        // An already-liked reply gets the pressed icon and a disabled praise area, so it cannot be
        // liked again.
        if (isAgreed) {
            praiseContent.setEnabled(false);
            praiseIcon.setImageResource(R.drawable.component_common_praise_pressed);
        } else {
            if (1 == theme) {
                praiseIcon.setImageResource(R.drawable.component_comment_ico_praise_white);
            } else {
                praiseIcon.setImageResource(R.drawable.component_common_praise_unpress);
            }
            praiseContent.setEnabled(true);
        }

        String yimojiText = "";
        String yimojiUrl = "";
        String contentText = "";
        CommonCommentBean.ContentData contentData = commonCommentBean.getContentData();
        // Type 1 is plain text; it becomes 2 (emoji) only when the content carries non-empty emoji
        // text.
        int contentType = 1;
        if (contentData != null) {
            yimojiText = contentData.getYimojiText();
            yimojiUrl = contentData.getYimojiUrl();
            contentText = contentData.getContentText();
            if (!TextUtils.isEmpty(yimojiText)) {
                contentType = 2;
            }
        }

        String quoteContent = "";
        String quoteShowName = "";

        int quoteUserId = 0;
        boolean isYouAuthor = false;

        CommonCommentBean.Quote quote = commonCommentBean.getQuote();

        if (quote != null) {
            quoteContent = quote.getContent();
            quoteShowName = quote.getShowName();
            String sid = quote.getUserId();
            if (!TextUtils.isEmpty(sid)) {
                // Stays 0 when the quote has no user id; that value is then handed to the
                // quoted-name click span.
                quoteUserId = Integer.parseInt(sid);
            }
            String youAuthorId = commonCommentBean.getAuthorId();
            // Marks whether the quoted user is the author, which adds the author badge after the
            // quoted name in getSpanText.
            if (!TextUtils.isEmpty(youAuthorId) && !TextUtils.isEmpty(sid) && youAuthorId.equals(sid)) {
                isYouAuthor = true;
            }
        }

        if (1 == contentType) {//文字评论
            tvContentTop.setVisibility(VISIBLE);
            tvContentTop.setMovementMethod(ClickableMovementMethod.getInstance());
            // With a quote, the reply and the quote share the top view as one span; without one,
            // only the reply text goes through the mention-aware line-limit helper.
            if (!TextUtils.isEmpty(quoteContent)) {
                SpannableString spannableString = getSpanText(contentText, quoteShowName, quoteContent, quoteUserId, isYouAuthor);
                tvContentTop.setText(spannableString);
            } else {
                String contentText1 = AttentionUtil.getShowText(contentText).showText;
                TextMostLineUtil.setNormalText(contentText1, tvContentTop, AttentionUtil.getShowText(contentText));

            }
            ivGif.setVisibility(GONE);
            tvContentBotttom.setVisibility(GONE);
        } else if (2 == contentType) {//表情
            ivGif.setVisibility(VISIBLE);
            // In emoji mode the quote goes in the bottom view, under the image; the top view shows
            // the accompanying text only when there is some.
            if (!TextUtils.isEmpty(quoteContent)) {
                tvContentBotttom.setMovementMethod(ClickableMovementMethod.getInstance());
                tvContentBotttom.setVisibility(VISIBLE);
            } else {
                tvContentBotttom.setVisibility(GONE);
            }

            if (TextUtils.isEmpty(contentText)) {
                tvContentTop.setVisibility(GONE);
            } else {
                tvContentTop.setVisibility(VISIBLE);
                TextMostLineUtil.setNormalText(AttentionUtil.getShowText(contentText).showText, tvContentTop, AttentionUtil.getShowText(contentText));
            }

            ImageLoaderFacade.load(yimojiUrl).into(ivGif);

            // Passing "" as the text puts the quote at the start, so its name span begins at
            // offset 2. The span is set even when the bottom view is hidden.
            SpannableString spannableString = getSpanText("", quoteShowName, quoteContent, quoteUserId, isYouAuthor);
            tvContentBotttom.setText(spannableString);
        }

        // Long-click handling is attached to both text views whatever the content type, using the
        // same bean, position and theme.
        CommentUtil.onLongClick(getContext(), tvContentTop, commonCommentBean, position, theme);
        CommentUtil.onLongClick(getContext(), tvContentBotttom, commonCommentBean, position, theme);
    }

    /**
     * 把提及好友、引用部分变成可点击，作者加作者标识
     *
     * @param text
     * @param quoteShowName
     * @param quoteContent
     * @param quoteUserId
     * @param isYouAuthor
     * @return
     */
    private SpannableString getSpanText(String text, String quoteShowName, String quoteContent, int quoteUserId, boolean isYouAuthor) {

        // Only the quote is run through CommentUtil.replaceText; the reply text itself is left as
        // given.
        if (!TextUtils.isEmpty(quoteContent)) {
            quoteContent = CommentUtil.replaceText(quoteContent);
        }
        if (text == null) {
            text = "";
        }
        if (quoteShowName == null) {
            quoteShowName = "";
        }
        String yiciParseText = "";
        // For an author quote, three spaces follow the name; the first one is later covered by the
        // author badge image.
        if (isYouAuthor) {
            yiciParseText = text + "//" + quoteShowName + "   :" + quoteContent;
        } else {
            yiciParseText = text + "//" + quoteShowName + ":" + quoteContent;
        }

        // Span offsets are measured on the displayed form of text (after mention parsing), not on
        // the raw string, because the spannable holds the displayed form of the whole line.
        String contentText = AttentionUtil.getShowText(text).showText;
        if (contentText == null) {
            contentText = "";
        }

        AttentionShowBean showBean = AttentionUtil.getShowText(yiciParseText);
        SpannableString spannableString = new SpannableString(showBean.showText);
        List<AttentionShowBean.PointAndId> pointAndIds = showBean.pointAndIds;
        int pointAndIdSize = pointAndIds.size();
        // Each mention range reported by AttentionUtil becomes a click span carrying that
        // mention's user id.
        for (int i = 0; i < pointAndIdSize; i++) {
            AttentionShowBean.PointAndId pointAndId = pointAndIds.get(i);
            int start = pointAndId.start;
            int end = pointAndId.end;
            NoLineClickSpan noLineClickSpan = new NoLineClickSpan("1", pointAndId.uId);
            spannableString.setSpan(noLineClickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ClickableSpanUtil clickableSpanUtil = new ClickableSpanUtil(mContext, quoteUserId);
        // The offset 2 skips the "//" separator. Example: if the displayed text is "hi" and the
        // name is "Tom", the line reads "hi//Tom:…" and the name span covers offsets 4 to 7.
        spannableString.setSpan(clickableSpanUtil, contentText.length() + 2, contentText.length() + quoteShowName.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        if (isYouAuthor) {
            // Theme 1 uses the alternate author badge; both variants are drawn at 100 by 50
            // pixels.
            if (1 == theme) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.component_pinglun_hbq_author);
                drawable.setBounds(0, 0, 100, 50);
                ImageSpan imageSpan = new ImageSpan(drawable);
                // Continuing the example, the image covers offset 7 to 8, which is the first of
                // the three spaces right after the name.
                spannableString.setSpan(imageSpan, contentText.length() + quoteShowName.length() + 2, contentText.length() + quoteShowName.length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.component_pinglun_bq_author);
                drawable.setBounds(0, 0, 100, 50);
                ImageSpan imageSpan = new ImageSpan(drawable);
                spannableString.setSpan(imageSpan, contentText.length() + quoteShowName.length() + 2, contentText.length() + quoteShowName.length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 用户头像数据
     *
     * @param user
     * @param fixedUrl
     * @param showName
     * @param context
     */
    private void initUserHeader(CommonUserBean user, boolean isAuthor, String fixedUrl, String showName, int userId, Context context) {
        // Without a user object, the header falls back to the bean's show name or a placeholder
        // text and hides all badges. Avatar and name are disabled so they cannot open a profile.
        if (user == null) {
            if (!TextUtils.isEmpty(showName)) {
                userNickName.setText(showName);
            } else {
                userNickName.setText("未获取到用户信息");
            }

            userAuthenticationVipIcon.setVisibility(GONE);
            userWriterAuthenticateIcon.setVisibility(GONE);
            userDriverAuthenticateLogo.setVisibility(GONE);

            ImageLoaderFacade.load(fixedUrl).circleCrop(true).into(userAvatar);
            userAvatar.setEnabled(false);
            userNickName.setEnabled(false);
            return;
        }
        String avatarString = user.getAvatarpath();
        // The avatar path is rewritten for the 120 size before loading, and the image is cropped
        // to a circle.
        ImageLoaderFacade.load(PhotoPathUtil.replaceAvatarPath(avatarString, PhotoPathUtil.AVATAR_SIZE_120)).circleCrop(true).into(userAvatar);

        String nickName = user.getShowname();
        int userNamePading = userNickName.getPaddingRight() + userNickName.getPaddingLeft();

        int userNameWidth = 0;
        if (TextUtils.isEmpty(nickName)) {
            userNameWidth = userNamePading;
        } else {
            Paint paint = userNickName.getPaint();
            float nickNameLength = paint.measureText(nickName);
            // Full width the name needs: its horizontal padding plus the measured text, or just
            // the padding when the name is empty.
            userNameWidth = userNamePading + (int) nickNameLength;
        }
        // When the commenter is the author, the x36 dimension is taken from the budget to leave
        // room for the author label.
        int xieZuoZheDesWidth = isAuthor ? ResourceUtils.getDimensionPixelSize(R.dimen.x36) : 0;
        int nickNameMarginWidth = mDisplayWith - xieZuoZheDesWidth;
        userNickName.setMaxWidth(nickNameMarginWidth); //给"作者"标识留出宽度

        CommonUserBean.Roles roles = user.getRoles();
        if (roles != null) {
            // Only one verification icon is shown, checked in this order, and the first role whose
            // state is 1 wins.
            if (roles.getYicheauthor() != null && roles.getYicheauthor().getState() == 1) {
                userAuthenticationVipIcon.setVisibility(VISIBLE);
                userAuthenticationVipIcon.setImageResource(R.drawable.component_ico_v_big_yichelogo);
            } else if (roles.getOrganization() != null && roles.getOrganization().getState() == 1) {
                userAuthenticationVipIcon.setVisibility(VISIBLE);
                userAuthenticationVipIcon.setImageResource(R.drawable.component_user_blue_vip_icon);
            } else if (roles.getYicheaccount() != null && roles.getYicheaccount().getState() == 1) {
                userAuthenticationVipIcon.setVisibility(VISIBLE);
                userAuthenticationVipIcon.setImageResource(R.drawable.component_user_yellow_vip_icon);
            } else {
                userAuthenticationVipIcon.setVisibility(GONE);
            }

            if (roles.getCaridentification() != null && roles.getCaridentification().getState() == 1) {
                CommonUserBean.Roles.Caridentification.Defaultcar defaultcar = roles.getCaridentification().getDefaultcar();
                if (defaultcar != null) {
                    userDriverAuthenticateLogo.setVisibility(VISIBLE);
                    String caridentityName = defaultcar.getSerialname() + "车主";
                    // Width the car-owner label needs: the serial name plus the owner suffix,
                    // measured with that view's paint and padding.
                    int textWidth = (int) userDriverAuthenticateLogo.getPaint().measureText(caridentityName) + userDriverAuthenticateLogo.getPaddingLeft() + userDriverAuthenticateLogo.getPaddingRight();

                    String aiting = CommentUtil.getShowName(nickName);
                    if (!TextUtils.isEmpty(aiting)) {
                        // From here userNamePading also includes the measured width of
                        // CommentUtil.getShowName(nickName). It serves as the minimum width kept
                        // for the name.
                        userNamePading += (int) userNickName.getPaint().measureText(aiting);
                    }

                    // If name and label fit side by side, both max widths are lifted to 2000 so
                    // neither gets cut.
                    if (nickNameMarginWidth > userNameWidth + textWidth) {
                        userNickName.setMaxWidth(2000);
                        userDriverAuthenticateLogo.setMaxWidth(2000);
                    } else {
                        int remainWidth = nickNameMarginWidth - textWidth;//除去车标后名字可用的宽度
                        // When less room is left for the name than its reserved minimum, the name
                        // keeps that minimum plus 10 and the label gets whatever remains.
                        if (remainWidth < userNamePading) {//划分为2个部分
                            userNickName.setMaxWidth(userNamePading + 10);
                            userDriverAuthenticateLogo.setMaxWidth(nickNameMarginWidth - userNamePading - 10);
                        } else {
                            // Example: a budget of 500, a name of 300 and a label of 250 do not
                            // fit. remainWidth is 250, maxLogoWidth is 485, so the label gets at
                            // most 255 and the name at most 245.
                            int maxLogoWidth = nickNameMarginWidth - 10 - 5;//车标，名字排除间距的值
                            if (maxLogoWidth > textWidth) {
                                userDriverAuthenticateLogo.setMaxWidth(textWidth + 5);
                                userNickName.setMaxWidth(remainWidth - 5);
                            } else {
                                userDriverAuthenticateLogo.setMaxWidth(maxLogoWidth);
                                userNickName.setMaxWidth(15);
                            }
                        }
                    }
                    userDriverAuthenticateLogo.setText(caridentityName);
                    // The theme picks the label's background and text colour; this is applied
                    // after its width is decided.
                    if (1 == theme) {
                        userDriverAuthenticateLogo.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.component_shape_c_33646464_round_100));
                        userDriverAuthenticateLogo.setTextColor(mContext.getResources().getColor(R.color.component_c_ffffff));
                    } else {
                        userDriverAuthenticateLogo.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.component_shape_c_1aff4b3b_round_100));
                        userDriverAuthenticateLogo.setTextColor(mContext.getResources().getColor(R.color.component_c_FF4B3B));
                    }
                } else {
                    userDriverAuthenticateLogo.setVisibility(GONE);
                }
            } else {
                userDriverAuthenticateLogo.setVisibility(GONE);
            }
        } else {
            // With no roles at all, every badge is hidden; the author label can still be shown
            // again just below.
            userAuthenticationVipIcon.setVisibility(GONE);
            userWriterAuthenticateIcon.setVisibility(GONE);
            userDriverAuthenticateLogo.setVisibility(GONE);
        }

        // The author label depends only on isAuthor and the theme, and it overrides the colours
        // setStyle gave it.
        if (isAuthor) {
            if (1 == theme) {
                userWriterAuthenticateIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.component_shape_c_33646464_round_100));
                userWriterAuthenticateIcon.setTextColor(mContext.getResources().getColor(R.color.component_c_ffffff));
            } else {
                userWriterAuthenticateIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.component_shape_c_1a3377ff_round_100));
                userWriterAuthenticateIcon.setTextColor(mContext.getResources().getColor(R.color.component_c_3377FF));
            }
            userWriterAuthenticateIcon.setVisibility(VISIBLE);
        } else {
            userWriterAuthenticateIcon.setVisibility(GONE);
        }
        // The name text is set only after all the width limits, and both header views are
        // re-enabled so they accept clicks.
        userNickName.setText(user.getShowname());

        userNickName.setEnabled(true);
        userAvatar.setEnabled(true);
    }

    /**
     * Public so callers can restyle the view; only theme 1 changes anything, and other themes keep
     * the layout's values.
     */
    public void setStyle(int theme) {
        if (1 == theme) {
            userNickName.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_646464));
            time.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_646464));
            likeText.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_ffffff));
            mReplyIv.setImageResource(R.drawable.component_card_footer_pinglun);
            userWriterAuthenticateIcon.setBackgroundResource(R.drawable.component_shape_c_cc646464_round_100);
            userWriterAuthenticateIcon.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_ccffffff));
            tvContentTop.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_cccccc));
            tvContentBotttom.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_cccccc));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.comment_praise_content) {
            //统计
            EventorUtils.pointClickCtitle("dianzan");
            // The count event and the animation run on every praise click, even when the uuid is
            // empty.
            AnimationControllerUtil.showPraiseUpAnimation(mContext, praiseIcon);

            String uuid = commonCommentBean.getUuid();
            // Nothing is updated or sent without a uuid. With one, the bean is sent even if it was
            // already liked; only the like count waits on the like state.
            if (!TextUtils.isEmpty(uuid)) {
                if (!isAgreed) {
                    // The like is applied at once on the shared bean and in the view (count plus
                    // one, pressed icon, praise area disabled) before the event goes out.
                    commonCommentBean.setAgreed(true);
                    int like = commonCommentBean.getLikeCount();
                    commonCommentBean.setLikeCount(like + 1);
                    praiseContent.setEnabled(false);
                    praiseIcon.setImageResource(R.drawable.component_common_praise_pressed);
                    String count = CommentUtil.convertPraiseNumber(commonCommentBean.getLikeCount());
                    likeText.setText(count);
                }
                commonCommentBean.setClickType("COMMENT_PRAISE_DETAIL");
                commonCommentBean.setPostion(position);
                CommentObservable.getInstance().addData(commonCommentBean);
            }
        } else if (id == R.id.carmodel_comment_out_text_top) {
            // A selection start or end other than -1 means the click came from selecting text, so
            // no reply event is sent.
            if (tvContentTop.getSelectionStart() == -1 && tvContentTop.getSelectionEnd() == -1) {
                EventorUtils.pointClickCtitleAndCrgn("huifuneirong", "pinglun");
                EventorUtils.pointClickCtitle("dantiaopinglun");
                commonCommentBean.setPostion(position);
                commonCommentBean.setClickType("COMMENT_CONTENT_DETAIL_REPLY");
                CommentObservable.getInstance().addData(commonCommentBean);
            }
        } else if (id == R.id.carmodel_comment_out_text_bottom) {
            if (tvContentBotttom.getSelectionStart() == -1 && tvContentBotttom.getSelectionEnd() == -1) {
                EventorUtils.pointClickCtitleAndCrgn("huifuneirong", "pinglun");
                EventorUtils.pointClickCtitle("dantiaopinglun");
                commonCommentBean.setPostion(position);
                commonCommentBean.setClickType("COMMENT_CONTENT_DETAIL_REPLY");
                CommentObservable.getInstance().addData(commonCommentBean);
            }
        } else if (id == R.id.carmodel_comment_out_image) {
            EventorUtils.pointClickCtitleAndCrgn("huifuneirong", "pinglun");
            EventorUtils.pointClickCtitle("dantiaopinglun");
            commonCommentBean.setPostion(position);
            commonCommentBean.setClickType("COMMENT_CONTENT_DETAIL_REPLY");
            CommentObservable.getInstance().addData(commonCommentBean);
        } else if (id == R.id.comment_reply_iv) {
            //跳转二级页
            commonCommentBean.setClickType("COMMENT_MORE_DETAIL");
            commonCommentBean.setPostion(position);
            CommentObservable.getInstance().addData(commonCommentBean);
        } else if (id == R.id.carmodel_user_avatar ||id == R.id.carmodel_user_nick_name) {
            EventorUtils.pointClickCtitle("yonghutouxiangnicheng");
            // 用户头像/用户昵称点击
            CommonUserBean user = commonCommentBean.getUser();
            // A user uid of 0 or less falls back to the bean's user id. The context is cast to
            // Activity, so this view must be created with an Activity context.
            if (user.getUid() <= 0) {
                ModelServiceUtil.openPersonalHomepageActivity((Activity) mContext, 1, commonCommentBean.getUserId());
            } else {
                ModelServiceUtil.openPersonalHomepageActivity((Activity) mContext, 1, user.getUid());
            }
        }
    }
}
