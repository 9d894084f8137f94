/*
 * Base for article items with three pictures. Construction inflates the three-image layout into
 * this vertical view with 20dp side padding and 12dp top padding. It binds the title, three
 * images, image-count text, bottom bar, divider line and inner layout through ButterKnife and
 * makes the whole item clickable. Subclasses must implement onClick, since this abstract class
 * declares the listener without a body.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.item.ItemSubViewNewBottom;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.ralvadex.news.widget.view.MarkReadTextView;

/**
 * 三行文章-抽象类
 */
public abstract class ItemViewArticleThree extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.itemViewArticleTitleTv)
    protected MarkReadTextView mArticleTitleTv;
    @BindView(R.id.itemViewArticleImage0Iv)
    protected ImageView mArticleImage0Iv;
    @BindView(R.id.itemViewArticleImage1Iv)
    protected ImageView mArticleImage1Iv;
    @BindView(R.id.itemViewArticleImage2Iv)
    protected ImageView mArticleImage2Iv;
    @BindView(R.id.itemViewArticleImageCountTv)
    protected TextView mArticleImageCountTv;
    @BindView(R.id.bar_bottom)
    protected ItemSubViewNewBottom mBarBottom;
    @BindView(R.id.line)
    protected View mViewLine;
    @BindView(R.id.layout)
    protected LinearLayout mLayout;

    private News news;
    private int position;
    private NewsItemWidget contentBar;

    /**
     * The one- and two-argument constructors chain to the three-argument one, so initView runs
     * once whichever constructor is used.
     */
    public ItemViewArticleThree(Context context) {
        this(context, null);
    }

    public ItemViewArticleThree(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewArticleThree(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflating with this as root attaches the layout's children here; ButterKnife.bind must
        // come after it or the lookups find nothing.
        inflate(context, R.layout.news_itemivew_article3, this);
        setOrientation(VERTICAL);
        setPadding(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(12), ResourceUtils.dpToPx(20), 0);
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

}
