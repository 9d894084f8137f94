/*
 * Builds the comment server's requests and hands each one to HttpRequests with the caller's tag,
 * so a single RequestListener tells results apart by tag. ACTION_COMMENT and ACTION_REPLY act only
 * on a bean the caller has placed beforehand in the matching cache list. executeUserAction then
 * inserts that bean into the caller's totalData and rebuilds the adapter from it. The title
 * finders set each title's pos while they search, and the insert step relies on that.
 */
package com.ralvadex.libcommon.commentsystem.present;

import presenter2.RequestListener;

import com.ralvadex.libcommon.commentsystem.been.CommentDataResponseBean;
import com.ralvadex.libcommon.net.model.HttpResult;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.ralvadex.libcommon.commentsystem.apiservice.CommentApiService;
import com.ralvadex.libcommon.commentsystem.been.CommentSubmitResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommentTitleBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.been.ComponentCommentEmptyBean;
import com.ralvadex.libcommon.commentsystem.been.ExtendActivityBean;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentFragment;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.util.CommentUtil;
import com.ralvadex.libcommon.commentsystem.util.UserUtil;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The comment list's requests, and the local changes made to the list when they succeed. Results
 * go to the RequestListener under the caller's tag.
 */
public class CommentPresent {

    private static final String COMMENT_BASE = "https://newsapi.newsapp.example/comment/app/";
    public static final String COMMENT_DATA_URL = COMMENT_BASE + "getdata";
    public static final String COMMENT_SUBMIT_URL = COMMENT_BASE + "syncsava";
    public static final String COMMENT_LIKE_URL = COMMENT_BASE + "like";
    public static final String COMMENT_REPORT_URL = COMMENT_BASE + "report";
    public static final String COMMENT_ACTIVITIES_URL = COMMENT_BASE + "getActivities";
    public static final String COMMENT_DETAIL_URL = COMMENT_BASE + "getreplies";
    public static final String ADD_ATTENTION_URL = "https://appapi-gw.carportal.example/app-biz-svc/friend/addattention";
    /**
     * Sent as pageSize with every page request, so each page asks for ten comments.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * These are the values for the action argument of executeUserAction. Any other value does
     * nothing.
     */
    public static final int ACTION_PRAISE = 3;
    public static final int ACTION_COMMENT = 6;
    public static final int ACTION_REPLY = 9;

    /**
     * The reasons and codes are parallel arrays: the button at index i sends REPORT_CODES[i], so
     * the first label sends 2 and the fourth sends 1. The loop runs over REPORT_REASONS, so both
     * arrays must keep the same length and order.
     */
    private static final String[] REPORT_REASONS = {"内容低俗", "血腥暴力", "反动议论", "非法广告", "其他问题"};
    private static final int[] REPORT_CODES = {2, 3, 5, 1, 4};

    /**
     * Made once per presenter, and every request method builds its call from this service.
     */
    private final CommentApiService api = HttpRequests.createService(CommentApiService.class);
    /**
     * executeUserAction uses only index 0 and then clears the whole list, so a second entry would
     * be dropped.
     */
    private final List<CommonCommentBean> cacheCommentList = new ArrayList<>();
    /**
     * The same holds for replies. Index 0 must be a CommonCommentBean whose postion is its row.
     * The list is cleared after ACTION_REPLY even when that row is out of range.
     */
    private final List<CommonCommentBean> cacheCommentReplyList = new ArrayList<>();
    /**
     * Given to the newest-comments title that ACTION_COMMENT creates when the list has none.
     */
    private int theme;
    private boolean isDialog;
    private ExtendActivityBean activityBean;

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public void setDialog(boolean isDialog) {
        this.isDialog = isDialog;
    }

    public void setActivityBean(ExtendActivityBean activityBean) {
        this.activityBean = activityBean;
    }

