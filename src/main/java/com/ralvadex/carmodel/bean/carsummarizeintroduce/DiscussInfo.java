/*
 * One discussion entry: topic info, user, a position and an isEnd flag, exposed as an IBaseBean
 * item typed by type_id.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

public class DiscussInfo implements IBaseBean {
    public int type_id;
    public TopicInfo topicInfo;
    public CarCommonUserBean user;
    public int position;
    /**
     * Defaults to false; nothing here sets it from position or list size.
     */
    public boolean isEnd;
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
