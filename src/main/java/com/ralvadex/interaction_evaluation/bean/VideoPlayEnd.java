/*
 * An empty class with no fields or methods, so only its type carries meaning.
 */
package com.ralvadex.interaction_evaluation.bean;

public class VideoPlayEnd {
}
