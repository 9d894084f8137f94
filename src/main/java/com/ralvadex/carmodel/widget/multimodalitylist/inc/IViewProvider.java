package com.ralvadex.carmodel.widget.multimodalitylist.inc;

/**
 * Marks a class that provides the view of an item (IBaseBean.getViewProviderClass).
 */
public interface IViewProvider {
}
