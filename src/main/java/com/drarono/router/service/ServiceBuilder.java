/*
 * Builds and runs one reflective call on a module service. ServiceBuilder holds the service path,
 * and setMethodValue starts a MethodParamsBuilder that collects named arguments. Its execute looks
 * the service up through Router, finds the public method whose ServiceMethod value matches, and
 * fills that method's arguments by each parameter's Parameter key. Set the path before calling
 * setMethodValue, because the path is copied into the new builder at that moment.
 */
package com.drarono.router.service;

import android.util.Log;

import com.drarono.router.IModuleService;
import com.drarono.router.Router;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * One call of a module service method: Router.callMethod().setServicePath(path)
 * .setMethodValue(name).addMethodParams(key, value)...execute().
 */
public class ServiceBuilder {
    private String servicePath;

    public ServiceBuilder setServicePath(String servicePath) {
        this.servicePath = servicePath;
        return this;
    }

    /**
     * Takes the path as it is now; a later setServicePath does not reach the returned builder.
     */
    public MethodParamsBuilder setMethodValue(String methodValue) {
        return new MethodParamsBuilder(servicePath, methodValue);
    }

    public static class MethodParamsBuilder {
        private final String servicePath;
        private final String methodValue;
        /**
         * Keys are Parameter values; a repeated key keeps only its last value, and a key that no
         * parameter names is ignored.
         */
        private final Map<String, Object> params = new HashMap<>();

        MethodParamsBuilder(String servicePath, String methodValue) {
            this.servicePath = servicePath;
            this.methodValue = methodValue;
        }

        /**
         * Hands the value to the method's parameter whose @Parameter has this key.
         */
        public MethodParamsBuilder addMethodParams(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * Calls the service's method whose @ServiceMethod is the method value. A parameter
         * without a value gets null, or zero or false when primitive. Returns the method's
         * result, or null when no module added so far has the service or the method.
         */
        @SuppressWarnings("unchecked")
        public <T> T execute() {
            IModuleService service = Router.getModuleService(servicePath);
            if (service == null) {
                Log.w("Router", "no service " + servicePath);
                return null;
            }
            Method method = find(service.getClass());
            if (method == null) {
                Log.w("Router", "no method " + methodValue + " in " + servicePath);
                return null;
            }
            Class<?>[] types = method.getParameterTypes();
            Annotation[][] annotations = method.getParameterAnnotations();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof Parameter) {
                        // A stored null and a missing key both leave the argument null.
                        args[i] = params.get(((Parameter) annotation).value());
                    }
                }
                if (args[i] == null && types[i].isPrimitive()) {
                    // A one-element array of a primitive type starts zeroed, so reading its
                    // element gives the boxed default (0 for int, false for boolean) and invoke
                    // never has to unbox a null.
                    args[i] = Array.get(Array.newInstance(types[i], 1), 0);
                }
            }
            try {
                return (T) method.invoke(service, args);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private Method find(Class<?> type) {
            // getMethods lists only public methods, inherited ones included; the first whose
            // ServiceMethod value matches is used, so with duplicates the result depends on the
            // order getMethods returns.
            for (Method method : type.getMethods()) {
                ServiceMethod serviceMethod = method.getAnnotation(ServiceMethod.class);
                if (serviceMethod != null && serviceMethod.value().equals(methodValue)) {
                    return method;
                }
            }
            return null;
        }
    }
}
