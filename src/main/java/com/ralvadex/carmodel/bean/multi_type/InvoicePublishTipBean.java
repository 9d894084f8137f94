/*
 * Exposes one String field through a getter that maps null to an empty string.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class InvoicePublishTipBean {
    private String diyiyetitle;

    public String getDiyiyetitle() {
        return diyiyetitle == null ? "" : diyiyetitle;
    }
}
