/*
 * Three cost values held as strings in public fields.
 */
package com.ralvadex.carmodel.bean;

public class SaveInvoceInsuranceBean {
    public String purchaseTax;//购置税/元
    public String sali;//保险指导价（），保费，都是元为单位
    public String vvTax;//车船税
}
