/*
 * Builds the auto show home feed by merging block content, short video items and SDK ads into one
 * list of IAutoShowData for the view. loadHomeData first rebuilds the feed from the raw JSON
 * cached in HashedKeyStore under the two endpoint constants, shows it, then calls loadFeedPage.
 * loadFeedPage zips the block request, page 1 of the short video request and one ad request, turns
 * them into a list and caches the raw responses again. mixAds inserts ads into banner and news
 * blocks and places word and image ads by a running block count. pageIndex is shared state: the
 * feed load sets it, and each non-empty short video page advances it for loadMoreFeed.
 */
package presenter2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.autoshow.AutoShowCommonFiled;
import com.ralvadex.news.model.autoshow.AutoShowEventBanner;
import com.ralvadex.news.model.autoshow.AutoShowExpertsVideo;
import com.ralvadex.news.model.autoshow.AutoShowImageAd;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.model.autoshow.AutoShowShortVideoColumn;
import com.ralvadex.news.model.autoshow.AutoShowSmallVideoItem;
import com.ralvadex.news.model.autoshow.AutoShowSmallVideoModel;
import com.ralvadex.news.model.autoshow.AutoShowTitleModel;
import com.ralvadex.news.model.autoshow.AutoShowVr;
import com.ralvadex.news.model.autoshow.AutoShowWordAd;
import com.ralvadex.news.model.autoshow.BaseMoreAndList;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.model.autoshowfl.support.FlAutoShowModelDefine;
import com.ralvadex.news.model.autoshowfl.support.FlAutoShowModelParser;
import com.ralvadex.news.net.AdListLoader;
import com.ralvadex.news.net.AdObservable;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.untils.AdPositionManager;
import com.ralvadex.news.untils.HashedKeyStore;
import com.ralvadex.news.untils.PageStateHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

public class AutoShowListPresenter implements AutoShowFeedContract.AutoShowFeedPresenter {

    /**
     * Values of the running count in mixAds at which full span image ads go: 9 maps to the first
     * full span position and 11 to the second.
     */
    public static final int AD_INDEX_IMAGE_A = 9;
    public static final int AD_INDEX_IMAGE_B = 11;
    // 缓存键
    private static final String AUTOSHOW_HOME_BLOCK_CONTENT = "https://mapi.drarono.com/web_exhibition/api/v1/app/homepage/block_content";
    /**
     * Both URL constants also serve as HashedKeyStore keys, so the raw JSON of each response is
     * saved and read back under its own request address.
     */
    private static final String AUTOSHOW_HOME_THIRD = "https://mapi.drarono.com/web_exhibition/api/v1/index/getThird";
    private AutoShowFeedContract.AutoShowFeedView view;
    private AutoShowRepository repository;
    /**
     * Short video page to request next. loadFeedPage resets it to 1, and each page that returns
     * items moves it one step.
     */
    private int pageIndex;
    private AdSDKManager.Position[] topBannerPositions;
    private AdSDKManager.Position[] wordAdPositions;
    private AdSDKManager.Position[] newsAdPositions;
    private AdSDKManager.Position[] fullSpanAdPositions;
    /**
     * Holds all four ad groups so one combined request covers every position, and later splits the
     * returned ads back per group.
     */
    private AdPositionManager adMixer;
    /**
     * The single list instance handed to view.showData. It is cleared and refilled instead of
     * replaced, so the view keeps the same reference.
     */
    private List<IAutoShowData> dataList = new ArrayList<>();

