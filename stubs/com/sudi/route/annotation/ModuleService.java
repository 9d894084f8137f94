// Stand-in for the route library's @ModuleService annotation (not served): the service path of a
// module service; the ModuleServiceTable classes register the class under the same path.
package com.sudi.route.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface ModuleService {
    String value();
}
