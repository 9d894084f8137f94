package com.ralvadex.emoji.emojicon.emoji;

/**
 * One emoji of the panel, held as its text.
 */
public class Emojicon {
    private final String emoji;
    /**
     * The picture of an emoji drawn as an image, 0 for one drawn as text.
     */
    private int icon;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }

    public int getIcon() {
        return icon;
    }
}
