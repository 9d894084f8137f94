/*
 * Backs the page shown before a search. Hot words and history are read from comma-joined strings
 * in BundleBuilder storage, history is saved back capped at 20 entries, and typed text gets
 * suggestions. searchWords holds the hot and history groups, and lastHistoryBean points at the
 * history group so that save and clear can update it in place. Each stream is registered with
 * addDisposable and delivers to the view on the main scheduler only while the view is active;
 * errors are swallowed.
 */
package presenter2;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchThinkBean;
import com.ralvadex.search.bean.SearchWordBean;
import com.ralvadex.search.fast.FastSearchAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

/**
 * 解释：搜索前的页面解释
 */
public class SearchHistoryPresenter extends FastSearchAdapter<SearchHistoryView> {
    private List<SearchWordBean> searchWords = new ArrayList<>();
    private List<SearchThinkBean> thinkBeans = new ArrayList<>();
    private SearchSuggestModel searchApi;
    /**
     * saveHistory drops the last, oldest word once the list grows past this.
     */
    private static final int MAX_HISTORY_COUNT = 20;
    private SearchWordBean lastHistoryBean;

    public SearchHistoryPresenter(SearchHistoryView view) {
        super(view);
        searchApi = SearchSuggestModel.getInstance();
    }

    public List<SearchWordBean> getSearchWords() {
        return searchWords;
    }

    public List<SearchThinkBean> getThinkBeans() {
        return thinkBeans;
    }

    private String topWord;

    public String getTopWord() {
        return topWord;
    }

    public void clearHistory() {
        // Acts only once a history group exists. It removes the group, tells the view its old
        // index, then blanks the stored history string.
        if (view != null && view.isActive() && lastHistoryBean != null) {
            int removePosition = searchWords.indexOf(lastHistoryBean);
            searchWords.remove(lastHistoryBean);
            view.removeHistoryItem(removePosition);
            BundleBuilder.getInstance().put("history", "");
        }
    }

    public void clearThinkBeans() {
        thinkBeans.clear();
    }

    //第一个参数：热搜，第二个参数：历史
    public void loadSearchWords() {
        // zip pairs the single hot emission with the single history emission. A group with no
        // words is skipped, so hot comes first when it has words. Groups are appended without
        // clearing, so a second call appends them again.
        addDisposable(Observable.zip(
                createWordSource("search_hot_key"), createWordSource("history"),
                (hot, history) -> {
                    if (hot != null && !CollectionUtils.isEmpty(hot.words)) {
                        searchWords.add(hot);
                    }
                    if (history != null && !CollectionUtils.isEmpty(history.words)) {
                        searchWords.add(history);
                        lastHistoryBean = history;
                    }
                    return searchWords;
                }).observeOn(MainScheduler.getInstance()).subscribe(data -> {
            if (view != null && view.isActive()) {
                if (CollectionUtils.isEmpty(data)) {
                    return;
                }
                // The top word is the first word of the first group, which is hot when hot had
                // words and history otherwise.
                topWord = CollectionUtils.isEmpty(data.get(0).words) ? "" : data.get(0).words[0];
                view.showTopWord(topWord);
            }
        }, throwable -> {

        }));
    }

    @NonNull
    private Observable<SearchWordBean> createWordSource(@NonNull final String id) {
        // A missing or empty stored string gives zero words; otherwise the string is split on
        // commas.
        return Observable.just(BundleBuilder.getInstance().getString(id)).map(name -> {
            return !TextUtils.isEmpty(name) ? name.split(",")
                    : new String[]{};
        }).map(arr -> {
            SearchWordBean bean = new SearchWordBean();
            // Type 2 marks history and type 1 marks hot, each with its localized title; any other
            // id leaves type and title unset.
            if ("history".equals(id)) {
                bean.setType(2);
                bean.title = ResourceUtils.getString(R.string.search_fast_history_word);
            } else if ("search_hot_key".equals(id)) {
                bean.setType(1);
                bean.title = ResourceUtils.getString(R.string.search_fast_hot_word);
            }
            bean.words = arr;
            return bean;
        });
    }

    public void saveHistory(final String keyword) {
        addDisposable(Observable.just(BundleBuilder.getInstance().getString("history")).map(string -> {
            return !TextUtils.isEmpty(string) ? string.split(",") : new String[]{};
        }).map(strings -> {
            // Moves the keyword to the front. For example, stored a,b,c with b saved gives b,a,c.
            // Saving a new word when 20 are stored gives 21 entries, and the last one is then
            // trimmed.
            List<String> items = new ArrayList<>(Arrays.asList(strings));
            items.remove(keyword);
            items.add(0, keyword);

            if (items.size() > MAX_HISTORY_COUNT) {
                items.remove(items.size() - 1);
            }

            return items;
        }).map(data -> {
            StringBuilder builder = new StringBuilder();
            for (String s : data) {
                builder.append(s);
                builder.append(",");
            }
            // Drops the trailing comma; the list is never empty here, since the keyword was just
            // added.
            builder.delete(builder.length() - 1, builder.length());

            BundleBuilder.getInstance().put("history", builder.toString());
            return builder.toString().split(",");
        }).map(arr -> {
            // If no history group is in the list, for example after clearHistory, a new one is
            // created with status 1, appended, and becomes lastHistoryBean.
            if (!searchWords.contains(lastHistoryBean)) {
                SearchWordBean lastHistoryBean = new SearchWordBean();
                lastHistoryBean.setType(2);
                lastHistoryBean.title = ResourceUtils.getString(R.string.search_fast_history_word);
                lastHistoryBean.words = arr;
                lastHistoryBean.setStatus(1);
                searchWords.add(lastHistoryBean);
                this.lastHistoryBean = lastHistoryBean;
            } else {
                // The keyword is compared with the old words before they are replaced. Status 3
                // means the keyword was already first, and 2 means the order changed.
                this.lastHistoryBean.setStatus(keyword.equals(this.lastHistoryBean.words[0]) ?
                        3 : 2);
                this.lastHistoryBean.words = arr;
            }
            return this.lastHistoryBean;
        }).observeOn(MainScheduler.getInstance()).subscribe(historyBean -> {
            if (view != null && view.isActive()) {
                view.showHistory(historyBean);
            }
        }, throwable -> {

        }));
    }

    public void searchThink(@NonNull final String keyword) {
        // Keeps only type 0 suggestions, then appends an entry with id -1 holding the typed
        // keyword. A null or empty response still yields that single entry.
        addDisposable(searchApi.suggest(keyword).flatMap(data -> {
            if (data == null || CollectionUtils.isEmpty(data.data)) {
                return Observable.empty();
            }
            return Observable.fromIterable(data.data);
        }).filter(thinkBean -> {
            return thinkBean.type == 0;
        }).toList().toObservable().map(data -> {
            SearchThinkBean defaultThinkBean = new SearchThinkBean();
            defaultThinkBean.id = -1;
            defaultThinkBean.name = keyword;
            data.add(defaultThinkBean);
            return data;
        }).observeOn(MainScheduler.getInstance()).subscribe(data -> {
            // Replaces the earlier suggestions on the main thread before telling the view.
            if (!CollectionUtils.isEmpty(thinkBeans)) {
                thinkBeans.clear();
            }
            thinkBeans.addAll(data);
            if (view != null && view.isActive()) {
                view.showThinkBeans(data);
            }
        }, throwable -> {

        }));
    }

}
