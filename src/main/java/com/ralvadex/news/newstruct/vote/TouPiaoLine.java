/*
 * Draws one option row of a vote entirely in onDraw: a colored bar as long as the option's share,
 * a remainder strip, a 2px divider at the bottom, the option text on the left and a percentage on
 * the right. setData must run before the row is measured or drawn, because onSizeChanged and
 * onDraw read lineData. setRects picks colors from the state, and onSizeChanged sizes the
 * rectangles and decides how much text fits. The row can also slide through a ValueAnimator:
 * saveTop records its top and each update offsets it, while setBarWidth grows the bar frame by
 * frame.
 */
package com.ralvadex.news.newstruct.vote;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.TouPiaoData;

/**
 * 投票的一行
 *
 */
public class TouPiaoLine extends RelativeLayout implements ValueAnimator.AnimatorUpdateListener {

    public static final int BAR_MARGIN = 15;
    public static final int TEXT_MARGIN_LEFT = ResourceUtils.dp2px(15f);
    public static final int TEXT_MARGIN_RIGHT = ResourceUtils.dp2px(15f);
    private static final int textHeight;
    private static final int rateWidth;
    /**
     * A single static paint is shared by every row, so each draw sets its color and typeface again
     * before use.
     */
    private static final Paint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    static {
        // textHeight is the full font height at 14dp. rateWidth is the width of "50%" and is the
        // space reserved for the percentage.
        textPaint.setTextSize(ResourceUtils.dp2px(14f));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        rateWidth = (int) textPaint.measureText("50%");
    }

    int barColor;
    int rateTextColor;
    int lineColor;  //分隔线颜色
    int missingColor;   //未投票时剩余条颜色
    int leftTextColor;  //左侧文字
    Rect barRect = new Rect(0, 0, 0, 0); //有色条
    Rect emptyRect = new Rect(0, 0, 0, 0); //无色条
    Rect bottomRect = new Rect(0, 0, 0, 0); //分割线条
    private String displayText;
    private TouPiaoData.TouPiaoLineData lineData;
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lastWidth = 0;
    private int index = 0;
    // 用于动画
    private int topOffset = 0;

    public TouPiaoLine(Context context) {
        super(context);
        init(context);
    }

    public TouPiaoLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 1. 填充色
        if (lineData.getState() != TouPiaoData.TPState.WEI_TOU) {
            // Layers are drawn in order, so the remainder strip, the divider and then the text
            // paint over the bar.
            fillPaint.setColor(barColor);
            canvas.drawRect(barRect, fillPaint);
        }

        /* 2. 剩余色
           2.1 未投票时也要显示
           2.2 如果票数是0，显示
         */
        if (lineData.getState() == TouPiaoData.TPState.WEI_TOU || lineData.voteCount == 0) {
            fillPaint.setColor(missingColor);
            canvas.drawRect(emptyRect, fillPaint);
        }

        // 3. 底部线
        fillPaint.setColor(lineColor);
        canvas.drawRect(bottomRect, fillPaint);

        // 4. 左侧文字
        drawText(canvas);

