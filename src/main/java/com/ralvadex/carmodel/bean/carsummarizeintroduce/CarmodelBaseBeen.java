/*
 * Shared base for several beans here: it adds type_id and viewProvider to
 * MultiTypeSummarizeBaseBean and implements IBaseBean and Serializable, so subclasses only declare
 * their own fields.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.io.Serializable;

public class CarmodelBaseBeen extends MultiTypeSummarizeBaseBean implements IBaseBean, Serializable {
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
