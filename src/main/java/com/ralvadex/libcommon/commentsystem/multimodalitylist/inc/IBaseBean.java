package com.ralvadex.libcommon.commentsystem.multimodalitylist.inc;

/**
 * An item of a MultiRecycleAdapter list. The state type picks the delegate that draws it.
 */
public interface IBaseBean {

    int getStateType();

    Class<? extends IViewProvider> getViewProviderClass();
}
