/*
 * Style run for a text item: posStart and posEnd bound the range, and the other fields give font
 * flags, colors, link and size.
 */
package com.ralvadex.news.model.cardmodel;

import java.io.Serializable;

public class CardStyle implements Serializable {
    public int width;
    public int height;
    public int[] fontStyle;
    public String color;
    public String background;
    public String link;
    public int posStart;
    public int posEnd;
}
