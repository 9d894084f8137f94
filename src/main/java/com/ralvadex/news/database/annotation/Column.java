package com.ralvadex.news.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The column that a field of a local news table is stored in. NewsDbHelper reads it at runtime to
 * create the table; type is the column's SQL type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String value();

    String type() default "varchar";
}
