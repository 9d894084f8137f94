/*
 * Adapts TagListBean items to a FlowLayout through TagAdapter3, building each tag as a padded
 * TextView whose colours follow its selected state. The bean's isSelect flag is both the source
 * and the record of selection. setSelected reports it to the base class, and onSelected and
 * unSelected write it back as the user toggles labels.
 */
package com.ralvadex.news.widget.flowlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.widget.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter3;
import com.ralvadex.news.model.personalcenter.TagListBean;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The rating dialog's tags: one rounded label each, drawn selected while its bean's isSelect is
 * set; selecting or unselecting a label sets the bean's flag.
 */
public class TagAdapter extends TagAdapter3<TagListBean> {
    private final Context context;

    public TagAdapter(Context context) {
        super(new ArrayList<TagListBean>());
        this.context = context;
    }

    /** Forgets the selection of the labels shown. */
    public void reset() {
        // Clears the flag on every bean, then hands the base class an empty selection set, so the
        // data and the view state both show that nothing is chosen.
        for (int i = 0; i < getCount(); i++) {
            getItem(i).isSelect = false;
        }
        setSelectedList(new HashSet<Integer>());
    }

    @Override
    public View getView(FlowLayout parent, int position, TagListBean tag) {
        TextView view = new TextView(context);
        // 8dp in pixels; for example, at density 2 the padding is 32px left and right and 16px top
        // and bottom.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setText(tag.name);
        show(view, tag.isSelect);
        return view;
    }

    @Override
    public boolean setSelected(int position, TagListBean tag) {
        return tag.isSelect;
    }

    @Override
    public void onSelected(int position, View view) {
        getItem(position).isSelect = true;
        show(view, true);
    }

    @Override
    public void unSelected(int position, View view) {
        getItem(position).isSelect = false;
        show(view, false);
    }

    private static void show(View view, boolean selected) {
        view.setSelected(selected);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        }
        view.setBackgroundColor(selected ? Color.parseColor("#3377FF") : Color.parseColor("#F5F7FB"));
    }
}
