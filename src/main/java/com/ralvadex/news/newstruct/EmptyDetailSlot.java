/*
 * An empty public class with no fields or methods of its own.
 */
package com.ralvadex.news.newstruct;

public class EmptyDetailSlot {
}
