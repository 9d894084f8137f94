/*
 * An empty class with no fields or methods, so instances differ only by type.
 */
package com.ralvadex.interaction_evaluation.bean;

public class CloseBean {
}
