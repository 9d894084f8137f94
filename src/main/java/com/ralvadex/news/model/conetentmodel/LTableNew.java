/*
 * Newer table model built from a Card's NewCardTable for a NewsTableViewNew. from copies the size
 * and cell list, groups the cells into rows (TH), and lets each cell adjust itself to the given
 * source and inset. calculatorBoxs then takes a width, sizes the cells, and measures rows first
 * without and then with merged cells. It stacks the rows into integer y positions, sets their
 * rects, and gathers every cell's text rects into allTextRects, while getAllHeight returns the
 * total it found.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.LayoutWithRect;
import com.ralvadex.news.model.cardmodel.NewCardTable;
import com.ralvadex.news.model.cardmodel.NewCell;
import com.ralvadex.news.newstruct.contentitemview.NewsTableViewNew;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LTableNew implements INewDetailData {
    public int cols;

    public int rows;

    public List<TH> hangsData;

    public List<NewCell> allCells;

    public List<LayoutWithRect> allTextRects = new ArrayList<>();

    public float cellWidth;

    public void calculatorBoxs(int width) {
        // Each cell gets an equal share minus 2: a width of 1000 over 4 columns gives 250 - 2 =
        // 248.
        cellWidth = width * 1.0f / cols;
        cellWidth -= 2;
        // With no cells nothing else runs, so allTextRects and the height keep their previous
        // values.
        if (CollectionUtils.isEmpty((Collection) allCells)) {
            return;
        }
        int hangsDataLen = hangsData.size();
        for (int i = 0; i < hangsDataLen; i++) {
            hangsData.get(i).jiSuanBenHangNoHeBing(cellWidth);
        }
        hangsDataLen = hangsData.size();
        for (int i = 0; i < hangsDataLen; i++) {
            hangsData.get(i).jiSuanBenHangHeBing(cellWidth, hangsData);
        }
        hangsDataLen = hangsData.size();
        // 累计高度每行取整
        int allHeight = 0;
        for (int i = 0; i < hangsDataLen; i++) {
            TH tmp = hangsData.get(i);
            tmp.hangY = allHeight;
            // Heights 30.6 and 40.7 give hangY 0 and 30 and a total of 70. setRect runs only once
            // this row's hangY is known.
            allHeight = (int) (allHeight + tmp.getHangGao());
            tmp.setRect(cellWidth, hangsData);
        }
        this.allHeight = allHeight;
        // Cleared first so that repeated layouts do not collect duplicate rects.
        allTextRects.clear();
        for (int i = 0; i < allCells.size(); i++) {
            NewCell tmp = allCells.get(i);
            allTextRects.addAll(tmp.mLayoutWithRects);
        }
    }

    public int getAllHeight() {
        return (int) allHeight;
    }

    private float allHeight;


    public static LTableNew from(Card card, String from, int insetTop) {
        NewCardTable ntData = card.tableData;
        LTableNew LTable = new LTableNew();
        LTable.cols = ntData.cols;
        LTable.rows = ntData.rows;
        LTable.allCells = ntData.gridList;
        // cols is set before getHangsData because the colspan clamp there reads it.
        LTable.hangsData = LTable.getHangsData(ntData);

        if (!CollectionUtils.isEmpty((Collection) LTable.allCells)) {
            int cellLen = LTable.allCells.size();
            for (int i = 0; i < cellLen; i++) {
                NewCell tmp = LTable.allCells.get(i);
                tmp.changes(from, insetTop);
                if (CollectionUtils.isEmpty((Collection) tmp.lts)) {
                    continue;
                }
            }
        }
        return LTable;
    }

    private List<TH> getHangsData(NewCardTable ntData) {
        List<TH> result = null;
        // No cells gives null rows, which calculatorBoxs never reads because it returns early on
        // empty cells.
        if (CollectionUtils.isEmpty((Collection) ntData.gridList)) {
            return result;
        }
        int horizontalC = ntData.rows;
        result = new ArrayList<>();
        for (int i = 0; i < horizontalC; i++) {
            TH tmpRow = new TH(i);
            result.add(tmpRow);
        }

        int boxesSize = ntData.gridList.size();
        for (int i = 0; i < boxesSize; i++) {
            NewCell tmpBox = ntData.gridList.get(i);
            // A cell whose row is past rows shows a toast and is left out of every row, though it
            // stays in allCells.
            if (tmpBox.row >= horizontalC) {
                ToastUtils.showToast("单元格坐标超过了行数");
                continue;
            }
            // With 4 columns, a cell at col 3 with colspan 2 gets colspan 1.
            if (tmpBox.col + tmpBox.colspan > cols) {
                //如果某一列超出了列范围
                tmpBox.colspan = cols - tmpBox.col;
            }
            result.get(tmpBox.row).addCell(tmpBox);
        }

        return result;
    }


    @Override
    public View generateView(Context context, Object... args) {
        NewsTableViewNew view = new NewsTableViewNew(context);
        // Argument 4, when present, must be a Boolean telling the view whether to load images at
        // once.
        view.setDirectLoadImage(args.length > 4 && (boolean) args[4]);
        view.setData(this);
        return view;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams params) {

    }


    @Override
    public int getViewType() {
        return 1;
    }
}
