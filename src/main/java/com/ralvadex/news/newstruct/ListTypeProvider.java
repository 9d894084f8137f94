/*
 * One-method contract through which an implementer reports its list type as an int.
 */
package com.ralvadex.news.newstruct;

/**
 * 提供列表类型
 */

public interface ListTypeProvider {
    int getListType();
}
