/*
 * Holds a single boolean switch, false unless it is set.
 */
package com.ralvadex.carmodel.bean;

public class FaPiaoFenBuBean {
    public boolean fapiaofenbutukaiguan;
}
