/*
 * Describes one video entry, mostly as string fields, and exposes it as an IBaseBean list item
 * typed by type_id.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

public class ItemVideoBeen implements IBaseBean {
    public int userId;
    public int videoId;
    public String faceTitle;
    public String playUrl;
    public String picture;
    public String uniqueId;
    public String title;
    public String duration;
    public String createTime;
    /**
     * A String, not a boolean; nothing here converts it.
     */
    public String isLong;
    public String carId;
    public String totalVisit;
    public String totalComment;
    public String filePath;
    /**
     * Distinct from type_id; only type_id feeds getStateType.
     */
    public int type;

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
