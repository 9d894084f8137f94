/*
 * Builds column item views from an integer view type. getViewClass maps the type to a class from
 * the same table as AutoShowViewFactory, except that 17 has no case here and falls to
 * ItemViewDefault. createView instantiates that class with the Context and returns a dynamic proxy
 * that forwards each interface call to the instance by reflection. Both steps happen on every
 * call, so each call yields a new view.
 */
package com.ralvadex.news.widget.colum;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.news.widget.autoshow.ItemAutoAdRightImage;
import com.ralvadex.news.widget.autoshow.ItemAutoAdTripleImage;
import com.ralvadex.news.widget.autoshow.ItemAutoViewArticle1;
import com.ralvadex.news.widget.autoshow.ItemViewAutoArticle3;
import com.ralvadex.news.widget.autoshow.ItemViewAutoBannerStyle;
import com.ralvadex.news.widget.autoshow.ItemViewAutoCarModel;
import com.ralvadex.news.widget.autoshow.ItemViewAutoEvent;
import com.ralvadex.news.widget.autoshow.ItemViewAutoHeaderImage;
import com.ralvadex.news.widget.autoshow.ItemViewAutoImageAd;
import com.ralvadex.news.widget.autoshow.ItemViewAutoShowRoom;
import com.ralvadex.news.widget.autoshow.ItemViewAutoSmallVideoCard;
import com.ralvadex.news.widget.autoshow.ItemViewAutoSmallVideoColumn;
import com.ralvadex.news.widget.autoshow.ItemViewAutoTitle;
import com.ralvadex.news.widget.autoshow.ItemViewAutoVideo;
import com.ralvadex.news.widget.autoshow.ItemViewAutoVr;
import com.ralvadex.news.widget.autoshow.ItemViewAutoWordAd;
import com.ralvadex.news.widget.item.ItemViewDefault;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ColumViewFactory {
    // Creates the view for the type and returns a proxy that forwards every interface call to it
    public static <T extends ColumItemView> T createView(Context context, final int viewType) throws Exception {
        Class viewClass = getViewClass(viewType);
        // The chosen class must have a public constructor taking only a Context. A missing
        // constructor, or one that throws, surfaces as an exception from createView.
        final Object instance = viewClass.getConstructor(new Class[]{Context.class}).newInstance(new Object[]{context});
        // The proxy implements only the interfaces the chosen class declares directly. Casting the
        // result to T works only when ColumItemView is among them. The proxy object is not a View;
        // the widget is reached through getView.
        return (T) Proxy.newProxyInstance(viewClass.getClassLoader(), viewClass.getInterfaces(), new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] objArr) throws Throwable {
                // Exceptions thrown inside the view arrive wrapped, first in
                // InvocationTargetException by Method.invoke and then in
                // UndeclaredThrowableException by the proxy.
                return method.invoke(instance, objArr);
            }
        });
    }

    @NonNull
    private static Class getViewClass(int viewType) {
        // For example, type 13 gives ItemViewAutoWordAd, while 0, 17 or any unknown value gives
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
            default:
                return ItemViewDefault.class;
        }
    }
}
