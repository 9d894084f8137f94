/*
 * Name and value pair for an entry card; every getter and setter maps null to an empty string.
 */
package com.ralvadex.carmodel.bean;

public class SummarizeNewEntryCardBean {
    private String name;
    private String value;

    /**
     * The constructor stores its arguments as given, null included; the getters still return empty
     * strings for them.
     */
    public SummarizeNewEntryCardBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value == null ? "":value;
    }

    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }
}
