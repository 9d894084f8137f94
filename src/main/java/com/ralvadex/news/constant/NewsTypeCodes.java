/*
 * Six text constants, "0" through "5"; compare them with equals rather than by reference.
 */
package com.ralvadex.news.constant;

public interface NewsTypeCodes {
    String CODE_0 = "0";
    String CODE_1 = "1";
    String CODE_2 = "2";
    String CODE_3 = "3";
    String CODE_4 = "4";
    String CODE_5 = "5";
}
