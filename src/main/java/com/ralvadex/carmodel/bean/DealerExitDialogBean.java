/*
 * Three integers, shown, num and total, for a dealer exit dialog.
 */
package com.ralvadex.carmodel.bean;

public class DealerExitDialogBean {
    public int shown;
    public int num;
    public int total;
}
