package com.ralvadex.carmodel.bean.multi_type;

/**
 * The text heading of a picture group.
 */
public class MultiTypeImageGroupHeaderTextBean {
    private String header;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
