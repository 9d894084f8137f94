/*
 * Declares an empty class with no fields or methods.
 */
package com.ralvadex.carmodel.bean;

public class PriceAskBean {

}
