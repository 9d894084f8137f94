/*
 * Builds one observable that fetches the topic detail, moves it onto the app's schedulers, and
 * passes it through the disk-cache transformer under a key for each topic.
 */
package presenter2;

import com.google.gson.reflect.TypeToken;
import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.constant.ApiUrls;
import com.ralvadex.news.model.TopicDetailModel;

import io.reactivex.Observable;

/**
 * A topic (专题) page: its groups of articles. The page kept from the last visit answers first,
 * then the network's.
 */
public class TopicDetailRepository {

    public Observable<CacheResult<HttpResult<TopicDetailModel>>> getTopicDetail(String topicId) {
        String url = ApiUrls.SPECIAL_NEWS_DETAIL_URL;
        // Schedulers are applied before the cache step, so the cache transformer wraps the already
        // scheduled request. The key is the URL plus topicId, which keeps each topic's page apart.
        return HttpRequests.createService(NewsApi2.class)
                .getTopicDetail(url, topicId)
                .compose(MainScheduler.<HttpResult<TopicDetailModel>>applySchedulers())
                .compose(RxCacheProvider.getInstance().<HttpResult<TopicDetailModel>>transformer(url + topicId,
                        new TypeToken<HttpResult<TopicDetailModel>>() {
                        }.getType(), CachePolicy.firstLoad()));
    }
}
