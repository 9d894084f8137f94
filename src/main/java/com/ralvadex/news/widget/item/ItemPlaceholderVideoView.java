/*
 * A continuous-play list item that only takes up space. It inflates the placeholder layout and
 * binds the root. Once, at construction, it sets the root's height to the screen height minus a
 * fixed 338 dp and the status bar height. bind ignores its data, so the height never changes after
 * that.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.IContinuousPlayData;

public class ItemPlaceholderVideoView extends LinearLayout implements ContinuousPlayItemView {
    public ItemPlaceholderVideoView(Context context) {
        this(context, null);
    }

    public ItemPlaceholderVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.news_cp_itemivew_placeholder_video, this);
        ButterKnife.bind(this);


        // Worked example: a 1920 px screen at density 3 with a 72 px status bar gives 1920 − 1014
        // − 72 = 834 px.
        final int height = ResourceUtils.getDisplayMetrics().heightPixels
                - ResourceUtils.dpToPx(158 + 90 + 90)
                - ResourceUtils.getStatusBarHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        mRootLayout.setLayoutParams(params);
    }

    /**
     * This field is declared below initView but is assigned by ButterKnife.bind before
     * setLayoutParams reads it, so those two calls must stay in that order.
     */
    @BindView(R.id.rootLayout)
    RelativeLayout mRootLayout;


    /**
     * Does nothing; the height set in initView stays whatever item is bound.
     */
    @Override
    public void bind(int i, IContinuousPlayData iContinuousPlayData, ContinuousPlayPresenter continuousPlayPresenter) {

    }


    @Override
    public View getView() {
        return this;
    }
}