    /**
     * The comment last built locally for a post, waiting for the server's answer.
     */
    public List<CommonCommentBean> getCacheCommentList() {
        return cacheCommentList;
    }

    /**
     * The comment whose reply was last posted, with the reply already added.
     */
    public List<CommonCommentBean> getCacheCommentReplyList() {
        return cacheCommentReplyList;
    }

    /**
     * A page of comments; the first page also asks for the page's operations activity, which comes
     * back under CommentFragment.GET_ACTIVITY_DATA.
     */
    public void loadCommentData(String tag, int pageIndex, String productId, String objectId, String lastId, RequestListener listener) {
        // nonNull turns each missing value into an empty string, so every key is always sent.
        Map<String, String> params = new HashMap<>();
        params.put("productId", nonNull(productId));
        params.put("objectId", nonNull(objectId));
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("lastId", nonNull(lastId));
        HttpRequests.request(tag, api.getCommentData(COMMENT_DATA_URL, params), listener);
        // Only the first page fetches the activity. Its result reaches the same listener under
        // GET_ACTIVITY_DATA, apart from tag.
        if (pageIndex == 1) {
            Map<String, String> activityParams = new HashMap<>();
            activityParams.put("productId", nonNull(productId));
            activityParams.put("objectId", nonNull(objectId));
            HttpRequests.request(CommentFragment.GET_ACTIVITY_DATA, api.getActivities(COMMENT_ACTIVITIES_URL, activityParams), listener);
        }
    }

    /**
     * The page request of loadCommentData as a stream, for callers that merge it with others; the
     * tag and listener are not used.
     */
    public io.reactivex.Observable<HttpResult<CommentDataResponseBean>> getCommentDataObservable(String tag, int pageIndex, String productId,
                                                                                           String objectId, String lastId, RequestListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", nonNull(productId));
        params.put("objectId", nonNull(objectId));
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("lastId", nonNull(lastId));
        return api.getCommentData(COMMENT_DATA_URL, params);
    }

    public void submitComment(String tag, String productId, String objectId, String title, String parentId, String content,
                              String imgPath, String emoji, RequestListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", nonNull(productId));
        params.put("objectId", nonNull(objectId));
        params.put("title", nonNull(title));
        params.put("parentId", nonNull(parentId));
        params.put("content", nonNull(content));
        params.put("img", nonNull(imgPath));
        params.put("emoji", nonNull(emoji));
        params.put("userId", String.valueOf(UserUtil.getUserId()));
        params.put("client", "3");
        params.put("deviceId", nonNull(DeviceInfo.getInstance().getDeviceId()));
        HttpRequests.request(tag, api.submitCommentData(COMMENT_SUBMIT_URL, params), listener);
    }

    public void praiseComment(String tag, String uuid, RequestListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uuid", nonNull(uuid));
        params.put("deviceid", nonNull(DeviceInfo.getInstance().getDeviceId()));
        params.put("userId", String.valueOf(UserUtil.getUserId()));
        HttpRequests.request(tag, api.praiseCommentData(COMMENT_LIKE_URL, params), listener);
    }

    public void concernUser(String tag, int uid, Activity activity, RequestListener listener) {
        Map<String, String> params = new HashMap<>();
        // friendId is the user to follow and userId is the current user.
        params.put("friendId", String.valueOf(uid));
        params.put("userId", String.valueOf(UserUtil.getUserId()));
        HttpRequests.request(tag, api.concernUser(ADD_ATTENTION_URL, params), listener);
    }

