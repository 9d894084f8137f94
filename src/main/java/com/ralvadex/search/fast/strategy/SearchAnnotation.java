/*
 * Declares the int constants 1 and 0 on an annotation kept only in source.
 */
package com.ralvadex.search.fast.strategy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SearchAnnotation {
    int VALUE_ONE = 1;
    int VALUE_ZERO = 0;
}
