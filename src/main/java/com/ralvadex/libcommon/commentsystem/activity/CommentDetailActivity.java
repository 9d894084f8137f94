/*
 * Shows one comment followed by its replies in a RecyclerView whose adapter picks a row type for
 * each item: the comment delegate for the head and ReplyDelegate for items tagged with REPLY_TYPE.
 * The detail is loaded over HttpRequests, and every request result comes back through
 * onRequestSuccess and onRequestFail, which branch on the request tag. Row clicks arrive as
 * notifications from the shared CommentObservable, which is joined in onCreate and left in
 * onDestroy, and they turn into likes, reply input or a report. A successful reply clears the
 * input and reloads the whole detail.
 */
package com.ralvadex.libcommon.commentsystem.activity;

import presenter2.RequestListener;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ralvadex.component.R;
import com.ralvadex.emoji.BottomInputViewDialogNew;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.commentsystem.apiservice.CommentApiService;
import com.ralvadex.libcommon.commentsystem.been.CommentDetailDataResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentReplyBean;
import com.ralvadex.libcommon.commentsystem.delegate.CommentItemDelegate;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.observer.CommentObservable;
import com.ralvadex.libcommon.commentsystem.present.CommentPresent;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.commentsystem.view.CommentDetailItemView;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * A comment with its replies. Opened from a comment row with the extras productId, objectId,
 * topId (the comment), authorId and title.
 */
public class CommentDetailActivity extends BPBaseActivity implements RequestListener, Observer, View.OnClickListener {

    /**
     * Request tags; onRequestSuccess and onRequestFail route each response by comparing against
     * them.
     */
    private static final String GET_DETAIL = "getCommentDetail";
    private static final String SUBMIT_REPLY = "submitReply";
    private static final String PRAISE = "praiseReply";
    /**
     * Written into each reply's type_id and compared with getStateType in ReplyDelegate.
     */
    private static final int REPLY_TYPE = 5;

