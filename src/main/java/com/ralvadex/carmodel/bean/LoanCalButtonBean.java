/*
 * Holds a button's text, schema, crdId, showText and an int flag. Every string getter and setter
 * maps null to an empty string.
 */
package com.ralvadex.carmodel.bean;

public class LoanCalButtonBean {

    private String text;
    private String schema;
    private String crdId;
    private String showText;
    private int flag;

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getSchema() {
        return schema == null ? "" : schema;
    }

    public void setSchema(String schema) {
        this.schema = schema == null ? "" : schema;
    }

    public String getCrdId() {
        return crdId == null ? "" : crdId;
    }

    public void setCrdId(String crdId) {
        this.crdId = crdId == null ? "" : crdId;
    }

    public String getShowText() {
        return showText == null ? "" : showText;
    }

    public void setShowText(String showText) {
        this.showText = showText == null ? "" : showText;
    }

    /**
     * The accessors are named getFlg and setFlg while the field is flag; code that looks for a
     * getFlag method will not find this value.
     */
    public int getFlg() {
        return flag;
    }

    public void setFlg(int flg) {
        this.flag = flg;
    }
}
