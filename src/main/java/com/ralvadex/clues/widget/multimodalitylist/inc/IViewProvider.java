package com.ralvadex.clues.widget.multimodalitylist.inc;

/**
 * Marks a class that provides the view of an item (IBaseBean.getViewProviderClass).
 */
public interface IViewProvider {
}
