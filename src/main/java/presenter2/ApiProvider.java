/*
 * Builds a service proxy of the given interface type for subclasses to call.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;

public class ApiProvider<T> {

    protected T service;

    public ApiProvider(Class<T> cls) {
        service = HttpRequests.createRetrofit("https://gw.api.example/").create(cls);
    }
}
