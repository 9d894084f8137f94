package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.TopicDetailModel;
import com.ralvadex.news.model.TopicGroupBean;
import com.ralvadex.news.model.TopicGroupModel;

import java.util.ArrayList;

public interface TopicDetailContract {

    interface TopicDetailPresenter extends Refreshable {
        void loadTopicDetail(String topicId);

        /**
         * The retry of the error page.
         */
        void onRetry();
    }

    interface TopicDetailView extends HasMore<TopicDetailPresenter> {
        void showError();

        /**
         * The topic's articles with a sticky header per group: groups holds one entry for each
         * position of newsList.
         */
        void showTopicGroups(TopicDetailModel topicDetailModel, ArrayList<INewsData> newsList,
                             ArrayList<TopicGroupBean> groups, TopicGroupModel topicGroupModel);
    }
}
