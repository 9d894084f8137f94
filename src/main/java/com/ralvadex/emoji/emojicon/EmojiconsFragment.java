package com.ralvadex.emoji.emojicon;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.ralvadex.emoji.emojicon.emoji.Emojicon;

/**
 * Writes the emoji panel's choices into an input field.
 */
public class EmojiconsFragment {

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    /**
     * Deletes the selection, or else the character (a whole surrogate pair) before the cursor.
     */
    public static void backspace(EditText editText) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start < 0) {
            start = end = text.length();
        }
        if (start == end && start > 0) {
            start = Character.offsetByCodePoints(text, end, -1);
        }
        if (start < end) {
            text.delete(start, end);
        }
    }

    /**
     * Replaces the selection with the emoji, or inserts it at the cursor.
     */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(emojicon.getEmoji());
        } else {
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(), 0, emojicon.getEmoji().length());
        }
    }
}
