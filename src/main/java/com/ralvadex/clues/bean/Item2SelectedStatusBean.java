/*
 * Holds a selection state as a String, not a boolean, null until set.
 */
package com.ralvadex.clues.bean;

public class Item2SelectedStatusBean {
    public String selected;
}
