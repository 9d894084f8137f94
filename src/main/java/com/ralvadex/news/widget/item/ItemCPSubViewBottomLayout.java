/*
 * Builds a bar for a continuous-play list item: a white title line created in code, followed by an
 * inflated row with the author's avatar and name and the comment and like counts. The constructors
 * chain to one that sets vertical orientation and scaled padding before initViews runs. setData
 * then fills these views from a ContinuousPlayListModel.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.DimenUtils;

/**
 * <p>Title:ItemCPSubViewBottomLayout</p>
 * <p>Description:内容下面bar</p>
 */

public class ItemCPSubViewBottomLayout extends LinearLayout {
    @BindView(R2.id.bottomAvatarIv)
    CircleImageView mAvatarIv;
    @BindView(R2.id.bottomUsernameTv)
    TextView mUserNameTv;
    @BindView(R2.id.bottomCommentCountTv)
    TextView mCommentCountTv;
    @BindView(R2.id.bootomLoveCountTv)
    TextView mLoveCountTv;
    @BindView(R2.id.bottomShareTv)
    TextView mShareTv;
    private TextView titleView;

    public ItemCPSubViewBottomLayout(@NonNull Context context) {
        this(context, null);
    }

    public ItemCPSubViewBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemCPSubViewBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // All spacing goes through DimenUtils.scaleSize(375, n) rather than fixed pixel values.
        setPadding(
                DimenUtils.scaleSize(375, 20),
                DimenUtils.scaleSize(375, 16),
                DimenUtils.scaleSize(375, 20),
                DimenUtils.scaleSize(375, 16));
        initViews();
    }

    private void initViews() {
        final Context context = getContext();
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.setMargins(0, 0, 0, DimenUtils.scaleSize(375, 16));
        titleView.setLayoutParams(titleLayoutParams);
        // The title is added before inflating, so it sits above the inflated row in this vertical
        // layout.
        addView(titleView);
        // With this view as the root, inflate attaches the layout and returns this view itself, so
        // binding searches the whole bar.
        View bottomView = inflate(context, R.layout.news_cp_itemview_bottom, this);
        ButterKnife.bind(bottomView);
    }

    public void setData(@NonNull ContinuousPlayListModel model) {
        UserInfo user = model.user;
        // Without a user nothing is updated, not even the title, so the views keep what the
        // previous model set.
        if (user == null)
            return;
        titleView.setText(model.title);
        ImageLoader.loadCircle(user.avatarpath, mAvatarIv);
        mUserNameTv.setText(user.showname);
        // Counts are shown unformatted through String.valueOf, e.g. 1200 comments displays as
        // 1200.
        mCommentCountTv.setText(String.valueOf(model.commentCount));
        mLoveCountTv.setText(String.valueOf(model.digsCount));
    }
}
