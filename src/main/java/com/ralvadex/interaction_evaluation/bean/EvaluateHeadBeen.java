/*
 * Wraps a single RatingResultBeen in a public field.
 */
package com.ralvadex.interaction_evaluation.bean;

public class EvaluateHeadBeen
{
    public RatingResultBeen ratingResultBeen ;
}
