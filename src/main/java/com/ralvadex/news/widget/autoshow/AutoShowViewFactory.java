/*
 * Builds auto-show item views from an integer view type. getViewClass maps the type to a view
 * class. createView instantiates that class with the Context and wraps the instance in a dynamic
 * proxy. Each interface call on the proxy is forwarded to the real view by reflection.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.news.widget.item.ItemViewDefault;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class AutoShowViewFactory {
    // Creates the view for the type and returns a proxy that forwards every interface call to it
    public static <T extends AutoShowItemView> T createView(Context context, final int viewType) throws Exception {
        Class viewClass = getViewClass(viewType);
        // Each mapped class needs a public constructor taking only a Context. Otherwise
        // getConstructor throws NoSuchMethodException, which leaves through the throws clause.
        final Object instance = viewClass.getConstructor(new Class[]{Context.class}).newInstance(new Object[]{context});
        // getInterfaces lists only the interfaces the view class declares itself, so the proxy
        // implements just those. The proxy is not itself a View, so callers reach the widget
        // through getView.
        return (T) Proxy.newProxyInstance(viewClass.getClassLoader(), viewClass.getInterfaces(), new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] objArr) throws Throwable {
                // An exception thrown by the view is wrapped by Method.invoke in
                // InvocationTargetException. The proxy then rethrows it as
                // UndeclaredThrowableException, because the interface methods declare no checked
                // exceptions.
                return method.invoke(instance, objArr);
            }
        });
    }

    @NonNull
    private static Class getViewClass(int viewType) {
        // Case numbers match the TYPE_ constants in AutoShowItemView. For example, 5
        // (TYPE_BANNER_STYLE) gives ItemViewAutoBannerStyle, and 0 or any number above 17 gives
        // ItemViewDefault.
        switch (viewType) {
            case 1:
                return ItemViewAutoHeaderImage.class;
            case 2:
                return ItemViewAutoTitle.class;
            case 3:
                return ItemViewAutoCarModel.class;
            case 4:
                return ItemViewAutoShowRoom.class;
            case 5:
                return ItemViewAutoBannerStyle.class;
            case 6:
                return ItemViewAutoVideo.class;
            case 7:
                return ItemAutoViewArticle1.class;
            case 8:
                return ItemViewAutoArticle3.class;
            case 9:
                return ItemViewAutoVr.class;
            case 10:
                return ItemViewAutoEvent.class;
            case 11:
                return ItemViewAutoSmallVideoColumn.class;
            case 12:
                return ItemViewAutoSmallVideoCard.class;
            case 13:
                return ItemViewAutoWordAd.class;
            case 14:
                return ItemViewAutoImageAd.class;
            case 15:
                return ItemAutoAdTripleImage.class;
            case 16:
                return ItemAutoAdRightImage.class;
            case 17:
                return ItemAutoVideoView.class;
            default:
                return ItemViewDefault.class;
        }
    }
}
