/*
 * Posts a fixed set of form fields describing location, device, network, the caller's trigger and
 * last impression time to the focus-channel endpoint, and returns the decoded NewsModel result as
 * an Observable. FocusService takes the full URL on each call, so its POST annotation declares no
 * path. Scheduling is applied before error handling, and any request or parsing error is replaced
 * by a new empty HttpResult, so subscribers get that empty result instead of onError.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.model.NewsModel;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.ParamBuilder;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Handles focus channel data fetching using RxHttp's fluent API.
 */
public class FocusChannelApi {

    /**
     * Fetches focus channel data.
     *
     * @param requestTrigger trigger source
     * @param lastImprTime last impression time
     * @return observable with NewsModel result
     */
    public Observable<HttpResult<NewsModel>> fetchFocusChannel(
            String requestTrigger, String lastImprTime) {

        // Latitude and longitude are read from stored preferences and fall back to "0" when no
        // city position has been saved; cityId comes from LocationHelper instead.
        ParamBuilder params = new ParamBuilder();
        params.put("cityId", LocationHelper.getCityId());
        params.put("lat", NewsPrefs.getString("latitude_city", "0"));
        params.put("lng", NewsPrefs.getString("longitude_city", "0"));
        params.put("model", DeviceInfo.getInstance().getModelSafe());
        params.put("brand", DeviceInfo.getInstance().getModelSafe());
        params.put("source", "2");
        params.put("netType", CommonUtils.getNetworkType());
        // source, recallScene and typeid are the same on every call, and recallScene is always
        // sent as an empty string.
        params.put("recallScene", "");
        params.put("requestTrigger", requestTrigger);
        params.put("typeid", "5");
        params.put("lastImprTime", lastImprTime);

        return HttpRequests.createService(FocusService.class)
                .postFocusChannel("https://api.newsapp.example/app_news/api/v1/focus/get_focus_channel_v2",
                        params.getParams())
                .compose(MainScheduler.applySchedulers())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return emptyOnError((Throwable) o);
                    }

                    // Ignores the throwable and returns a result with nothing set, so callers must
                    // check for missing data rather than rely on an error signal.
                    public HttpResult<NewsModel> emptyOnError(
                            Throwable throwable) throws Exception {
                        return new HttpResult<>();
                    }
                });
    }

    // ========== Retrofit Interfaces ==========

    public interface FocusService {

        @FormUrlEncoded
        @POST
        Observable<HttpResult<NewsModel>> postFocusChannel(
                @Url String url, @FieldMap Map<String, String> params);
    }
}
