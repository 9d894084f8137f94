/*
 * Holds a record count as text and two DiscussInfo lists, result and radioResult, and is itself an
 * IBaseBean item typed by type_id.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.util.List;

public class DiscussBeen implements IBaseBean{

    /**
     * A String, so it is never checked against the size of either list.
     */
    public String recordCount;
    public List<DiscussInfo> result;
    public List<DiscussInfo> radioResult;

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
