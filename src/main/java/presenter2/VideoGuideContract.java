package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.VideoGuide;

import java.util.ArrayList;
import java.util.List;

public interface VideoGuideContract {

    interface VideoGuidePresenter extends Refreshable {
        /**
         * Guides are loaded by a String filter id.
         */
        void loadGuide(String filterId);

        void onRefresh();

        void onGuideClick(String videoName);

        void onLoadMore();
    }

    /**
     * Typed on VideoGuidePresenter.
     */
    interface VideoGuideView extends HasMore<VideoGuidePresenter> {
        void showEmpty();

        /**
         * The filter ids come as an ArrayList here but as a List in appendGuides. Both calls carry
         * the more flag.
         */
        void showGuides(List<VideoGuide> videoGuide, ArrayList<Long> filterIds, boolean isMore);

        void appendGuides(List<VideoGuide> list, List<Long> filterIds, boolean isMore);

        void showLoading();

        void hideLoading();
    }
}
