/*
 * A runtime annotation on fields giving the database column name a field maps to, and its column
 * type.
 */
package com.ralvadex.personalcenter.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据库字段标签，标明xx列以xx字段取出
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Column {
    String name();

    String type() default "varchar";
}
