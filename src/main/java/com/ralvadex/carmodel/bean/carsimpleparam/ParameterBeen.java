/*
 * One parameter section: a group name and type plus four child lists of item groups, videos, base
 * info and items, none initialised, so any may be null; the section itself is an IBaseBean item
 * typed by type_id.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.util.List;

public class ParameterBeen implements IBaseBean {
    public String groupType;
    public String groupName;
    public String videoTitle;
    public List<ItemGroupBeen> itemGroup;
    public List<ItemVideoBeen> itemVideo;
    public List<BaseInfoBeen> baseInfo;
    public List<ItemsOutBeen> items;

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
