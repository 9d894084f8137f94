package com.ralvadex.libshare.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;

import com.ralvadex.libshare.ShareManager;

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
    private StaticsInfo staticsInfo;
    private ExtraBtnType singlePlatform;
    private presenter2.IndexSelectListener momentClickListener;

    /**
     * Shares straight to this platform, without the panel.
     */
    public ShareRequest singleShare(ExtraBtnType platform) {
        this.singlePlatform = platform;
        return this;
    }

    /**
     * A tap on WeChat Moments in the panel goes to this listener (index 0) instead of sharing
     * this request, so the caller can share something else there.
     */
    public ShareRequest shareWXMonentClick(presenter2.IndexSelectListener listener) {
        this.momentClickListener = listener;
        return this;
    }

    /**
     * What the share is counted under.
     */
    public ShareRequest staticsInfo(StaticsInfo staticsInfo) {
        this.staticsInfo = staticsInfo;
        return this;
    }

    public StaticsInfo getStaticsInfo() {
        return staticsInfo;
    }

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

    /**
     * Shows the share panel on the activity; a tap on a platform shares this request there.
     */
    public void excute(final Activity activity) {
        if (singlePlatform != null) {
            ShareManager.getInstance().share(singlePlatform, this, activity);
            return;
        }
        final ExtraBtnType[] platforms = {ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.WEIBO,
                ExtraBtnType.QQ, ExtraBtnType.QZONE};
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].getText();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    if (platforms[which] == ExtraBtnType.WECHAT_MOMENT && momentClickListener != null) {
                        momentClickListener.onIndexSelected(0);
                    } else {
                        ShareManager.getInstance().share(platforms[which], this, activity);
                    }
                })
                .show();
    }
}
