package com.ralvadex.libcommon.dao.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The column that a field of a cached model is stored in: O000000o is its name, O00000Oo its SQL
 * type. The database helpers read it at runtime to create the tables.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String O000000o();

    String O00000Oo() default "varchar";
}
