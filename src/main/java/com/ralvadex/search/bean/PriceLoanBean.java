package com.ralvadex.search.bean;

/**
 * The bottom buttons of a serial (price enquiry, loan), as the bottom-button request answers them. Nothing in the app reads its fields.
 */
public class PriceLoanBean {
}
