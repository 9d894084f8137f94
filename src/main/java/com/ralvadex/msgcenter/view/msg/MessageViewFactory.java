/*
 * Builds a message renderer for a type code. It reflectively calls the chosen class's (Context)
 * constructor and wraps the instance in a dynamic proxy that forwards every call to it.
 */
package com.ralvadex.msgcenter.view.msg;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class MessageViewFactory {

    public static  <T extends MessageItemView> T create(int type, final Context context) throws Exception {
        final Class clazz = getViewClass(type);
        final Object target = clazz.getConstructor(Context.class).newInstance(context);
        // The proxy implements only the interfaces the class declares directly, so callers get a
        // MessageItemView and not the underlying View subclass.
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), clazz.getInterfaces(), new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                return method.invoke(target, args);
            }
        });
    }

    private static Class getViewClass(int type) {
        return SystemMessageView.class;
    }
}
