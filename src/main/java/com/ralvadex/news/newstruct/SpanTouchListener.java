/*
 * Routes taps on text drawn from several Layouts to the ClickableSpan under the finger. Each
 * LayoutWithRect pairs a Layout with the Rect it occupies in the view. A touch is matched to the
 * first rect that contains it and converted to that layout's local coordinates. It is then turned
 * into a line and a character offset, and the clickable spans at that offset are looked up. A DOWN
 * on a span returns true so the following UP is delivered, and the click fires only on UP.
 */
package com.ralvadex.news.newstruct;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.news.model.cardmodel.LayoutWithRect;

import java.util.List;

/**
 * 处理拦截触摸的
 * 点击事件
 */

public class SpanTouchListener implements View.OnTouchListener {
    List<LayoutWithRect> layouts;

    /**
     * Size is cached when layouts are set, so later changes to the list itself are not seen until
     * setLayouts is called again.
     */
    private int layoutCount;

    public SpanTouchListener(List<LayoutWithRect> layouts) {
        this.layouts = layouts;
        this.layoutCount = layouts == null ? 0 : layouts.size();
    }

    /**
     * Leaves layouts unset, so every touch returns false until setLayouts is called.
     */
    public SpanTouchListener() {
    }

    // 注入layouts
    public void setLayouts(List<LayoutWithRect> layouts) {
        this.layouts = layouts;
        this.layoutCount = layouts == null ? 0 : layouts.size();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (layoutCount <= 0) {
            return false;
        }
        try {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // 1，找到当前在哪个rect里面
                int touchFrameX = (int) event.getX();
                int touchFrameY = (int) event.getY();
                int targetIndex = findLayoutIndex(touchFrameX, touchFrameY);
                if (targetIndex == -1) {
                    return false;
                }
                LayoutWithRect rectAndLayout = layouts.get(targetIndex);
                int offsetX = touchFrameX - rectAndLayout.getRect().left;
                int offsetY = touchFrameY - rectAndLayout.getRect().top;
                // 2，找到当前Span的内容并去触发
                Layout staticLayout = rectAndLayout.mStaticLayout;
                // 开始查找文字
                int line = staticLayout.getLineForVertical(offsetY);
                float lineRight = staticLayout.getLineRight(line);
                // A touch more than 20 px right of the line's end counts as a miss, because
                // getOffsetForHorizontal would still report the line's last offset there.
                boolean clickRightArea = offsetX - lineRight > 20;
                int offset = staticLayout.getOffsetForHorizontal(line, offsetX);
                ClickableSpan[] spans = getClickSpans(staticLayout.getText(), offset);
                if (clickRightArea || spans.length == 0) {
                    return false;
                }
                if (action == MotionEvent.ACTION_UP) {
                    // Only the first span found at that offset is clicked.
                    spans[0].onClick(v);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 根据当前坐标找到所在layout的Index
    private int findLayoutIndex(int x, int y) {
        for (int i = 0; i < layoutCount; i++) {
            LayoutWithRect layoutWithRect = layouts.get(i);
            if (layoutWithRect.getRect().contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Text of any other type, such as a SpannableStringBuilder, throws; onTouch catches the
     * exception and returns false.
     */
    private ClickableSpan[] getClickSpans(CharSequence text, int offset) throws Exception {
        ClickableSpan[] spans;
        if (text instanceof SpannedString) {
            spans = ((SpannedString) text).getSpans(offset, offset,
                    ClickableSpan.class);
        } else if (text instanceof SpannableString) {
            spans = ((SpannableString) text).getSpans(offset, offset,
                    ClickableSpan.class);
        } else {
            throw new RuntimeException("not support by jdoe");
        }
        return spans;
    }
}
