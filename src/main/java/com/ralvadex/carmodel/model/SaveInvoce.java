/*
 * Holds one public id string, read and written directly with no accessors.
 */
package com.ralvadex.carmodel.model;

public class SaveInvoce {
    public String id;
}
