/*
 * Contract between the user-centre screen and its presenter. Each load method on the presenter
 * side serves one section. The view has a show method for each result, and some sections also have
 * error or empty variants. Recommended used cars go to a separate view type, which has calls for
 * the first page and for the pages after it.
 */
package presenter2;

import com.ralvadex.personalcenter.base.BaseView;
import com.ralvadex.personalcenter.database.model.OwnCar;
import com.ralvadex.personalcenter.database.model.UsedCarRecommendInfo;
import com.ralvadex.personalcenter.database.model.UserInfoCard;
import com.ralvadex.personalcenter.model.MyOrder;
import com.ralvadex.personalcenter.model.ProductItem;
import com.ralvadex.personalcenter.model.SuggerBeanItem;
import com.ralvadex.personalcenter.model.WalletBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * The user centre (card, cars, orders, tags, products, banners) and the recommended used cars,
 * and their presenter.
 */
public interface UserCenterContract {
    interface Presenter {
        void loadUserInfo();

        void loadProducts();

        void loadNewUseCarTags();

        void loadUsedCarTags();

        void loadActivities();

        void loadRecommendCars();

        void loadUsedCarRecommend(int type);
    }

    interface View extends BaseView {
        void showUserInfo(UserInfoCard card);

        void showUserInfoError(Throwable e);

        void showEmptyUserInfo();

        void showOwnCars(List<OwnCar> cars);

        void showProducts(List<ProductItem> products);

        void showProductsError();

        void showNewUseCarTags(List<SuggerBeanItem> tags);

        void showNewUseCarTagsError(Throwable e);

        void showUsedCarTags(List<SuggerBeanItem> tags);

        void showUsedCarTagsError(Throwable e);

        /**
         * activities is a raw List, so the contract does not fix its element type.
         */
        void showActivities(List activities);

        void showWalletBanner(List<WalletBanner.Banner> banners);

        void hideWalletBanner();

        /**
         * Two lists of order items are passed together: the incomplete orders and the order tabs,
         * both as ArrayList.
         */
        void showOrders(ArrayList<MyOrder.OrderItem> incomplete, ArrayList<MyOrder.OrderItem> tabs);

        void showSignStatus(boolean signed);

        void showLoginWindow(String image);
    }

    interface RecommendCarView extends BaseView {
        void showRecommendCars(UsedCarRecommendInfo info);

        void appendRecommendCars(UsedCarRecommendInfo info);

        /**
         * firstPage separates a failed first load from a failed later page.
         */
        void showRecommendCarsError(Throwable e, boolean firstPage);

        void showUnreadCount(Integer count);
    }
}