    private String productId;
    private String objectId;
    private String topId;
    private String authorId;
    private String title;
    private final CommentPresent mPresent = new CommentPresent();
    private MultiRecycleAdapter<IBaseBean, RecycleViewHolder> mAdapter;
    private BottomInputViewDialogNew mInputDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.component_comment_detail_activity);
        productId = getIntent().getStringExtra("productId");
        objectId = getIntent().getStringExtra("objectId");
        topId = getIntent().getStringExtra("topId");
        authorId = getIntent().getStringExtra("authorId");
        title = getIntent().getStringExtra("title");
        findViewById(R.id.comment_detail_back_iv).setOnClickListener(this);
        findViewById(R.id.comment_detail_input_tv).setOnClickListener(this);
        mAdapter = new MultiRecycleAdapter<>(this);
        mAdapter.addItemViewDelegate(new CommentItemDelegate(this));
        mAdapter.addItemViewDelegate(new ReplyDelegate());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.comment_detail_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Registered before the first load, and removed in onDestroy so that the shared observable
        // stops notifying a destroyed page.
        CommentObservable.getInstance().addObserver(this);
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommentObservable.getInstance().deleteObserver(this);
    }

    private void loadDetail() {
        Map<String, String> params = new HashMap<>();
        // Missing extras are sent as empty strings rather than null values.
        params.put("productId", productId == null ? "" : productId);
        params.put("objectId", objectId == null ? "" : objectId);
        params.put("topId", topId == null ? "" : topId);
        HttpRequests.request(GET_DETAIL, HttpRequests.createService(CommentApiService.class)
                .getCommentDetailData(CommentPresent.COMMENT_DETAIL_URL, params), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.comment_detail_back_iv) {
            finish();
        } else if (v.getId() == R.id.comment_detail_input_tv) {
            showInput("写回复...");
        }
    }

    /**
     * Replies go to the comment of this page; the login dialog comes first for a visitor.
     */
    private void showInput(String hint) {
        // A visitor gets the login dialog and no input; the returned Observable is subscribed with
        // no handler, so the user has to tap again after logging in.
        if (!ModelServiceUtil.isLogin()) {
            io.reactivex.Observable<android.content.Intent> login = ModelServiceUtil.doLoginDialogWithResult(this);
            if (login != null) {
                login.subscribe();
            }
            return;
        }
        // Created once and reused, so clearContent after a successful reply empties the same
        // dialog the user typed into.
        if (mInputDialog == null) {
            mInputDialog = new BottomInputViewDialogNew(this);
        }
        mInputDialog.showWithContent(hint, new BottomInputViewDialogNew.SendListener() {
            @Override
            public boolean send(String content, String imgPath, String emoji, EditText inputEt) {
                // Empty text is refused with false and nothing is sent; every reply goes to topId,
                // even one started from a reply row, whose name only changes the hint.
                if (content.isEmpty()) {
                    return false;
                }
                mPresent.submitComment(SUBMIT_REPLY, productId, objectId, title, topId, content, imgPath, emoji, CommentDetailActivity.this);
                return true;
            }
        });
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof CommonCommentReplyBean) {
            CommonCommentReplyBean reply = (CommonCommentReplyBean) data;
            // Reply rows are routed by click type: a like, a reply (content or more both open the
            // input), or a report; other click types are ignored.
            if ("COMMENT_PRAISE_DETAIL".equals(reply.getClickType())) {
                mPresent.praiseComment(PRAISE, reply.getUuid(), this);
            } else if ("COMMENT_CONTENT_DETAIL_REPLY".equals(reply.getClickType()) || "COMMENT_MORE_DETAIL".equals(reply.getClickType())) {
                showInput("回复 " + (reply.getShowName() == null ? "" : reply.getShowName()) + ":");
            } else if ("COMMENT_REPORT".equals(reply.getClickType())) {
                // The report call takes a comment bean, so the reply's uuid, user and content,
                // plus this page's objectId, are copied into a new one.
                CommonCommentBean reported = new CommonCommentBean();
                reported.setUuid(reply.getUuid());
                reported.setUserId(reply.getUserId());
                reported.setObjectId(objectId);
                reported.setContentData(reply.getContentData());
                mPresent.showReportMethod(this, reported, this);
            }
        } else if (data instanceof CommonCommentBean) {
            CommonCommentBean comment = (CommonCommentBean) data;
            if ("COMMENT_PRAISE_DETAIL".equals(comment.getClickType())) {
                mPresent.praiseComment(PRAISE, comment.getUuid(), this);
                // The like is counted locally only once: an already-liked comment still sends the
                // request, but its flag and count stay as they are.
                if (!comment.isIsAgreed()) {
                    comment.setIsAgreed(true);
                    comment.setLikeCount(comment.getLikeCount() + 1);
                    // Redraws only the row at the position stored on the bean.
                    mAdapter.notifyItemChanged(comment.getPostion());
                }
            } else if ("COMMENT_CONTENT_DETAIL".equals(comment.getClickType())) {
                showInput("写回复...");
            }
        }
    }

    @Override
    public boolean canReceive() {
        // Responses are taken only while the page is not finishing.
        return !isFinishing();
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (GET_DETAIL.equals(tag) && data instanceof CommentDetailDataResponseBean) {
            CommentDetailDataResponseBean detail = (CommentDetailDataResponseBean) data;
            List<IBaseBean> items = new ArrayList<>();
            // The head comment gets type_id 1 and this page's ids, author and title, so its row
            // can act on them.
            if (detail.comment != null) {
                detail.comment.type_id = 1;
                detail.comment.setFrom(2);
                detail.comment.setProductId(productId);
                detail.comment.setObjectId(objectId);
                detail.comment.setAuthorId(authorId);
                detail.comment.setTitle(title);
                items.add(detail.comment);
            }
            if (detail.list != null) {
                for (CommonCommentReplyBean reply : detail.list) {
                    reply.type_id = REPLY_TYPE;
                    reply.setAuthorId(authorId);
                    items.add(reply);
                }
            }
            // The list is replaced rather than appended to, so the reload after a reply shows the
            // fresh set without duplicates.
            mAdapter.clearData();
            mAdapter.addAll(items);
        } else if (SUBMIT_REPLY.equals(tag)) {
            ToastUtils.show("回复成功");
            if (mInputDialog != null) {
                mInputDialog.clearContent();
            }
            loadDetail();
        } else if ("S_TAG_REPORT_COMMENT".equals(tag)) {
            ToastUtils.show("举报成功");
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Only reply and report failures are shown; a failed detail load leaves the list as it
        // was.
        if (SUBMIT_REPLY.equals(tag)) {
            ToastUtils.show(e.getMessage());
        } else if ("S_TAG_REPORT_COMMENT".equals(tag)) {
            ToastUtils.show("举报失败");
        }
    }

    /**
     * A reply row, drawn by CommentDetailItemView.
     */
    private static class ReplyDelegate implements IRecycleItemView<IBaseBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.component_comment_detail_reply_item;
        }

        @Override
        public boolean isForViewType(IBaseBean item, int position) {
            // Claims items whose state type equals REPLY_TYPE, the value given to each reply's
            // type_id in onRequestSuccess.
            return item.getStateType() == REPLY_TYPE;
        }

        @Override
        public void convert(RecycleViewHolder holder, IBaseBean item, int position) {
            ((CommentDetailItemView) holder.itemView).initData((CommonCommentReplyBean) item, position);
        }

        @Override
        public View getItemView() {
            return null;
        }
    }
}
