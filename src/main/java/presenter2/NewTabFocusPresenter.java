/*
 * Builds the focus-channel news feed: cached data is shown first, then pages are fetched through
 * FocusChannelApi and merged into shared lists. newsList holds articles with recommend-user and
 * car cards inserted, likeList always starts with a title item and holds "guess you like" entries,
 * and displayList is rebuilt from a header (login prompt or attention card), an optional topNews,
 * newsList and likeList. loadInitialData reads the cache on the IO scheduler, shows it, then
 * always starts loadNews("3"); loadMore uses loadNews("2") to page on. Logged-in users get
 * buildNewsFeed, while guests get buildFeedWithoutNews, which ignores articles and attention data.
 */
package presenter2;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.model.AttentionUserModel;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.model.NewsLoginModel;
import com.ralvadex.news.model.NewsModel;
import com.ralvadex.news.model.NewsRecommendCarModel;
import com.ralvadex.news.model.NewsTitleModel;
import com.ralvadex.news.model.RecommendUserModel;
import com.ralvadex.news.untils.UserSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class NewTabFocusPresenter implements NewsFeedContract2.NewsFeedPresenter {
    /**
     * Key under which saveCache stores the latest non-paging NewsModel as JSON and from which
     * loadInitialData reads it back.
     */
    public static final String CACHE_KEY = "news_NewTabFocusPresenter";
    private NewsFeedContract2.NewsFeedView view;
    /**
     * Cleared and refilled on every load; this same instance is what showList, replaceList and
     * appendList receive.
     */
    private List<INewsData> displayList = new ArrayList<>();
    private List<INewsData> newsList = new ArrayList<>();
    /**
     * Index 0 is always a NewsTitleModel, so a size of 2 or more means it holds real entries; only
     * then is it displayed or used as the paging source.
     */
    private List<INewsData> likeList = new ArrayList<>();
    /**
     * Set only by buildNewsFeed when friendAttention has entries; both feed builders reset it to
     * null first.
     */
    private AttentionUserModel attentionModel;
    private FocusChannelApi newsRepo;
    /**
     * Last NewsModel taken from the cache or from a network response; saveCache serializes it.
     */
    private NewsModel newsModel;

    private News topNews;//置顶展示的文章
    private String lastPublishTime;//加载更多时请求的最后一条文章发布时间

    public NewTabFocusPresenter(NewsFeedContract2.NewsFeedView view, FocusChannelApi newsRepo) {
        this.view = view;
        this.newsRepo = newsRepo;

        // Seeds the title item so the likeList index-0 invariant already holds before the first
        // load.
        addTitleItem();
    }

    private void addTitleItem() {
        NewsTitleModel newsTitleModel = new NewsTitleModel();
        likeList.add(newsTitleModel);
    }

    /**
     * The given article is placed right after the header on non-paging loads only, and stays until
     * a type "1" load clears it.
     */
    public void setTopNews(News topNews) {
        this.topNews = topNews;
    }

    @Override
    public void loadInitialData() {
        Observable.create(new ObservableOnSubscribe<List<INewsData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<INewsData>> emitter) {
                // Runs on IoScheduler.io(), so the cache read and Gson parsing stay off the
                // observing thread; with no cached string, newsModel keeps whatever value it
                // already had.
                String cacheData = CacheUtils.getString(LibCommonInit.getContext(), CACHE_KEY);
                if (!StringUtils.isEmpty(cacheData)) {
                    Gson gson = new Gson();
                    newsModel = gson.fromJson(cacheData, new TypeToken<NewsModel>() {
                    }.getType());
                }

                // With no cache, result.data stays unset; buildFeedWithoutNews then returns after
                // reseeding the title.
                HttpResult<NewsModel> result = new HttpResult<>();
                if (newsModel != null) {
                    result.data = newsModel;
                }
                if (UserSession.getInstance().isLogin()) {
                    buildNewsFeed(result);
                } else {
                    buildFeedWithoutNews(result);
                }

                // Header goes first: a login prompt for guests, otherwise the attention card if
                // one was built; topNews is not added on this cached path.
                displayList.clear();
                if (!UserSession.getInstance().isLogin()) {
                    NewsLoginModel loginModel = new NewsLoginModel();//放到第一条
                    displayList.add(loginModel);
                } else if (attentionModel != null) {
                    displayList.add(attentionModel);
                }

                if (!CollectionUtils.isEmpty(newsList)) {
                    displayList.addAll(newsList);
                }
                // The like section is shown only when it holds more than its title item.
                if (!CollectionUtils.isEmpty(likeList) && likeList.size() >= 2) {
                    displayList.addAll(likeList);
                }

                emitter.onNext(displayList);
            }
        }).subscribeOn(IoScheduler.io()).observeOn(com.ralvadex.libcommon.tools.MainScheduler.get()).subscribe(new Consumer<List<INewsData>>() {
            @Override
            public void accept(List<INewsData> datas) throws Exception {
                if (!view.isActive()) {
                    return;
                }
                if (!CollectionUtils.isEmpty(datas)) {
                    view.showList(datas);
                    view.setRefreshing(true);
                    view.showContent();
                } else {
                    view.showEmpty();
                }
                // Whether or not cached data was shown, a type "3" network load always follows;
                // the error consumer below does the same, unless the view is inactive.
                loadNews("3");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (!view.isActive()) {
                    return;
                }
                view.showEmpty();
                loadNews("3");
            }
        });
    }

    /**
     * Called only on non-paging loads, so the cache holds the first page rather than appended
     * pages; nothing is written when newsModel is null or the JSON is empty.
     */
    private void saveCache() {
        if (newsModel == null) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(newsModel);
        if (!StringUtils.isEmpty(json)) {
            CacheUtils.saveString(LibCommonInit.getContext(), CACHE_KEY, json);
        }
    }

    @Override
    public void loadNews(final String type) {
        // Any type other than "2" restarts from the top with an empty lastPublishTime. "2" pages
        // on from the publishTime of the last News shown (likeList once it holds more than its
        // title, else newsList); if the last entry is an inserted card, the previous
        // lastPublishTime is kept.
        if (!StringUtils.isEqual(type, "2")) {
            lastPublishTime = "";
        } else {
            List<INewsData> lastList = likeList.size() >= 2 ? likeList : newsList;
            if (!CollectionUtils.isEmpty(lastList) && lastList.get(lastList.size() - 1) instanceof News) {
                lastPublishTime = ((News) lastList.get(lastList.size() - 1)).publishTime;
            }
        }
        // The doOnNext step rebuilds the lists and displayList before the ResponseCallback runs,
        // so onSuccess only reads the finished displayList; a response with null data leaves
        // displayList untouched.
        RxHttp.newRequest(newsRepo.fetchFocusChannel(type, lastPublishTime)
                .doOnNext(new Consumer<HttpResult<NewsModel>>() {
                    @Override
                    public void accept(HttpResult<NewsModel> newsModelHttpResult) throws Exception {
                        if (newsModelHttpResult != null && newsModelHttpResult.data != null) {
                            newsModel = newsModelHttpResult.data;
                            displayList.clear();
                            // Non-paging loads rebuild every list from scratch and refresh the
                            // cache; type "1" also drops topNews, while type "3" keeps it.
                            if (!StringUtils.isEqual(type, "2")) {
                                if (StringUtils.isEqual(type, "1")) {
                                    topNews = null;
                                }
                                if (UserSession.getInstance().isLogin()) {
                                    buildNewsFeed(newsModelHttpResult);
                                } else {
                                    buildFeedWithoutNews(newsModelHttpResult);
                                }
                                saveCache();

                            } else {
                                // Once likeList has content, both new articles and new likes go
                                // after it, so paging continues at the bottom. Example: likeList
                                // [title] plus a page of 5 news and 3 likes adds 5 to newsList and
                                // makes likeList size 4; the next page then goes entirely into
                                // likeList.
                                if (!CollectionUtils.isEmpty(likeList) && likeList.size() >= 2) {
                                    if (!CollectionUtils.isEmpty(newsModelHttpResult.data.news)) {
                                        likeList.addAll(newsModelHttpResult.data.news);
                                    }
                                    if (!CollectionUtils.isEmpty(newsModelHttpResult.data.likeList)) {
                                        likeList.addAll(newsModelHttpResult.data.likeList);
                                    }
                                } else {
                                    if (!CollectionUtils.isEmpty(newsModelHttpResult.data.news)) {
                                        newsList.addAll(newsModelHttpResult.data.news);
                                    }
                                    if (!CollectionUtils.isEmpty(newsModelHttpResult.data.likeList)) {
                                        likeList.addAll(newsModelHttpResult.data.likeList);
                                    }
                                }
                            }
                            // Header is re-added because displayList was cleared above; it is the
                            // same rule as on the cached path.
                            if (!UserSession.getInstance().isLogin()) {
                                NewsLoginModel loginModel = new NewsLoginModel();//放到第一条
                                displayList.add(loginModel);
                            } else if (attentionModel != null) {
                                displayList.add(attentionModel);
                            }
                            // topNews sits between the header and the articles, and is never
                            // repeated on paging loads.
                            if (topNews != null && !StringUtils.isEqual(type, "2")) {
                                displayList.add(topNews);
                                view.setTopNews(null);
                            }
                            if (!CollectionUtils.isEmpty(newsList)) {
                                displayList.addAll(newsList);
                            }
                            if (!CollectionUtils.isEmpty(likeList) && likeList.size() >= 2) {
                                displayList.addAll(likeList);
                            }
                        }
                    }
                })).setCache(new ResponseCallback<HttpResult<NewsModel>>() {
            @Override
            public void onSuccess(String tag, HttpResult<NewsModel> newsModelHttpResult) {
                if (view == null || !view.isActive()) {
                    return;
                }
                // If the response or its data is null, or nothing was built, an error is shown
                // instead; hasMore is true when the page returned any news or likes.
                if (newsModelHttpResult != null && newsModelHttpResult.data != null && !CollectionUtils.isEmpty(displayList)) {
                    view.setHasMore(!CollectionUtils.isEmpty(newsModelHttpResult.data.news)
                            || !CollectionUtils.isEmpty(newsModelHttpResult.data.likeList));
                    if (!CollectionUtils.isEmpty(displayList)) {
                        // Non-paging loads replace the view's list, while type "2" appends it.
                        if (!StringUtils.isEqual(type, "2")) {
                            view.replaceList(displayList);
                        } else {
                            view.appendList(displayList);
                        }
                    }
                    view.setRefreshing(true);
                } else {
                    view.showError();
                }
            }

            @Override
            public void onError(String tag, Throwable e) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.showError();
            }
        }).execute();
    }

    /**
     * Guest feed: all lists and the attention card are reset, and the title is reseeded even when
     * data is null so likeList keeps its invariant. Users are inserted before cars, so the car
     * index 8 counts the user card. Example: title plus 10 likes (size 11) becomes size 12 with
     * users at 4, then cars go in at 8.
     */
    private void buildFeedWithoutNews(HttpResult<NewsModel> newsModelHttpResult) {
        displayList.clear();
        likeList.clear();
        newsList.clear();
        attentionModel = null;
        NewsTitleModel title = new NewsTitleModel();
        likeList.add(title);
        if (newsModelHttpResult == null || newsModelHttpResult.data == null) {
            return;
        }
        if (!CollectionUtils.isEmpty(newsModelHttpResult.data.likeList)) {
            likeList.addAll(newsModelHttpResult.data.likeList);
        }
        if (!CollectionUtils.isEmpty(newsModelHttpResult.data.recomUser)) {
            RecommendUserModel usersModel = new RecommendUserModel();
            usersModel.userList = newsModelHttpResult.data.recomUser;
            insertUsersIntoLikes(usersModel);
        }
        if (!CollectionUtils.isEmpty(newsModelHttpResult.data.carModeList)) {
            NewsRecommendCarModel carModel = new NewsRecommendCarModel();
            carModel.carData = newsModelHttpResult.data.carModeList;
            insertCarsIntoLikes(carModel.carData);
        }
    }

    /**
     * Logged-in feed: data must be non-null, as it is dereferenced without a check. Recommend-user
     * and car cards are inserted only when articles exist, users at index 3 first, so the car
     * index 7 already counts the user card.
     */
    private void buildNewsFeed(HttpResult<NewsModel> newsModelHttpResult) {
        displayList.clear();
        newsList.clear();
        likeList.clear();
        attentionModel = null;
        NewsTitleModel title = new NewsTitleModel();
        likeList.add(title);
        if (!CollectionUtils.isEmpty(newsModelHttpResult.data.news)) {//文章
            newsList.addAll(newsModelHttpResult.data.news);
            if (!CollectionUtils.isEmpty(newsModelHttpResult.data.recomUser)) {//推荐关注人
                RecommendUserModel usersModel = new RecommendUserModel();
                usersModel.userList = newsModelHttpResult.data.recomUser;
                insertUsersIntoNews(usersModel);
            }
            insertCarsIntoNews(newsModelHttpResult.data.carModeList);//车款<标签>
        }
        if (newsModelHttpResult.data.friendAttention != null
                && !CollectionUtils.isEmpty(newsModelHttpResult.data.friendAttention.list)) {//关注人最新动态
            attentionModel = new AttentionUserModel();
            attentionModel.userList = newsModelHttpResult.data.friendAttention.list;
            // The attention card's type is copied from friendAttention.hasValue.
            attentionModel.type = newsModelHttpResult.data.friendAttention.hasValue;
        }
        if (!CollectionUtils.isEmpty(newsModelHttpResult.data.likeList)) {//猜你喜欢
            likeList.addAll(newsModelHttpResult.data.likeList);
        }
    }


    /**
     * 车款（标签）插入文章中间
     */
    private void insertCarsIntoNews(List<NewsCarModel> carModeList) {
        // Index 7 needs at least 7 items, so the card becomes the eighth entry; with fewer items
        // it is dropped. Example: 6 articles plus a user card make 7, so the car card goes at the
        // end.
        if (!CollectionUtils.isEmpty(carModeList)) {
            NewsRecommendCarModel carModel = new NewsRecommendCarModel();
            carModel.carData = carModeList;
            int position = 7;
            if (!CollectionUtils.isEmpty(newsList) && newsList.size() >= position) {
                carModel.isShowLine = true;
                newsList.add(position, carModel);
            }
        }
    }

    /**
     * 车款（标签）插入猜你喜欢
     */
    private void insertCarsIntoLikes(List<NewsCarModel> carModelList) {
        if (!CollectionUtils.isEmpty(carModelList)) {
            NewsRecommendCarModel carModel = new NewsRecommendCarModel();
            carModel.carData = carModelList;
            int position = 8;
            // Because index 0 is the title, index 8 lands after 7 entries, which may include the
            // user card; shorter lists get no car card.
            if (!CollectionUtils.isEmpty(likeList) && likeList.size() >= position) {
                carModel.isShowLine = true;
                likeList.add(position, carModel);
            }
        }
    }

    /**
     * 推荐作者插入猜你喜欢
     */
    private void insertUsersIntoLikes(RecommendUserModel usersModel) {
        if (usersModel == null || CollectionUtils.isEmpty(usersModel.userList)) {
            return;
        }
        try {
            // Index 4 puts the user card after the title and three likes; it needs likeList size
            // of at least 4, else it is skipped.
            int position = 4;
            if (!CollectionUtils.isEmpty(likeList) && likeList.size() >= position) {
                usersModel.isShowLine = true;
                likeList.add(position, usersModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 推荐作者插入文章中间
     */
    private void insertUsersIntoNews(RecommendUserModel usersModel) {
        if (usersModel == null || CollectionUtils.isEmpty(usersModel.userList)) {
            return;
        }
        try {
            // Index 3 puts the user card after the first three articles; with fewer than 3
            // articles it is not inserted.
            int position = 3;
            if (!CollectionUtils.isEmpty(newsList) && newsList.size() >= position) {
                usersModel.isShowLine = true;
                newsList.add(position, usersModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadMore() {
        // Paging type "2" continues from the last shown News's publishTime.
        loadNews("2");
    }

    @Override
    public void refresh() {

    }
}
