/*
 * A serializable multi-type row holding three separate lists of KoubeiHeadPicDetailBean
 * (picAndVideoLvist, picList, videoList), which nothing in the class keeps in sync.
 */
package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IViewProvider;

import java.io.Serializable;
import java.util.List;

public class KoubeiHeadPicsBean implements IBaseBean, Serializable {

    public List<KoubeiHeadPicDetailBean> picAndVideoLvist;
    public List<KoubeiHeadPicDetailBean> picList;
    public List<KoubeiHeadPicDetailBean> videoList;

    public int type_id;

    /**
     * The row kind comes only from type_id, which is 0 unless set.
     */
    @Override
    public int getStateType() {
        return type_id;
    }

    /**
     * Always returns null instead of a provider class.
     */
    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return null;
    }
}
