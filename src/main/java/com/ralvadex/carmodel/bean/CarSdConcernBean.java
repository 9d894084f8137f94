/*
 * Holds an attention count together with an integer attention type.
 */
package com.ralvadex.carmodel.bean;

public class CarSdConcernBean {
	public int attentionCount;
	public int attentionType;
}
