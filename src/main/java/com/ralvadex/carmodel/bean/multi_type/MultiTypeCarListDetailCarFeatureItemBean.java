/*
 * Implements IBaseBean around one remark string; getStateType returns the fixed constant 1702, and
 * getViewProviderClass returns null.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IViewProvider;

public class MultiTypeCarListDetailCarFeatureItemBean implements IBaseBean {
    public String remark;

    @Override
    public int getStateType() {
        return 1702;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return null;
    }
}
