/*
 * Shared constants: an activity request code and a default image size string.
 */
package com.ralvadex.libinteraction_qa.utils;

public class ImageConstants {
    public static final int REQUEST_CODE = 0x3E9;
    public static final String DEFAULT_SIZE = "120";
}
