/*
 * Callbacks the fast-search presenter calls on the main scheduler after each page, and only while
 * the view is active.
 */
package presenter2;

import com.ralvadex.search.bean.FastResultBean;
import com.ralvadex.search.fast.BaseView;

/**
 * 解释：快速搜索View接口定义
 */
public interface FastSearchView<P> extends BaseView<P> {

    void showResult(FastResultBean data);

    void showError(Throwable throwable);

    void hideLoading();

    void showEmpty();
}
