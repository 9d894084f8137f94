/*
 * Binds a row for an option package: after the base bind it rewrites the title with a colored
 * suffix and decides whether the fixed column is shown, while the horizontal cell list always
 * stays visible.
 */
package com.ralvadex.carmodel.widget.param.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.CarParamRowChoosePac;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.libcommon.tools.DrawableUtils;

/**
 * 带有选装包的行
 */
public class LineChoosePacViewHolder extends LineViewHolder<CarParamRowChoosePac> {

    public LineChoosePacViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void bind(int pos, CarParamRowChoosePac data, boolean showFixedView, boolean showShortFixedView) {
        super.bind(pos, data, showFixedView, showShortFixedView);

        // The position tag lets a shared click handler on the title find which row was tapped.
        titleView.setTag(pos);
        titleView.setClickable(true);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The title set by the base bind is replaced here: the suffix span starts at the old
        // length, so for a 4-character title it covers characters 4 to 6.
        spannableStringBuilder.append(data.mTitle);
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append("查看");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(DrawableUtils.getColor(R.color.carmodel_c_4785FF)), length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(spannableStringBuilder);

        Cell cell = data.getFixedCell();
        if (showFixedView && cell != null) {
            fixedLayout.setVisibility(View.VISIBLE);
            // Only cell type 0 is cast and shown; for any other type the fixed text keeps whatever
            // a recycled holder showed before.
            if (cell.getCellType() == 0) {
                Cell.DefaultCell tmp = (Cell.DefaultCell) cell;
                fixedText.setText(tmp.showText);
            }
            cellsRecyclerView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            fixedLayout.setVisibility(View.GONE);
            cellsRecyclerView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
        }
    }

    /**
     * This row type needs no extra binding beyond the base bind.
     */
    @Override
    protected void bindExtra(CarParamRowChoosePac data) {

    }

}
