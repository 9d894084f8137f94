/*
 * Public fields for one serial's entry; premiumrate, minPrise and maxPrise each sit beside a
 * separate string form, and nothing keeps the pair in step.
 */
package com.ralvadex.carmodel.bean;

public class KeepValueBean {

    public int id;
    public String serialModelImg;
    public int serialId;
    public String serialSpell;
    public String serialName;
    public float premiumrate;
    public String premiumrateStr;
    public double minPrise;
    public String minPriseStr;
    public double maxPrise;
    public String maxPriseStr;
    public int dataYear;
}
