/*
 * An abstract ad row that shows an image and a title. It inflates its layout, binds both views and
 * registers itself as its own click listener, so each concrete subclass supplies onClick and the
 * content. Every constructor runs the same init.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;

public abstract class ItemAdRightImage extends LinearLayout implements View.OnClickListener {


    @BindView(R.id.image_ad)
    protected ImageView mPicCoverView;
    @BindView(R.id.title_ad)
    protected TextView mTitleView;

    /**
     * Each constructor calls init after super, so inflation and binding happen however the view is
     * created.
     */
    public ItemAdRightImage(Context context) {
        super(context);
        init(context);
    }

    public ItemAdRightImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemAdRightImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation has to come before ButterKnife.bind, because bind looks up the image and title ids
     * in the inflated children.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_itemview_ad_right_image,
                this, true);
        ButterKnife.bind(this);

        // The class does not implement onClick, so any subclass must provide it for the listener
        // to work.
        setOnClickListener(this);
        setPadding(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(12.0F), ResourceUtils.dp2px(20.0F), 0);
        setOrientation(LinearLayout.VERTICAL);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; RecyclerView.LayoutParams are set because
        // this row is meant to sit directly inside a RecyclerView.
        setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
    }

}
