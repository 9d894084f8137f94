/*
 * Decorates the call adapters built by ApiAdapterFactory. Each wrapper keeps the delegate's
 * response type. When the delegate adapts a call into an Observable, the wrapper returns an
 * HttpResultObservable built from that Observable and the Retrofit call, so HttpResult handling
 * applies. Any other adapted value comes back unchanged.
 */
package com.ralvadex.libcommon.net.retrofit2;

import presenter2.ApiAdapterFactory;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Retrofit;

public class RxCallAdapterFactory extends retrofit2.CallAdapter.Factory {

    ApiAdapterFactory rxFactory;

    public RxCallAdapterFactory(ApiAdapterFactory rxFactory) {
        this.rxFactory = rxFactory;
    }

    public static RxCallAdapterFactory create() {
        return new RxCallAdapterFactory(ApiAdapterFactory.create());
    }

    @Override
    public retrofit2.CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // A new wrapper is built around the delegate adapter for every return type that Retrofit
        // asks about.
        return new RxCallAdapter(rxFactory.get(returnType, annotations, retrofit));
    }


    public static class RxCallAdapter implements retrofit2.CallAdapter {
        retrofit2.CallAdapter<?, ?> delegate;

        public RxCallAdapter(retrofit2.CallAdapter<?, ?> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        @Override
        public Object adapt(retrofit2.Call call) {
            Object object = delegate.adapt(call);
            if (object instanceof Observable) {
                // The call is passed along so HttpResultCallback can tell which request produced
                // the result or error.
                return new HttpResultObservable((Observable) object, call);
            }
            return object;
        }
    }


}
