/*
 * Holds one image search result and serves it through three interfaces: ExposureItem, IVRItemBean
 * and IAlbumImageBean. One object can therefore be passed wherever any of the three is expected.
 * Its getters read the fields directly, except getCtrgn, which always returns null, and
 * isShowSplitLine, which always returns true.
 */
package com.ralvadex.search.bean;

import com.drarono.viewmodel.carmodel.model.IVRItemBean;
import com.drarono.viewmodel.news.model.IAlbumImageBean;

import java.util.ArrayList;

/**
 * <br>
 * PackageName：com.ralvadex.search.bean<br>
 * Usage：搜索图片对象<br>
 */

public class SearchResultImage extends BaseBeanSearch implements ExposureItem, IVRItemBean, IAlbumImageBean {

    public String title;
    public int type;
    public int imgCount;
    public String image;
    public String url;
    public ArrayList<SearchResultImageListBean> images;
    public String date;
    /**
     * The id is an int, and getId widens it to long.
     */
    public int id;
    public String colorId;
    public String innerColorId;
    public int serialId;
    public int styleId;
    public SearchResultImageColorBean color;
    public SearchResultImageInnerColorBean innerColor;
    public SearchResultUserBean user;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getCtrgn() {
        return null;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public int getImgCount() {
        return imgCount;
    }

    /**
     * Returns the single image string, not the images list, so it gives the same value as
     * getImage.
     */
    @Override
    public String getImages() {
        return image;
    }

    /**
     * Always true, so every image item asks for a split line.
     */
    @Override
    public boolean isShowSplitLine() {
        return true;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
