/*
 * Builds its whole view tree in code: a hidden history row on top, an eight-column GridView taking
 * the remaining height, and a delete button below. Taps in the grid or the history row go through
 * onEmojiClicked, which moves the emoji to the front of the static history before calling the
 * listener. The row itself is rebuilt only when showHistoryOrNot is called, so callers must call
 * it to show a changed history.
 */
package com.ralvadex.emoji.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.emoji.R;
import com.ralvadex.emoji.YcEmojiUtil;
import com.ralvadex.emoji.emojicon.EmojiconGridFragment;
import com.ralvadex.emoji.emojicon.EmojiconsFragment;
import com.ralvadex.emoji.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel under an input field: a row of the emoji used last, a grid of the emoji that
 * YcEmojiUtil holds and a delete button. A click on an emoji or on delete goes to the listener
 * that is set.
 */
public class EmojiPanelLayout extends LinearLayout {
    /**
     * Most entries the history keeps; the oldest one beyond this count is dropped.
     */
    private static final int HISTORY_SIZE = 8;
    /**
     * The emoji used last, newest first, shared by every panel of the app.
     */
    private static final List<Emojicon> history = new ArrayList<>();
    private final LinearLayout historyRow;
    private EmojiconGridFragment.OnEmojiconClickedListener onEmojiconClickedListener;
    private EmojiconsFragment.OnEmojiconBackspaceClickedListener onEmojiconBackspaceClickedListener;

    public EmojiPanelLayout(Context context) {
        this(context, null);
    }

    public EmojiPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        historyRow = new LinearLayout(context);
        historyRow.setVisibility(GONE);
        addView(historyRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Loads the emoji set when the first panel is built so the grid is not empty; the adapter
        // keeps the list returned here, so a later updateModel call replaces the list in
        // YcEmojiUtil without reaching this grid.
        if (YcEmojiUtil.getEmojicons().isEmpty()) {
            YcEmojiUtil.updateModel(context);
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        // Resource id 0 is never inflated because getView builds each cell itself, reusing a
        // recycled TextView when there is one.
        grid.setAdapter(new ArrayAdapter<Emojicon>(context, 0, YcEmojiUtil.getEmojicons()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                view.setGravity(Gravity.CENTER);
                view.setTextSize(24);
                view.setText(getItem(position).getEmoji());
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEmojiClicked((Emojicon) parent.getItemAtPosition(position));
            }
        });
        // Height 0 with weight 1 lets the grid take all the height that the history row and the
        // delete button leave.
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        TextView delete = new TextView(context);
        delete.setText(R.string.core_emoji_delete);
        delete.setGravity(Gravity.CENTER);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap on delete does nothing.
                if (onEmojiconBackspaceClickedListener != null) {
                    onEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked(v);
                }
            }
        });
        addView(delete, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Removing first keeps each emoji in the history once and moves a repeated one to the front.
     * E.g. with eight entries a new emoji makes nine, and index 8, the oldest, is dropped.
     */
    private void onEmojiClicked(Emojicon emojicon) {
        history.remove(emojicon);
        history.add(0, emojicon);
        if (history.size() > HISTORY_SIZE) {
            history.remove(HISTORY_SIZE);
        }
        if (onEmojiconClickedListener != null) {
            onEmojiconClickedListener.onEmojiconClicked(emojicon);
        }
    }

    /**
     * Shows or hides the row of the emoji used last.
     */
    public void setEmojiVisible(boolean visible) {
        historyRow.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Fills the row with the emoji used last and shows it when there are any.
     */
    public void showHistoryOrNot() {
        // Cleared first so repeated calls don't stack old cells; each cell gets weight 1, so up to
        // eight cells share the width equally.
        historyRow.removeAllViews();
        for (final Emojicon emojicon : history) {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(24);
            view.setText(emojicon.getEmoji());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap here reorders the history, but this row keeps its old order until
                    // showHistoryOrNot runs again.
                    onEmojiClicked(emojicon);
                }
            });
            historyRow.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setEmojiVisible(!history.isEmpty());
    }

    public void setOnEmojiconClickedListener(EmojiconGridFragment.OnEmojiconClickedListener listener) {
        this.onEmojiconClickedListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(EmojiconsFragment.OnEmojiconBackspaceClickedListener listener) {
        this.onEmojiconBackspaceClickedListener = listener;
    }
}
