// Stand-in for the route library's @ActivityRouter annotation (not served). It only marks a page;
// the generated tables in com.drarono.router (RouteInfoTable and the others) carry the routes.
package com.sudi.route.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface ActivityRouter {
    String value() default "";

    String path() default "";

    String name() default "";

    String desc() default "";

    String description() default "";

    String title() default "";

    String label() default "";

    String module() default "";

    String group() default "";

    String groups() default "";

    String host() default "";

    String scheme() default "";

    String type() default "";

    String action() default "";

    String interceptor() default "";

    String interceptors() default "";
}
