/*
 * Lists the drafts that DraftBoxStore returns as title-and-time rows in the shared list screen,
 * and deletes one on long press. refresh keeps the loaded list in drafts and builds one row per
 * draft in the same order, so a row's position indexes the matching draft, which the long-press
 * handler relies on.
 */
package com.ralvadex.personalcenter.activity;

import android.os.Bundle;
import android.text.format.DateFormat;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.tools.DraftBoxStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The draft box (route draronoApp/user/draft): the unfinished posts kept on this device, newest
 * first; a long press deletes one.
 */
public class DraftboxActivity extends BaseListActivity {
    private List<DraftBoxStore.Draft> drafts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.string.personcenter_draft_box);
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            // Deletes by the draft's id, then reloads so drafts and the shown rows stay aligned
            // for the next press.
            DraftBoxStore.delete(drafts.get(position).id);
            refresh();
            return true;
        });
        refresh();
    }

    private void refresh() {
        drafts = DraftBoxStore.getDrafts();
        List<String> rows = new ArrayList<>();
        for (DraftBoxStore.Draft draft : drafts) {
            rows.add(getString(R.string.personcenter_draft_row, draft.title, DateFormat.format("yyyy-MM-dd HH:mm", draft.date)));
        }
        showRows(rows, R.string.personcenter_draft_empty);
    }
}
