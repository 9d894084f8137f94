/*
 * Presenter for the search tab: it forwards three list requests to the HotSearchModel singleton,
 * keeping each returned Disposable through addDisposable, and builds keyword maps keyed by the
 * names in CategoryNames. getSearchHotKeys turns the stored "search_hot_key" string into a "hot"
 * list, getHotCarWords turns a model response into car, suv, newEnergy and mpv lists, and
 * mergeResults joins two such maps, then folds extra words into the first three categories through
 * mergeAdWords and removeDuplicateWords.
 */
package presenter2;

import android.util.SparseArray;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.search.activity.SearchFastTabActivity;
import com.ralvadex.search.bean.BpAdBean;
import com.ralvadex.search.common.BasePresenter;
import com.ralvadex.search.model.HotSearchModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTabPresenter extends BasePresenter<SearchFastTabActivity> {

    private HotSearchModel hotSearchModel;

    public SearchTabPresenter(SearchFastTabActivity view) {
        super(view);
        hotSearchModel = HotSearchModel.getsInstance();
    }

    /**
     * Returns the shared static SparseArray itself, so a caller that changes it changes the
     * category names for every user of this class.
     */
    public static SparseArray<String> getCategories() {
        return CategoryNames.categoryNames;
    }

    /**
     * Delivers the stored hot keys on MainScheduler, passing the keyword through unchanged to both
     * the success and the failure callback.
     */
    private io.reactivex.disposables.Disposable requestSuggestions(final String keyword, final CarModelView callback) {
        return getSearchHotKeys()
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<Map<String, List<BpAdBean>>>() {
                    @Override
                    public void accept(Map<String, List<BpAdBean>> wordsMap) {
                        callback.onRequestSuccess(keyword, wordsMap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        callback.onRequestFail(keyword, e);
                    }
                });
    }

    public void loadThinkList(String keyword, CarModelView callback, String cityId) {
        addDisposable(hotSearchModel.getthinklist(keyword, callback, cityId));
    }

    public void loadUsedCarThinkList(String keyword, CarModelView callback, String cityId) {
        // Argument order differs from the other two loaders: cityId goes first and keyword last.
        addDisposable(hotSearchModel.getUsedCarThinkList(cityId, callback, keyword));
    }

    public void loadPeopleScanList(String keyword, CarModelView callback, String city) {

        addDisposable(hotSearchModel.getpeoplescanlist(keyword, callback, city));
    }

    private Map<String, List<BpAdBean>> mergeResults(Map<String, List<BpAdBean>> hotWordsMap,
                                                     Map<String, List<BpAdBean>> carSearchWordsMap,
                                                      Map<String, List<BpAdBean>> extraMap) {
        // Extras count as empty when the map is null or its hot, car and suv lists are all empty;
        // categories 3 and 4 are never looked at.
        boolean isExtraEmpty = true;
        if(extraMap != null) {
            isExtraEmpty = CollectionUtils.isEmpty(extraMap.get(CategoryNames.categoryNames.get(0)))
                    && CollectionUtils.isEmpty(extraMap.get(CategoryNames.categoryNames.get(1)))
                    && CollectionUtils.isEmpty(extraMap.get(CategoryNames.categoryNames.get(2)));
        }
        // If either map is null the other is used alone; when both are present the car entries are
        // copied into hotWordsMap, replacing any with the same key, so the caller's hot map
        // changes in place.
        if(hotWordsMap == null) {
            return  isExtraEmpty? carSearchWordsMap : mergeAdWords(carSearchWordsMap, extraMap);
        }
        if(carSearchWordsMap == null) {
            return isExtraEmpty? hotWordsMap : mergeAdWords(hotWordsMap, extraMap);
        }
        hotWordsMap.putAll(carSearchWordsMap);
        return isExtraEmpty? hotWordsMap : mergeAdWords(hotWordsMap, extraMap);
    }

    private Map<String, List<BpAdBean>> mergeAdWords(Map<String, List<BpAdBean>> prev, Map<String, List<BpAdBean>> extra) {
        // Only categories 0 to 2 (hot, car, suv) receive extras, and prev's lists are edited and
        // replaced in place.
        for(int i = 0; i < 3; i++) {
            if(!CollectionUtils.isEmpty(extra.get(CategoryNames.categoryNames.get(i)))) {
                List<BpAdBean> extraWords = extra.get(CategoryNames.categoryNames.get(i));
                List<BpAdBean> prevWords = prev.get(CategoryNames.categoryNames.get(i));
                if(CollectionUtils.isEmpty(prevWords)) {
                    prevWords = new ArrayList<>(extraWords.subList(0, Math.min(extraWords.size(), 3)));
                } else {
                    // Duplicates are removed for every extra word, even those past the first three
                    // that are not inserted; e.g. 8 saved words and 5 extras with one match leave
                    // 7, 3 go in front, giving 10, and the stored subList view is cut to 9.
                    removeDuplicateWords(extraWords, prevWords);
                    prevWords.addAll(0, extraWords.subList(0, Math.min(extraWords.size(), 3)));
                }
                prev.put(CategoryNames.categoryNames.get(i), prevWords.subList(0, Math.min(prevWords.size(), 9)));
            }
        }
        return prev;
    }

    /**
     * Removes from target the words that also appear in source.
     */
    private void removeDuplicateWords(List<BpAdBean> source, List<BpAdBean> target) {
        for(BpAdBean newBeans : source) {
            // At most one target entry is removed per source word, compared ignoring case;
            // breaking right after remove also stops the enhanced for loop before it can throw
            // ConcurrentModificationException.
            for(BpAdBean savedBeans : target) {
                if (savedBeans.word.equalsIgnoreCase(newBeans.word)) {
                    target.remove(savedBeans);
                    break;
                }
            }
        }
    }

    // 四大级别热词请求方法
    private io.reactivex.Observable<Map<String, List<BpAdBean>>> getHotCarWords() {
        return hotSearchModel.getHotCarWord()
                .observeOn(IoScheduler.get())
                .flatMap(hotWords -> {
                    if(hotWords != null && hotWords.data != null) {
                        Map<String, List<BpAdBean>> map = new HashMap<>();
                        // Indexes 1 to 4 map to car, suv, newEnergy and mpv; each key gets a list,
                        // empty when its array is missing or empty, and a null response or data
                        // gives an empty map.
                        for(int i = 1; i < 5; i++) {
                            String[] arrStr = hotWords.data.get(CategoryNames.categoryNames.get(i));
                            List<BpAdBean> list = new ArrayList<>();
                            if(!CollectionUtils.isEmpty(arrStr)) {
                                for (String str : arrStr) {
                                    BpAdBean bean = new BpAdBean();
                                    bean.word = str;
                                    list.add(bean);
                                }
                            }
                            map.put(CategoryNames.categoryNames.get(i), list);
                        }
                        return io.reactivex.Observable.just(map);
                    } else {
                        return io.reactivex.Observable.just(new HashMap<String, List<BpAdBean>>());
                    }
                });
    }

    /*
     * 获取热门搜索关键字
     */
    public io.reactivex.Observable<Map<String, List<BpAdBean>>> getSearchHotKeys() {
        return io.reactivex.Observable.just("search_hot_key")
                .observeOn(IoScheduler.get())
                .flatMap(key -> {
                    String s = BundleBuilder.getInstance().getValue(key);
                    if (s != null && s.length() > 0) {
                        String[] temp = s.split(",");
                        return io.reactivex.Observable.fromIterable(java.util.Arrays.asList(temp));
                    }
                    return io.reactivex.Observable.empty();
                })
                .map(s -> {
                    BpAdBean bean = new BpAdBean();
                    bean.word = s;
                    return bean;
                })
                .toList().toObservable()
                .flatMap(bpAdBeans -> {
                    // A null or empty stored value emits no words, but toList still emits an empty
                    // list, so the stream always ends with one map: e.g. "a,b" gives {hot: [a, b]}
                    // and an empty value gives an empty map.
                    if(!CollectionUtils.isEmpty(bpAdBeans)) {
                        Map<String, List<BpAdBean>> map = new HashMap<>();
                        map.put(CategoryNames.categoryNames.get(0), bpAdBeans);
                        return io.reactivex.Observable.just(map);
                    }
                    return io.reactivex.Observable.just(new HashMap<String, List<BpAdBean>>());
                });

    }

    private static class CategoryNames {
        private static final SparseArray<String> categoryNames = new SparseArray<>();
        static {
            categoryNames.append(0, "hot");
            categoryNames.append(1, "car");
            categoryNames.append(2, "suv");
            categoryNames.append(3, "newEnergy");
            categoryNames.append(4, "mpv");
        }
    }
}
