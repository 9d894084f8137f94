package presenter2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Adapts service methods that return Observable&lt;Foo&gt; through Retrofit's RxJava 2 adapter:
 * each subscription sends the call asynchronously and emits the body of a successful answer; an
 * HTTP error status ends in HttpException.
 */
public class ApiAdapterFactory extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.createAsync();

    public static ApiAdapterFactory create() {
        return new ApiAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return delegate.get(returnType, annotations, retrofit);
    }
}
