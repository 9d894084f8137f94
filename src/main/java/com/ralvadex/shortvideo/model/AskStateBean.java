/*
 * Serializable holder for a schema string and an int isShow flag.
 */
package com.ralvadex.shortvideo.model;

import java.io.Serializable;

public class AskStateBean implements Serializable{

    /**
     * isShow : 0/1 0不显示 1显示
     */

    public String schema;

    public int isShow;
}
