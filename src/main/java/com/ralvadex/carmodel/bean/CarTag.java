/*
 * Serializable tag whose id, style type and value are all strings.
 */
package com.ralvadex.carmodel.bean;

import java.io.Serializable;

public class CarTag implements Serializable {
	public String id;
	public String styleType;
	public String value;
}
