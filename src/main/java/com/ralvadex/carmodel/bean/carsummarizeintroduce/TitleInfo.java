/*
 * Section header data: title, subheading, year types, load-more text, IDs and a link. It plugs
 * into the multi-type list through IBaseBean, returning the stored provider class and type_id.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.util.List;

public class TitleInfo implements IBaseBean {


    public List<String> yearType;
    public String subheading;

    public String title;
    public int type;
    //显示数据类型
    public int type_id;
    public String loadMore;
    public String cityid;
    public String csid;
    public String url;

    public String serialId;

    /**
     * isMore is an int, not a boolean, and reads 0 when unset.
     */
    public int isMore;

    //页面来源
    public int pageType;

    /**
     * False by default.
     */
    public boolean showWhiteBottom;

    /**
     * getViewProviderClass returns this field, which is null unless assigned.
     */
    public Class<? extends IViewProvider> viewProvider = null;

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;
    }

    @Override
    public int getStateType() {
        return type_id;
    }
}
