/*
 * Implements IBaseBean around a public CarDescriptionDetailResponseBean. getStateType returns the
 * fixed constant 1701, which sets this type apart from the 1702 and 1703 beans.
 * getViewProviderClass returns null.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarDescriptionDetailResponseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IViewProvider;

public class MultiTypeCarListDetailItemBean implements IBaseBean{

    public CarDescriptionDetailResponseBean descriptionDetailResponseBean;

    @Override
    public int getStateType() {
        return 1701;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return null;
    }
}
