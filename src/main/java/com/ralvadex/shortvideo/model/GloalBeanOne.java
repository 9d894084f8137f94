/*
 * Payload of a boolean status, a string id and an int count.
 */
package com.ralvadex.shortvideo.model;

public class GloalBeanOne {
    public boolean status;
    public String id;
    public int count;
}
