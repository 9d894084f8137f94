package com.drarono.router;

import java.util.Map;

/**
 * A module's interceptors: name -> interceptor class, the names that TargetInterceptors use.
 */
public interface InterceptorTable {
    void handle(Map<String, Class<? extends RouteInterceptor>> interceptorTable);
}
