/*
 * Base type for list item beans: the public type_id is reported as the state type, and the public
 * viewProvider, null until assigned, is reported as the provider class.
 */
package com.ralvadex.clues.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.IViewProvider;

import java.io.Serializable;

public class CluesBaseBeen implements IBaseBean,Serializable {

    public int type_id;
    public Class<? extends IViewProvider> viewProvider = null;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;
    }
}
