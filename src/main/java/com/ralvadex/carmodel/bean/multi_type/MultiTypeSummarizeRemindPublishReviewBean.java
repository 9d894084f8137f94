/*
 * Adds serialId as a public field that is read and written directly, without accessors.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeRemindPublishReviewBean extends MultiTypeSummarizeBaseBean {

    public String serialId;

}
