/*
 * A serializable multi-type row with serial id and name, topicId and from. getStateType returns
 * type_id, and getViewProviderClass always returns null.
 */
package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IViewProvider;

import java.io.Serializable;

public class KoubeiVideoTitleBean implements IBaseBean, Serializable {

    /**
     * serialId: 车系id
     * from    : 来源
     */
    public String serialId;
    public String topicId;
    public String serialName;
    public int from;

    /**
     * An unset type_id makes getStateType report 0.
     */
    public int type_id;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return null;
    }
}
