package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.constant.ApiUrls;
import com.ralvadex.news.model.TopicInfoAndListModel;
import com.ralvadex.news.untils.ParamBuilder;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * A hot topic (热点话题页): its header and a page of its articles in one answer, 20 a page. The
 * header is asked for only with the first page.
 */
public class TopicListRepository {

    interface TopicListApi {
        @GET
        Observable<HttpResult<TopicInfoAndListModel>> getTopicDetail(@Url String url, @QueryMap Map<String, String> options);
    }

    private final TopicListApi api = HttpRequests.createService(TopicListApi.class);

    public Observable<HttpResult<TopicInfoAndListModel>> getTopicInfoAndList(String topicId, boolean withInfo, int pageIndex) {
        ParamBuilder params = new ParamBuilder().put("topicId", topicId).put("needTopicInfo", withInfo ? 1 : 0)
                .put("pageIndex", pageIndex).put("pageSize", 20);
        return api.getTopicDetail(ApiUrls.TOPIC_DETAIL_URL, params.params)
                .compose(MainScheduler.<HttpResult<TopicInfoAndListModel>>applySchedulers());
    }
}
