package com.ralvadex.libcommon.tools;

/**
 * The name some modules give StringUtils: the same string helpers.
 */
public class TextUtil extends StringUtils {
}
