/*
 * Binds the name uri_login_interceptor, which the Msg, qa and evaluation target tables attach, to
 * the LoginInterceptor class.
 */
package com.drarono.router;

import presenter2.LoginInterceptor;

import java.util.Map;

public class LoginInterceptorTable implements InterceptorTable {
    @Override
    public void handle(Map<String, Class<? extends RouteInterceptor>> interceptorTable) {
        interceptorTable.put("uri_login_interceptor",
                LoginInterceptor.class);
    }
}
