/*
 * Holds an integer status code and an accompanying message string.
 */
package com.ralvadex.carmodel.bean;

public class CarSdSupportBean {
	public int status;
	public String message;
}
