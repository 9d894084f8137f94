/*
 * A serializable multi-type row holding a list of VideoInfo, with its row kind taken from type_id.
 */
package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IViewProvider;

import java.io.Serializable;
import java.util.List;

public class KoubeiVideoDeleteItemBean implements IBaseBean, Serializable {

    public int type_id;
    public List<VideoInfo> videoInfos;

    @Override
    public int getStateType() {
        return type_id;
    }

    /**
     * Returns null rather than a provider class.
     */
    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return null;
    }
}
