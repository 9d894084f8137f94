package com.ralvadex.clues.widget.multimodalitylist.inc;

/**
 * An item of a multi-type list: its state type picks the delegate that draws it.
 */
public interface IBaseBean {

    int getStateType();

    Class<? extends IViewProvider> getViewProviderClass();
}
