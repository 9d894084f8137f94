/*
 * Loads the list of columns with an empty parameter map through RxHttp. The result is cached under
 * the class's TAG constant with the default policy and handed to the caller's callback.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.ColumnListModel;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * 栏目列表数据源
 *
 */
public class ColumnListRepository {

    private final NewsApi2 service;
    /**
     * Also used as the cache key, so renaming it leaves any earlier stored list unread.
     */
    private static final String TAG = "ColumnListRepository";

    public ColumnListRepository() {
        service = HttpRequests.createService(NewsApi2.class);
    }


    /**
     * Nothing is returned, so the list arrives only through the callback, cached or from the
     * network.
     */
    public void loadColumns(DataCallback2<HttpResult<List<ColumnListModel>>> callback) {


        RxHttp.newRequest(service.getColumnList("https://mapi.carnews.example/app_news/api/v1/channel/get_chanelprograms",
                new HashMap<String, String>()))
                .setCacheKey(TAG)
                .setCachePolicy(CachePolicy.defaultPolicy())
                .setCacheType(new TypeToken<HttpResult<List<ColumnListModel>>>() {
                }.getType())

                .setCache(callback)
                .execute();
    }
}
