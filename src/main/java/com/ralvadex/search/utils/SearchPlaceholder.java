/*
 * Empty class with no fields or methods, carrying no state or behavior.
 */
package com.ralvadex.search.utils;

public class SearchPlaceholder {
}
