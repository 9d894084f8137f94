/*
 * Tests EmojiPanelHolder on a real EmojiPanelLayout and EditText. Showing the panel makes it
 * visible, and picking the first grid item inserts an emoji at the cursor. The delete child
 * removes the whole emoji, both UTF-16 units, and hiding the panel makes it gone.
 */
package com.ralvadex.emoji.emoji;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmojiPanelHolderTest {

    @Test
    public void panelWritesTheChosenEmojiAndDeletesItWhole() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        editText.setText("ab");
        // Putting the cursor between "a" and "b" means an insertion must land in the middle, not
        // at the end.
        editText.setSelection(1);
        EmojiPanelLayout panel = new EmojiPanelLayout(activity);
        panel.setVisibility(View.GONE);
        // The panel starts gone, so showEmojiPanel is what makes it visible.
        EmojiPanelHolder holder = new EmojiPanelHolder(panel,
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE), editText, true);

        holder.showEmojiPanel();
        assertEquals(View.VISIBLE, panel.getVisibility());

        // The row of the emoji used last comes first, then the grid, then delete.
        GridView grid = (GridView) panel.getChildAt(1);
        grid.performItemClick(null, 0, 0);
        // The emoji is written as a surrogate pair, two chars, between "a" and "b".
        assertEquals("a\uD83D\uDE00b", editText.getText().toString());

        panel.getChildAt(2).performClick();
        // One delete tap takes out both chars of the pair, leaving "ab" with the cursor back after
        // "a".
        assertEquals("ab", editText.getText().toString());
        assertEquals(1, editText.getSelectionStart());

        holder.hideEmojiPanel();
        assertEquals(View.GONE, panel.getVisibility());
    }
}
