package com.drarono.viewmodel.news.model;

/**
 * A picture album as an album row shows it.
 */
public interface IAlbumImageBean {
    String getTitle();

    String getDate();

    int getImgCount();

    String getImages();

    boolean isShowSplitLine();
}
