/*
 * Sends a form-encoded POST that carries the request id as the field "id" to a fixed address,
 * through a Retrofit service that HttpRequests creates. The call runs on the io scheduler and its
 * result is delivered on the Android main thread.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Asks the server to start a conversation; the answer arrives on the main thread.
 */
public class ConversationApi {
    static final String START_URL = "https://appapi-gw.example/conversation/start";

    interface Service {
        @FormUrlEncoded
        @POST
        Observable<HttpResult<Object>> requestStart(@Url String url, @Field("id") long requestId);
    }

    private final Service service = HttpRequests.createService(Service.class);

    public Observable<HttpResult<Object>> requestStart(long requestId) {
        // Nothing is sent until someone subscribes to the returned Observable.
        return service.requestStart(START_URL, requestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
