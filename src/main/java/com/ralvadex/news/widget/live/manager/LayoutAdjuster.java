/*
 * Hook that receives layout params and returns adjusted ones.
 */
package com.ralvadex.news.widget.live.manager;

import android.view.ViewGroup;

public interface LayoutAdjuster {

    ViewGroup.LayoutParams adjustLayoutParams(ViewGroup.LayoutParams layoutParams);

}
