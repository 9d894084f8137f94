/*
 * Supplies the flow layout with one plain text tag per data item, showing String.valueOf of the
 * item. Each tag starts in the unselected colour on a rounded light background. The layout then
 * calls onSelected and unSelected as the selection changes, and these only swap the text colour.
 */
package com.ralvadex.interaction_evaluation.flowlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.libinteraction_qa.widgets.flowlayout.FlowLayout;
import com.ralvadex.libinteraction_qa.widgets.flowlayout.TagAdapter;

import java.util.List;

/**
 * Text tags, each item shown by its text, coloured while selected.
 */
public class TagAdapter2<T> extends TagAdapter<T> {
    private final Context context;

    public TagAdapter2(Context context, List<T> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, T t) {
        TextView textView = new TextView(context);
        textView.setText(String.valueOf(t));
        textView.setGravity(Gravity.CENTER);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.x16);
        // Horizontal padding is the full x16 size and vertical padding is half of it, so 32 px
        // gives 32 left and right and 16 top and bottom.
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setBackgroundResource(R.drawable.interaction_evaluation_shape_16dp_f8f8f8);
        textView.setTextColor(context.getResources().getColor(R.color.interaction_evaluation_222222));
        return textView;
    }

    @Override
    public void onSelected(int position, View view) {
        ((TextView) view).setTextColor(context.getResources().getColor(R.color.interaction_evaluation_FE4B3A));
    }

    @Override
    public void unSelected(int position, View view) {
        ((TextView) view).setTextColor(context.getResources().getColor(R.color.interaction_evaluation_222222));
    }
}
