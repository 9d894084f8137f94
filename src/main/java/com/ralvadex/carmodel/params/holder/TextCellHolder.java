/*
 * Inflates the plain text cell and caches its frame and text view. RowAdapter uses it for TEXT
 * cells and for any position whose cell or list is null, writing either the cell value or its
 * joined sublist into cellText.
 */
package com.ralvadex.carmodel.params.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;

public class TextCellHolder extends RecyclerView.ViewHolder {

    public FrameLayout contentLayout;
    public TextView cellText;

    public TextCellHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.carmodel_item_table_text_cell, parent, false));

        contentLayout = itemView.findViewById(R.id.carmodel_fl_cell_content);
        cellText = itemView.findViewById(R.id.carmodel_table_cell_text);
    }
}
