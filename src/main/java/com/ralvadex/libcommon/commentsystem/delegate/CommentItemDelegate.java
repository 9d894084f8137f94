/*
 * Binds a top-level comment row (state type 1) in a multi-type recycler list: the comment text or
 * emoji image, the user header, the publish time, the like count and icon, and up to two inline
 * reply previews. Clicks on the like area and on the content area do not act directly. They stamp
 * the bean with a click type and its adapter position and hand it to the CommentObservable
 * singleton, while a tap on the inline replies opens CommentDetailActivity. A bean whose from
 * value is 2 gets click types ending in _DETAIL, shows a divider and hides inline replies.
 * setSpanText builds each reply preview as styled text with colored names and author badges.
 */
package com.ralvadex.libcommon.commentsystem.delegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.ralvadex.component.R;
import com.ralvadex.libcommon.commentsystem.activity.CommentDetailActivity;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.been.CommonUserBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.observer.CommentObservable;
import com.ralvadex.libcommon.commentsystem.util.AnimationControllerUtil;
import com.ralvadex.libcommon.commentsystem.util.CommentUtil;
import com.ralvadex.libcommon.commentsystem.util.EventorUtils;
import com.ralvadex.libcommon.commentsystem.util.HeaderConvertUtil;
import com.ralvadex.libcommon.commentsystem.util.TimeUtil;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

/**
 * Holds no row state apart from the context. convert rebinds every view and listener on each call,
 * because holders are recycled and would otherwise keep the visibility and click handlers of an
 * earlier row.
 */
public class CommentItemDelegate implements IRecycleItemView<IBaseBean> {

    /**
     * Used by the header helper, the like animation, starting the detail activity and loading the
     * author badge drawable.
     */
    Context mContext;

    public CommentItemDelegate(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.component_item_comment_view;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        // Picks this delegate for beans whose state type is 1; the sibling delegates claim 2 for
        // titles and 4 for the empty row.
        return item.getStateType() == 1;
    }

