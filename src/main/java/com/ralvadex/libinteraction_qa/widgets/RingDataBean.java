/*
 * Data for one ring segment; its id is matched against tag ids.
 */
package com.ralvadex.libinteraction_qa.widgets;

import android.graphics.Rect;

public class RingDataBean {
    public int id;
    public Rect rect;
    public String text;
    public int percent;
}
