/*
 * Serializable record whose fields are all strings: two ids, name, initial, weight, sale status,
 * update time, logo URL and uv; Serial refers to it.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

public class Master implements Serializable {

    public String id;
    public String masterId;
    public String name;
    public String initial;
    public String weight;
    public String saleStatus;
    public String updateTime;
    public String logoUrl;
    public String uv;

}
