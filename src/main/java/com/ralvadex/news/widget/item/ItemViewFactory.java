/*
 * Creates continuous-play row views by type through reflection and returns them behind a dynamic
 * proxy. resolveViewClass chooses the class, the class is built through its single-Context
 * constructor, and every interface call is forwarded to that instance.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;

import com.ralvadex.news.widget.newsdetial.ItemDetialViewDefault;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ItemViewFactory {

    private static final int VIEW_CP = 1;
    private static final int VIEW_PLACEHOLDER = 2;

    /**
     * Any exception from a forwarded call, including one thrown inside the view, makes the call
     * return null. The proxy implements only the interfaces the class declares directly, so the
     * cast to T works only if the class declares that interface itself.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ContinuousPlayItemView> T createItemView(int viewType, Context context) throws Exception {
        Class clazz = resolveViewClass(viewType);
        Object view = clazz.getConstructor(Context.class).newInstance(context);
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), clazz.getInterfaces(), new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                try {
                    return method.invoke(view, args);
                } catch (Exception e) {
                    return null;
                }
            }
        });
    }

    /**
     * Types 1 and 2 match the interface's TYPE_ constants; any other value gives the default
     * detail view.
     */
    private static Class resolveViewClass(int viewType) {
        switch (viewType) {
            case VIEW_CP:
                return ItemCPVideoView.class;
            case VIEW_PLACEHOLDER:
                return ItemPlaceholderVideoView.class;
            default:
                return ItemDetialViewDefault.class;
        }
    }
}
