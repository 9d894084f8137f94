/*
 * Shows a fixed, bold section heading as a full-width text row in a list. The constructor sets all
 * styling and the text once: 20dp side padding, 16dp top and bottom padding, and 22sp text.
 * bindData ignores its arguments, so every bound item looks the same.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;

/**
 * 猜你喜欢标题
 */

public class ItemViewTitle extends AppCompatTextView implements NewsItemView {

    public ItemViewTitle(Context context) {
        this(context, null);
    }

    public ItemViewTitle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemViewTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // RecyclerView.LayoutParams give the row full width and wrapped height inside a
        // RecyclerView.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(ResourceUtils.dp(20), ResourceUtils.dp(16), ResourceUtils.dp(20), ResourceUtils.dp(16));
        setTextColor(getResources().getColor(R.color.news_comm_color_222222));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        // Fake bold thickens the strokes through the paint instead of switching to a bold
        // typeface.
        getPaint().setFakeBoldText(true);
        setText("猜你喜欢");
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget callback) {

    }

    @Override
    public View getView() {
        return this;
    }
}
