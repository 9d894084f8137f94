/*
 * Declares the coupon screen's presenter calls, start and obtaining a coupon, and the view's
 * callbacks for no coupon, a coupon image and the obtain result.
 */
package presenter2;

import com.ralvadex.personalcenter.base.BaseView;

/**
 * The coupon screen and its presenter.
 */
public interface CouponContract {
    interface Presenter {
        void start();

        void obtainCoupon(int type, String channel, int source, String userId, String ut);
    }

    interface View2 extends BaseView {
        void showNoCoupon();

        void showCouponImage(String imageUrl);

        void showObtainResult(String title, String content);
    }
}
