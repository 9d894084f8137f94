/*
 * Lays out a personal centre list page from one shared layout: a titled screen with an optional
 * header, rows of plain text with an empty note, and an optional action button. A subclass calls
 * the onCreate overload with its title before any show method, since those use the views found
 * there.
 */
package com.ralvadex.personalcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.personalcenter.R;

import java.util.List;

/**
 * A personal centre page of a titled list of rows: a header text, the rows (or a note that there
 * are none) and an action button.
 */
abstract class BaseListActivity extends BPBaseActivity {
    protected TextView headerView;
    protected ListView listView;
    protected TextView emptyView;
    protected Button actionButton;

    /**
     * Subclasses call this from their own onCreate instead of super.onCreate; it calls the base
     * activity's onCreate and then finds the views.
     */
    protected void onCreate(Bundle savedInstanceState, int titleId) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_list);
        titleStyle().setTitle(getString(titleId));
        headerView = findViewById(R.id.tv_list_header);
        listView = findViewById(R.id.lv_list);
        emptyView = findViewById(R.id.tv_list_empty);
        actionButton = findViewById(R.id.btn_list_action);
    }

    protected void showHeader(CharSequence text) {
        // The header only becomes visible once a text is shown.
        headerView.setVisibility(View.VISIBLE);
        headerView.setText(text);
    }

    protected void showRows(List<String> rows, int emptyTextId) {
        // Each call replaces the adapter, so the list shows only the latest rows.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The note is shown only for an empty list, so the same call switches between rows and an
        // empty, error or network message.
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        emptyView.setText(emptyTextId);
    }

    protected void showAction(int textId, View.OnClickListener listener) {
        // The button is made visible only when an action is set.
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(textId);
        actionButton.setOnClickListener(listener);
    }
}
