/*
 * Carries topic and serial details plus type_id and from, and exposes type_id as its state type
 * through IBaseBean. It is also Serializable, so its public fields can travel in serialized form.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IViewProvider;

import java.io.Serializable;

public class KoubeiMoreBean implements IBaseBean, Serializable {
    public String topicId;
    public String serialId;
    public String serialName;
    public int type_id;
    public int from;


    /**
     * Returns type_id unchanged, so whatever value is assigned to that field decides the state
     * type reported.
     */
    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return null;
    }
}
