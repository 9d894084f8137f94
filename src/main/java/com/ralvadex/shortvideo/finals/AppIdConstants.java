/*
 * Holds three public app-id strings that all share one identical value.
 */
package com.ralvadex.shortvideo.finals;

public class AppIdConstants {
    public static final String appIdPrimary = "37080";
    public static final String appIdSecondary = "37080";
    public static final String appIdTertiary = "37080";
}
