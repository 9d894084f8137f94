package presenter2;

import com.ralvadex.personalcenter.base.BaseView;
import com.ralvadex.personalcenter.model.PrizeData;

/**
 * The screen of a prize the user won and its presenter.
 */
public interface PrizeContract {
    interface Presenter {
        void loadPrize(int rewardId, int rewardType);

        void takePrize(int rewardId, int rewardType, int id, String couponType, String bindPhone, String captcha, String activityId);
    }

    interface View2 extends BaseView {
        void showPrize(PrizeData prizeData);

        void onPrizeTaken();
    }
}
