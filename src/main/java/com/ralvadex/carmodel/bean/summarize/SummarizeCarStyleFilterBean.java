/*
 * Ties a filter key and its display name to the WrapperTextView that shows it, together with a
 * selected flag. The getters return fields as stored, so the key, name and view are null until
 * set.
 */
package com.ralvadex.carmodel.bean.summarize;

import com.ralvadex.carmodel.widget.introduce.WrapperTextView;

public class SummarizeCarStyleFilterBean {
    /**
     * 自身的view
     */
    private WrapperTextView mBindView;
    /**
     * 是否被选中
     */
    private boolean isSelected;
    /**
     * 过滤key
     */
    private String filterKey;
    /**
     * 过滤key对应的名称
     */
    private String keyName;

    public WrapperTextView getBindView() {
        return mBindView;
    }

    public void setBindView(WrapperTextView mBindView) {
        this.mBindView = mBindView;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only updates the flag; the bound view is not refreshed here.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }
}
