package com.ralvadex.libcommon.net.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts service methods that return YCCall; declines every other return type, which then goes to
 * the next factory.
 */
public class YCCallAdapter extends CallAdapter.Factory {

    public static YCCallAdapter create() {
        return new YCCallAdapter();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != YCCall.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("YCCall return type must be parameterized as YCCall<Foo>");
        }
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, YCCall<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public YCCall<Object> adapt(Call<Object> call) {
                return new RetrofitYCCall<>(call);
            }
        };
    }

    /**
     * A successful answer's body goes to onSuccess; an HTTP error status or a failure to
     * onFailure.
     */
    private static final class RetrofitYCCall<T> implements YCCall<T> {
        private final Call<T> call;

        RetrofitYCCall(Call<T> call) {
            this.call = call;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            call.enqueue(new retrofit2.Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onFailure(new HttpException(response));
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    callback.onFailure(t);
                }
            });
        }

        @Override
        public void cancel() {
            call.cancel();
        }
    }

    /**
     * An answer whose status is not success: the server's message, its status and its JSON text.
     */
    public static class APIRuntimeError extends ApiException {

        public APIRuntimeError(String message, int status, String originJsonString) {
            super(message, status, originJsonString);
        }
    }

    /**
     * An answer that could not be read; keeps the JSON text of the ParseError.
     */
    public static class ParseRunTimeError extends RuntimeException implements NewsClickListener {
        private final String jsonString;

        public ParseRunTimeError(YCGsonConverterFactory.ParseError parseError, Throwable cause) {
            super(parseError.getMessage(), cause);
            this.jsonString = parseError.getJsonString();
        }

        @Override
        public String getJsonString() {
            return jsonString;
        }
    }
}
