// Stand-in for the route library's @ServiceMethod annotation (not served): the name under which
// Router.callMethod().setMethodValue(name) reaches the method. Read at run time.
package com.sudi.route.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ServiceMethod {
    String value();
}
