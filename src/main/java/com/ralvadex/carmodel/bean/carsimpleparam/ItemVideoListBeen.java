/*
 * Wraps a list of ItemVideoBeen as one IBaseBean, so the whole list fills a single list entry
 * typed by type_id.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.util.List;

public class ItemVideoListBeen implements IBaseBean {
    public List<ItemVideoBeen> itemVideo;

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
