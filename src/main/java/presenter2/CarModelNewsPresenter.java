/*
 * Loads car-model news through a new AutoShowRepository on each call and pushes the list to a
 * NewsQueryView. A valid result shows its news and an error shows null. Both paths do nothing once
 * the view is null or inactive.
 */
package presenter2;

import android.annotation.SuppressLint;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.CarModelNewsSubBean;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.PageStateHelper;

import java.util.List;

/**
 * 车型 资讯相关Presenter实现类
 */
public class CarModelNewsPresenter implements NewsQueryContract.NewsQueryPresenter {

    private NewsQueryContract.NewsQueryView view;

    public CarModelNewsPresenter(NewsQueryContract.NewsQueryView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void loadNews(int type, String carModelId, int maxNum) {
        // CheckResult is suppressed because the Disposable returned by subscribe is not kept, so
        // the subscription cannot be cancelled from here.
        new AutoShowRepository().getCarModelNews(type, carModelId, maxNum)
                .subscribe(new Consumer<HttpResult<CarModelNewsSubBean>>() {
                    @Override
                    public void accept(HttpResult<CarModelNewsSubBean> carModelNewsSubBeanHttpResult) throws Exception {
                        handleNews(carModelNewsSubBeanHttpResult);
                    }

                    public void handleNews(HttpResult<CarModelNewsSubBean> data) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        // An invalid result leaves the view untouched instead of showing an empty
                        // or null list.
                        if (PageStateHelper.isResultValid(data)) {
                            List<News> newsList = data.data.getNews();
                            view.showNews(newsList);
                        }
                        return;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        // On failure the view receives null rather than a list.
                        view.showNews(null);
                    }
                });
    }

}
