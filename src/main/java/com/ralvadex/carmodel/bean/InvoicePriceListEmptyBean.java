/*
 * Declares no fields or methods; an instance is distinguished only by its type.
 */
package com.ralvadex.carmodel.bean;

public class InvoicePriceListEmptyBean {
}
