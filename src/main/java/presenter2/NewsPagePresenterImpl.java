/*
 * Supplies the two fetch hooks of BaseNewsPresenter by calling the repository's loadArticleList.
 * The calls differ only in the first boolean, which is true for the first page and false for later
 * pages.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.NewsModel;
import com.ralvadex.news.untils.ParamBuilder;

/**
 * Loads article list pages through a {@link NewsPageRepository}.
 */
public class NewsPagePresenterImpl extends BaseNewsPresenter {
    NewsPageRepository newsRepository;

    public NewsPagePresenterImpl(NewsPageRepository repository, NewsPageContract.NewsPageView newsListView) {
        this.newsRepository = repository;
        // view is a field of BaseNewsPresenter, set here so the base class can report results.
        this.view = newsListView;
    }

    @Override
    protected void fetchFirstPage(ParamBuilder paramBuilder, HttpCallback<HttpResult<NewsModel>> callback) {
        newsRepository.loadArticleList(paramBuilder, true, false, callback);
    }

    @Override
    protected void fetchMorePage(ParamBuilder paramBuilder, HttpCallback<HttpResult<NewsModel>> callback) {
        newsRepository.loadArticleList(paramBuilder, false, false, callback);
    }
}
