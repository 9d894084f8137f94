/*
 * An empty class with no fields or methods, so only its type can carry meaning.
 */
package com.ralvadex.interaction_evaluation.bean;

public class ChangeCityBean {
}
