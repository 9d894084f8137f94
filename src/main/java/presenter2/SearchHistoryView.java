/*
 * Callbacks the pre-search presenter calls on the main scheduler. They cover history group
 * updates, the top hot or history word, the suggestion list, and removing the history row at a
 * given position.
 */
package presenter2;

import com.ralvadex.search.bean.SearchThinkBean;
import com.ralvadex.search.bean.SearchWordBean;
import com.ralvadex.search.fast.BaseView;

import java.util.List;

/**
 * 解释：热搜/历史
 */
public interface SearchHistoryView<P> extends BaseView<P> {
    void showHistory(SearchWordBean searchWordBean);
    void showTopWord(String topWord);
    void showThinkBeans(List<SearchThinkBean> thinkBeans);
    void removeHistoryItem(int position);
}