    public AutoShowListPresenter(AutoShowFeedContract.AutoShowFeedView view){
        this.view = view;
        repository = new AutoShowRepository();

        topBannerPositions = new AdSDKManager.Position[]{
                AdSDKManager.Position.TAB_AUTOSHOW_LIST_BANNER_5,
                AdSDKManager.Position.TAB_AUTOSHOW_LIST_BANNER_6,
                AdSDKManager.Position.TAB_AUTOSHOW_LIST_BANNER_7};
        wordAdPositions = new AdSDKManager.Position[]{AdSDKManager.Position.TAB_AUTOSHOW_LIST_WORD_AD_1,
                AdSDKManager.Position.TAB_AUTOSHOW_LIST_WORD_AD_2,
                AdSDKManager.Position.TAB_AUTOSHOW_LIST_WORD_AD_3,
                AdSDKManager.Position.TAB_AUTOSHOW_LIST_WORD_AD_4};
        newsAdPositions = new AdSDKManager.Position[]{AdSDKManager.Position.TAB_AUTOSHOW_LIST_NEWS_AD_5,
                AdSDKManager.Position.TAB_AUTOSHOW_LIST_NEWS_AD_6};
        fullSpanAdPositions = new AdSDKManager.Position[]{
                AdSDKManager.Position.TAB_AUTOSHOW_LIST_FULL_SPAN_AD_1,
                AdSDKManager.Position.TAB_AUTOSHOW_LIST_FULL_SPAN_AD_2};
        // Every group must be registered here, because flattenPositions builds the ad request only
        // from registered positions.
        adMixer = new AdPositionManager();
        adMixer.addPositions(topBannerPositions);
        adMixer.addPositions(wordAdPositions);
        adMixer.addPositions(newsAdPositions);
        adMixer.addPositions(fullSpanAdPositions);
    }

    @Override
    public void refresh() {

    }

