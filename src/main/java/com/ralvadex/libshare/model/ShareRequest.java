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
    private presenter2.IndexChangeListener weixinClickListener;
    private presenter2.IndexFilter intercepter;
    private ExtraBtnType[] customButtons = new ExtraBtnType[0];
    private boolean dark;
    private presenter2.IndexCallback dialogClickCallback;
    private presenter2.ExtraBtnListener resultListener;

    /**
     * Extra buttons of the panel after the platforms, such as chat, report or dislike.
     */
    public ShareRequest customBtn(ExtraBtnType... buttons) {
        this.customButtons = buttons;
        return this;
    }

    /**
     * Shows the panel in its dark look.
     */
    public ShareRequest dark() {
        this.dark = true;
        return this;
    }

    /**
     * Told of each tap in the panel, with the tapped button's index (ExtraBtnType.getIndex()).
     */
    public ShareRequest shareDialogClick(presenter2.IndexCallback callback) {
        this.dialogClickCallback = callback;
        return this;
    }

    /**
     * Told of each share to a platform from the panel, and whether it went out.
     */
    public ShareRequest shareResult(presenter2.ExtraBtnListener listener) {
        this.resultListener = listener;
        return this;
    }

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
     * A tap on WeChat in the panel goes to this listener (index 0) instead of sharing this
     * request, so the caller can share something else there.
     */
    public ShareRequest setShareWeixinOnclick(presenter2.IndexChangeListener listener) {
        this.weixinClickListener = listener;
        return this;
    }

    /**
     * A tap on a platform in the panel goes first to this filter, with the platform's index; when
     * it accepts the tap, the request isn't shared there, so the caller can share it later.
     */
    public ShareRequest intercepter(presenter2.IndexFilter intercepter) {
        this.intercepter = intercepter;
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
        final ExtraBtnType[] buttons = new ExtraBtnType[platforms.length + customButtons.length];
        System.arraycopy(platforms, 0, buttons, 0, platforms.length);
        System.arraycopy(customButtons, 0, buttons, platforms.length, customButtons.length);
        String[] names = new String[buttons.length];
        for (int i = 0; i < buttons.length; i++) {
            names[i] = buttons[i].getText();
        }
        new AlertDialog.Builder(activity, dark ? AlertDialog.THEME_DEVICE_DEFAULT_DARK : AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setItems(names, (dialog, which) -> {
                    ExtraBtnType button = buttons[which];
                    if (dialogClickCallback != null) {
                        dialogClickCallback.onIndexChanged(button.getIndex());
                    }
                    if (which >= platforms.length) {
                        return;
                    }
                    if (intercepter != null && intercepter.accept(button.getIndex())) {
                        return;
                    }
                    if (button == ExtraBtnType.WECHAT_MOMENT && momentClickListener != null) {
                        momentClickListener.onIndexSelected(0);
                    } else if (button == ExtraBtnType.WECHAT && weixinClickListener != null) {
                        weixinClickListener.onIndexChanged(0);
                    } else {
                        boolean shared = ShareManager.getInstance().share(button, this, activity);
                        if (resultListener != null) {
                            resultListener.onExtraBtnClick(button, shared);
                        }
                    }
                })
                .show();
    }
}
