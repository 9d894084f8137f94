/*
 * Table model that lays out rows of cells (HANG) for a NewsTableView. calculatorBoxs needs cols
 * and hangsData filled first. It splits the width into equal columns, sizes each row from its
 * single-row cells, grows rows under merged cells whose text does not fit, stacks the rows to get
 * y positions, and writes each cell's rect. toListData flattens the cells, getHeight sums the row
 * heights, and from returns a table with no rows or columns set.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.CardTable;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.contentitemview.NewsTableView;

import java.util.ArrayList;
import java.util.List;

public class LTable implements INewDetailData {
    public int cols;

    public int rows;

    public List<HANG> hangsData;

    public static LTable from(Card card) {
        LTable LTable = new LTable();
        return LTable;
    }


    @Override
    public View generateView(Context context, Object... args) {
        NewsTableView view = new NewsTableView(context);
        view.setData(this);
        return view;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams params) {

    }

    public float boxWidth;

    public void calculatorBoxs(int width) {
        // width / cols is integer division before the float multiply, so 1000 / 3 gives 333.0.
        boxWidth = width / cols * 1.0f;
        int hangsDataLen = hangsData.size();
        for (int i = 0; i < hangsDataLen; i++) {
            hangsData.get(i).calculatorHangGaoFirst(boxWidth);
        }
        // The passes must run in this order. Merged cells in pass two read the heights of later
        // rows, which pass one sets, and the positions in pass three need the final heights.
        hangsDataLen = hangsData.size();
        for (int i = 0; i < hangsDataLen; i++) {
            // index is assigned just before pass two because calculatorHeBing uses it to find the
            // rows below.
            hangsData.get(i).index = i;
            hangsData.get(i).calculatorHangGaoSecond();
        }
        hangsDataLen = hangsData.size();
        float allHeight = 0;
        // Each row starts where the previous rows end: heights 30 and 45 give hangY 0 and 30.
        for (int i = 0; i < hangsDataLen; i++) {
            hangsData.get(i).hangY = allHeight;
            allHeight += hangsData.get(i).hangGao;
        }
        hangsDataLen = hangsData.size();
        for (int i = 0; i < hangsDataLen; i++) {
            hangsData.get(i).onBoxMinHeightChanged(i);
        }
    }

    private float allHeight;

    private final class HANG {
        float hangGao;
        public float hangY;
        List<CardTable.CardTableBox> data;
        int index = -1;

        /**
         * Row height is the tallest text among cells with rowspan 1. Spanning cells are measured
         * too, but their height is left to pass two.
         */
        public void calculatorHangGaoFirst(float boxWidth) {
            int cBoxLen = data.size();
            int maxHangGao = 0;
            for (int i = 0; i < cBoxLen; i++) {
                CardTable.CardTableBox currBox = data.get(i);
                int tmpH = currBox.calculatorTextHeight(boxWidth);
                if (currBox.rowspan > 1) {
                    continue;
                }
                if (tmpH > maxHangGao) {
                    maxHangGao = tmpH;
                }
            }
            hangGao = maxHangGao;
        }

        public void calculatorHangGaoSecond() {
            int cBoxLen = data.size();
            for (int i = 0; i < cBoxLen; i++) {
                CardTable.CardTableBox currBox = data.get(i);
                if (currBox.rowspan > 1) {
                    calculatorHeBing(currBox);
                }
            }
        }

        /**
         * Scales rows evenly when a merged cell's text is taller than the rows it covers. Text of
         * 90 over two rows of 30 gives a factor of 90 / 60 = 1.5, making both rows 45; rows up to
         * index + rowspan - 1 must exist in hangsData.
         */
        private void calculatorHeBing(CardTable.CardTableBox currBox) {
            float jsTextHeight = 0;
            int rowSpan = currBox.rowspan;
            float hangTmpH = this.hangGao;
            for (int i = 1; i < rowSpan; i++) {
                hangTmpH += hangsData.get(index + i).hangGao;
            }
            jsTextHeight = currBox.getTextHeight();
            if (jsTextHeight > hangTmpH) {
                //合并单元格的话文字所占高度大于当前高度那么就进行调整必要时将后续行的高度也一并进行调整
                float jiBei = jsTextHeight / hangTmpH;
                this.hangGao *= jiBei;
                for (int i = 1; i < rowSpan; i++) {
                    hangsData.get(index + i).hangGao *= jiBei;
                }
            }
        }


        /**
         * x is the cell's y field times boxWidth, and the right edge adds colspan widths. A zero x
         * or y is moved to 1, and the right and bottom edges are pulled in by 1 and 2. With
         * boxWidth 100, y 2, colspan 1 and hangY 0, the rect is 200, 1, 299, hangGao - 1.
         */
        public void onBoxMinHeightChanged(int index) {
            int cBoxLen = data.size();
            for (int i = 0; i < cBoxLen; i++) {
                CardTable.CardTableBox currBox = data.get(i);
                float x1 = currBox.y * boxWidth;
                float y1 = hangY;
                if (x1 == 0) {
                    x1 = 1;
                }
                if (y1 == 0) {
                    y1 = 1;
                }
                float x2 = currBox.colspan * boxWidth + x1;
                float y2 = hangGao + y1;
                if (currBox.rowspan > 1) {
                    for (int m = 1; m < currBox.rowspan; m++) {
                        y2 += hangsData.get(index + m).hangGao;
                    }
                }

                currBox.rect.set(x1, y1, x2 - 1, y2 - 2);
            }
        }

        public float getHangGao() {
            return hangGao;
        }
    }

    public List<CardTable.CardTableBox> toListData() {
        List<CardTable.CardTableBox> result = new ArrayList<>();
        for (HANG item : hangsData) {
            result.addAll(item.data);
        }
        return result;
    }

    /**
     * Sums the row heights on the first call and caches the total; a zero total is summed again on
     * the next call.
     */
    public int getHeight() {
        if (allHeight == 0) {
            int len = hangsData.size();
            float t = 0;
            for (int i = 0; i < len; i++) {
                HANG tmp = hangsData.get(i);
                t += tmp.getHangGao();
            }
            allHeight = t;
        }
        return (int) allHeight;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
