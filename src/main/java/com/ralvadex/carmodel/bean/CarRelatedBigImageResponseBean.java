/*
 * Paged response of related big images, holding albumCount, albumIndex, pageIndex and count as
 * ints plus the image list. Through its wrapper base class, each image in the list also has count,
 * album and page fields of its own, separate from these top-level values.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarRelatedBigImageResponseBean {
    private int albumCount;
    private int albumIndex;
    private int pageIndex;
    private int count;
    /**
     * Null until setList runs, and setList keeps the caller's list without copying it.
     */
    private List<CarRelatedBigImageBean> list;

    public int getAlbumCount() {
        return albumCount;
    }

    public void setAlbumCount(int albumCount) {
        this.albumCount = albumCount;
    }

    public int getAlbumIndex() {
        return albumIndex;
    }

    public void setAlbumIndex(int albumIndex) {
        this.albumIndex = albumIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CarRelatedBigImageBean> getList() {
        return list;
    }

    public void setList(List<CarRelatedBigImageBean> list) {
        this.list = list;
    }
}
