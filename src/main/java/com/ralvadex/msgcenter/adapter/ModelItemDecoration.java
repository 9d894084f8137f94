/*
 * Leaves a gap above each row whose group starts a new initial, and paints a band showing that
 * initial into the gap. getItemOffsets and onDraw share startsSection, so the space that is
 * reserved and the band that is drawn always agree. Both index the list passed in by adapter
 * position, so it must be in the adapter's order.
 */
package com.ralvadex.msgcenter.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.ralvadex.msgcenter.model.CarModelGroupModel;

import java.util.List;

/**
 * A header with the initial above the first group of each initial.
 */
public class ModelItemDecoration extends RecyclerView.ItemDecoration {
    private final List<CarModelGroupModel> groups;
    private final int height;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ModelItemDecoration(Context context, List<CarModelGroupModel> groups) {
        this.groups = groups;
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        background.setColor(Color.parseColor("#F5F5F5"));
        text.setColor(Color.parseColor("#666666"));
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics()));
    }

    private boolean startsSection(int position) {
        // Positions outside the list, including NO_POSITION (-1) for a row being removed, start no
        // section.
        if (position < 0 || position >= groups.size()) {
            return false;
        }
        String initial = groups.get(position).initial;
        // Row 0 always starts a section. A later row starts one when its initial is non-null and
        // differs from the row above; for example, initials A, A, B give headers at rows 0 and 2.
        return position == 0 || initial != null && !initial.equals(groups.get(position - 1).initial);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (startsSection(parent.getChildAdapterPosition(view))) {
            outRect.top = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                // The band fills the gap that getItemOffsets reserved and ends at the child's top
                // edge.
                int bottom = child.getTop();
                c.drawRect(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom, background);
                String initial = groups.get(position).initial;
                // The label is indented by half the band height. Its baseline is placed so the
                // text size sits centred in the band. A null initial draws an empty label.
                c.drawText(initial == null ? "" : initial, parent.getPaddingLeft() + height / 2f,
                        bottom - (height - text.getTextSize()) / 2f, text);
            }
        }
    }
}
