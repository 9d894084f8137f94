/*
 * Loads the video tab data for one car id and forwards it to the view. loadVideoTab subscribes to
 * VideoApi.fetchCarVideoTab and registers the subscription with addDisposable, and each callback
 * first checks that the view exists and is active. refreshVideoTab only disposes the tracked
 * subscriptions and starts no new request.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.CarVideoTabModel;

import io.reactivex.disposables.Disposable;

public class CarVideoTabPresenter extends BasePresenter2 implements CarVideoTabContract.CarVideoTabPresenter {
    private CarVideoTabContract.CarVideoTabView view;
    private VideoApi repository;

    public CarVideoTabPresenter(CarVideoTabContract.CarVideoTabView carVideoTabView) {
        this.view = carVideoTabView;
        this.repository = new VideoApi();
    }

    @Override
    public void loadVideoTab(String carId) {
        repository.fetchCarVideoTab(carId)
                .subscribe(new ResultObserver<HttpResult<CarVideoTabModel>>() {
                    @Override
                    public void handleSuccess(HttpResult<CarVideoTabModel> videoTabResult) {
                        handleVideoTab(videoTabResult);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        // On error the view receives showEmpty and then showLoading, in that
                        // order.
                        view.showEmpty();
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    public void handleVideoTab(HttpResult<CarVideoTabModel> videoTabResult) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        // showEmpty runs before showVideoTab, which receives videoTabResult.data
                        // exactly as it came back.
                        view.showEmpty();
                        view.showVideoTab(videoTabResult.data);
                    }
                });
    }

    @Override
    public void refreshVideoTab() {
        dispose();
    }

}
