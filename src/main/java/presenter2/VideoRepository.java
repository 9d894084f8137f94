/*
 * Two GET calls on one NewsApi2 service, created once per repository. Each builds its query with
 * ParamBuilder and returns on the app's schedulers. The detail call and the related-content call
 * are independent, so a page subscribes to each on its own.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.constant.ApiUrls;
import com.ralvadex.news.model.VideoDetailModel;
import com.ralvadex.news.model.itemmodel.VideoRelevantData;
import com.ralvadex.news.untils.ParamBuilder;

import io.reactivex.Observable;

/**
 * A video's detail, and what its page shows beside it (related, user's and guide videos,
 * activities), asked for by name in query.
 */
public class VideoRepository {
    private final NewsApi2 api = HttpRequests.createService(NewsApi2.class);

    /**
     * contentType is sent under the query name type.
     */
    public Observable<HttpResult<VideoDetailModel>> getVideoById(String videoId, int authorId, int contentType) {
        ParamBuilder params = new ParamBuilder().put("videoId", videoId).put("authorId", authorId).put("type", contentType);
        return api.getVideoDetail(ApiUrls.VIDEO_BY_ID_URL, params.getParams())
                .compose(MainScheduler.applySchedulers());
    }

    public Observable<HttpResult<VideoRelevantData>> getVideoPlayInfo(int productId, int authorId, String videoId, int contentType,
                                                                  String serialId, String query) {
        // A null serialId is replaced by an empty string before it is put. query gets no such
        // replacement and is passed as given.
        ParamBuilder params = new ParamBuilder().put("productId", productId).put("authorId", authorId)
                .put("videoId", videoId).put("type", contentType).put("serialId", serialId == null ? "" : serialId)
                .put("query", query);
        return api.getVideoRelevant(ApiUrls.VIDEO_PLAY_INFO_URL, params.getParams())
                .compose(MainScheduler.applySchedulers());
    }
}
