/*
 * Listener type passed through column item binding. It declares no state and no callbacks.
 */
package com.ralvadex.news.widget.colum;

public class ColumItemListener {
}
