/*
 * Binds a standard parameter row, building on the base bind in three steps. It highlights the
 * title and corner mark when the title appears in a selected filter, and enables the title click
 * only for configurable rows whose cells differ. It then fills the fixed column with either split
 * text or colors. The arrow drawable and colors are static and shared by every instance.
 */
package com.ralvadex.carmodel.widget.param.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigItemBean;
import com.ralvadex.carmodel.bean.carparam.CarParamRowParams;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.carmodel.view.fragment.CarModelParamFragment;
import com.ralvadex.carmodel.widget.VerticalCenterImageSpan;
import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * 标准参数行
 */
public class LineParamsViewHolder extends LineViewHolder<CarParamRowParams> {
    /**
     * The same drawable object serves every holder; its bounds are reset to intrinsic size on each
     * use.
     */
    private static final Drawable arrowDrawable;
    private static final int cellTextColor;
    private static final int highlightColor;

    static {
        // Runs once when the class first loads, so the resource helper must already work at that
        // point.
        cellTextColor = ResourceUtils.getColor(R.color.carmodel_c_494949);
        arrowDrawable = ResourceUtils.getDrawable(R.drawable.carmodel_xuanche_ico_down);
        highlightColor = ResourceUtils.getColor(R.color.carmodel_c_56b83a);
    }

    public LineParamsViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void bind(int pos, CarParamRowParams data, boolean showFixedView, boolean showShortFixedView) {
        super.bind(pos, data, showFixedView, showShortFixedView);
        // The normal color and mark are restored first because holders are recycled and may still
        // carry a previous row's highlight.
        titleView.setTextColor(context.getResources().getColor(R.color.carmodel_c_494949));
        cornerMark.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_config_corner_mark_normal));
        titleView.setTag(pos);
        // 标题命中已选配置项时高亮标题和角标
        for (ConfigItemBean selectedItem : CarModelParamFragment.selectedItems) {
            // The check is a substring match on the filter name; several matches set the same
            // highlight.
            if (selectedItem.filterName.contains(data.mTitle)) {
                titleView.setTextColor(context.getResources().getColor(R.color.carmodel_c_508CEE));
                cornerMark.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_config_corner_mark_press));
            }
        }
        if (!data.isSameData() && data.isShowConfig && data.isConfig) {
            if (cornerMark != null) {
                cornerMark.setVisibility(View.VISIBLE);
            }
            titleView.setClickable(true);
        } else {
            if (cornerMark != null) {
                cornerMark.setVisibility(View.GONE);
            }
            titleView.setClickable(false);
        }
        // With fewer than two cells the title is never clickable and the mark image is cleared,
        // whatever the earlier checks chose.
        if (data.getCells().size() < 2) {
            titleView.setClickable(false);
            cornerMark.setImageDrawable(null);
        }
        Cell fixedCell = data.getFixedCell();
        if (showFixedView && fixedCell != null) {
            fixedLayout.setVisibility(View.VISIBLE);
            fixedEnquiry.setVisibility(View.GONE);
            // A fixed cell that is neither type keeps the fixed text and color view visibility
            // from the last bind.
            if (fixedCell instanceof Cell.DefaultCell) {
                fixedText.setVisibility(View.VISIBLE);
                fixedColorView.setVisibility(View.GONE);
                bindSplitText(fixedCell);
            } else if (fixedCell instanceof Cell.ColorCell) {
                fixedText.setVisibility(View.GONE);
                fixedColorView.setVisibility(View.VISIBLE);
                bindFixedCell(fixedCell);
            }
            cellsRecyclerView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            fixedLayout.setVisibility(View.GONE);
            cellsRecyclerView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    private void bindColorCell(Cell.ColorCell fixedCell) {
        cellsRecyclerView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        contentText.setVisibility(View.GONE);
        cellColorView.setVisibility(View.VISIBLE);
        cellColorView.bindColors(fixedCell);
        itemView.setMinimumHeight(cellColorView.getMeasuredHeight() > CarParamRowParams.CELL_MIN_HEIGHT ? contentText.getMeasuredHeight() : CarParamRowParams.CELL_MIN_HEIGHT);
    }

    /**
     * Minimum height is the larger of the text's measured height and CELL_MIN_HEIGHT; measured
     * height is from the last layout pass, not from the new text.
     */
    private void bindDefaultCell(Cell.DefaultCell fixedCell) {
        contentText.setText(fixedCell.showText);
        itemView.setMinimumHeight(contentText.getMeasuredHeight() > CarParamRowParams.CELL_MIN_HEIGHT ? contentText.getMeasuredHeight() : CarParamRowParams.CELL_MIN_HEIGHT);
    }

    private void bindFixedCell(Cell cell) {
        fixedColorView.bindColors((Cell.ColorCell) cell);
    }

    /**
     * For a type 1 cell with more than two characters, the text is split on commas. Given "a,b",
     * the builder holds "a" (len 1) and gets the literal backslash, n and X appended. The first
     * two of these become a newline, giving "a\nX". The X at index 2 is drawn as the arrow, and
     * "X" plus "b" takes the highlight color. With one part or more than two, only the first part
     * plus a newline and two spaces is shown.
     */
    private void bindSplitText(Cell cell) {
        Cell.DefaultCell defaultCell = (Cell.DefaultCell) cell;
        String text = defaultCell.showText;
        if (defaultCell.getCellType() == 1 && !TextUtils.isEmpty(text) && text.length() > 2) {
            String[] arrs = text.split(",");
            // A text made only of commas, such as ",,,", splits to an empty array; the method
            // returns and leaves the previous fixed text and enquiry visibility.
            if (0 == arrs.length) {
                return;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(arrs[0]);
            int len = builder.length();
            builder.setSpan(new ForegroundColorSpan(cellTextColor), 0, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (arrs.length == 2) {
                builder.append("\\nX");
                builder.replace(len, len + 2, "\n");
                int width = arrowDrawable.getIntrinsicWidth();
                int height = arrowDrawable.getIntrinsicHeight();
                arrowDrawable.setBounds(0, 0, width, height);
                VerticalCenterImageSpan span = new VerticalCenterImageSpan(arrowDrawable);
                builder.setSpan(span, len + 1, len + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(arrs[1]);
                builder.setSpan(new ForegroundColorSpan(highlightColor), len + 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                builder.append("\\n  ");
                builder.replace(len, len + 2, "\n");
            }
            fixedText.setText(builder);
            // The enquiry label is shown only when the text went through the split path.
            fixedEnquiry.setVisibility(View.VISIBLE);
        } else {
            fixedText.setText(text);
            fixedEnquiry.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindExtra(CarParamRowParams data) {
        // Color 0 is transparent, so rows whose cells all match show no white background behind
        // them.
        cellsRecyclerView.setBackgroundColor(data.isSameData() ? 0 : whiteColor);
        // This runs inside the base bind, before the rest of this class's bind code.
        itemView.setMinimumHeight(data.minHeight);
    }
}
