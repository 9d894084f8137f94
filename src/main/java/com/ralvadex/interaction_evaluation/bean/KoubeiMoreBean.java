/*
 * A serializable multi-type row carrying topicId, from, and serial id and name. getStateType
 * returns type_id, and getViewProviderClass always returns null.
 */
package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IViewProvider;

import java.io.Serializable;

public class KoubeiMoreBean implements IBaseBean, Serializable {

    /**
     * 使用时间长、视频评测等 点击【更多】 携带
     */
    public String topicId;

    /**
     * 来源
     */
    public int from;

    public String serialId;
    public String serialName;

    /**
     * Stays 0 until assigned, so an unset row reports kind 0.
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
