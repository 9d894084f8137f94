/*
 * News home contract: a Refreshable presenter that loads with an Activity and takes refresh, tab,
 * ad, publish and resume events. A view, a HasMore bound to that presenter, receives each part of
 * the home page separately.
 */
package presenter2;

import android.app.Activity;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.HomeTabs;
import com.ralvadex.news.model.NewsHomeAdBallBean;
import com.ralvadex.news.model.PublishBtnBean;
import com.ralvadex.news.model.RedPaymentTimeModel;
import com.ralvadex.news.model.TabBean;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface HomeContract {
    interface HomePresenter extends Refreshable {
        void loadData(Activity activity);

        void onRefresh();

        void onTabClick();

        void onAdClick();

        void onPublishClick();

        void onResume();
    }

    interface HomeView extends HasMore<HomePresenter> {

        void showAdBall(NewsHomeAdBallBean adBallBean);

        void showRedPaymentTime(RedPaymentTimeModel paymentTimeModel);

        void showAd(AdBean adBean);

        /**
         * The video tab's gid comes beside the HomeTabs.
         */
        void showHomeTabs(String videoTabGid, HomeTabs homeTabs);

        void showPublishButtons(ArrayList<PublishBtnBean> publishList);

        /**
         * Takes two lists side by side, the regular tabs and the character tabs.
         */
        void showTabs(List<TabBean> tabList, List<TabBean> characterTabs);

        /**
         * Configuration arrives as an untyped key-to-object map.
         */
        void showConfig(Map<String, Object> configMaps);

        void showRefreshState(boolean show);
    }
}