    /**
     * Asks for a reason and reports the comment; the result comes back under
     * "S_TAG_REPORT_COMMENT".
     */
    public void showReportMethod(Context context, final CommonCommentBean bean, final RequestListener listener) {
        // DialogBuilder builds from an Activity, so any other context shows no dialog and reports
        // nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        DialogButton[] buttons = new DialogButton[REPORT_REASONS.length];
        for (int i = 0; i < buttons.length; i++) {
            // Copied into final locals, so each button's listener keeps its own reason and code.
            final String reason = REPORT_REASONS[i];
            final int code = REPORT_CODES[i];
            buttons[i] = new DialogButton() {
                @Override
                public String text() {
                    return reason;
                }

                @Override
                public DialogClickListener clickListener() {
                    return new DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            // The report starts before the dialog closes, and its result arrives
                            // later through listener.
                            reportComment(bean, code, listener);
                            dialog.dismiss();
                        }
                    };
                }
            };
        }
        // Each reason becomes one button of the dialog, in array order.
        DialogBuilder.builder().buttons(buttons).build((Activity) context).show();
    }

    private void reportComment(CommonCommentBean bean, int reportType, RequestListener listener) {
        // A comment without ContentData or without text is reported with empty content.
        String content = bean.getContentData() == null ? "" : nonNull(bean.getContentData().getContentText());
        // The report carries at most the first 49 characters of the comment.
        if (content.length() >= 50) {
            content = content.substring(0, 49);
        }
        Map<String, String> params = new HashMap<>();
        // userId is the comment's author and reporterId is the current user.
        params.put("userId", String.valueOf(bean.getUserId()));
        params.put("reporterId", String.valueOf(UserUtil.getUserId()));
        params.put("guid", nonNull(bean.getUuid()));
        params.put("objectId", nonNull(bean.getObjectId()));
        params.put("reportType", String.valueOf(reportType));
        params.put("content", content);
        params.put("platform", "3");
        // Every report uses this fixed tag, so the listener cannot tell two reports apart by tag.
        HttpRequests.request("S_TAG_REPORT_COMMENT", api.reportCommentData(COMMENT_REPORT_URL, params), listener);
    }

    /**
     * Applies a successful action to the list. ACTION_PRAISE marks the comment at the position that
     * ends tag (after baseTag) as praised; ACTION_COMMENT puts the cached comment, with the server's
     * ids from data, first under the newest-comments title (made if missing, replacing the empty
     * row); ACTION_REPLY puts the cached comment with its new reply back at its position.
     */
    public void executeUserAction(int action, String tag, String baseTag, MultiRecycleAdapter<IBaseBean, RecycleViewHolder> adapter,
                                  Object data, int pageIndex, List<IBaseBean> totalData) {
        switch (action) {
            case ACTION_PRAISE: {
                // The position is the part of tag after baseTag. With baseTag "like_" and tag
                // "like_4", row 4 is updated. A malformed tail gives -1, and nothing changes.
                int position = parsePosition(tag, baseTag);
                List<IBaseBean> items = adapter.getData();
                // Rows out of range, or rows that are not comments, are left alone.
                if (position >= 0 && position < items.size() && items.get(position) instanceof CommonCommentBean) {
                    CommonCommentBean bean = (CommonCommentBean) items.get(position);
                    // The guard keeps a repeated success from counting twice, so likeCount 7
                    // becomes 8 only once.
                    if (!bean.isIsAgreed()) {
                        bean.setIsAgreed(true);
                        bean.setLikeCount(bean.getLikeCount() + 1);
                    }
                    adapter.notifyItemChanged(position);
                }
                break;
            }
            case ACTION_COMMENT: {
                // Without a cached comment there is nothing to insert, so the list stays as it is.
                if (cacheCommentList.isEmpty()) {
                    return;
                }
                CommonCommentBean bean = cacheCommentList.get(0);
                // Any other data leaves id and uuid as the local bean had them.
                if (data instanceof CommentSubmitResponseBean) {
                    CommentSubmitResponseBean response = (CommentSubmitResponseBean) data;
                    bean.setId(response.id);
                    bean.setUuid(response.uuid);
                }
                // findTitle sets pos, which the insert below uses as the title's index in
                // totalData.
                CommentTitleBean newTitle = getNewCommentTitlePos(totalData);
                if (newTitle == null) {
                    ComponentCommentEmptyBean empty = getEmptyPos(totalData);
                    newTitle = new CommentTitleBean();
                    newTitle.title = CommentUtil.NEW_TITLE;
                    newTitle.type_id = 2;
                    newTitle.setTheme(theme);
                    // For example, totalData [header, empty] puts the new title at index 1 in
                    // place of the empty row. With neither a title nor an empty row, the title is
                    // appended and pos is the size minus one.
                    if (empty != null) {
                        totalData.set(empty.pos, newTitle);
                        newTitle.pos = empty.pos;
                    } else {
                        totalData.add(newTitle);
                        newTitle.pos = totalData.size() - 1;
                    }
                }
                // The new comment goes directly under the title, above any earlier new comments.
                totalData.add(newTitle.pos + 1, bean);
                cacheCommentList.clear();
                // The adapter keeps its own copy, so it is refilled from totalData to show the
                // insert. clearData and addAll each trigger a full refresh.
                adapter.clearData();
                adapter.addAll(totalData);
                break;
            }
            case ACTION_REPLY: {
                if (cacheCommentReplyList.isEmpty()) {
                    return;
                }
                CommonCommentBean bean = cacheCommentReplyList.get(0);
                // postion must be the bean's index in the adapter list. totalData is written only
                // when it is long enough.
                int position = bean.getPostion();
                if (position >= 0 && position < adapter.getData().size()) {
                    adapter.getData().set(position, bean);
                    if (position < totalData.size()) {
                        totalData.set(position, bean);
                    }
                    adapter.notifyItemChanged(position);
                }
                cacheCommentReplyList.clear();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Both finders match the title text against the CommentUtil constants and return the first
     * matching row, with pos set.
     */
    public CommentTitleBean getHotCommentTitlePos(List<IBaseBean> totalData) {
        return findTitle(totalData, CommentUtil.HOT_TITLE);
    }

    public CommentTitleBean getNewCommentTitlePos(List<IBaseBean> totalData) {
        return findTitle(totalData, CommentUtil.NEW_TITLE);
    }

    /**
     * The empty row, with pos set to its index; null when there is none.
     */
    public ComponentCommentEmptyBean getEmptyPos(List<IBaseBean> totalData) {
        // A null list is treated as empty.
        for (int i = 0; totalData != null && i < totalData.size(); i++) {
            if (totalData.get(i) instanceof ComponentCommentEmptyBean) {
                ComponentCommentEmptyBean empty = (ComponentCommentEmptyBean) totalData.get(i);
                empty.pos = i;
                return empty;
            }
        }
        return null;
    }

    /**
     * Index of the first row of the comment area (a title or the empty row), or -1.
     */
    public int getCommentPosition(List<IBaseBean> totalData) {
        for (int i = 0; totalData != null && i < totalData.size(); i++) {
            IBaseBean item = totalData.get(i);
            if (item instanceof CommentTitleBean || item instanceof ComponentCommentEmptyBean) {
                return i;
            }
        }
        return -1;
    }

    private CommentTitleBean findTitle(List<IBaseBean> totalData, String title) {
        for (int i = 0; totalData != null && i < totalData.size(); i++) {
            // Titles are matched by their text, so a title row whose text differs from the
            // constant is not found.
            if (totalData.get(i) instanceof CommentTitleBean && title.equals(((CommentTitleBean) totalData.get(i)).title)) {
                CommentTitleBean bean = (CommentTitleBean) totalData.get(i);
                bean.pos = i;
                return bean;
            }
        }
        return null;
    }

    private static int parsePosition(String tag, String baseTag) {
        try {
            // A null tag or baseTag, a tag shorter than baseTag and a non-numeric tail all throw
            // RuntimeException subclasses, which become -1. With baseTag "p" and tag "p12", the
            // result is 12.
            return Integer.parseInt(tag.substring(baseTag.length()));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
