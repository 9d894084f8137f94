/*
 * Live room contract: a Refreshable presenter that loads one room by id, and a view using raw
 * HasMore that shows the LiveModel and loading and error states.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.LiveModel;

public class LiveRoomContract {
    public interface LiveRoomPresenter extends Refreshable {
        void loadRoom(String roomId);
    }

    public interface LiveRoomView extends HasMore {
        void showLive(LiveModel liveModel);

        void showLoading();

        void hideLoading();

        void showError();
    }
}
