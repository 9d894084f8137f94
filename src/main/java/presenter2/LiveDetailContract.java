package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.model.LiveModel;

/**
 * The live show screen: its details, loaded by the show's id, decide which page it opens.
 */
public interface LiveDetailContract {

    interface Presenter {
        void loadDetail();

        void loadDetail(String liveId);
    }

    interface LiveDetailView extends HasMore<Presenter> {
        void onLiveLoaded(LiveModel liveModel);

        void onLoadSuccess();

        void onLoadError();

        /**
         * The show has no page to open.
         */
        void onRoomClosed();
    }
}
