/*
 * Carries two id strings; crdId has a getter and setter, while crId only has a getter.
 */
package com.ralvadex.carmodel.bean;

public class PriceAskHasNew {
    private String crdId;
    private String crId;

    public String getCrdId() {
        return crdId;
    }

    public void setCrdId(String crdId) {
        this.crdId = crdId;
    }

    public String getCrId() {
        return crId;
    }
}
