/*
 * Page size constants; both are 20, and CollectionUtils.isPageFull checks the maximum.
 */
package com.ralvadex.carmodel.utils;

public interface PageConfig {

    /**
     * 默认页的尺寸。
     */
    int PAGE_SIZE = 20;

    /**
     * 最大页尺寸。
     */
    int MAX_PAGE_SIZE = 20;



}
