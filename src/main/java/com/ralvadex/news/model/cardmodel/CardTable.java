/*
 * Table model with row and column counts, per-cell format entries and a grid of cell boxes, plus
 * text measurement for each cell. Each CardTableBox builds its styled text once through
 * DetailTextStyler. It lays that text out in a StaticLayout whose width is the column width times
 * its colspan minus horizontal padding, then caches the height. calculatorTextHeight must run
 * before getTextHeight, which throws while the height is still zero. A shared instance flagged by
 * isZhanwei marks placeholder cells.
 */
package com.ralvadex.news.model.cardmodel;

import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.newstruct.DetailTextStyler;
import com.ralvadex.news.newstruct.NewDetailDataBuilder;

import java.util.List;

public class CardTable {
    public int rows;
    public int cols;
    public List<CardTableFormat> format;
    public List<List<CardTableBox>> content;

    public static final class CardTableFormat {
        public int row;
        public int col;
        public String background;

        public int rowspan = 1;
        public int colspan = 1;
    }

    public static final class CardTableBox extends CardBaseTextItem {
        public int rowspan = 1;
        public int colspan = 1;
        public int BC;
        public int x = 0, y = 0;
        public RectF rect;
        private boolean iszhanwei = false;
        private SpannableString ss;
        /**
         * One paint shared by every box, sized to 12dp and colored once in the static block;
         * changing it affects every table.
         */
        private static TextPaint textPaint;

        static {
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(NewDetailDataBuilder.dpToPx(12.0F));
            textPaint.setColor(ResourceUtils.getColor(R.color.news_color_333333));
        }

        public static final int LEFT_RIGHT_PADDING = NewDetailDataBuilder.dpToPx(5.0F);
        public static final int TOP_BOTTOM_PADDING = NewDetailDataBuilder.dpToPx(5.0F);
        private int textHeight;
        public StaticLayout sl;
        // 占位用的单元格
        public static final CardTableBox zhanweiData = new CardTableBox(true);

        public CardTableBox() {
            rect = new RectF(0, 0, 0, 0);
        }

        private CardTableBox(boolean iszhanwei) {
            this.iszhanwei = iszhanwei;
        }

        public int calculatorTextHeight(float singleWidth) {
            // Example: a 100px column, colspan 2 and 5dp padding at density 2 (10px) give 200 - 10
            // - 10 = 180px of text width.
            int textWidth = (int) (singleWidth * colspan - LEFT_RIGHT_PADDING - LEFT_RIGHT_PADDING);
            // The styled text is built once and reused; later calls only redo the layout for the
            // new width.
            if (ss == null) {
                ss = DetailTextStyler.buildStyledText(this, true, null, 0);
            }
            sl = new StaticLayout(ss, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.3f, 0.0f, false);
            // Padding is added above and below the laid-out text: 60px of text plus 10px on each
            // side gives 80.
            textHeight = sl.getHeight() + TOP_BOTTOM_PADDING + TOP_BOTTOM_PADDING;
            return textHeight;
        }

        public float getTextHeight() {
            // Zero marks a box that calculatorTextHeight has not measured yet.
            if (textHeight == 0) {
                throw new RuntimeException("哪掉的 还没计算呢");
            }
            return textHeight;
        }

        public boolean isZhanwei() {
            return iszhanwei;
        }

        @Override
        public String toString() {
            return iszhanwei ? "[]" : "ZI";
        }
    }

}
