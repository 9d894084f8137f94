/*
 * An abstract ad row with a title and three images. It inflates its layout, binds the four views
 * and gathers the images into an array for indexed access. It also registers itself as click
 * listener, so subclasses provide onClick and fill the content.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.support.annotation.Nullable;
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

public abstract class ItemAdTripleImage extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.title_view)
    protected TextView mTitleView;

    @BindView(R.id.image)
    protected ImageView mImage1;

    @BindView(R.id.image1)
    protected ImageView mImage2;

    @BindView(R.id.image2)
    protected ImageView mImage3;

    /**
     * Filled at the end of init, after binding, in the order image, image1, image2; unbind nulls
     * the separate fields but not this array.
     */
    protected ImageView[] mImages;

    public ItemAdTripleImage(Context context) {
        super(context);
        init(context);
    }

    public ItemAdTripleImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemAdTripleImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This inflate overload attaches the inflated layout to this view, which bind needs before
        // it can find the ids.
        inflate(context, R.layout.news_itemivew_ad_triple, this);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(12.0F), ResourceUtils.dp2px(20.0F), 0);
        ButterKnife.bind(this);
        setOnClickListener(this);
        // Built only after bind, because before that the three fields are still null.
        mImages = new ImageView[]{mImage1, mImage2, mImage3};
    }

}
