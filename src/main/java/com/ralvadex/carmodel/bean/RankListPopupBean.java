/*
 * Keeps the choices as key-value pairs; each PopupBean also has its own public isSelect flag.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * A choice list of the rankings (month, price, maker, level) and its selected index.
 */
public class RankListPopupBean {
    private List<PopupBean> list;
    /**
     * select and each isSelect are set separately and nothing here keeps them in step, so code
     * that changes one must update the other; select reads 0, the first entry, until set.
     */
    private int select;

    public List<PopupBean> getList() {
        return list;
    }

    public void setList(List<PopupBean> list) {
        this.list = list;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * One choice: its key and label.
     */
    public static class PopupBean {
        private String key;
        private String value;
        public boolean isSelect;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * The only constructor takes key, then value, so every PopupBean starts with isSelect
         * false.
         */
        public PopupBean(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public void setSelected(boolean selected) {
            this.isSelect = selected;
        }
    }
}
