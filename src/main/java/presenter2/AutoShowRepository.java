package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.model.AutoShowModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 车展tab下来展示的车展列表<br/>
 *
 */
public class AutoShowRepository {


    /**
     * 车展tab下来展示的车展列表
     */
    public io.reactivex.O000Oo0<HttpResult<AutoShowModel>> loadAutoShows(int pageNo) {
        // Page size is fixed at 20 and platform at "1". pageNo is sent exactly as given.
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + pageNo);
        map.put("size", "20");
        map.put("platform", "1");
        AutoShowService service = HttpRequests.createService(AutoShowService.class);
        // Nothing is sent until the caller subscribes to the returned stream.
        return service.getAutoShows("https://extapi.carnews.example/appnews/chezhan", map)
                .O000000o(MainScheduler.applySchedulers());
    }


    public interface AutoShowService {

        /**
         * 车展列表
         */
        @GET
        io.reactivex.O000Oo0<HttpResult<AutoShowModel>> getAutoShows(@Url String url,
                                                           @QueryMap Map<String, String> params);
    }
}
