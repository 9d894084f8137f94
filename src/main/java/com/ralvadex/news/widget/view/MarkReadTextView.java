/*
 * A TextView that draws a news title grey when NewsPageManager reports the item as read, and dark
 * otherwise. It can also turn grey half a second after the item is opened. The three
 * setTextAndColor overloads differ only in the text type they accept. markRead and refreshRead
 * post their colour change to the shared NewsBundle handler, and do nothing while markEnable is
 * false.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.untils.NewsPageManager;

public class MarkReadTextView extends AppCompatTextView {

    private boolean markEnable = true;


    public MarkReadTextView(Context context) {
        this(context, null);
    }

    public MarkReadTextView(Context context, AttributeSet attrs) {
        // Passes the platform textViewStyle as the default style, so the view keeps normal
        // TextView styling.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarkReadTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The read state is checked on each call, so a recycled row gets the right colour every time
     * it is rebound.
     */
    public void setTextAndColor(String text, String newsId, int newsType) {
        setTextColor(DrawableUtils.getColor(NewsPageManager.getInstance().isRead(newsId, newsType) ? R.color
                .news_color_A7A7A7 : R.color.news_comm_color_222222));
        setText(text);
    }

    public void setTextAndColor(SpannableString text, String newsId, int newsType) {
        setTextColor(DrawableUtils.getColor(NewsPageManager.getInstance().isRead(newsId, newsType) ? R.color
                .news_color_A7A7A7 : R.color.news_comm_color_222222));
        setText(text);
    }

    public void setTextAndColor(SpannableStringBuilder text, String newsId, int newsType) {
        setTextColor(DrawableUtils.getColor(NewsPageManager.getInstance().isRead(newsId, newsType) ? R.color
                .news_color_A7A7A7 : R.color.news_comm_color_222222));
        setText(text);
    }

    /**
     * Gates only markRead and refreshRead; setTextAndColor still greys read items.
     */
    public void setMarkEnable(boolean enable) {
        markEnable = enable;
    }

    /**
     * Only changes the colour, after a 500 ms delay on the handler; it does not record the item as
     * read.
     */
    public void markRead() {
        if (markEnable) {
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTextColor(DrawableUtils.getColor(R.color.news_color_A7A7A7));
                }
            }, 500);
        }
    }

    /**
     * Like markRead, but it also sets the current text again before applying the grey colour.
     */
    public void refreshRead() {
        if (markEnable) {
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //重绘一下，起到刷新绘制缓存的作用
                    CharSequence text = getText();
                    setText(text);
                    setTextColor(DrawableUtils.getColor(R.color.news_color_A7A7A7));
                }
            }, 500);
        }
    }
}
