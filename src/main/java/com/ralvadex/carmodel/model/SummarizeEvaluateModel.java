/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.ralvadex.carmodel.model;

public class SummarizeEvaluateModel {
}
