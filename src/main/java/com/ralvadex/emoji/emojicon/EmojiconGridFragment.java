/*
 * Holds only the callback interface through which an emoji grid reports the tapped emoji.
 */
package com.ralvadex.emoji.emojicon;

import com.ralvadex.emoji.emojicon.emoji.Emojicon;

/**
 * The emoji grid's click contract.
 */
public class EmojiconGridFragment {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
