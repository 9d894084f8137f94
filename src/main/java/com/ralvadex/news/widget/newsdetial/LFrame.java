/*
 * Wraps one detail-content view in a FrameLayout and tracks it as the wrapped view. setDataToView
 * clears the previous child and builds margin params: images, videos and albums get no side
 * margins, and other content gets them. It then asks the data object to create its view and adds
 * that view. The overridden addView records the last child added, so after createWithIndex the
 * content view, added after the index label, is the one tracked. getView reapplies match-parent by
 * wrap-content RecyclerView params on every call.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.news.model.cardmodel.Cleanable;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.conetentmodel.AlbumData;
import com.ralvadex.news.model.conetentmodel.LImage;
import com.ralvadex.news.model.conetentmodel.LVideo;
import com.ralvadex.news.newstruct.NewDetailDataBuilder;
import com.ralvadex.news.newstruct.LayoutParamsBuilder;

public class LFrame extends FrameLayout implements INewsDetailView {

    private int[] location = new int[2];
    private Context context;
    private LFrame(Context context, View wrap, int index) {
        super(context);
        this.context = context;
        TextView textView = new TextView(context);
        // The index becomes text by string concatenation; the label is added first, and
        // FrameLayout draws later children over earlier ones.
        textView.setText(index + "");
        addView(textView);
        addView(wrap);
    }

    public static LFrame createWithIndex(Context context, View wrap, int index) {
        return new LFrame(context, wrap, index);
    }

    private LFrame(Context context, View wrap) {
        super(context);
        this.context = context;
        if (wrap != null) {
            addView(wrap);
        }
    }

    public LFrame(Context context) {
        super(context);
        this.context = context;
    }

    public LFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public static LFrame create(Context context, View wrap) {
        return new LFrame(context, wrap);
    }

    /**
     * Drops the tracked reference and removes every child, leaving the frame empty for the next
     * setDataToView call.
     */
    public void clear() {
        try {
            if (wrappedView instanceof Cleanable) {
                Cleanable recycleView = (Cleanable) wrappedView;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        wrappedView = null;
        removeAllViews();
    }


    private View wrappedView;

    public View getWrapedView() {
        return wrappedView;
    }

    /**
     * Only the one-argument overload is overridden; each view added through it replaces the
     * previous wrappedView reference.
     */
    @Override
    public void addView(View wrappedView) {
        super.addView(wrappedView);
        this.wrappedView = wrappedView;
    }

    @Override
    public View getView() {
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsCommentHelper listener) {
        clear();
        ViewGroup.MarginLayoutParams params;
        // Images, videos and albums get only a top gap of two GAP_10DP units; any other content
        // also gets left and right margins.
        if ((data instanceof LImage) || (data instanceof LVideo) || (data instanceof AlbumData)) {
            params = LayoutParamsBuilder.newFrame().setGravityCenter().setMargins(0, NewDetailDataBuilder.GAP_10DP * 2, 0, 0).getMarginParams();
        } else {
            params = LayoutParamsBuilder.newFrame().setGravityCenter().setMargins(NewDetailDataBuilder.PADDING_20DP, NewDetailDataBuilder.GAP_10DP * 2, NewDetailDataBuilder.MARGIN_20DP, 0).getMarginParams();
        }
        View view = data.generateView(context, context, position, null, data, true, "from_news", listener);
        // The params object is handed to the data before the view receives it, so any change made
        // to that same object reaches the view.
        data.onLayoutParams(params);
        // generateView may return null, in which case the frame stays empty after the clear above.
        if (view != null) {
            view.setLayoutParams(params);
            addView(view);
        }
    }

    @Override
    public void setViewTheme(int theme) {

    }
}
