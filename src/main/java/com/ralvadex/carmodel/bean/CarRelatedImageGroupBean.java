/*
 * Holds one album of related car images: its id, display name, image list and photo count. The
 * accessors pass values through unchanged, except the album name getter, which guards against
 * missing data.
 */
package com.ralvadex.carmodel.bean;

import android.text.TextUtils;

import java.util.List;

public class CarRelatedImageGroupBean {
    private String albumId;
    private String albumName;
    private List<CarRelatedImageBean> list;
    private int photoCount;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        // TextUtils.isEmpty treats both null and "" as empty, so callers always get "" instead of
        // null and can show the name without a null check.
        if(TextUtils.isEmpty(albumName)){
            return "";
        }
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public List<CarRelatedImageBean> getList() {
        return list;
    }

    public void setList(List<CarRelatedImageBean> list) {
        this.list = list;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }
}
