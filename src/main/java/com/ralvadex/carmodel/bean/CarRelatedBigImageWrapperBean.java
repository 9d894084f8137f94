/*
 * Package-private base for CarRelatedBigImageBean that holds a count, a total album count, the
 * current album index within that total, and a page index, all as ints. Its public accessors are
 * reached through the public subclass.
 */
package com.ralvadex.carmodel.bean;

class CarRelatedBigImageWrapperBean {
    /**
     * count is lowercase while the other three fields start with a capital, so setCount needs
     * this. but the other setters assign directly.
     */
    private int count;
    private int TotalAlbumCount;
    private int CurrentAlbumIndexInTotalAlbum;
    private int PageIndex;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotalAlbumCount() {
        return TotalAlbumCount;
    }

    public void setTotalAlbumCount(int totalAlbumCount) {
        TotalAlbumCount = totalAlbumCount;
    }

    public int getCurrentAlbumIndexInTotalAlbum() {
        return CurrentAlbumIndexInTotalAlbum;
    }

    public void setCurrentAlbumIndexInTotalAlbum(int currentAlbumIndexInTotalAlbum) {
        CurrentAlbumIndexInTotalAlbum = currentAlbumIndexInTotalAlbum;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }
}
