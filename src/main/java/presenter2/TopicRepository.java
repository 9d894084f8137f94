/*
 * Two independent GET calls on one Retrofit service, created once per repository: one for the
 * topic header by id, one for a page of its articles. Both build their query map with ParamBuilder
 * and come back on the app's schedulers. A caller subscribes to each and combines the results
 * itself.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.constant.ApiUrls;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TopicBaseInfoModel;
import com.ralvadex.news.untils.ParamBuilder;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * An activity topic (话题聚合页): its header and its pages of articles, 20 a page, as two
 * requests.
 */
public class TopicRepository {

    interface TopicApi {
        @GET
        Observable<HttpResult<TopicBaseInfoModel>> getTopicBaseInfo(@Url String url, @QueryMap Map<String, String> options);

        @GET
        Observable<HttpResult<List<News>>> getTopicList(@Url String url, @QueryMap Map<String, String> options);
    }

    private final TopicApi api = HttpRequests.createService(TopicApi.class);

    public Observable<HttpResult<TopicBaseInfoModel>> getTopicBaseInfo(String topicId) {
        return api.getTopicBaseInfo(ApiUrls.TOPIC_BASE_INFO_URL, new ParamBuilder().put("topicId", topicId).params)
                .compose(MainScheduler.<HttpResult<TopicBaseInfoModel>>applySchedulers());
    }

    public Observable<HttpResult<List<News>>> getTopicList(String topicId, int pageIndex) {
        // The page size is fixed at 20. pageIndex is sent as given, with no range check.
        ParamBuilder params = new ParamBuilder().put("topicId", topicId).put("pageIndex", pageIndex).put("pageSize", 20);
        return api.getTopicList(ApiUrls.ACTIVITY_TOPIC_LIST_URL, params.params)
                .compose(MainScheduler.<HttpResult<List<News>>>applySchedulers());
    }
}