    /**
     * 车展首屏：先展示缓存的积木和小视频数据，再请求网络
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadHomeData() {
        // With no scheduler set, the cache read and parse run on the thread that calls
        // loadHomeData.
        Observable.create(new ObservableOnSubscribe<List<IAutoShowData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<IAutoShowData>> emitter) {
                List<IAutoShowData> result = new ArrayList<>();
                // Block JSON is read before short video JSON, so cached short videos always come
                // after the blocks, as in the network path.
                try {
                    Gson gson = new Gson();
                    String keyBlock = HashedKeyStore.getValue(AUTOSHOW_HOME_BLOCK_CONTENT);
                    if (!TextUtils.isEmpty(keyBlock)) {
                        List<BaseMoreAndList> list = FlAutoShowModelParser.getInstence().transformJsonArrayToListWrapper(keyBlock);
                        addBlocks(list, result);
                    }

                    String keySmallVideo = HashedKeyStore.getValue(AUTOSHOW_HOME_THIRD);
                    if (!TextUtils.isEmpty(keySmallVideo)) {
                        HttpResult<AutoShowSmallVideoModel> smallVideoResult = gson.fromJson(keySmallVideo, new TypeToken<HttpResult<AutoShowSmallVideoModel>>() {
                        }.getType());
                        // Because parseSmallVideo advances pageIndex on cached items too,
                        // loadFeedPage, which is called right after, must reset it to 1.
                        parseSmallVideo(smallVideoResult, result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Emitting from finally means a corrupt cache still yields a list, possibly
                    // empty or partial, so the chain goes on to the network load instead of
                    // stalling.
                    emitter.onNext(result);
                    emitter.onComplete();
                }

            }
        }).subscribe(new Consumer<List<IAutoShowData>>() {
            @Override
            public void accept(List<IAutoShowData> list) {
                // Load more stays off while only cached data is on screen. It is enabled only
                // after a network page succeeds.
                view.setLoadMoreEnabled(false);
                if (!CollectionUtils.isEmpty(list)) {
                    view.hideLoading();
                    dataList.clear();
                    dataList.addAll(list);
                    view.showData(dataList);
                } else {
                    view.showEmpty();
                }
                // The network load starts whatever the cache held, so cached content is only a
                // placeholder until loadFeedPage replaces dataList.
                loadFeedPage();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.showEmpty();
                loadFeedPage();
            }
        });
    }

    private void parseBlockContent(HttpResult<String> httpResult, List<AdBean> adList, List<IAutoShowData> result) {
        // The raw data string is cached only when the result is valid and not empty, so a failed
        // response never overwrites good cached blocks.
        if (PageStateHelper.isResultValid(httpResult) && !TextUtils.isEmpty(httpResult.data)) {
            HashedKeyStore.putValue(AUTOSHOW_HOME_BLOCK_CONTENT, httpResult.data);
            List<BaseMoreAndList> resultList = FlAutoShowModelParser.getInstence().transformJsonArrayToListWrapper(httpResult.data);
            mixAds(resultList, adList, result);
        }
    }

    /**
     * Builds the short video section: an optional title row, the column block if its own list has
     * items, then the loose xspList items. The title is added if either list is non-empty.
     * pageIndex advances only when xspList has items, so a page with only a column does not skip a
     * page.
     */
    private void parseSmallVideo(HttpResult<AutoShowSmallVideoModel> smallVideoResult, List<IAutoShowData> result) {
        if (PageStateHelper.isResultValid(smallVideoResult)) {
            // The original JSON string is stored, not the parsed model, so the cache path can
            // parse it again with Gson.
            HashedKeyStore.putValue(AUTOSHOW_HOME_THIRD, smallVideoResult.originJsonString);
            AutoShowSmallVideoModel smallVideoModel = smallVideoResult.data;
            List<IAutoShowData> blockData = new ArrayList<>();
            if (smallVideoModel != null) {
                AutoShowShortVideoColumn column = smallVideoModel.xspht;
                List<AutoShowSmallVideoItem> xspList = smallVideoModel.xspList;
                if (column != null) {
                    if (!CollectionUtils.isEmpty(xspList) || !CollectionUtils.isEmpty(column.list)) {
                        addTitleItem(blockData, column.title, column.moreUrl, "xiaoshipingengduo");
                    }
                    if (!CollectionUtils.isEmpty(column.list)) {
                        blockData.add(column);
                    }
                }

                if (!CollectionUtils.isEmpty(xspList)) {
                    blockData.addAll(xspList);
                    pageIndex++;
                }
                if (!CollectionUtils.isEmpty(blockData)) {
                    result.addAll(blockData);
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadFeedPage() {
        // Reset before the short video request is built, so the feed always starts at page 1.
        // After parseSmallVideo succeeds, pageIndex is 2 and loadMoreFeed asks for page 2.
        pageIndex = 1;
        Observable<HttpResult<String>> keyBlock = repository.getHomepageBlockContent();
        Observable<HttpResult<AutoShowSmallVideoModel>> keySmallVideo = repository.getThirdExhibition(pageIndex);
        AdSDKManager.Position[] requestPositions = adMixer.flattenPositions();

        // zip emits only when the block response, the short video response and the ad list have
        // all arrived, so the ads are available while mixAds runs.
        Observable rxHttp = Observable.zip(keyBlock, keySmallVideo, AdObservable.fetch(new AdListLoader(AdSDKManager.buildPositionRequests(requestPositions))),
                new Function3<HttpResult<String>,
                        HttpResult<AutoShowSmallVideoModel>,
                        List<AdBean>,
                        HttpResult<List<IAutoShowData>>>() {
                    @Override
                    public HttpResult<List<IAutoShowData>> apply(HttpResult<String> httpResult,
                                                                 HttpResult<AutoShowSmallVideoModel> smallVideoResult,
                                                                 List<AdBean> adList) throws Exception {
                        List<IAutoShowData> result = new ArrayList<>();

                        // Order sets the layout: blocks with their ads first, short videos last.
                        parseBlockContent(httpResult, adList, result);
                        parseSmallVideo(smallVideoResult, result);

                        HttpResult<List<IAutoShowData>> combine = new HttpResult<>();
                        combine.data = result;
                        // Status is forced to 1 because both sources were already checked inside
                        // the parse methods. An empty result is reported through an empty data
                        // list.
                        combine.status = 1;
                        return combine;
                    }
                }
        );
        RxHttp.newRequest(rxHttp)
                .setCache(new ResponseCallback<HttpResult<List<IAutoShowData>>>() {
                    @Override
                    public void onSuccess(String url, HttpResult<List<IAutoShowData>> result) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        List<IAutoShowData> list = result.data;
                        // A network load with items replaces the cached content. An empty result
                        // disables load more and reports an error, even if cached data is showing.
                        if (!CollectionUtils.isEmpty(list)) {
                            view.setLoadMoreEnabled(true);
                            dataList.clear();
                            dataList.addAll(list);
                            view.showData(dataList);
                        } else {
                            view.setLoadMoreEnabled(false);
                            view.onLoadError();
                        }


                    }

                    @Override
                    public void onError(String url, Throwable e) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        view.onLoadError();
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                }).execute();
    }

    /**
     * Copies the block's crgn and each item's index onto the items of a block that is shown as
     * separate rows, so each row carries its block tag and its place inside the block.
     * AutoShowCommonFiled items get only crgn, and AutoShowVr items get only the index.
     */
    private void assignItemPositions(BaseMoreAndList blockData) {
        if (blockData == null) {
            return;
        }
        if (CollectionUtils.isEmpty(blockData.list)) {
            return;
        }
        List list = blockData.list;
        int count = list.size();
        for (int index = 0; index < count; index++) {
            Object obj = list.get(index);
            if (obj instanceof AutoShowCommonFiled) {
                ((AutoShowCommonFiled) obj).crgn = blockData.crgn;
            } else if (obj instanceof AutoShowNews) {
                ((AutoShowNews) obj).crgn = blockData.crgn;
                ((AutoShowNews) obj).position = index;
            } else if (obj instanceof AutoShowExpertsVideo.VideoItem) {
                ((AutoShowExpertsVideo.VideoItem) obj).crgn = blockData.crgn;
                ((AutoShowExpertsVideo.VideoItem) obj).position = index;
            } else if (obj instanceof AutoShowEventBanner) {
                ((AutoShowEventBanner) obj).position = index;
                ((AutoShowEventBanner) obj).crgn = blockData.crgn;
            } else if (obj instanceof AutoShowVr.AutoShowVrItem) {
                ((AutoShowVr.AutoShowVrItem) obj).position = index;
            }
        }
    }

    /**
     * A title row is added only when title is not empty, so blocks without a title show their
     * content with no header.
     */
    private void addTitleItem(List<IAutoShowData> blockData, String title, String moreUrl, String crgn) {
        if (!TextUtils.isEmpty(title)) {
            AutoShowTitleModel vMoreItem = new AutoShowTitleModel();
            vMoreItem.title = title;
            vMoreItem.moreUrl = moreUrl;
            vMoreItem.crgn = crgn;
            blockData.add(vMoreItem);
        }
    }

    /**
     * For each block in order, ads go into the block's own list (type 2 gets top banner ads, type
     * 10 gets news ads), then word and image ads are placed by count, then the block is added.
     * count counts blocks and placed ads, not title rows. Example with 12 blocks: blocks 0 to 3
     * give count 4, the word ad goes in, count 5. At count 9 image ad A goes in before the next
     * block. At count 11 image ad B goes in.
     */
    private void mixAds(List<BaseMoreAndList> originalList, List<AdBean> advList, List<IAutoShowData> result) {
        if (CollectionUtils.isEmpty(originalList)) {
            return;
        }
        // Each group is taken out of the combined ad list by its own positions before the loop, so
        // the loop only works with per group lists.
        List<AdBean> topBannerList = adMixer.getOrLoadAds(topBannerPositions, advList);
        List<AdBean> wordList = adMixer.getOrLoadAds(wordAdPositions, advList);
        List<AdBean> newsList = adMixer.getOrLoadAds(newsAdPositions, advList);
        List<AdBean> fullSpanList = adMixer.getOrLoadAds(fullSpanAdPositions, advList);
        BaseMoreAndList blockData;
        int count = 0;
        int index = 0;

        // The three ad checks are in order 4, 9, 11 inside one pass. After an ad at 9 raises count
        // to 10, the check for 11 fails until the next block pushes count to 11.
        for (; index < originalList.size(); index++) {
            blockData = originalList.get(index);

            //在banner楼层中插广告
            if (blockData.type == 2) {
                AdPositionManager.insertAds(topBannerList, blockData.list, AutoShowCommonFiled.class, topBannerPositions);
            }

            //在资讯楼层中插广告
            if (blockData.type == 10) {
                AdPositionManager.insertAds(newsList, blockData.list, AutoShowNews.class, newsAdPositions);
            }

            //在第4个位置放文字广告
            if (addWordAd(4, result, wordList, count)) {
                count++;
            }

            //在第9、11个位置放满屏广告
            if (addImageAd(9, result, fullSpanList, count)) {
                count++;
            }

            if (addImageAd(11, result, fullSpanList, count)) {
                count++;
            }

            addBlock(blockData, result);
            count++;
        }

        // Fills ad slots not reached by a short block list, and appends those ads after the last
        // block. With 3 blocks, count runs from 3 to 11, which appends the word ad, then image ad
        // A, then image ad B. count is not raised by ads placed here, because the loop steps it
        // itself.
        for (; count < 12; count++) {
            addWordAd(4, result, wordList, count);
            addImageAd(9, result, fullSpanList, count);
            addImageAd(11, result, fullSpanList, count);
        }

    }


    /**
     * Two ways to add a block. A block that needListToItemList says to flatten, and that has
     * items, becomes a title row plus its items as separate rows. Any other block is added whole
     * after its title. A block that needs an inner list but has none is dropped, title included.
     */
    private void addBlock(BaseMoreAndList blockData, List<IAutoShowData> result) {
        if (blockData == null) {
            return;
        }

        if (FlAutoShowModelDefine.needListToItemList(blockData) && !CollectionUtils.isEmpty(blockData.list)) {
            addTitleItem(result, blockData.title, blockData.moreUrl, blockData.crgn);
            assignItemPositions(blockData);
            result.addAll(blockData.list);
        } else {
            if (FlAutoShowModelDefine.isItemNeedInnerList(blockData)) {
                if (CollectionUtils.isEmpty(blockData.list)) {
                    return;
                }
            }
            addTitleItem(result, blockData.title, blockData.moreUrl, blockData.crgn);
            result.add(blockData);

        }
    }

    private void addBlocks(List<BaseMoreAndList> list, List<IAutoShowData> result) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        for (int i = 0, len = list.size(); i < len; i++) {
            BaseMoreAndList blockData = list.get(i);
            addBlock(blockData, result);
        }


    }

    /**
     * Places an image ad only when count equals 9 or 11 and an ad whose pid matches that slot's
     * full span position exists. The first match is used. Any other target index returns false.
     */
    private boolean addImageAd(int targetIndex, List<IAutoShowData> blocks,
                               List<AdBean> imageAdList, int count) {
        if (count != targetIndex) {
            return false;
        }
        if (CollectionUtils.isEmpty(imageAdList)) {
            return false;
        }

        AdSDKManager.Position position = null;
        if (targetIndex == AD_INDEX_IMAGE_A) {
            position = fullSpanAdPositions[0];
        } else if (targetIndex == AD_INDEX_IMAGE_B) {
            position = fullSpanAdPositions[1];
        }

        if (position == null) {
            return false;
        }

        for (AdBean adBean : imageAdList) {
            if (adBean.getPid() == position.getPid()) {
                AutoShowImageAd imageAd = new AutoShowImageAd();
                imageAd.adBean = adBean;
                blocks.add(imageAd);
                return true;
            }
        }

        return false;

    }

    /**
     * Unlike addImageAd, the whole word ad list goes into one AutoShowWordAd row, and there is no
     * pid check.
     */
    private boolean addWordAd(int targetIndex, List<IAutoShowData> blocks,
                              List<AdBean> wordAdList, int count) {

        if (count != targetIndex) {
            return false;
        }
        if (CollectionUtils.isEmpty(wordAdList)) {
            return false;
        }
        AutoShowWordAd vWordAD = new AutoShowWordAd();
        vWordAD.mAdList = wordAdList;
        blocks.add(vWordAD);
        return true;

    }

    @SuppressLint("CheckResult")
    @Override
    public void loadMoreFeed() {
        // Asks for the page pageIndex points to, which is 2 or later after a successful feed load.
        // Only the short video source is paged.
        RxHttp.newRequest(repository.getThirdExhibition(pageIndex))
                .setCache(new ResponseCallback<HttpResult<AutoShowSmallVideoModel>>() {
                    @Override
                    public void onSuccess(String url, HttpResult<AutoShowSmallVideoModel> result) {
                        if (PageStateHelper.isResultValid(result)) {
                            AutoShowSmallVideoModel model = result.data;
                            if (model != null) {
                                List<AutoShowSmallVideoItem> listMore = model.xspList;
                                if (!CollectionUtils.isEmpty(listMore)) {
                                    // pageIndex is advanced only on a page with items, so an empty
                                    // or failed page is asked for again on the next load more.
                                    pageIndex++;
                                    view.setLoadMoreEnabled(true);
                                    // New rows are appended through the view, not added to
                                    // dataList, so dataList keeps only the first page's content.
                                    view.appendData(new ArrayList(listMore));
                                } else {
                                    view.setLoadMoreEnabled(false);
                                }
                            }
                        } else {
                            view.onLoadError();
                        }
                    }

                    @Override
                    public void onError(String url, Throwable e) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        view.onLoadError();
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                }).execute();

    }
}
