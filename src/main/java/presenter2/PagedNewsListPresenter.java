/*
 * Implements the page-fetch hooks it overrides from BaseNewsPresenter by forwarding both to the
 * repository's loadLiveList. The second flag is true for the first page and false for later pages,
 * and the third flag is true in both.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.NewsModel;
import com.ralvadex.news.untils.ParamBuilder;

public class PagedNewsListPresenter extends BaseNewsPresenter {

    NewsPageRepository repository;

    public PagedNewsListPresenter(NewsPageRepository repository, NewsPageContract.NewsPageView view, int channel) {
        this.repository = repository;
        this.view = view;
        this.channelType = channel;
    }

    /**
     * setPosition overwrites channelType, the inherited field the constructor fills from channel,
     * so both write the same value.
     */
    public void setPosition(int position) {
        this.channelType = position;
    }

    @Override
    protected void fetchFirstPage(ParamBuilder paramBuilder, HttpCallback<HttpResult<NewsModel>> callback) {
        repository.loadLiveList(paramBuilder, true, true, callback);
    }

    @Override
    protected void fetchMorePage(ParamBuilder paramBuilder, HttpCallback<HttpResult<NewsModel>> callback) {
        repository.loadLiveList(paramBuilder, false, true, callback);
    }
}
