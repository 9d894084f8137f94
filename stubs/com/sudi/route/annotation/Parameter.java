// Stand-in for the route library's @Parameter annotation (not served): the key under which
// addMethodParams(key, value) hands a value to this parameter of a service method. Read at run time.
package com.sudi.route.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Parameter {
    String value();
}
