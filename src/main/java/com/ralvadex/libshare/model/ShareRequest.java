package com.ralvadex.libshare.model;

import android.graphics.Bitmap;

/**
 * What to share, set fluently. Share type 1 shares the image itself, any other a web card.
 */
public class ShareRequest {

    private String title;
    private String content;
    private String link;
    private String imgUrl;
    private Bitmap bitmap;
    private int shareType;
    private boolean liteApp;
    private String appletid;
    private String liteAppPath;

    public ShareRequest title(String title) {
        this.title = title;
        return this;
    }

    public ShareRequest content(String content) {
        this.content = content;
        return this;
    }

    public ShareRequest link(String link) {
        this.link = link;
        return this;
    }

    public ShareRequest imgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public ShareRequest bitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public ShareRequest shareType(int shareType) {
        this.shareType = shareType;
        return this;
    }

    /**
     * On WeChat the request goes out as the mini program appletId at the path setLitePath.
     */
    public ShareRequest setLiteApp(boolean liteApp) {
        this.liteApp = liteApp;
        return this;
    }

    public ShareRequest appletId(String appletid) {
        this.appletid = appletid;
        return this;
    }

    public ShareRequest setLitePath(String liteAppPath) {
        this.liteAppPath = liteAppPath;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getShareType() {
        return shareType;
    }

    public boolean isLiteApp() {
        return liteApp;
    }

    public String getAppletid() {
        return appletid;
    }

    public String getLiteAppPath() {
        return liteAppPath;
    }
}
