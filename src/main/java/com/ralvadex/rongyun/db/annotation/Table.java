/*
 * Names the database table a class stands for, kept at run time for reflection to read.
 */
package com.ralvadex.rongyun.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Table {
    // Required, since it has no default value.
    String name();
}
