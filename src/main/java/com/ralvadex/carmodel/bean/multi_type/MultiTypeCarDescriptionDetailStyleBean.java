/*
 * Implements IBaseBean around a public CarModelCommonStyleBean. getStateType returns the fixed
 * constant 1703, which differs from the 1701 and 1702 returned by the two other IBaseBean classes
 * here. getViewProviderClass returns null.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IViewProvider;

public class MultiTypeCarDescriptionDetailStyleBean implements IBaseBean {
    public CarModelCommonStyleBean carInfo;

    @Override
    public int getStateType() {
        return 1703;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return null;
    }
}
