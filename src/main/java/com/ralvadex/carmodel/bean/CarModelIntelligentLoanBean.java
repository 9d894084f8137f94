/*
 * Holds the loan and inquiry entries for an intelligent-loan block, along with the block's own
 * flag, text and schema. Most string getters and setters turn null into "", so a value read
 * through them is never null, even before any setter runs. The nested Loan and Inquiry classes
 * follow the same rule for each of their fields. The exceptions are getText and getSchema on the
 * outer class and the loan and inquiry objects, which are stored and returned as they are and may
 * be null.
 */
package com.ralvadex.carmodel.bean;

public class CarModelIntelligentLoanBean {
    /**
     * Null until setLoan runs, so callers must check it before calling Loan's getters; the same
     * holds for inquiry.
     */
    private Loan loan;
    private Inquiry inquiry;
    private String inquiryType;
    private String loanShowText;
    private String inquiryShowText;
    /**
     * 是否有开通金融服务  1是，0否
     */
    private String flag;
    /**
     * 整个区域展示的内容
     */
    private String text;
    /**
     * 金融跳转的地址
     */
    private String schema;

    public Loan getLoan() {
        return this.loan;
    }

    public void setLoan(Loan loan) {
        this.loan = loan;
    }

    public Inquiry getInquiry() {
        return inquiry;
    }

    public void setInquiry(Inquiry inquiry) {
        this.inquiry = inquiry;
    }

    /**
     * Checks for null on read as well as on write, because the field is null from construction
     * until a setter assigns it.
     */
    public String getInquiryType() {
        return inquiryType == null ? "" : inquiryType;
    }

    public void setInquiryType(String inquiryType) {
        // Storing "" here means a null set value also reads back as "": setInquiryType(null)
        // followed by getInquiryType() returns "".
        this.inquiryType = inquiryType == null ? "" : inquiryType;
    }

    public String getLoanShowText() {
        return loanShowText == null ? "" : loanShowText;
    }

    public void setLoanShowText(String loanShowText) {
        this.loanShowText = loanShowText == null ? "" : loanShowText;
    }

    public String getInquiryShowText() {
        return inquiryShowText == null ? "" : inquiryShowText;
    }

    public void setInquiryShowText(String inquiryShowText) {
        this.inquiryShowText = inquiryShowText == null ? "" : inquiryShowText;
    }

    public String getFlag() {
        return flag == null ? "" : flag;
    }

    public void setFlag(String flag) {
        this.flag = flag == null ? "" : flag;
    }

    /**
     * Unlike the guarded getters above, this returns the raw field, which is null until setText
     * stores a value.
     */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Also unguarded: null comes back unchanged if nothing was set.
     */
    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    /**
     * Loan entry whose five string fields, including showText and crdId, each pass through a
     * null-to-"" guard on both get and set.
     */
    public static class Loan {
        private String flag;
        private String text;
        private String schema;
        private String showText;
        private String crdId;//经销商集团Id

        public String getFlag() {
            return flag == null ? "" : flag;
        }

        public void setFlag(String flag) {
            this.flag = flag == null ? "" : flag;
        }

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

        public String getShowText() {
            return showText == null ? "" : showText;
        }

        public void setShowText(String showText) {
            this.showText = showText == null ? "" : showText;
        }

        public String getCrdId() {
            return crdId == null ? "" : crdId;
        }

        public void setCrdId(String crdId) {
            this.crdId = crdId == null ? "" : crdId;
        }
    }

    /**
     * Inquiry entry with the same fields as Loan except flag, each guarded against null in the
     * same way on get and set.
     */
    public static class Inquiry {
        private String schema;
        private String showText;
        private String text;
        private String crdId;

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

        public String getShowText() {
            return showText == null ? "" : showText;
        }

        public void setShowText(String showText) {
            this.showText = showText == null ? "" : showText;
        }

        public String getCrdId() {
            return crdId == null ? "" : crdId;
        }

        public void setCrdId(String crdId) {
            this.crdId = crdId == null ? "" : crdId;
        }
    }
}
