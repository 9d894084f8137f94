/*
 * Lays out one row of a table on a news detail page: it holds the row's cells, computes the row's
 * content height from them, and gives each cell its rectangle. jiSuanBenHangHeBing reads other
 * rows' content heights, so jiSuanBenHangNoHeBing must have run on every row before it. hangY must
 * be set before setRect. The rows list must hold the table's rows in order with index as this
 * row's position, because spanned rows are read as rows.get(index + k).
 */
package com.ralvadex.news.model.conetentmodel;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.cardmodel.NewCell;
import com.ralvadex.news.newstruct.NewDetailDataBuilder;

import java.util.ArrayList;
import java.util.List;

public class TH {

    /**
     * 不合并单元格时，需要取到最大row高度 单行高度
     */
    private float contentHangGao = 0;

    public List<NewCell> cells = new ArrayList<>();

    public float hangY;
    /**
     * 在数组里的行标
     */
    public int index;

    public TH() {

    }

    public TH(int in) {
        this();
        index = in;
    }


    /**
     * Adds GAP_DEFAULT twice to the content height; e.g. if GAP_DEFAULT were 8, content 40 gives
     * 56. A row whose content height is still 0 gets 0, with no gaps.
     */
    public float getHangGao() {
        float f = 0;
        if (contentHangGao != 0) {
            f = contentHangGao + NewDetailDataBuilder.GAP_DEFAULT;
            f = f + NewDetailDataBuilder.GAP_DEFAULT;
        }
        return f;
    }

    public float getContentHangGao() {
        return contentHangGao;
    }

    public void addCell(NewCell cell) {
        cells.add(cell);
    }

    /**
     * 不合并row 从各个cell里最大取row高
     */
    public void jiSuanBenHangNoHeBing(float tableWidth) {
        if (CollectionUtils.isEmpty(cells)) return;

        // Starts at 1, so a row whose single-row cells all measure under 1, or whose cells all
        // span several rows, ends up with content height 1, not 0.
        float maxHangGao = 1;
        float cellHgt;
        int cellSize = cells.size();

        for (int i = 0; i < cellSize; i++) {
            NewCell cell = cells.get(i);
            // Cells spanning several rows are skipped here because their height is handled by the
            // spanning pass.
            if (cell.rowspan>1) continue;

            cellHgt = cell.jisuanMyHeight(tableWidth);
            if (cellHgt > maxHangGao) maxHangGao = cellHgt;

        }
        contentHangGao = maxHangGao;

    }

    /**
     * 合并row：合并单元格所需高度超过所跨各行高度之和时，按比例放大这些行
     */
    public void jiSuanBenHangHeBing(float tableWidth, List<TH> rows) {
        if (CollectionUtils.isEmpty(cells)) return;

        try {
            int cellSize = cells.size();
            int rowSpan;//当前要计算的rowSpan
            float curCellMinHgt;// 当前合并单元格所需的最小高度
            NewCell curCell;
            for (int i = 0; i < cellSize; i++) {
                curCell = cells.get(i);
                rowSpan = curCell.rowspan;
                if (rowSpan <= 1) {
                    continue;
                }

                //获取到最小高度，先宽后高
                curCellMinHgt = cells.get(i).jisuanMyHeight(tableWidth);
                float curRowHgt = contentHangGao;
                // Sums this row's content height with those of the next rowspan - 1 rows; e.g.
                // rowspan 3 at index 2 adds rows 3 and 4.
                for (int j = 1; j < curCell.rowspan; j++) {
                    curRowHgt = curRowHgt + rows.get(index + j).contentHangGao;
                }

                //如果合并后cell的最小高度大于多行的高度之和
                if (curCellMinHgt > curRowHgt) {
                    // Every spanned row is scaled by the same ratio, so the rows keep their
                    // proportions; e.g. a cell needing 90 over rows of 20 and 40 gives ratio 1.5,
                    // making them 30 and 60.
                    float reviseRatio = curCellMinHgt / curRowHgt;

                    contentHangGao = contentHangGao * reviseRatio;

                    //其他行的处理
                    for (int k = 1; k < curCell.rowspan; k++) {
                        rows.get(index + k).contentHangGao = rows.get(index + k).contentHangGao * reviseRatio;

                    }

                }

            }

        } catch (Exception e) {
            // An out-of-range row index or other failure is printed and ends the pass, and rows
            // already scaled keep their new heights.
            e.printStackTrace();
        }

    }

    public void setRect(float left, List<TH> rows) {


        try {
            NewCell cell;
            final int l = cells.size();
            for (int i = 0; i < l; i++) {
                cell = cells.get(i);
                // A cell's bottom height is this row's full height with gaps plus the full heights
                // of the rows it spans below; every cell in the row is placed at the same left and
                // hangY.
                float bottomHeight = getHangGao();

                for (int k = 1; k < cell.rowspan; k++) {
                    bottomHeight = bottomHeight + rows.get(index + k).getHangGao();
                }
                cells.get(i).setRect(left, hangY, bottomHeight);// 改变cell的top bottom
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