        // 5. 右侧率
        drawRate(canvas);
    }

    void drawText(Canvas canvas) {
        canvas.save();
        textPaint.setColor(leftTextColor);
        textPaint.setTypeface(lineData.isMy ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT); //我投过的，文字加粗
        // Centers the text vertically. (height − textHeight) / 2 is the top of the text box, and
        // subtracting the negative fontMetrics.top moves down to the baseline. For example, height
        // 48, textHeight 19 and top −15 give a baseline at 14 + 15 = 29.
        canvas.translate(TEXT_MARGIN_LEFT, (getHeight() - textHeight) / 2 - textPaint.getFontMetrics().top);
        canvas.drawText(displayText, 0, 0, textPaint);
        canvas.restore();
    }

    void drawRate(Canvas canvas) {
        // No percentage is shown in the WEI_TOU state.
        if (lineData.getState() == TouPiaoData.TPState.WEI_TOU) {
            return;
        }
        canvas.save();
        textPaint.setColor(rateTextColor);
        textPaint.setTypeface(lineData.isMy ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT); //我投过的，文字加粗
        // Text starts at the left edge of the slot sized for "50%", so wider text such as "100%"
        // runs into the right margin.
        canvas.translate(getWidth() - TEXT_MARGIN_RIGHT - rateWidth, (getHeight() - textHeight) / 2 - textPaint.getFontMetrics().top);
        canvas.drawText(getRateText(), 0, 0, textPaint);
        canvas.restore();
    }

    /**
     * Text is cut only once a width is known. Before the first onSizeChanged, displayText is set
     * there instead.
     */
    public void setData(TouPiaoData.TouPiaoLineData lineData) {
        this.lineData = lineData;
        setRects(lineData.getState());
        if (lastWidth != 0) {
            setTextLocation(lastWidth);
        }
        invalidate();
    }

    /**
     * Sets colors for the state; lineData must already be set. WEI_TOU leaves barColor as it was
     * because no bar is drawn in that state. rateTextColor is black for the user's own vote, and
     * otherwise takes the 666666 color for JIE_SU and the 266DE2 color for other states.
     */
    private void setRects(TouPiaoData.TPState state) {
        switch (state) {
            case JIE_SU: //最高票灰色条，其他浅灰条，文字666666，我投过的加粗高亮
                this.barColor = getColor(lineData.isMost ? R.color.news_color_CCCCCC : R.color.news_comm_color_ECECEC);
                this.lineColor = getColor(R.color.news_comm_color_FFFFFF);
                this.leftTextColor = getColor(lineData.isMy ? R.color.news_comm_color_000000 : R.color.news_color_666666);
                break;
            case MY_SELF:
            case YI_TOU://最高票深蓝条，其他浅蓝条，文字333333，我投过的加粗高亮
                this.barColor = getColor(lineData.isMost ? R.color.news_color_85B3FF : R.color.news_color_EBF3FF);
                this.lineColor = getColor(R.color.news_comm_color_FFFFFF);
                this.leftTextColor = lineData.isMy ? getColor(R.color.news_comm_color_000000) : getColor(R.color.news_color_333333);
                break;
            case WEI_TOU:
                //文字蓝色，无色条
                this.lineColor = getColor(R.color.news_comm_color_ECECEC);
                this.leftTextColor = getColor(R.color.news_color_266DE2);
                break;
            default:
                break;
        }
        this.missingColor = getColor(R.color.news_color_F6F6F6);
        //我投过的票数加粗高亮显示（文字和数量一律黑色）
        rateTextColor = lineData.isMy ? getColor(R.color.news_comm_color_000000) : getColor(state == TouPiaoData.TPState.JIE_SU ? R.color.news_color_666666 : R.color.news_color_266DE2);
        if (state == TouPiaoData.TPState.WEI_TOU || lineData.voteCount == 0) {
            // Only the right edge moves, to x = 15 px. The strip's bottom is set in onSizeChanged,
            // and in other cases the previous right edge is kept.
            emptyRect.set(emptyRect.left, emptyRect.top, 15, emptyRect.bottom);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // In the WEI_TOU state the bar keeps its current right edge. Otherwise it spans rate ×
        // width, so rate 0.35 on a 1000 px row gives 350.
        barRect.set(0, 0, lineData.getState() == TouPiaoData.TPState.WEI_TOU ? barRect.right : (int) (w * lineData.rate), h);
        emptyRect.set(emptyRect.left, emptyRect.top, emptyRect.right, h);
        bottomRect.set(0, h - 2, w, h);

        // Text is cut again when the width changes; setData cuts new text at the current
        // width.
        if (w != lastWidth) {
            lastWidth = w;
            setTextLocation(w);
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public TouPiaoData.TouPiaoLineData getLineData() {
        return lineData;
    }

    /**
     * Must be called before the slide animation starts, since onAnimationUpdate offsets from this
     * saved top.
     */
    public void saveTop() {
        topOffset = getTop();
    }

    /**
     * Applies the MY_SELF / YI_TOU colors regardless of the current state. Rectangles and
     * missingColor are left unchanged.
     */
    public void refreshColors() {
        this.barColor = getColor(lineData.isMost ? R.color.news_color_85B3FF : R.color.news_color_EBF3FF);
        this.lineColor = getColor(R.color.news_comm_color_FFFFFF);
        this.leftTextColor = getColor(lineData.isMy ? R.color.news_comm_color_000000 : R.color.news_color_333333);
        this.rateTextColor = getColor(lineData.isMy ? R.color.news_comm_color_000000 : R.color.news_color_266DE2);
    }

    // 设置动画长度
    public void setBarWidth(int barWidth) {
        // Widths beyond the final rate × current width are ignored, so a step that overshoots
        // leaves the bar at the last accepted width. At width 1000 and rate 0.4, 400 is the
        // largest accepted and 420 is skipped.
        if (barWidth > (int) (getWidth() * lineData.rate)) {
            return;
        }
        barRect.set(barRect.left, barRect.top, barWidth, barRect.bottom);
        invalidate();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be an Integer, a pixel offset added to the saved top. layout
        // moves the row directly without a measure pass.
        int animatedValue = (int) animation.getAnimatedValue();
        int top = topOffset + animatedValue;
        layout(getLeft(), top, getRight(), top + getHeight());
    }

    private void setTextLocation(int width) {
        // Space for the text is the width minus both margins, rateWidth and 40 px. Text that fits
        // is shown whole. Otherwise the character count is cut by the same proportion. For
        // example, 300 px free and text measuring 450 px over 30 characters gives 30 × 300/450 =
        // 20 characters. When no character fits, "&" is shown.
        int barRight = width - TEXT_MARGIN_LEFT - TEXT_MARGIN_RIGHT - rateWidth - 40;
        float barWidth = barRight;
        int textWidth = (int) textPaint.measureText(lineData.text);
        if (barWidth > textWidth) {
            displayText = lineData.text;
            return;
        }

        int index = (int) (lineData.text.length() * (barWidth / (float) textWidth));
        if (index <= 0) {
            displayText = "&";
        } else {
            displayText = lineData.text.substring(0, index);
        }
    }

    public String getRateText() {
        // Adding 0.005 before truncating rounds to the nearest percent: 0.346 gives (0.351 × 100)
        // = 35, so "35%".
        return ((int) ((lineData.rate + 0.005) * 100)) + "%";
    }

    private int getColor(int resId) {
        return ResourceUtils.getColor(resId);
    }

    /**
     * Reapplies colors and the remainder strip for the current state.
     */
    public void refreshRects() {
        setRects(lineData.getState());
    }
}
