/*
 * Builds the page request and hands it to RxHttp with the caller's callback. Only page 1 is given
 * a cache key, policy and type; later pages are sent with none of these cache settings.
 */
package presenter2;

import com.google.gson.reflect.TypeToken;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.constant.ApiUrls;
import com.ralvadex.news.model.VideoGuideAtlasModel;
import com.ralvadex.news.untils.ParamBuilder;

import io.reactivex.Observable;

/**
 * A serial's video guides (视频说明书), 20 a page. The first page is cached per serial, so it
 * answers from the disk first.
 */
public class VideoGuideRepository {

    public void loadVideoGuide(String serialId, int page, HttpCallback<HttpResult<VideoGuideAtlasModel>> callback) {
        ParamBuilder params = new ParamBuilder();
        params.put("serialId", serialId);
        params.put("pageIndex", page);
        params.put("pageSize", 20);
        Observable<HttpResult<VideoGuideAtlasModel>> observable = RxHttp.createService(NewsApi2.class)
                .getVideoGuideAtlasList(ApiUrls.SERIAL_ALL_VIDEO_URL, params.getParams());
        // The cache key is the URL plus serialId, so each serial's first page is stored
        // separately. Any page other than 1, such as 0 or 2, takes the uncached branch.
        if (page == 1) {
            RxHttp.newRequest(observable)
                    .setCacheKey(ApiUrls.SERIAL_ALL_VIDEO_URL + serialId)
                    .setCachePolicy(CachePolicy.firstLoad())
                    .setCacheType(new TypeToken<HttpResult<VideoGuideAtlasModel>>() {
                    }.getType())
                    .setCache(callback)
                    .execute();
        } else {
            // setCache still receives the callback here; only the key, policy and type are left
            // out.
            RxHttp.newRequest(observable)
                    .setCache(callback)
                    .execute();
        }
    }
}
