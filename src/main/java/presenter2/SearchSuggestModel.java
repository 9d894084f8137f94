/*
 * Singleton model that sends suggestion and fast search requests through the apiService of
 * BaseSearchModel, typed by setService as SearchApi. The holder class creates the one instance on
 * the first getInstance call, and its constructor calls initialize before any request.
 */
package presenter2;

import android.support.annotation.NonNull;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.search.bean.FastResultBean;
import com.ralvadex.search.bean.SearchThinkBean;
import com.ralvadex.search.model.BaseSearchModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 发请求的model层
 */
public class SearchSuggestModel extends BaseSearchModel<SearchApi>  {
    @Override
    protected Class<SearchApi> setService() {
        return SearchApi.class;
    }

    private SearchSuggestModel(){
        initialize();
    }

    private static class InstanceHolder {
        private static final SearchSuggestModel INSTANCE = new SearchSuggestModel();
    }
    
    public static SearchSuggestModel getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 关键字搜索联想
     */
    public Observable<HttpResult<List<SearchThinkBean>>> suggest(@NonNull String keyword) {
        // Reads ApiUrls.SUGGEST_URL at each call, so a runtime reassignment of that non-final
        // field changes the target.
        return apiService.searchThink(ApiUrls.SUGGEST_URL, keyword);
    }

    /**
     * 快速搜索
     */
    public Observable<HttpResult<FastResultBean>> fastSearch(@NonNull Map<String, String> param) {
        return apiService.searchFast(ApiUrls.SPEED_SEARCH_URL, param);
    }
}
