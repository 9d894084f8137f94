/*
 * Three int counters, shown, total and num, each 0 until set.
 */
package com.ralvadex.clues.bean;

public class DealerExitDialogBean {
    public int shown;
    public int total;
    public int num;
}
