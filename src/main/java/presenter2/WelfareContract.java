/*
 * Contract between the welfare centre screen and its presenter. The presenter handles sign-in,
 * refresh, the welfare list and the sign task. The view receives their results and error states.
 */
package presenter2;

import com.ralvadex.personalcenter.base.BaseView;
import com.ralvadex.personalcenter.model.SignData;
import com.ralvadex.personalcenter.model.SignTaskData;
import com.ralvadex.personalcenter.model.WelfareCenter;
import com.ralvadex.personalcenter.model.WelfareCover;
import com.ralvadex.personalcenter.model.WelfareItem;

import java.util.List;

/**
 * The welfare centre (sign-in, task packages, banners) and its presenter.
 */
public interface WelfareContract {
    interface Presenter {
        void signIn();

        void refresh();

        void loadWelfareList();

        /**
         * This refresh is a flag on the sign-task load, separate from the presenter's refresh().
         */
        void loadSignTask(boolean refresh);
    }

    interface View2 extends BaseView {
        void setSignEnabled(boolean enabled);

        void onSignSucceeded();

        void showSignResult(SignData data);

        void showSignTask(SignTaskData data);

        /**
         * The sign task has two failure calls: this one takes a cached flag, and
         * showSignTaskFailed takes no argument.
         */
        void showSignTaskError(boolean cached);

        void showSignTaskFailed();

        void showWelfareList(List<WelfareCenter> list);

        void showWelfareListError();

        void showCover(WelfareCover cover);

        void showBannerItems(List<WelfareItem> items);
    }
}
