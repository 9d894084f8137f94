/*
 * One-method contract for objects that can be told to refresh themselves.
 */
package com.ralvadex.news.newstruct;

/**
 * 统一的刷新接口
 */

public interface Updatable2 {
    void refresh();
}
