package com.ralvadex.libshare.model;

/**
 * The buttons of the share panel, with their labels.
 */
public enum ExtraBtnType {
    WECHAT("微信"),
    WECHAT_MOMENT("朋友圈"),
    WEIBO("微博"),
    QQ("QQ"),
    QZONE("QQ空间"),
    FAV("收藏"),
    REPORT("举报"),
    CHAT("群聊"),
    INDEX_DISLIKE("不感兴趣");

    private final String text;
    // whether the button is shown checked (the favourite button's state)
    private boolean checked;

    ExtraBtnType(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * The button's position in this enum, the index that ExtraBtnIndex and the share panel's icons
     * use.
     */
    public int getIndex() {
        return ordinal();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
