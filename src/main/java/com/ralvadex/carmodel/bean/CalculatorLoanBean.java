/*
 * Pairs a display text with a URL.
 */
package com.ralvadex.carmodel.bean;

public class CalculatorLoanBean {

    public String text;
    public String url;
}
