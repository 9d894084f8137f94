package com.drarono.bundleforbundle.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a bundle: its id, name, version, description and the bundle API version it was built for.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BundleInfo {
    String id();

    String name();

    String version();

    String desc() default "";

    String apiVersion() default "";

    String description() default "";

    String minVersion() default "";

    String sdkVersion() default "";

    Priority priority() default Priority.NORMAL;
}
