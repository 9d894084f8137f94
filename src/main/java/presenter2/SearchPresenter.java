/*
 * Issues the full search and related requests through HotSearchModel. These are a paged typed
 * search built by SearchParamsBuilder, forum post and thread searches, a bottom button, and
 * follow, subscribe and unsubscribe actions on a serial. createRequest stores the keyword and view
 * in presenter fields that submitSearch reads later, so each builder must be executed before
 * another createRequest replaces them. Every request except follow registers the model's returned
 * disposable with addDisposable; follow calls the model and registers nothing.
 */
package presenter2;

import android.support.annotation.IntDef;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.search.common.BasePresenter;
import com.ralvadex.search.model.HotSearchModel;
import com.ralvadex.search.utils.ParamsBuilder;
import com.ralvadex.search.utils.SearchTracker;
import com.google.gson.Gson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SearchPresenter extends BasePresenter {

    /**
     * Page size sent by every builder-based search.
     */
    private static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * The allowed values for withType, 0 through 7, which the NetSearchType annotation lists.
     */
    public static final int SEARCH_TYPE_0 = 0;
    public static final int SEARCH_TYPE_1 = 1;
    public static final int SEARCH_TYPE_2 = 2;
    public static final int SEARCH_TYPE_3 = 3;
    public static final int SEARCH_TYPE_4 = 4;
    public static final int SEARCH_TYPE_5 = 5;
    public static final int SEARCH_TYPE_6 = 6;
    public static final int SEARCH_TYPE_7 = 7;

    /**
     * Source-only int annotation that lets lint flag type arguments outside the constants above.
     */
    @IntDef({SEARCH_TYPE_0, SEARCH_TYPE_1, SEARCH_TYPE_2, SEARCH_TYPE_3, SEARCH_TYPE_4, SEARCH_TYPE_5, SEARCH_TYPE_6, SEARCH_TYPE_7})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetSearchType {
    }

    private HotSearchModel searchModel;
    private String keyword;
    /**
     * The keyword and view from the last createRequest. All builders share them, so a later
     * createRequest changes what an earlier builder that has not yet been executed will submit.
     */
    private CarModelView source;

    public SearchPresenter() {
        searchModel = HotSearchModel.getsInstance();
    }

    /**
     * keyword and source go to the presenter fields for the model, while func becomes the keyword
     * parameter sent to the server. The city comes from the current location, and correction is
     * fixed at 1.
     */
    public void searchWithParams(String keyword, CarModelView source, String func, @NetSearchType int type, int pageIndex, String searchId) {
        createRequest(keyword, source)
                .withKeyword(func)
                .withType(type)
                .withPageIndex(pageIndex)
                .withSearchId(searchId)
                .withCityId(LocationHelper.getCityId())
                .withCorrection(1)
                .execute();
    }

    public void loadBottomButton(String keyword, CarModelView source, int area) {
        addDisposable(searchModel.getBottomButton(keyword, source, area));
    }

    /**
     * Returns a fresh builder with every option unset. The keyword stored here is for submitSearch
     * and is not sent as the keyword parameter, which only withKeyword sets.
     */
    public SearchParamsBuilder createRequest(String keyword, CarModelView source) {
        this.keyword = keyword;
        this.source = source;
        return new SearchParamsBuilder();
    }

    /**
     * Pairs the built parameters with the keyword and view last stored by createRequest.
     */
    private void submitSearch(ParamsBuilder builder) {
        addDisposable(searchModel.getsearchResult(keyword, source, builder));
    }


    /**
     * Optional filters are added only when non-empty, and the search id comes from the tracker
     * under the forum key; the keyword is sent as keyWord.
     */
    public void searchForumPosts(String keyword, int currentPage, String timeType, String sortType, String forumId, CarModelView source) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.put("keyWord", keyword);
        builder.putInt("currentPage", currentPage);
        if (!TextUtils.isEmpty(timeType))
            builder.put("timeType", timeType);
        if (!TextUtils.isEmpty(sortType))
            builder.put("sortType", sortType);
        if (!TextUtils.isEmpty(forumId))
            builder.put("forumId", forumId);
        builder.put("searchId", SearchTracker.getSearchId("luntan"));
        addDisposable(searchModel.getSearchResultForum("0020", source, builder));
    }

    /**
     * Identical to searchForumPosts except for the code string passed to the model.
     */
    public void searchForumThreads(String keyword, int currentPage, String timeType, String sortType, String forumId, CarModelView source) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.put("keyWord", keyword);
        builder.putInt("currentPage", currentPage);
        if (!TextUtils.isEmpty(timeType))
            builder.put("timeType", timeType);
        if (!TextUtils.isEmpty(sortType))
            builder.put("sortType", sortType);
        if (!TextUtils.isEmpty(forumId))
            builder.put("forumId", forumId);
        builder.put("searchId", SearchTracker.getSearchId("luntan"));
        addDisposable(searchModel.getSearchResultForum("0021", source, builder));
    }

    public void follow(String currentTag, CarModelView source, int carId) {
        searchModel.getGuanZhuAction(currentTag, source, carId);
    }

    /**
     * carId is sent as serialId, along with an empty carId and source 0. Subscribing also sends
     * the city; unsubscribing does not.
     */
    public void subscribeSerial(String carName, CarModelView source, int carId) {
        ParamsBuilder params = new ParamsBuilder();
        params.putInt("serialId", carId);
        params.put("carId", "");
        params.put("cityId", LocationHelper.getCityId());
        params.putInt("source", 0);
        addDisposable(searchModel.addSubscribe(carName, source, params));
    }

    public void unsubscribeSerial(String carName, CarModelView source, int carId) {
        ParamsBuilder params = new ParamsBuilder();
        params.putInt("serialId", carId);
        params.put("carId", "");
        params.putInt("source", 0);
        addDisposable(searchModel.deleteSubscribe(carName, source, params));
    }

    public class SearchParamsBuilder {
        private int correction;
        private String keyword;
        private String cityId;
        private String searchId;
        private int type;
        private int pageIndex;
        private int showRelation;
        private int orderId;
        private int sort;
        private int filter;
        private int oil;
        private int level;
        private String price;

        /**
         * Every int option starts at -1, meaning unset. execute rejects an unset type or page
         * index and omits other unset options, while price, cityId, keyword and searchId stay null
         * until set.
         */
        public SearchParamsBuilder() {
            this.correction = -1;
            type = -1;
            pageIndex = -1;
            showRelation = -1;
            orderId = -1;
            sort = -1;
            filter = -1;
            oil = -1;
            level = -1;
        }

        public SearchParamsBuilder withShowRelation(final int showRelation) {
            this.showRelation = showRelation;
            return this;
        }

        public SearchParamsBuilder withOrderId(final int orderId) {
            this.orderId = orderId;
            return this;
        }

        public SearchParamsBuilder withKeyword(final String keyword) {
            this.keyword = keyword;
            return this;
        }

        public SearchParamsBuilder withType(@NetSearchType final int type) {
            this.type = type;
            return this;
        }

        public SearchParamsBuilder withPageIndex(final int pageIndex) {
            this.pageIndex = pageIndex;
            return this;
        }

        public SearchParamsBuilder withCityId(final String cityId) {
            this.cityId = cityId;
            return this;
        }

        public SearchParamsBuilder withSearchId(final String searchId) {
            this.searchId = searchId;
            return this;
        }

        public SearchParamsBuilder withCorrection(final int correction) {
            this.correction = correction;
            return this;
        }

        public SearchParamsBuilder withSort(final int sort) {
            this.sort = sort;
            return this;
        }

        public SearchParamsBuilder withFilter(final int filter) {
            this.filter = filter;
            return this;
        }

        public SearchParamsBuilder withOil(int oil) {
            this.oil = oil;
            return this;
        }

        public SearchParamsBuilder withLevel(int level) {
            this.level = level;
            return this;
        }

        public SearchParamsBuilder withPrice(String price) {
            this.price = price;
            return this;
        }

        public void execute() {
            // A toast replaces the request when type or page index is -1, or when keyword or city
            // is empty. Other values, such as 0 or -2, pass.
            if (type == -1 || pageIndex == -1 || TextUtils.isEmpty(keyword) || TextUtils.isEmpty(cityId)) {
                ToastUtils.showShort("params is error");
                return;
            }
            ParamsBuilder builder = new ParamsBuilder();
            // type, keyword, search id, page index, page size and city are always sent.
            builder.putInt("type", type);
            builder.put("keyword", keyword);
            // searchId is passed to SearchTracker as given, so it is null if withSearchId was
            // never called.
            builder.put("search_id", SearchTracker.getSearchId(searchId));
            builder.putInt("pageindex", pageIndex);
            builder.putInt("pagesize", DEFAULT_PAGE_SIZE);
            builder.put("cityid", cityId);
            if (showRelation != -1) {
                builder.putInt("showrelation", showRelation);
            }
            if (orderId != -1) {
                builder.putInt("orderid", orderId);
            }
            if (showRelation != -1) {
                builder.putInt("showrelation", showRelation);
            }
            if (orderId != -1) {
                builder.putInt("orderid", orderId);
            }
            // Each optional key is sent only when set. For example, withSort(2) adds sort=2, while
            // an untouched filter stays -1 and is left out.
            if (correction != -1) {
                builder.putInt("correction", correction);
            }
            if (sort != -1) {
                builder.putInt("sort", sort);
            }
            if (filter != -1) {
                builder.putInt("filter", filter);
            }
            // price is a string, so empty or null counts as unset instead of -1.
            if (!TextUtils.isEmpty(price)) {
                builder.put("price", price);
            }
            if (oil != -1) {
                builder.putInt("oil", oil);
            }
            if (level != -1) {
                builder.putInt("level", level);
            }
            // Logs the parameters as JSON at debug level before submitting.
            LogUtils.d("search", new Gson().toJson(builder));
            submitSearch(builder);
        }
    }
}
