/*
 * Reads the coupon activity config when the presenter starts and shows either its coupon image or
 * a no-coupon state, and sends coupon-obtain requests whose title and content are handed to the
 * view. Config reading goes through ConfigReader, while obtaining goes through the repository and
 * a RequestManager2 wrapping a RequestCallback. Every view update here is guarded by isActive, so
 * callbacks that arrive after the view is gone change nothing.
 */
package presenter2;

import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.base.RequestCallback;
import com.ralvadex.personalcenter.finals.ResConfig;
import com.ralvadex.personalcenter.model.CouponActivity;
import com.ralvadex.personalcenter.model.CouponObtainResult;
import com.ralvadex.personalcenter.tools.AccountHelper;
import com.ralvadex.personalcenter.tools.TaskTracker;

/**
 * 优惠券Presenter
 */

public class CouponPresenter implements CouponContract.Presenter {

    /**
     * Created once in the constructor and used only by obtainCoupon.
     */
    private CouponRepository repository;
    private CouponContract.View2 view;

    public CouponPresenter(CouponContract.View2 view) {
        this.view = view;
        this.repository = new CouponRepository();
    }

    @Override
    public void start() {
        loadActivity();
    }

    private void loadActivity() {

        ConfigReader.read(ResConfig.COUPON_ACTIVITY.getValue(), CouponActivity.class)
                .subscribe(new ResultObserver<CouponActivity>() {
                    @Override
                    public void handleSuccess(CouponActivity o) {
                        onResult(o);
                    }

                    public void onResult(CouponActivity couponActivity) {
                        if (view.isActive()) {
                            // A missing config and a config without the ych coupon both fall back
                            // to the no-coupon state.
                            if (null == couponActivity || couponActivity.getYchCoupon() == null) {
                                view.showNoCoupon();
                            } else {
                                view.showCouponImage(couponActivity.getYchCoupon().getImageUrlDesc());
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable t) {
                        if (view.isActive()) {
                            // A failed config read looks the same to the view as an empty one.
                            view.showNoCoupon();
                        }
                    }
                });
    }

    @Override
    public void obtainCoupon(int type, String channel, int source, String userId, String ut) {
        // City id and user id are taken from LocationHelper and AccountHelper at call time and sent
        // with type, source and ut.
        io.reactivex.Observable<HttpResult<CouponObtainResult>> obtainCoupon = repository.obtainCoupon(type,
                LocationHelper.getCityId(),
                source,
                String.valueOf(AccountHelper.getUserId()),
                ut);

        RequestManager2<CouponObtainResult> requestExecutor = new RequestManager2<>(new RequestCallback<CouponObtainResult>(view) {
            @Override
            public void onSuccess(CouponObtainResult couponObtainResult) {

                // A null result shows nothing and skips tracking, so tracking only counts results
                // the view received.
                if (view.isActive() && couponObtainResult != null) {
                    view.showObtainResult(couponObtainResult.getTitle(), couponObtainResult.getContent());
                    TaskTracker.track(3, "getCoupon");
                }
            }

            @Override
            protected void onError(Throwable e) {
                // Failure never touches the view; the toast is shown even when the view is
                // inactive.
                e.printStackTrace();
                ToastUtils.show(R.string.personcenter_obtain_error);
            }
        });

        // The first argument to request is null; the callback built above receives the outcome.
        requestExecutor.request(null, obtainCoupon);
    }
}
