package com.ralvadex.carmodel.adapter;

/**
 * The name some car screens give CollectionUtils: the same list helpers.
 */
public class CollectionHelper extends CollectionUtils {
}
