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
        /**
         * The topic is loaded by a String id.
         */
        void loadTopic(String id);

        void onRefresh();
    }

    interface TopicDetailView extends HasMore<TopicDetailPresenter> {

        void showEmpty();

        /**
         * All four parts of a topic arrive in one call, so the view gets them together.
         */
        void showTopicDetail(TopicDetailModel topicDetailModel, ArrayList<INewsData> newsList, ArrayList<TopicGroupBean> topicGroup, TopicGroupModel topicGroupModel);
    }
}
