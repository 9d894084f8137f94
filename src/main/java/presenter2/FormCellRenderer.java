/*
 * Lays out and paints the header row of a zoomable, scrollable form. measure reserves the header
 * strip and shifts the content rects down. draw then paints each column's header cell into that
 * strip, pinning fixed columns against the left edge when the body is scrolled sideways. measure
 * must run before draw, because draw and drawOverlay read the headerRect, scrollOffset and
 * frameRect that measure sets. Backgrounds, grid lines and text colour come from the FormConfig,
 * and the cell text comes from the form's CellDrawer.
 */
package presenter2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

public class FormCellRenderer<T> implements FormComponent<FormData<T>> {

    /**
     * 头的大小
     */
    private Rect headerRect;
    private Rect bodyRect;
    /**
     * Scratch rect shared by drawOverlay and drawCellContent; its value only holds within one
     * call.
     */
    private Rect tempRect = new Rect();
    /**
     * Same object as the rect passed to the last measure, so later edits to that rect are seen
     * here.
     */
    private Rect frameRect;
    /**
     * Taken from the form at the start of each draw and used by drawCellContent for the cell text.
     */
    private CellDrawer painter;

    //内容区滑动部分
    private int scrollOffset;

    /**
     * 单个格子的高度
     */
    private int itemHeight;

    public FormCellRenderer() {
        headerRect = new Rect();
        bodyRect = new Rect();
    }

    @Override
    public void measure(Rect rect, Rect tableRect, com.ralvadex.carmodel.widget.form.core.FormConfig config) {
        boolean isHeader = config.isFixedHeader();
        int height = itemHeight;
        // Zoom only shrinks the header: an itemHeight of 40 gives 20 at zoom 0.5 but stays 40 at
        // zoom 2.
        if (config.getZoom() > 1) {
            height = height * 1;
        } else {
            height = (int) (height * config.getZoom());
        }
        headerRect.top = isHeader ? tableRect.top : rect.top;
        headerRect.bottom = headerRect.top + height;
        headerRect.left = rect.left;
        headerRect.right = rect.right;

        // A fixed header sits at the table top and pushes both rects down by its full height.
        // Otherwise it sits at rect.top, and scrollOffset is the part not already covered by the
        // gap above the table. For example, height 40, tableRect.top 100 and rect.top 70 give 40 -
        // 30 = 10, so tableRect.top becomes 110.
        if (isHeader) {
            rect.top += height;
            tableRect.top += height;
            scrollOffset = height;
        } else {
            scrollOffset = Math.max(0, height - (tableRect.top - rect.top));
            tableRect.top += scrollOffset;
            rect.top += height;
        }

        frameRect = rect;
    }

    /**
     * 列头
     */
    @Override
    public void draw(Canvas canvas, Rect rect, FormData<T> form, com.ralvadex.carmodel.widget.form.core.FormConfig config) {
        painter = form.getCellDrawer();
        List<FormColumn> columns = form.getColumns();
        int columnSize = columns.size();
        float left = headerRect.left;
        // The header strip runs from rect.top minus scrollOffset up to rect.top, and everything
        // drawn below is clipped to it.
        int top = rect.top - scrollOffset;
        int clipRectCount = 0;
        int clipRectWithScrollCount = 0;
        boolean onlyClipScroll = false;
        canvas.save();
        canvas.clipRect(rect.left, top, rect.right, rect.top);
        drawOverlay(canvas, rect, config, top);
        bodyRect.set(rect);
        // Column infos are read by the same index as columns, so both lists must line up.
        List<ColumnInfo> columnList = form.getColumnInfos();
        for (int index = 0; index < columnSize; index++) {
            FormColumn column = columns.get(index);
            float right = left + column.getWidth() * config.getZoom();
            // A fixed column scrolled past the left edge is drawn pinned at bodyRect.left, which
            // then moves right by its width. For example, left -50 and width 100 at zoom 1 draw at
            // 0..100 and set bodyRect.left to 100. The next non-fixed column then opens an extra
            // clip starting at bodyRect.left, so scrolled cells cannot paint over the pinned ones.
            if (!columnList.get(index).getRoot().column.isFixed()) {
                if (onlyClipScroll) {
                    onlyClipScroll = false;
                    clipRectWithScrollCount++;
                    canvas.save();
                    canvas.clipRect(bodyRect.left, headerRect.top, rect.right, headerRect.bottom);
                }
            } else {
                if (left < bodyRect.left) {
                    drawCell(canvas, rect, config, bodyRect.left, index, (int) (bodyRect.left + column.getWidth() * config.getZoom()));
                    bodyRect.left += column.getWidth() * config.getZoom();
                    left = right;
                    onlyClipScroll = true;
                    continue;
                }
            }
            // Columns are laid out left to right, so once one starts past rect.right the rest are
            // off screen and the loop stops.
            if (rect.right >= left) {
                left = drawCell(canvas, rect, config, left, index, right);
            } else {
                break;
            }
        }
        // One restore for each clip opened for scrolled columns; the final restore then matches
        // the save made before the loop.
        for (int i = clipRectCount; i < clipRectWithScrollCount; i++) {
            canvas.restore();
        }
        canvas.restore();
    }

    /**
     * Paints the header background over the strip from top to bounds.top, narrowed to where bounds
     * and frameRect overlap; nothing is drawn without a header background.
     */
    protected void drawOverlay(Canvas canvas, Rect bounds, com.ralvadex.carmodel.widget.form.core.FormConfig config, int top) {
        if (config.getHeaderBackground() != null) {
            int left = Math.max(frameRect.left, bounds.left);
            int right = Math.min(bounds.right, frameRect.right);
            int bottom = bounds.top;
            tempRect.set(left, top, right, bottom);
            config.getHeaderBackground().drawBackground(canvas, tempRect, config.getPaint());
        }
    }

    private float drawCell(Canvas canvas, Rect rect, com.ralvadex.carmodel.widget.form.core.FormConfig config, float left, int index, float right) {
        int intLeft = (int) left;
        int intRight = (int) right;
        // Returns right even when the cell is not visible, so the caller's left still advances
        // past it.
        if (DrawUtils.isVisible(rect, intLeft, intRight)) {
            drawCellContent(canvas, intLeft, headerRect.top, intRight, headerRect.bottom, index, config);
        }
        return right;
    }

    private void drawCellContent(Canvas canvas, int left, int top, int right, int bottom,
                                 int index, com.ralvadex.carmodel.widget.form.core.FormConfig config) {
        // The paint is shared, so order matters: background first, then grid lines with the grid
        // style, then the header style is reapplied so the text does not inherit grid settings.
        Paint paint = config.getPaint();
        tempRect.set(left, top, right, bottom);
        CellBackgroundFormat<Integer> provider = config.getHeaderCellBackground();

        if (provider != null) {
            provider.drawBackground(canvas, tempRect, index, paint);
        }

        if (config.getHeaderGridFormat() != null) {
            config.getGridStyle().fillPaint(paint);
            config.getHeaderGridFormat().draw(canvas, index, tempRect, paint);
        }

        config.getHeaderStyle().fillPaint(paint);

        // A text colour of 0 from the provider means no override, leaving the header style's
        // colour in place.
        if (provider != null && provider.getTextColor(index) != 0) {
            paint.setColor(provider.getTextColor(index));
        }

        painter.draw(canvas, index, tempRect, config);
    }

    public Rect getHeaderRect() {
        return headerRect;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }
}
