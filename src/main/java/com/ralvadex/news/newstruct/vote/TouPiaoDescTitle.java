/*
 * Single-line vote label whose text comes from TouPiaoData; long titles are shortened with an
 * ellipsis in the middle. draw paints a 4dp-wide bar at the left edge, 3dp short of the top and
 * bottom, before the text. The left padding of three insets (12dp) leaves room for the bar and an
 * 8dp gap. The bar uses the CCCCCC color when the data's state is JIE_SU and the 85B3FF color
 * otherwise, including before any data is set.
 */
package com.ralvadex.news.newstruct.vote;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.TouPiaoData;
import com.ralvadex.news.untils.ViewIdGenerator;

public class TouPiaoDescTitle extends TextView {

    private static final int RECT_TOP = ResourceUtils.dp2px(3f); //间隔
    /**
     * Width of the left bar; it is also the unit for the text's left padding.
     */
    private int inset;
    private Rect rect = new Rect(0, RECT_TOP, 0, 0); // left, top, right, bottom
    private TouPiaoData data;
    private Paint paint = new Paint();

    public TouPiaoDescTitle(Context context) {
        super(context);
        init();
    }

    public TouPiaoDescTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setId(ViewIdGenerator.generateId());
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MIDDLE);
        setContentDescription("vote_label");
        inset = ResourceUtils.dp2px(4f);
        rect.right = inset;
        setBackgroundDrawable(null);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(inset * 3, 0, 0, 0);
        // Placeholder text shown until setData replaces it with the title.
        setText("投票");
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(getColor(R.color.news_color_666666));
    }

    private int getColor(int resId) {
        return ResourceUtils.getColor(resId);
    }

    /**
     * data must not be null. The title replaces the text, and invalidate repaints the bar in the
     * color for the new state.
     */
    public void setData(TouPiaoData data) {
        this.data = data;
        setText(data.getTouPiaoTitle());
        invalidate();
    }

    public int getLeftRectColor() {
        int leftRectColor;
        if (data == null) {
            leftRectColor = getColor(R.color.news_color_85B3FF);
        } else if (data.state == TouPiaoData.TPState.JIE_SU) {
            leftRectColor = getColor(R.color.news_color_CCCCCC);
        } else {
            leftRectColor = getColor(R.color.news_color_85B3FF);
        }
        return leftRectColor;
    }

    @Override
    public void draw(Canvas canvas) {
        // The bar is recomputed on every draw from the current height, so it follows size changes.
        // Drawing it before super.draw puts the text on top of it.
        rect.set(0, RECT_TOP, inset, getHeight() - RECT_TOP);
        paint.setColor(getLeftRectColor());
        canvas.drawRect(rect, paint);
        super.draw(canvas);
    }

}
