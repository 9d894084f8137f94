package com.ralvadex.libshare.model;

import presenter2.ExtraBtnIndex;

/**
 * The buttons of the share panel, with their labels.
 */
public enum ExtraBtnType {
    WECHAT("微信", 0),
    WECHAT_MOMENT("朋友圈", 1),
    WEIBO("微博", 2),
    QQ("QQ", 3),
    QZONE("QQ空间", 4),
    FAV("收藏", ExtraBtnIndex.FAVORITE),
    REPORT("举报", ExtraBtnIndex.REPORT),
    CHAT("群聊", ExtraBtnIndex.CHAT),
    INDEX_DISLIKE("不感兴趣", ExtraBtnIndex.DISLIKE);

    private final String text;
    private final int index;
    // whether the button is shown checked (the favourite button's state)
    private boolean checked;

    ExtraBtnType(String text, int index) {
        this.text = text;
        this.index = index;
    }

    public String getText() {
        return text;
    }

    /**
     * The button's index in the share panel: the platforms first, then the extra buttons at their
     * ExtraBtnIndex values, which the panel's click callbacks report.
     */
    public int getIndex() {
        return index;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
