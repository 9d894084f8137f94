/*
 * Serializable entry pairing an int serialId with a name and a rating kept as text.
 */
package com.ralvadex.interaction_evaluation.bean;

import java.io.Serializable;

public class CarScoreItemBean implements Serializable
{
	public int serialId;
	public String rating;
	public String serialName;
}
