/*
 * Row view that asks the user to turn on push notifications. It inflates its layout into itself,
 * binds the open button, close icon and content block, and routes both clicks to its own onClick.
 * Visibility of the prompt is controlled through the content block rather than the whole row.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;

/**
 * 开启推送提示项
 */

public class PushViewitem extends LinearLayout implements View.OnClickListener {

    @BindView(R2.id.new_push_open_btn)
    protected Button mOpenPush;
    @BindView(R2.id.push_close_im)
    protected ImageView mClosePush;
    @BindView(R2.id.content)
    protected RelativeLayout mRelativeLayout;
    private Context mContext;

    public PushViewitem(Context context) {
        super(context);
        initView(context);
    }

    public PushViewitem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PushViewitem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors run this. Inflation must come before ButterKnife.bind so the ids
     * exist, and listeners are attached after binding because the fields are null until then.
     */
    private void initView(Context context) {
        mContext = context;
        ResourceUtils.inflate(getContext(), R.layout.news_recommend_push_item, this, true);
        ButterKnife.bind(this);
        setBackgroundColor(getResources().getColor(R.color.news_comm_color_FFFFFF));

        mClosePush.setOnClickListener(this);
        mOpenPush.setOnClickListener(this);

    }

    /**
     * GONE removes the content's space, while this outer LinearLayout and its white background
     * stay in place.
     */
    public void setPushItemShow(boolean isShow) {
        mRelativeLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public boolean isPushShown() {
        return mRelativeLayout != null && mRelativeLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View view) {
    }
}
