package com.ralvadex.personalcenter.model;

import com.google.gson.Gson;

/**
 * A receiving address; defaultAddress 1 marks the default one. Its text form is its JSON.
 */
public class ReceiveAddressListInfo {
    private int id;
    public int defaultAddress;
    public String name;
    public String mobile;
    public String address;

    public int getId() {
        return id;
    }

    public void setDefault(boolean isDefault) {
        defaultAddress = isDefault ? 1 : 0;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
