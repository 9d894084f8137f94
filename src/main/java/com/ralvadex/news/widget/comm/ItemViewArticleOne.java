/*
 * Base for single-image article items. Construction sets match-parent width, inflates the article
 * layout into this view, binds the title, picture and two bottom bars through ButterKnife, and
 * sets the widths of both bars. Subclasses must supply onClick, which receives taps on the whole
 * item.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.widget.item.ItemSubViewNewBottom;
import com.ralvadex.news.widget.view.MarkReadTextView;

/**
 * 单行文章-抽象类
 */
public abstract class ItemViewArticleOne extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.itemViewArticleTitleTv)
    protected MarkReadTextView mArticleTitleTv;
    @BindView(R.id.itemViewArticlePictureIv)
    protected ImageView mArticleImageIv;
    @BindView(R.id.bar_bottom)
    protected ItemSubViewNewBottom mBarBottom;
    @BindView(R.id.bar_bottom_2)
    protected ItemSubViewNewBottom mBarBottom2;

    protected View rootView;

    /**
     * Both shorter constructors chain to the three-argument one, so initView runs exactly once per
     * instance.
     */
    public ItemViewArticleOne(Context context) {
        this(context, null);
    }

    public ItemViewArticleOne(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewArticleOne(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // With attachToRoot true the inflater returns the root it attached to, so rootView is this
        // view itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.news_itemivew_article1, this, true);
        setOnClickListener(this);
        setOrientation(VERTICAL);
        setPadding(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(12), ResourceUtils.dpToPx(20), 0);
        ButterKnife.bind(this);

        DisplayMetrics dm = ResourceUtils.getDisplayMetrics();
        // 40dp equals the 20dp left plus 20dp right padding set above, so the first bar spans the
        // content width; the second bar gets the screen width less 168dp.
        mBarBottom.setLayoutConfig(dm.widthPixels - ResourceUtils.dpToPx(40), 2);
        mBarBottom2.setLayoutConfig(dm.widthPixels - ResourceUtils.dpToPx(168), 1);
    }
}
