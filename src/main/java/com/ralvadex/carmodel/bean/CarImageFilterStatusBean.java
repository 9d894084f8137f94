/*
 * Package-private holder for one filter status: a params key string plus two int status values,
 * reached only through its getters and setters.
 */
package com.ralvadex.carmodel.bean;

class CarImageFilterStatusBean {
    /**
     * Field names start with a capital letter, so each setter can assign without this. because its
     * parameter name differs in case.
     */
    private String ParamsKey;
    private int ItemStatus;
    private int OnSaleStatus;

    public String getParamsKey() {
        return ParamsKey;
    }

    public void setParamsKey(String paramsKey) {
        ParamsKey = paramsKey;
    }

    public int getItemStatus() {
        return ItemStatus;
    }

    public void setItemStatus(int itemStatus) {
        ItemStatus = itemStatus;
    }

    public int getOnSaleStatus() {
        return OnSaleStatus;
    }

    public void setOnSaleStatus(int onSaleStatus) {
        OnSaleStatus = onSaleStatus;
    }
}
