/*
 * Holds two count texts plus a list of user entries, each with an avatar path and a text. The two
 * text fields are null-guarded to "" through their getters and setters.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class BottomButtonTextBean {
    public static class ClueUserListBean {

        public String avatarpath;
        public String clueText;
    }

    private String loanNumText;
    private String inquiryNumText;
    /**
     * Public and unguarded, unlike the text fields, so readers must handle a null list.
     */
    public List<ClueUserListBean> clueUserList;

    public String getLoanNumText() {
        return loanNumText == null ? "" : loanNumText;
    }

    public void setLoanNumText(String loanNumText) {
        this.loanNumText = loanNumText == null ? "" : loanNumText;
    }

    public String getInquiryNumText() {
        return inquiryNumText == null ? "" : inquiryNumText;
    }

    public void setInquiryNumText(String inquiryNumText) {
        this.inquiryNumText = inquiryNumText == null ? "" : inquiryNumText;
    }
}
