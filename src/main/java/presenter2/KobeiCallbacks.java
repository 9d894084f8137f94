/*
 * Declares the two halves of a view and listener contract for kobei lists. KobeiView receives
 * list, page, condition, rating, text and my-kobei results, plus loading, empty and network
 * states. KobeiListener carries submit, status, time, form and publish outcomes. KobeiView is
 * typed with KobeiListener through ListCallbacks.Toggleable, so an implementation of the view is
 * bound to this listener type.
 */
package presenter2;

import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.KobeiListBean;
import com.ralvadex.interaction_evaluation.bean.MyKobeiAndKobeiList;
import com.ralvadex.interaction_evaluation.bean.MyKobeiListBean;
import com.ralvadex.interaction_evaluation.bean.RatingResultBeen;

import java.util.List;

public interface KobeiCallbacks {
    interface KobeiListener extends ListCallbacks.Step {
        /**
         * onSubmitFailed takes the same label, the same positions and the same submitResult as
         * this method, with only the first String differing. A failure can therefore hand back the
         * same selection state a success would.
         */
        void onSubmitResult(String fromWhere, String currentCarOptionLabel, int
                latestCheckedPostion, int filterDataSelectTimePosition, int filterDataPosition, int
                                    filterTagPosition, int submitResult);

        void onSubmitFailed(String error, String currentCarOptionLabel, int
                latestCheckedPostion, int filterDataSelectTimePosition, int filterDataPosition, int
                                    filterTagPosition, int submitResult);

        void onStatusUpdated(String isPraise, int position, int action);

        void onStatusFailed(String pastMainTag, int float_y, int total_y);

        void onTimeUpdated(String from_which_other_fragments_activities, long mKoubeiUseTime, int
                total_need_score);

        void onFormError(String pastMainTag, String ClickScreenLabelId, String
                forumAndTopicId);

        void onPublishResult(String pastMainTag, int topic_id, int reply_id, int response, int
                requestCode, int f_topicMode, String aintReputation);
    }

    /**
     * Refresh, load-more, loading and network-error callbacks are declared as start/end or
     * show/hide pairs. Nothing in the interface forces a caller to send the closing half of a
     * pair.
     */
    interface KobeiView extends ListCallbacks.Toggleable<KobeiListener> {
        void showError();

        void onRefreshStart();

        void onRefreshEnd();

        void onLoadMoreStart();

        void onLoadMoreEnd();

        void onNoMoreData();

        void showNetworkError();

        void hideNetworkError();

        void onKobeiListLoaded(String fromType, KobeiListBean kobeiListBeen);

        /**
         * Differs from onKobeiListLoaded only by the loadType int between the tag and the list.
         */
        void onKobeiListPageLoaded(String fromType, int loadType, KobeiListBean kobeiListBeen);

        void showLoading();

        void hideLoading();

        void showEmpty();

        void onConditionsLoaded(List<ConditionBeen> data);

        void onConditionsLoadedWithFlag(boolean isRefresh, List<ConditionBeen> data);

        void onTextLoaded(String text);

        void onMyKobeiAndListLoaded(MyKobeiAndKobeiList kobeiAndKobeiList);

        void onRatingLoaded(RatingResultBeen ratingResultBeen);

        void onKobeiRequestError(String fromType, Throwable e);

        void onKobeiListRefreshed(String fromType, KobeiListBean kobeiListBeen);

        void onMyKobeiListLoaded(String fromType, MyKobeiListBean myKobeiListBean);
    }
}
