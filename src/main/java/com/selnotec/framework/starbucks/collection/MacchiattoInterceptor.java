/*
 * OkHttp interceptor that times each request and reports it to Collector together with the
 * response or the thrown exception. Requests go through untouched when Engine says collection is
 * off. They are also left alone when the URL contains the filterUrl fragment, which keeps requests
 * to that address out of the statistics.
 */
package com.selnotec.framework.starbucks.collection;

import com.selnotec.framework.starbucks.Collector;
import com.selnotec.framework.starbucks.Engine;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MacchiattoInterceptor implements Interceptor {

    private static final String filterUrl = "log.app.example/statistics/EventAgent";


    public MacchiattoInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Exits early so nothing is measured while collection is off.
        if (!Engine.enableCollected())
            return chain.proceed(chain.request());
        Request request = chain.request();
        long start;
        long end;
        if (needStatistics(request.url()) && Engine.enableCollected()) {
            Response response;
            // nanoTime is monotonic, so clock changes do not skew the result. toMillis truncates:
            // 250,900,000 ns is reported as 250 ms.
            start = System.nanoTime();
            try {
                response = chain.proceed(request);
                end = System.nanoTime();
            } catch (Exception e) {
                end = System.nanoTime();
                Collector.netCollectionNoThrow(request, e
                        , TimeUnit.NANOSECONDS.toMillis(end - start));
                throw e;
            }
            long duration = TimeUnit.NANOSECONDS.toMillis(end - start);

            Collector.netCollectionNoThrow(request, response, duration);
            return response;
        }
        return chain.proceed(request);
    }


    /**
     * Returns false for a null or empty URL and for any URL containing filterUrl; every other
     * request is recorded.
     */
    private boolean needStatistics(HttpUrl url) {
        if (url == null )
            return false;
        String httpUrl = url.toString();
        if (httpUrl == null || httpUrl.length() == 0 )
            return false;
        return (!httpUrl.contains(filterUrl));
    }


    /**
     * True when any listed extension appears anywhere in the URL text, including in the query
     * string.
     */
    private boolean isMediaUrl(HttpUrl url) {
        String httpUrl = url.toString();
        return httpUrl.contains(".mp4") ||
                httpUrl.contains(".avi") ||
                httpUrl.contains(".wav") ||
                httpUrl.contains(".mp3") ||
                httpUrl.contains(".jpg") ||
                httpUrl.contains(".png") ||
                httpUrl.contains(".webp") ||
                httpUrl.contains(".gif") ||
                httpUrl.contains(".html") ||
                httpUrl.contains(".pdf") ||
                httpUrl.contains(".zip") ||
                httpUrl.contains(".apk") ||
                httpUrl.contains(".ipa") ||
                httpUrl.contains(".log");
    }

}
