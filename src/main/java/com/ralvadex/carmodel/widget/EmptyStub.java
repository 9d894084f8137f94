/*
 * Declares an empty public class; it has no fields or methods of its own.
 */
package com.ralvadex.carmodel.widget;

public class EmptyStub {
}
