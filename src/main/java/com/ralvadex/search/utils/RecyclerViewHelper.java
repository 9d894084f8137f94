package com.ralvadex.search.utils;

import android.support.v7.widget.RecyclerView;

/**
 * Holds one static method, which changes nothing.
 */
public class RecyclerViewHelper {

    // Does nothing; the RecyclerView is left unchanged.
    public static void setupRecyclerView(RecyclerView rv) {
    }
}
