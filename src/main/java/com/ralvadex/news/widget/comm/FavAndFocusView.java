/*
 * An abstract base for follow and favourite buttons: a FrameLayout that stacks three centred
 * children (a label, an indeterminate spinner and a small icon), all starting invisible. init
 * loads default colours and drawables into protected fields and sets the view as its own click
 * listener. Subclasses must supply onClick and decide which child to show; state starts at
 * STATE_NON_FAV.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.FavView;

/**
 * 关注和收藏控件抽象类
 */

public abstract class FavAndFocusView extends FrameLayout implements View.OnClickListener {
    protected ProgressBar progressBar;
    protected TextView textView;
    protected TextView iconView;

    protected Context context;

    protected Drawable background;  //背景
    protected int textColor;  //文字颜色
    protected Drawable loadingDrawable; //加载中样式
    protected Drawable iconDrawable;
    /**
     * Kept as a resource id, unlike the Drawable fields above.
     */
    protected int finishedIconRes;  //已完成关注时样式
    public FavView.State state = FavView.State.STATE_NON_FAV;
    protected int defaultRes;

    public FavAndFocusView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FavAndFocusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FavAndFocusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors route here, so the children exist whatever inflation path is used.
     * They are added as text, then spinner, then icon, and each later child draws over the earlier
     * ones.
     */
    private void init(Context context) {
        this.context = context;

        textColor = ResourceUtils.getColor(R.color.news_color_3377FF);
        background = ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_ffffff_16);
        loadingDrawable = DrawableUtils.getDrawable(R.drawable.news_focus_button_action_process_blue);
        finishedIconRes = R.drawable.news_guanzhu_ico_finsh;

        textView = new TextView(context);
        // The single-argument setTextSize uses sp, so this is 14 sp.
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams textParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParam.gravity = Gravity.CENTER;
        addView(textView, textParam);

        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminateDrawable(loadingDrawable);
        progressBar.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams progressParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = ResourceUtils.dp2px(4.0f);
        // The 4 dp margins inset the spinner inside the button's bounds.
        progressParam.setMargins(margin, margin, margin, margin);
        progressParam.gravity = Gravity.CENTER;
        addView(progressBar, progressParam);

        iconView = new TextView(getContext());
        iconView.setVisibility(View.INVISIBLE);
        // Fixed at 20 × 20 dp, whatever the icon's content.
        FrameLayout.LayoutParams iconParam = new FrameLayout.LayoutParams(ResourceUtils.dip2px(20.0f), ResourceUtils.dip2px(20.0f));
        iconParam.gravity = Gravity.CENTER;
        addView(iconView, iconParam);

        setOnClickListener(this);
    }
}
