/*
 * Carries the same goodBadTitle and goodBad pair as AssessmentBeen, but as an IBaseBean list item
 * whose view type comes from type_id and whose provider class comes from viewProvider.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

public class GoodBadListBeen implements IBaseBean {
    public int type_id;
    public Class<? extends IViewProvider> viewProvider = null;

    public String goodBadTitle;
    public GoodBadBeen goodBad;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;
    }
}
