/*
 * Fetches the list of news sub-tabs for a car model and passes it to the view. It falls back to
 * showLoading when the view is active but the result is invalid, the list is empty, or the request
 * fails; onTabSelected calls dispose() from BasePresenter2.
 */
package presenter2;


import android.annotation.SuppressLint;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.CarModelNewsTabBean;
import com.ralvadex.news.untils.PageStateHelper;

import java.util.List;

/**
 * 车型资讯Tab
 */

public class CarModelNewsTabPresenter extends BasePresenter2 implements CarModelNewsTabContract.CarModelNewsTabPresenter {
    private CarModelNewsTabContract.CarModelNewsTabView view;
    private AutoShowRepository requests;

    public CarModelNewsTabPresenter(CarModelNewsTabContract.CarModelNewsTabView view) {
        this.view = view;
        this.requests = new AutoShowRepository();
    }

    @Override
    public void onTabSelected() {
        dispose();
    }

    /**
     * 获取资讯子类型
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadTabs() {
        // Each result first checks the view, so responses that arrive after it goes inactive are
        // ignored.
        requests.fetchNewsTabOptions(new ResponseCallback<HttpResult<CarModelNewsTabBean>>() {
            @Override
            public boolean isActive() {
                return CallbackDefaults.canReceive(this);
            }

            @Override
            public void onSuccess(String tag, HttpResult<CarModelNewsTabBean> result) {
                handleTabs(tag, result);
            }

            public void handleTabs(String tag, HttpResult<CarModelNewsTabBean> result) {
                if (view == null || !view.isActive()) {
                    return;
                }
                if (PageStateHelper.isResultValid(result)) {
                    // Only a valid result with at least one tab returns early; every other outcome
                    // reaches showLoading below.
                    List<CarModelNewsTabBean.ListBean> list = result.data.list;
                    if (!CollectionUtils.isEmpty(list)) {
                        view.showTabs(list);
                        return;
                    }
                }
                view.showLoading();
            }

            @Override
            public void onError(String tag, Throwable throwable) {
                if (view != null && view.isActive()) {
                    view.showLoading();
                }
            }
        });
    }

}
