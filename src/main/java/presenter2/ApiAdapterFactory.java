package presenter2;

import io.reactivex.O000Oo0;
import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Adapts service methods that return Observable&lt;Foo&gt;, also under its name O000Oo0, through
 * Retrofit's RxJava 2 adapter: each subscription sends the call asynchronously and emits the body
 * of a successful answer; an HTTP error status ends in HttpException.
 */
public class ApiAdapterFactory extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.createAsync();

    public static ApiAdapterFactory create() {
        return new ApiAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) == O000Oo0.class && returnType instanceof ParameterizedType) {
            final Type[] arguments = ((ParameterizedType) returnType).getActualTypeArguments();
            returnType = new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return arguments;
                }

                @Override
                public Type getRawType() {
                    return Observable.class;
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }
            };
        }
        return delegate.get(returnType, annotations, retrofit);
    }
}
