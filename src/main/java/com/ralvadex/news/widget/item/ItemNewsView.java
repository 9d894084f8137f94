/*
 * Base for vertical news rows whose sections are created in code. The constructor calls the
 * subclass's initViews, which chooses the sections by calling the init helpers in order; each
 * helper adds its view to the row and stores it so bindData can find it. bindData accepts only
 * News items and stores the position and listener. It then sets the title and binds the header and
 * bottom bar, handing them the title text as the view to mark read, or the content text when there
 * is no title. A tap on the row reports the item to the listener and marks that same text read.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.view.MarkReadTextView;

/**
 * Base of the news rows built in code from sections: a user header, a title or a content text,
 * an image part, the bottom bar and a divider. initViews, run by the constructor, picks the
 * sections in order; a tap on the row opens the item and marks its text read.
 */
public abstract class ItemNewsView extends LinearLayout implements View.OnClickListener {
    protected Context mContext;
    protected News mNews;
    protected NewsItemWidget mListener;
    protected int mPosition;
    protected MarkReadTextView mTitleTv;
    protected MarkReadTextView mContentTv;
    /** The header's follow button. */
    protected View mUserActionView;
    private ItemSubViewUserTop headerView;
    private ItemNewsSubViewBottom bottomView;

    public ItemNewsView(Context context) {
        this(context, null);
    }

    public ItemNewsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(VERTICAL);
        setOnClickListener(this);
        // This runs before any subclass field initializers. Subclass fields set inside initViews
        // or getImageLayout must therefore have no initializers of their own, or they would be
        // overwritten.
        initViews();
    }

    protected abstract void initViews();

    /** The image part of the row; each call makes a new view. */
    protected abstract View getImageLayout();

    protected void initHeader() {
        headerView = new ItemSubViewUserTop(mContext);
        mUserActionView = headerView.getFocusView();
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected void initTitle() {
        mTitleTv = newText(17, R.color.news_comm_color_222222);
        mTitleTv.setMaxLines(2);
    }

    protected void initContent() {
        mContentTv = newText(15, R.color.news_comm_color_222222);
    }

    /**
     * Creates a text view, adds it to the row with an 8dp top gap, and returns it so the caller
     * can keep a reference.
     */
    private MarkReadTextView newText(int sp, int color) {
        MarkReadTextView text = new MarkReadTextView(mContext);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setTextColor(ResourceUtils.getColor(color));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = ResourceUtils.dp2px(8f);
        addView(text, lp);
        return text;
    }

    protected void initImage() {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = ResourceUtils.dp2px(8f);
        // getImageLayout is called once, here, so the subclass's image field holds the view that
        // is actually added.
        addView(getImageLayout(), lp);
    }

    protected void initBottom() {
        bottomView = new ItemNewsSubViewBottom(mContext);
        addView(bottomView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected void initDivider() {
        addView(new ItemNewsSubDivederView(mContext));
    }

    public void bindData(int position, INewsData newsData, NewsItemWidget listener) {
        // Any other INewsData, or null, leaves the row and its stored fields unchanged.
        if (!(newsData instanceof News)) {
            return;
        }
        mNews = (News) newsData;
        mListener = listener;
        mPosition = position;
        // The header and bottom bar get the title if the row has one, otherwise the content text;
        // a row with neither passes null.
        MarkReadTextView readText = mTitleTv != null ? mTitleTv : mContentTv;
        if (mTitleTv != null) {
            mTitleTv.setTextAndColor(mNews.title, mNews.id, mNews.type);
        }
        if (headerView != null) {
            headerView.bindWithTitleView(mNews, position, listener, readText);
        }
        if (bottomView != null) {
            bottomView.bindNewsWithTitle(mNews, position, listener, readText);
        }
    }

    @Override
    public void onClick(View v) {
        // Does nothing until bindData has stored a News and a listener.
        if (mListener != null && mNews != null) {
            mListener.onItemClickDefault(mContext, mPosition, mNews, null, 0);
            if (mTitleTv != null) {
                mTitleTv.markRead();
            } else if (mContentTv != null) {
                mContentTv.markRead();
            }
        }
    }
}