    @Override
    public void convert(final RecycleViewHolder holder, IBaseBean item, final int position) {
        // A bean of another class that reports state type 1 is skipped, so none of the row's views
        // are touched.
        if (null != item && item instanceof CommonCommentBean) {

            final CommonCommentBean commonCommentBean = (CommonCommentBean) item;
            final CommonUserBean user = commonCommentBean.getUser();
            List<CommonCommentBean.Replies> replies = commonCommentBean.getReplies();
            int replyCount = commonCommentBean.getReplyCount();
            final CommonCommentBean.ContentData contentData = commonCommentBean.getContentData();

            View contentLayout = holder.getView(R.id.carmodel_comment_out_content);
            TextView commentText = (TextView) holder.getView(R.id.carmodel_comment_out_text);
            ImageView commentImage = (ImageView) holder.getView(R.id.carmodel_comment_out_image);
            // With no content data the whole content block is hidden. Otherwise the text and the
            // emoji image are toggled separately, so a row can show either one, both, or a visible
            // but empty block when both are empty.
            if (null != contentData) {
                contentLayout.setVisibility(View.VISIBLE);
                String contentText = contentData.getContentText();
                String imageUrl = contentData.getYimojiUrl();
                if (!TextUtils.isEmpty(contentText)) {
                    commentText.setText(contentText);
                    commentText.setVisibility(View.VISIBLE);
                } else {
                    commentText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(imageUrl)) {
                    commentImage.setVisibility(View.VISIBLE);
                    ImageLoaderFacade.load(imageUrl).into(commentImage);
                } else {
                    commentImage.setVisibility(View.GONE);
                }

            } else {
                contentLayout.setVisibility(View.GONE);
            }

            HeaderConvertUtil.initUserHeader(holder, user, mContext);

            TextView publishTime = (TextView) holder.getView(R.id.carmodel_user_publish_time);
            String createTime = commonCommentBean.getCreateTime();
            if (TextUtils.isEmpty(createTime)) {
                publishTime.setVisibility(View.GONE);
            } else {
                publishTime.setVisibility(View.VISIBLE);
                publishTime.setText(TimeUtil.getCommitTimeTextContent(createTime));
            }

            LinearLayout carmodelCommentInnerContent = (LinearLayout) holder.getView(R.id.carmodel_comment_inner_content);
            TextView replyPersonFirst = (TextView) holder.getView(R.id.comment_reply_first);
            TextView replyPersonSecond = (TextView) holder.getView(R.id.comment_reply_sencod);
            TextView replyPersonMore = (TextView) holder.getView(R.id.comment_reply_more);
            TextView carmodelPraiseCount = (TextView) holder.getView(R.id.carmodel__comment_praise_text);
            carmodelPraiseCount.setText(CommentUtil.convertPraiseNumber(commonCommentBean.getLikeCount()));
            final ImageView carmodelPraiseIcon = (ImageView) holder.getView(R.id.carmodel__comment_praise_icon);
            boolean isAgreed = commonCommentBean.isIsAgreed();
            LinearLayout commentPraiseLay = (LinearLayout) holder.getView(R.id.comment_praise_content);
            // An already-liked comment gets the pressed icon and no listener. Clearing the
            // listener matters because a recycled holder may still carry the one set for an
            // unliked row. Nothing here removes a like.
            if (isAgreed) {
                commentPraiseLay.setOnClickListener(null);
                carmodelPraiseIcon.setImageResource(R.drawable.component_common_praise_pressed);
            } else {
                carmodelPraiseIcon.setImageResource(R.drawable.component_common_praise_unpress);
                commentPraiseLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点赞
                        EventorUtils.pointClickCtitle("dianzan");
                        // The animation and the tracking event run on every tap, but the bean is
                        // published only when it has a uuid. The like flag and count are not
                        // changed here, so the row shows the pressed state only after isIsAgreed
                        // becomes true and the row is bound again.
                        AnimationControllerUtil.showPraiseUpAnimation(mContext, carmodelPraiseIcon);
                        if (!TextUtils.isEmpty(commonCommentBean.getUuid())) {
                            if (2 != commonCommentBean.getFrom()) {
                                commonCommentBean.setClickType("COMMENT_PRAISE");
                            } else {
                                commonCommentBean.setClickType("COMMENT_PRAISE_DETAIL");
                            }
                            // The position captured at bind time travels with the bean so the
                            // receiver can tell which row was tapped.
                            commonCommentBean.setPostion(position);
                            CommentObservable.getInstance().addData(commonCommentBean);
                        }
                    }
                });
            }

            // Tapping the content publishes the same bean with a content click type; unlike the
            // like handler, it does not require a uuid.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonCommentBean.setPostion(position);
                    if (2 != commonCommentBean.getFrom()) {
                        commonCommentBean.setClickType("COMMENT_CONTENT");
                    } else {
                        commonCommentBean.setClickType("COMMENT_CONTENT_DETAIL");
                    }
                    CommentObservable.getInstance().addData(commonCommentBean);
                }
            });


            carmodelCommentInnerContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转
                    Intent intent = new Intent(mContext, CommentDetailActivity.class);
                    intent.putExtra("productId", commonCommentBean.getProductId());
                    intent.putExtra("objectId", commonCommentBean.getObjectId());
                    // topId carries this comment's own id; the other extras are copied from the
                    // bean as they are.
                    intent.putExtra("topId", commonCommentBean.getId());
                    intent.putExtra("authorId", commonCommentBean.getAuthorId());
                    intent.putExtra("title", commonCommentBean.getTitle());
                    mContext.startActivity(intent);
                }
            });

            View viewDis = holder.getView(R.id.view_dis);
            // In list mode (from other than 2), inline previews appear only for one or two
            // replies; with none or with more than two the block is hidden. The count line depends
            // only on replyCount being above 2. For example, 3 listed replies with replyCount 5
            // hides both previews but shows the count line with 5.
            if (2 != commonCommentBean.getFrom()) {
                viewDis.setVisibility(View.GONE);
                if (CollectionUtils.isEmpty(replies) || replies.size() > 2) {
                    carmodelCommentInnerContent.setVisibility(View.GONE);
                } else {
                    carmodelCommentInnerContent.setVisibility(View.VISIBLE);
                    replyPersonFirst.setVisibility(View.VISIBLE);
                    // The first line is already visible in both cases. The second is hidden for a
                    // single reply so a recycled row does not show an old second preview.
                    if (1 == replies.size()) {
                        setSpanText(replyPersonFirst, replies.get(0), commonCommentBean.getAuthorId());
                        replyPersonSecond.setVisibility(View.GONE);
                    } else if (2 == replies.size()) {
                        setSpanText(replyPersonFirst, replies.get(0), commonCommentBean.getAuthorId());
                        setSpanText(replyPersonSecond, replies.get(1), commonCommentBean.getAuthorId());
                        replyPersonSecond.setVisibility(View.VISIBLE);
                    }
                }
                if (replyCount > 2) {
                    replyPersonMore.setText("共" + replyCount + "条回复>");
                    replyPersonMore.setVisibility(View.VISIBLE);
                } else {
                    replyPersonMore.setVisibility(View.GONE);
                }
            } else {
                // Detail mode shows the divider and never shows inline replies; the visibility of
                // the count line is left as it was.
                viewDis.setVisibility(View.VISIBLE);
                carmodelCommentInnerContent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds "name:content", or "name   :content" when the reply's user id equals authorid, then
     * appends "//quoteName:quoteContent" with the same three-space rule if the reply quotes
     * someone. The three spaces leave room for an ImageSpan author badge. All spans below are
     * placed by character offsets derived from these exact separators, so changing a separator
     * string means changing the offsets too.
     */
    public void setSpanText(TextView replyPersonFirst, CommonCommentBean.Replies replies, String authorid) {
        String showName = replies.getShowName();
        String content = replies.getContent();
        String id = replies.getUserId();
        CommonCommentBean.Quote quote = replies.getQuote();
        boolean isAuthor = false;
        // An author match needs both ids to be non-empty and equal; a missing id never counts as
        // the author.
        if (!TextUtils.isEmpty(authorid) && !TextUtils.isEmpty(id) && authorid.equals(id)) {
            isAuthor = true;
        }
        // A null name becomes empty so that the text and the name-length offsets agree.
        if (showName == null) showName = "";
        String firstText;
        if (isAuthor) {
            firstText = showName + "   :" + content;
        } else {
            firstText = showName + ":" + content;
        }
        String quoteShowName = "";
        boolean isAuthorQuo = false;
        if (!TextUtils.isEmpty(authorid) && quote != null && !TextUtils.isEmpty(quote.getUserId()) && authorid.equals(quote.getUserId())) {
            isAuthorQuo = true;
        }
        if (null != quote) {
            quoteShowName = quote.getShowName();
            if (quoteShowName == null) quoteShowName = "";
            String quoteContent = quote.getContent();
            quote.getUserId();
            if (isAuthorQuo) {
                firstText += "//" + quoteShowName + "   :" + quoteContent;
            } else {
                firstText += "//" + quoteShowName + ":" + quoteContent;
            }
        }

        // The span offsets use this value. The concatenated text above was already built from the
        // same non-null quote name.
        if (quoteShowName == null) quoteShowName = "";

        SpannableStringBuilder style = new SpannableStringBuilder(firstText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(BMapManager.getContext(), R.color.component_c_3377FF));
        int flag = Spannable.SPAN_INCLUSIVE_INCLUSIVE;
        // The name color covers characters from 0 to the name's length, so an empty name gets a
        // zero-length span.
        style.setSpan(colorSpan, 0, showName.length(), flag);
        if (isAuthor) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.component_pinglun_bq_author);
            // The badge is drawn at a fixed 100 by 50 pixels and replaces a single character. For
            // an author named "Li" that is offsets 3 to 4, the second of the three spaces in "Li
            // :".
            drawable.setBounds(0, 0, 100, 50);
            style.setSpan(new ImageSpan(drawable), showName.length() + 1, showName.length() + 2, flag);
        }
        if (null != quote) {
            // The quote name starts after the name, the separator, the content and "//": 1+2=3
            // extra characters, or 4+2=6 when the reply is by the author. "Li:hi//Wu" puts "Wu" at
            // 2+2+3=7 to 9; "Li   :hi//Wu" puts it at 10 to 12.
            if (isAuthor) {
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BMapManager.getContext(), R.color.component_c_3377FF)), showName.length() + content.length() + 6, showName.length() + content.length() + quoteShowName.length() + 6, flag);
            } else {
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BMapManager.getContext(), R.color.component_c_3377FF)), showName.length() + content.length() + 3, showName.length() + content.length() + quoteShowName.length() + 3, flag);
            }
            if (isAuthorQuo) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.component_pinglun_bq_author);
                drawable.setBounds(0, 0, 100, 50);
                // The quoted user's badge replaces the first character right after the quote name,
                // the first of its three spaces. In "Li:hi//Wu   :ok" that is offsets 9 to 10.
                style.setSpan(new ImageSpan(drawable), showName.length() + content.length() + quoteShowName.length() + (isAuthor ? 6 : 3), showName.length() + content.length() + quoteShowName.length() + (isAuthor ? 7 : 4), flag);
            }
        }
        replyPersonFirst.setText(style);
    }

    @Override
    public View getItemView() {
        return null;
    }
}
