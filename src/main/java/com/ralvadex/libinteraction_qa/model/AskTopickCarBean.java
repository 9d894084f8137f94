/*
 * Serializable car summary for a topic: an int serial id, name and image string.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

public class AskTopickCarBean implements Serializable{

    public int serialId;
    public String whiteImg;
    public String serialName;
}
