/*
 * Renders a comment section header with a title text and a small image. When a comment activity is
 * set, tapping the image opens a dialog describing that activity and sends a click event. The
 * constructor inflates the layout, binds both children, applies RecyclerView row params and
 * padding, and registers this view as the image's click listener. Activity data arrives either
 * through setDataToView with a DetailCommentTitleModel, or through setCommentActivity from a
 * parent such as the empty comment view. Both paths store the activity in commentActivity, which
 * onClick reads.
 */
package com.ralvadex.news.widget.newsdetial;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.commentsystem.view.CommentActivityDialog;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.CommentActivity;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.DetailCommentTitleModel;

public class DetailCommentTitleView extends RelativeLayout
        implements View.OnClickListener, INewsDetailView {

    @BindView(R.id.news_comment_title)
    TextView mTextView;

    @BindView(R.id.news_comment_image)
    ImageView mImageView;

    /**
     * Holds the last activity that was applied; onClick does nothing while it is null.
     */
    private CommentActivity commentActivity;

    public DetailCommentTitleView(Context context) {
        this(context, null);
    }

    public DetailCommentTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DetailCommentTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.news_detial_comment_title, this, true);
        ButterKnife.bind(this);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        // Sides get 20dp and top and bottom get 16dp; setHorizontalPadding later changes only the
        // sides.
        setPadding(ResourceUtils.dpToPx(20.0F), ResourceUtils.dpToPx(16.0F), ResourceUtils.dpToPx(20.0F), ResourceUtils.dpToPx(16.0F));

        mImageView.setOnClickListener(this);
    }

    /**
     * Both arguments are in dp and are converted here. Passing 0, 0, as the empty comment view
     * does, removes the side padding and keeps the 16dp vertical padding.
     */
    public void setHorizontalPadding(int leftPadding, int rightPadding) {
        setPadding(ResourceUtils.dpToPx((float) leftPadding), ResourceUtils.dpToPx(16.0F), ResourceUtils.dpToPx((float) rightPadding), ResourceUtils.dpToPx(16.0F));
    }

    private DetailCommentTitleModel model;

    @Override
    public void setDataToView(int position, INewDetailData data, NewsCommentHelper listener) {
        if (data == null || !(data instanceof DetailCommentTitleModel)) {
            return;
        }
        model = (DetailCommentTitleModel) data;
        mTextView.setText(model.title);
        // The field is assigned directly rather than through the helper, so a model without an
        // activity also clears it and turns off the image click.
        commentActivity = model.commentActivity;
        // The previous image is cleared first, because a recycled row would otherwise keep an old
        // picture when the new activity is null or has no image URL.
        mImageView.setImageDrawable(null);
        setCommentActivityToView(commentActivity);
    }

    public void setCommentActivity(CommentActivity commentActivity) {
        setCommentActivityToView(commentActivity);
    }

    private void setCommentActivityToView(CommentActivity commentActivity) {
        // A null argument is ignored and keeps the activity and image set before; only
        // setDataToView can clear the field.
        if (commentActivity == null) {
            return;
        }
        this.commentActivity = commentActivity;

        // An image is loaded only for a non-empty URL; otherwise the image view keeps its current
        // drawable.
        if (!TextUtils.isEmpty(commentActivity.imgUrl)) {
            ImageLoader.loadLightSmall(commentActivity.imgUrl, 0, mImageView);
        }
    }

    @Override
    public void setViewTheme(int theme) {
        // Only theme 1 changes the title colour; any other value leaves it as it was.
        if (theme == 1) {
            mTextView.setTextColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
        }
    }

    @Override
    public void onClick(View view) {
        // The dialog is built with the context cast to Activity, so a view created with a
        // non-Activity context throws ClassCastException on this click.
        if (view == mImageView && commentActivity != null) {
            new CommentActivityDialog.Builder()
                    .setTitle(commentActivity.title)
                    .setContent(commentActivity.content)
                    .setOperation(commentActivity.operName)
                    .build((Activity) getContext()).show();
            EventParamsBuilder.create()
                    .setCtitle("pinglunyunyingwei")
                    .setRefid(commentActivity.id)
                    .setReftype(commentActivity.productId)
                    .sendClick();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
