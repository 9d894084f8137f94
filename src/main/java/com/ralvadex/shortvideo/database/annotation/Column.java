/*
 * Runtime-retained field annotation naming the database column a field maps to, with a column type
 * that defaults to varchar.
 */
package com.ralvadex.shortvideo.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据库字段标签，标明xx列以xx字段取出
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( {
    ElementType.FIELD
})
public @interface Column {
    public String name();

    // 默认是varchar
    public String type() default "varchar";
}
