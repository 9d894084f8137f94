/*
 * One-method contract for objects that expose a boolean checked state to callers.
 */
package com.ralvadex.news.newstruct;

public interface Checkable2 {
    // 判断是否当前check状态
    boolean isChecked();
}
