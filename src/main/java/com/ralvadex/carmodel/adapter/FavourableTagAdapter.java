/*
 * Supplies tag views for a FlowLayout through TagAdapter3: each string in the list becomes an
 * inflated tag, and every tag's text is drawn in the one color given at construction.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter3;

import java.util.List;

public class FavourableTagAdapter extends TagAdapter3<String> {
    private int textColor;

    public FavourableTagAdapter(List<String> datas, int textColor) {
        super(datas);
        this.textColor = textColor;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        Context context = parent.getContext();
        // With a null root, the inflated layout comes back unattached, and the layout_ attributes
        // of its root element are not applied.
        View contentView = LayoutInflater.from(context).inflate(R.layout.carmodel_item_favourable_condition_tag, null);
        TextView tv = contentView.findViewById(R.id.tv_filter);
        tv.setText(s);
        tv.setTextColor(textColor);
        return contentView;
    }
}
