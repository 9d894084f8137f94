/*
 * Implements the page-fetch hooks it overrides from BaseNewsPresenter by forwarding both to the
 * repository's loadVideoList. The second flag is true for the first page and false for later
 * pages, and the third flag is true in both.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.NewsModel;
import com.ralvadex.news.untils.ParamBuilder;

public class NewsListPresenter4 extends BaseNewsPresenter {

    NewsPageRepository repository;

    public NewsListPresenter4(NewsPageRepository repository, NewsPageContract.NewsPageView view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    protected void fetchFirstPage(ParamBuilder paramBuilder, HttpCallback<HttpResult<NewsModel>> callback) {
        repository.loadVideoList(paramBuilder, true, true, callback);
    }

    @Override
    protected void fetchMorePage(ParamBuilder paramBuilder, HttpCallback<HttpResult<NewsModel>> callback) {
        repository.loadVideoList(paramBuilder, false, true, callback);
    }
}
