// Stand-in for the route library's @IntentParam annotation (not served). It only marks a field;
// the generated *$$ActivityRouter$$ParamInjector classes fill it (see Router.injectParams).
package com.sudi.route.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface IntentParam {
    String value() default "";

    String key() default "";

    String name() default "";

    String path() default "";
}
