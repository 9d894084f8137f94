package com.drarono.router;

import java.util.Map;

/**
 * A module's pages that go through interceptors: page class -> the interceptors' names.
 */
public interface TargetInterceptors {
    void handle(Map<Class<?>, String[]> interceptorTable);
}
