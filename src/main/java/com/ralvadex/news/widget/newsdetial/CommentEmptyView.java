/*
 * Shows the placeholder row for a news detail comment list with no comments: an image, a message
 * and a comment title header, inflated into this vertical LinearLayout. Every constructor runs
 * initView, which inflates the layout, binds the three child fields, and sets padding and
 * RecyclerView layout params so the view can sit in a RecyclerView. setDataToView only passes the
 * CommentEmpty model's comment activity on to the embedded title view. setViewTheme recolours the
 * children for theme 1 or for any other value.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.CommentEmpty;

public class CommentEmptyView extends LinearLayout implements INewsDetailView {
    @BindView(R.id.empty_iamge)
    ImageView mImge;
    @BindView(R.id.empty_txt)
    TextView mTxt;
    @BindView(R.id.comment_title)
    DetailCommentTitleView mCommentTitleView;

    public CommentEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public CommentEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is attached to this view here, so the bind call must come after it; binding
        // earlier would not find the required child ids.
        View itemView = inflate(getContext(), R.layout.news_detial_comment_empty, this);
        ButterKnife.bind(this, itemView);

        setOrientation(LinearLayout.VERTICAL);
        setPadding(ResourceUtils.dpToPx(20.0F), 0, ResourceUtils.dpToPx(20.0F), 0);

        // RecyclerView.LayoutParams are used because the view is a RecyclerView row; its width
        // fills the list and its height wraps the content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        // The embedded title view's own 20dp side padding is cleared because this container
        // already applies 20dp on both sides.
        mCommentTitleView.mTextView.setText("最新评论");
        mCommentTitleView.setHorizontalPadding(0, 0);
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsCommentHelper listener) {
        // Null or any other model type leaves the view unchanged; a null comment activity is also
        // ignored later, in the title view.
        if (data == null || !(data instanceof CommentEmpty)) {
            return;
        }
        CommentEmpty model = (CommentEmpty)data;
        mCommentTitleView.setCommentActivity(model.mCommentActivity);
    }

    @Override
    public void setViewTheme(int theme) {
        // Theme 1 sets a white title, the dark-variant image and a grey message. Any other value
        // restores the light image and the dark title but leaves the message colour as it was.
        if (theme == 1) {
            mCommentTitleView.mTextView.setTextColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
            mImge.setBackgroundResource(R.drawable.news_img_tishi_zanwu_black);
            mTxt.setTextColor(ResourceUtils.getColor(R.color.news_color_A7A7A7));
        } else {
            mImge.setBackgroundResource(R.drawable.news_img_tishi_zanwu);
            mCommentTitleView.mTextView.setTextColor(getResources().getColor(R.color.news_comm_color_222222));
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
