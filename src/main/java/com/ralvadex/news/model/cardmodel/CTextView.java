/*
 * Emoji-capable text view for article text that applies fixed styling at construction, makes links
 * clickable and records where each touch landed. Both constructors run init. init installs
 * LinkMovementMethod, 1.3 line spacing, a fixed color and a size taken from
 * NewDetailDataBuilder.getTopInset, then registers the view as its own long-click and touch
 * listener. The long-click and touch handlers return false, so events still reach the movement
 * method.
 */
package com.ralvadex.news.model.cardmodel;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.emoji.emojicon.EmojiconTextView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.conetentmodel.LText;
import com.ralvadex.news.newstruct.NewDetailDataBuilder;

public class CTextView extends EmojiconTextView implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    private int listIndex;
    private boolean supportNewsCopy = false;
    private boolean supportShequCopy = false;
    /**
     * Raw screen coordinates of the latest touch, overwritten by onTouch on every event.
     */
    private float touchX, touchY;

    public CTextView(Context context) {
        super(context);
        init(context);
    }

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setMovementMethod(new LinkMovementMethod());
        setLineSpacing(0, 1.3f);
        setTextIsSelectable(false);
        setTextColor(ResourceUtils.getColor(R.color.news_color_494949));
        // The value from getTopInset is read as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, NewDetailDataBuilder.getTopInset());
        setOnLongClickListener(this);
        setOnTouchListener(this);
    }

    public void setText(LText data) {
        // The color is reset before each bind, which overrides any color set since init.
        setTextColor(ResourceUtils.getColor(R.color.news_color_494949));
        setText(data.text);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        touchX = event.getRawX();
        touchY = event.getRawY();
        // Returning false leaves the event unconsumed, so link handling and long-click detection
        // still run.
        return false;
    }

    public void setListIndex(int index) {
        listIndex = index;
    }


    /**
     * 是否支持 新闻text copy
     */
    public void setNewsSupportCopy(boolean supportNewsCopy) {
        this.supportNewsCopy = supportNewsCopy;
    }

}
