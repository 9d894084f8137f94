/*
 * Helpers for car-model comment screens. buildComment makes a comment for the signed-in user, with
 * details read from UserInfoProvider, and gets its author bean from buildCurrentUser, so the role
 * flags match. The bind methods fill recycled multi-type view holders, and both send the content
 * through matchEmojiPath to choose between an emoji image and plain text. The other helpers find
 * the appraise section in a RecyclerView backed by MultiTypeAdapter, give fallback values for null
 * comment beans, and turn counts into display labels.
 */
package com.ralvadex.carmodel.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.BaseWrapperMultiTypeViewHolder;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentDetailBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarModelCommentEmptyBean;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.emoji.YcEmojiMatchingUtil;
import com.ralvadex.libcommon.services.UserAccountService;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

public class CarModelCommentUtils {
    /**
     * Only counts strictly above 10000 are scaled, with double division and no rounding: 25000
     * gives "2.5万" and 12345 gives "1.2345万", while 10000 itself stays "10000".
     */
    public static String formatCount(int count) {
        Double d = (double) count;
        if (count > 10000) {
            return d / 10000 + "万";
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * Role flags are set one by one from the current account, and several can apply at once. Roles
     * that do not match are left unset on the Roles object.
     */
    public static CarCommonUserBean buildCurrentUser(int authorUid) {
        CarCommonUserBean carCommonUserBean = new CarCommonUserBean();
        carCommonUserBean.setUid(UserInfoProvider.getUid());
        carCommonUserBean.setUsername(UserInfoProvider.getUserName());
        carCommonUserBean.setShowname(UserInfoProvider.getShowName());
        carCommonUserBean.setAvatarpath(UserInfoProvider.getAvatarPath());
        CarCommonUserBean.Roles roles = new CarCommonUserBean.Roles();
        // The BLUE big-VIP level turns into an organization role with state 1 and an empty
        // description.
        if (UserInfoProvider.getBigVip() == UserAccountService.BigVip.BLUE) {
            CarCommonUserBean.Roles.Organization organization = new CarCommonUserBean.Roles.Organization();
            organization.setDescription("");
            organization.setState(1);
            roles.setOrganization(organization);
        }

        // The master brand id is parsed with Integer.valueOf, so a non-numeric id throws
        // NumberFormatException.
        if (UserInfoProvider.isVip() && !TextUtils.isEmpty(UserInfoProvider.getMasterBrandId())) {
            String saleBrandIdCar = UserInfoProvider.getMasterBrandId();
            CarCommonUserBean.Roles.Caridentification caridentification = new CarCommonUserBean.Roles.Caridentification();
            caridentification.setState(1);
            CarCommonUserBean.Roles.Caridentification.Defaultcar defaultcar = new CarCommonUserBean.Roles.Caridentification.Defaultcar();
            defaultcar.setMasterbrandid(Integer.valueOf(StringUtils.nullToEmpty(saleBrandIdCar)));
            caridentification.setDefaultcar(defaultcar);
            roles.setCaridentification(caridentification);
        }
        // The GOLD big-VIP level turns into the account role with state 1.
        if (UserInfoProvider.getBigVip() == UserAccountService.BigVip.GOLD) {
            CarCommonUserBean.Roles.Yicheaccount yicheaccount = new CarCommonUserBean.Roles.Yicheaccount();
            yicheaccount.setState(1);
            yicheaccount.setDescription("");
            roles.setYicheaccount(yicheaccount);
        }
        // The author role is added only when the current user's uid equals the authorUid passed
        // in.
        if (UserInfoProvider.getUid() == authorUid) {
            CarCommonUserBean.Roles.Yicheauthor yicheauthor = new CarCommonUserBean.Roles.Yicheauthor();
            roles.setYicheauthor(yicheauthor);
        }
        carCommonUserBean.setRoles(roles);
        return carCommonUserBean;
    }

    /**
     * A null carModelCommonCommentBean gives a top-level comment. Otherwise the replied-to comment
     * is copied into a one-element reply list, and its null strings become empty strings.
     */
    public static CarModelCommonCommentBean buildComment(String content, String id, int authorUid, CarModelCommonCommentBean carModelCommonCommentBean) {
        CarModelCommonCommentBean carModelCommonCommentBean2 = new CarModelCommonCommentBean();
        carModelCommonCommentBean2.setId(id);
        carModelCommonCommentBean2.setIsAgreed(false);
        if (carModelCommonCommentBean == null) {
            carModelCommonCommentBean2.setCommentFullReplies(null);
        } else {
            CarModelCommonCommentBean.CommentFullReply commentFullReply = new CarModelCommonCommentBean.CommentFullReply();
            commentFullReply.setId(StringUtils.nullToEmpty(carModelCommonCommentBean.getId()));
            commentFullReply.setUuId(StringUtils.nullToEmpty(carModelCommonCommentBean.getUuid()));
            commentFullReply.setUserId(carModelCommonCommentBean.getUserId());
            commentFullReply.setContent(StringUtils.nullToEmpty(carModelCommonCommentBean.getContent()));
            commentFullReply.setLikeCount(carModelCommonCommentBean.getLikeCount());
            commentFullReply.setCreateTime(StringUtils.nullToEmpty(carModelCommonCommentBean.getCreateTime()));
            commentFullReply.setUsername(StringUtils.nullToEmpty(carModelCommonCommentBean.getShowName()));
            ArrayList arrayList = new ArrayList();
            arrayList.add(commentFullReply);
            carModelCommonCommentBean2.setCommentFullReplies(arrayList);
        }
        // The author fields always come from the current account, whatever the replied-to comment
        // holds.
        carModelCommonCommentBean2.setUserId(UserInfoProvider.getUid());
        carModelCommonCommentBean2.setAvatarPath(ModuleRouter.getUserAvatar());
        carModelCommonCommentBean2.setShowName(UserInfoProvider.getShowName());
        carModelCommonCommentBean2.setCreateTime(DateUtils2.getCurrentDateTime());

        // A new comment starts with zero likes and is not agreed by the viewer.
        carModelCommonCommentBean2.setLikeCount(0);
        carModelCommonCommentBean2.setContent(content);
        carModelCommonCommentBean2.setUser(buildCurrentUser(authorUid));
        return carModelCommonCommentBean2;
    }

    /**
     * Returns 0 as the uid when there is no user bean.
     */
    public static int getUserId(CarCommonUserBean carCommonUserBean) {
        if (carCommonUserBean != null)
            return carCommonUserBean.getUid();
        return 0;
    }

    /**
     * The generic hint is used both when there is no target comment and when its show name is
     * empty. Otherwise the hint names the person being answered.
     */
    public static String getReplyHint(CarModelCommonCommentBean carModelCommonCommentBean) {
        if (carModelCommonCommentBean == null) {
            return "我有话说";
        }
        String showName = carModelCommonCommentBean.getShowName();
        if (TextUtils.isEmpty(showName)) {
            return "我有话说";
        }
        return "对 " + showName + "说:";
    }

    /**
     * Returns an empty string rather than null, both for a missing bean and for a missing id.
     */
    public static String getCommentId(CarModelCommonCommentBean carModelCommonCommentBean) {
        if (carModelCommonCommentBean == null) {
            return "";
        }
        return StringUtils.nullToEmpty(carModelCommonCommentBean.getId());
    }

    public static void bindCommentPlaceholder(BaseWrapperMultiTypeViewHolder baseWrapperMultiTypeViewHolder, CarModelCommonCommentBean carModelCommonCommentBean) {
    }

    /**
     * Exactly one of the text and image views is left visible, and both visibilities are set on
     * every call because view holders are reused. An empty path from matchEmojiPath means the
     * content is shown as text.
     */
    public static void bindOuterComment(Context context, BaseWrapperMultiTypeViewHolder baseWrapperMultiTypeViewHolder, CarModelCommonCommentBean carModelCommonCommentBean) {
        if (carModelCommonCommentBean != null) {
            String content = carModelCommonCommentBean.getContent();
            String matchEmojiPath = matchEmojiPath(context, StringUtils.nullToEmpty(content));
            if (TextUtils.isEmpty(matchEmojiPath)) {
                baseWrapperMultiTypeViewHolder.findView(R.id.carmodel_comment_out_text).setVisibility(View.VISIBLE);
                baseWrapperMultiTypeViewHolder.findView(R.id.carmodel_comment_out_image).setVisibility(View.GONE);
                ((TextView) baseWrapperMultiTypeViewHolder.findView(R.id.carmodel_comment_out_text)).setText(content);
            } else {
                baseWrapperMultiTypeViewHolder.findView(R.id.carmodel_comment_out_text).setVisibility(View.GONE);
                baseWrapperMultiTypeViewHolder.findView(R.id.carmodel_comment_out_image).setVisibility(View.VISIBLE);
                ImageLoaderFacade.load(matchEmojiPath).into((ImageView) baseWrapperMultiTypeViewHolder.findView(R.id.carmodel_comment_out_image));
            }
        }
    }

    /**
     * Shows only the last entry of the reply list. The whole inner block is hidden when the list
     * is null or empty.
     */
    public static void bindInnerComment(Context context, BaseWrapperMultiTypeViewHolder baseWrapperMultiTypeViewHolder, CarModelCommonCommentBean carModelCommonCommentBean) {
        if (carModelCommonCommentBean != null) {
            List<CarModelCommonCommentBean.CommentFullReply> commentFullReplies = carModelCommonCommentBean.getCommentFullReplies();
            if (commentFullReplies == null || commentFullReplies.size() <= 0) {
                baseWrapperMultiTypeViewHolder.findView(R.id.carmodel_comment_inner_content).setVisibility(View.GONE);
                return;
            }
            baseWrapperMultiTypeViewHolder.findView(R.id.carmodel_comment_inner_content).setVisibility(View.VISIBLE);
            CarModelCommonCommentBean.CommentFullReply commentFullReply = commentFullReplies.get(commentFullReplies.size() - 1);
            String content = commentFullReply.getContent();
            String matchEmojiPath = matchEmojiPath(context, StringUtils.nullToEmpty(content));
            if (TextUtils.isEmpty(matchEmojiPath)) {
                baseWrapperMultiTypeViewHolder.findView(R.id.carmodel_comment_inner_text).setVisibility(View.VISIBLE);
                baseWrapperMultiTypeViewHolder.findView(R.id.carmodel_comment_inner_image).setVisibility(View.GONE);
                ((TextView) baseWrapperMultiTypeViewHolder.findView(R.id.carmodel_comment_inner_text)).setText(content);
            } else {
                baseWrapperMultiTypeViewHolder.findView(R.id.carmodel_comment_inner_text).setVisibility(View.GONE);
                baseWrapperMultiTypeViewHolder.findView(R.id.carmodel_comment_inner_image).setVisibility(View.VISIBLE);
                ImageLoaderFacade.load(matchEmojiPath).into((ImageView) baseWrapperMultiTypeViewHolder.findView(R.id.carmodel_comment_inner_image));
            }
            String nullToEmpty = StringUtils.nullToEmpty(commentFullReply.getUsername());
            // The username is put into the resource template and then coloured. The span is placed
            // at the first place where the name appears in the formatted string. An empty name
            // gives a zero-length span at index 0.
            String s_inner_publish_comment = String.format(context.getResources().getString(R.string.carmodel_s_inner_publish_comment), nullToEmpty);
            ((TextView) baseWrapperMultiTypeViewHolder.findView(R.id.carmodel_comment_inner_title)).setText(
                    SpanUtils.applyForegroundColor((CharSequence) s_inner_publish_comment, s_inner_publish_comment.indexOf(nullToEmpty), s_inner_publish_comment.indexOf(nullToEmpty) + nullToEmpty.length(), context.getResources().getColor(R.color.carmodel_c_222222)));
            return;
        }

    }

    /**
     * Callers treat an empty return as "not an emoji" and a non-empty one as an image path to
     * load.
     */
    public static String matchEmojiPath(Context context, String content) {
        return YcEmojiMatchingUtil.getMatchPath(context, content);
    }

    /**
     * Prefers the embedded user bean. When that is absent, it builds one from the comment's flat
     * name, avatar and userId fields, and passes the show name to defaultIfEmpty with "未命名". A
     * null comment gives null.
     */
    public static CarCommonUserBean getCommentUser(CarModelCommonCommentBean carModelCommonCommentBean) {
        if (carModelCommonCommentBean != null) {
            CarCommonUserBean user = carModelCommonCommentBean.getUser();
            if (user == null) {
                user = new CarCommonUserBean();
                user.setShowname(StringUtils.defaultIfEmpty(carModelCommonCommentBean.getShowName(), "未命名"));
                user.setAvatarpath(carModelCommonCommentBean.getAvatarPath());
                user.setUid(carModelCommonCommentBean.getUserId());
            }
            return user;
        }
        return null;
    }

    /**
     * 找到标题的位置
     */
    public static int findAppraiseTitleIndex(List items) {
        // Returns the first matching index in list order. A null list, an empty list or a list
        // without a title item all give -1.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                if (item instanceof MultiTypeCarAppraiseCommentTitleBean) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 当前页面滚动至评价列表标题
     */
    public static void scrollToAppraiseTitle(RecyclerView recyclerView, int scrollOffset){
        // Does nothing unless the adapter is a MultiTypeAdapter holding a title item and the
        // layout manager is linear. In that case the index and scrollOffset are passed to
        // scrollToPositionWithOffset.
        if (recyclerView != null){
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && adapter instanceof MultiTypeAdapter){
                List items = ((MultiTypeAdapter) adapter).getItems();
                // The -1 sentinel from findAppraiseTitleIndex means there is no title item, so no
                // scroll happens.
                int appraiseTitleIndex = findAppraiseTitleIndex(items);
                if (appraiseTitleIndex != -1){
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // scrollToPositionWithOffset puts the title's start edge scrollOffset pixels
                    // from the list's start edge, even when the title is already on screen.
                    if (layoutManager instanceof LinearLayoutManager){
                        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(appraiseTitleIndex, scrollOffset);
                    }
                }
            }
        }
    }

    /**
     * 评价的item是否展示
     */
    public static boolean isAppraiseItemVisible(RecyclerView recyclerView) {
        // True only when the item at the position returned by findLastVisibleItemPosition is a title, detail or
        // empty-state appraise item. Negative or out-of-range positions, other adapters and
        // non-linear layout managers all give false.
        boolean visible = false;
        if (recyclerView != null){
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && adapter instanceof MultiTypeAdapter){
                List items = ((MultiTypeAdapter) adapter).getItems();
                if (items != null && items.size() > 0) {
                    if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                        // Despite the variable name, this holds the last visible position.
                        int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        // findLastVisibleItemPosition returns -1 (NO_POSITION) when nothing is
                        // laid out, and the adapter list may be shorter than that position, so
                        // both are guarded before get.
                        if (firstVisibleItemPosition >= 0 && items.size() > firstVisibleItemPosition) {
                            Object item = items.get(firstVisibleItemPosition);
                            if (item != null) {
                                visible = item instanceof MultiTypeCarAppraiseCommentTitleBean ||
                                        item instanceof MultiTypeCarAppraiseCommentDetailBean ||
                                        item instanceof MultiTypeCarModelCommentEmptyBean;
                            }
                        }
                    }
                }
            }
        }
        return visible;
    }

    /**
     * Zero shows the action label instead of "0". Any other value, negative ones included, is
     * printed as a plain number.
     */
    public static String formatReplyCount(int count){
        if (count == 0){
            return "评论";
        }
        return String.valueOf(count);
    }

    /**
     * Same rule as formatReplyCount, with the like label in place of zero.
     */
    public static String formatLikeCount(int count){
        if (count == 0){
            return "点赞";
        }
        return String.valueOf(count);
    }
}
