/*
 * Card data for a car item with cover images, author, image and comment counts, and share data.
 * The nested Rc_para and ShareData classes hold its sub-objects, and the IBaseBean methods return
 * the stored provider class and type_id.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.bean.CarSummarizeDetailBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.util.List;

public class UnlistedCar implements IBaseBean {

    /**
     * 差异化车信息
     */

    public List<String> coverImgs;
    /**
     * Uses the User type nested in CarSummarizeDetailBean, not the User class in this package.
     */
    public CarSummarizeDetailBean.User user;
    public Rc_para rc_para;
    public String id;
    public String title;
    public int imgCount;
    public int type;
    public int commentCount;
    public ShareData shareData;
    /**
     * Returned by getStateType; 0 until set.
     */
    public int type_id;

    public Class<? extends IViewProvider> viewProvider = null;

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;
    }

    @Override
    public int getStateType() {
        return type_id;
    }

    /**
     * Static nested class, so it can be created without an UnlistedCar instance; it holds two
     * strings, dma and ext.
     */
    public static class Rc_para {
        public String dma;
        public String ext;
    }

    /**
     * Static nested holder for share fields: title, content, image, links, news ID and type.
     */
    public static class ShareData {
        public String title;
        public int type;
        public String content;
        public long newsId;
        public int newsType;
        public String img;
        public String src;
        public String link;
        public String appletlink;
        public String appletid;
    }

}
