package com.ralvadex.libcommon.commentsystem.util;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.libcommon.commentsystem.been.CommentTitleBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentReplyBean;
import com.ralvadex.libcommon.commentsystem.been.ComponentCommentEmptyBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.libcommon.commentsystem.observer.CommentObservable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the comment list: counts, the beans built locally for a post, and finding the
 * comment area in the list.
 */
public class CommentUtil {

    public static final String HOT_TITLE = "热门评论";
    public static final String NEW_TITLE = "最新评论";
    private static final String MASTER_LOGO_URL = "https://image.autogroupimg.example/bt/car/default/images/logo/masterbrand/png/100/m_%d_100.png";

    public static String convertPraiseNumber(int count) {
        return getCommentCount(count);
    }

    /**
     * Counts from 10000 on are given in 万 with one decimal: 12345 is "1.2万", 20000 is "2万".
     */
    public static String getCommentCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        String text = String.format(Locale.US, "%.1f", count / 10000f);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + "万";
    }

    /**
     * The comment row shown at once for a post, before the server answers; id is a local one.
     * authorId is the page's author, so the row knows who counts as the author.
     */
    public static CommonCommentBean creatCommentBean(String productId, String objectId, int theme, String content, String imgPath,
                                                     String emoji, String id, int authorId, CommonCommentBean parent) {
        CommonCommentBean bean = new CommonCommentBean();
        bean.type_id = 1;
        bean.setId(id);
        bean.setProductId(productId);
        bean.setObjectId(objectId);
        bean.setTheme(theme);
        bean.setAuthorId(String.valueOf(authorId));
        bean.setUserId(UserUtil.getUserId());
        bean.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        bean.setContentData(createContentData(content, imgPath, emoji));
        if (parent != null) {
            bean.setTitle(parent.getTitle());
        }
        return bean;
    }

    /**
     * The reply that the user just posted, as previewed under its comment.
     */
    public static CommonCommentBean.Replies getRepliesBeen(String content, String imgPath, CommonCommentBean parent, String id) {
        CommonCommentBean.Replies replies = new CommonCommentBean.Replies();
        replies.setId(id);
        replies.setUserId(String.valueOf(UserUtil.getUserId()));
        replies.setShowName("我");
        replies.setContent(TextUtils.isEmpty(content) && !TextUtils.isEmpty(imgPath) ? "[图片]" : content);
        return replies;
    }

    /**
     * The parent comment with the new reply added to its preview and its reply count.
     */
    public static CommonCommentBean creatCommentReplyBean(CommonCommentBean.Replies replies, CommonCommentBean parent) {
        List<CommonCommentBean.Replies> list = parent.getReplies() == null
                ? new ArrayList<CommonCommentBean.Replies>() : new ArrayList<>(parent.getReplies());
        if (replies != null) {
            list.add(replies);
        }
        parent.setReplies(list);
        parent.setReplyCount(parent.getReplyCount() + 1);
        return parent;
    }

    /**
     * The parent comment with the reply just posted under replyId added to its preview. Unlike
     * the form above, the caller counts the reply.
     */
    public static CommonCommentBean creatCommentReplyBean(int replyId, String content, String imgPath, String emoji,
                                                          String id, int authorId, CommonCommentBean parent) {
        List<CommonCommentBean.Replies> list = parent.getReplies() == null
                ? new ArrayList<CommonCommentBean.Replies>() : new ArrayList<>(parent.getReplies());
        list.add(getRepliesBeen(content, imgPath, parent, id));
        parent.setReplies(list);
        return parent;
    }

    /**
     * The id a reply is posted under; "" for a comment of its own.
     */

    public static String getCommentId(CommonCommentBean bean) {
        return bean == null || bean.getId() == null ? "" : bean.getId();
    }

    public static String getInputHint(CommonCommentBean bean) {
        if (bean == null) {
            return "写评论...";
        }
        String name = bean.getUser() == null ? "" : bean.getUser().getShowname();
        return "回复 " + (name == null ? "" : name) + ":";
    }

    /**
     * The shortest form a name is cut to beside a badge: its first three characters and "...".
     */
    public static String getShowName(String name) {
        if (name == null) {
            return "";
        }
        return name.length() <= 3 ? name : name.substring(0, 3) + "...";
    }

    public static String getMasterLogo(int masterbrandid) {
        return String.format(Locale.US, MASTER_LOGO_URL, masterbrandid);
    }

    /**
     * Quoted text is shown on one line.
     */
    public static String replaceText(String text) {
        return text == null ? "" : text.replace("\r\n", " ").replace('\n', ' ');
    }

    /**
     * Long press on a reply offers copying its text and reporting it; a report is handed to the
     * page as a "COMMENT_REPORT" tap.
     */
    public static void onLongClick(final Context context, final TextView textView, final CommonCommentReplyBean bean,
                                   final int position, int theme) {
        final int dialogTheme = theme == 1 ? AlertDialog.THEME_DEVICE_DEFAULT_DARK : AlertDialog.THEME_DEVICE_DEFAULT_LIGHT;
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new AlertDialog.Builder(context, dialogTheme)
                        .setItems(new String[]{"复制", "举报"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    if (clipboard != null) {
                                        clipboard.setPrimaryClip(ClipData.newPlainText("comment", textView.getText()));
                                    }
                                } else {
                                    bean.setPostion(position);
                                    bean.setClickType("COMMENT_REPORT");
                                    CommentObservable.getInstance().addData(bean);
                                }
                            }
                        }).show();
                return true;
            }
        });
    }

    /**
     * Scrolls so that the first title of the comment area (or its empty row) is offset px below
     * the top.
     */
    public static void scrollToCommentTitle(RecyclerView recyclerView, int offset) {
        scrollTo(recyclerView, getCommentAreaPosition(recyclerView), offset);
    }

    public static void scrollToCommentNewTitle(RecyclerView recyclerView, int offset) {
        int position = -1;
        List<?> data = getData(recyclerView);
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item instanceof CommentTitleBean && NEW_TITLE.equals(((CommentTitleBean) item).title)) {
                position = i;
                break;
            }
        }
        scrollTo(recyclerView, position, offset);
    }

    /**
     * True once the first visible row is in the comment area.
     */
    public static boolean getIsInCommentArea(RecyclerView recyclerView) {
        int position = getCommentAreaPosition(recyclerView);
        if (position < 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return false;
        }
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() >= position;
    }

    private static int getCommentAreaPosition(RecyclerView recyclerView) {
        List<?> data = getData(recyclerView);
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item instanceof CommentTitleBean || item instanceof ComponentCommentEmptyBean) {
                return i;
            }
        }
        return -1;
    }

    private static List<?> getData(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getAdapter() instanceof MultiRecycleAdapter) {
            return ((MultiRecycleAdapter<?, ?>) recyclerView.getAdapter()).getData();
        }
        return new ArrayList<>();
    }

    private static void scrollTo(RecyclerView recyclerView, int position, int offset) {
        if (position >= 0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, offset);
        }
    }

    private static CommonCommentBean.ContentData createContentData(String content, String imgPath, String emoji) {
        CommonCommentBean.ContentData contentData = new CommonCommentBean.ContentData();
        contentData.setContentText(content);
        contentData.setYimojiUrl(imgPath);
        contentData.setYimojiText(emoji);
        return contentData;
    }
}
