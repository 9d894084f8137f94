package com.ralvadex.libcommon.commentsystem.multimodalitylist.inc;

/**
 * Marks a class that draws a kind of list item; IBaseBean.getViewProviderClass names it.
 */
public interface IViewProvider {
}
