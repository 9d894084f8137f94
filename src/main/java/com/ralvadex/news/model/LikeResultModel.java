/*
 * Declares an empty class that has no fields, methods or constructor of its own.
 */
package com.ralvadex.news.model;

public class LikeResultModel {
}
