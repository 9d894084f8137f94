/*
 * Declares a view contract that receives serial price, kobei list, concern, condition and video
 * results, each with a matching error callback, all led by a tag string. The listener's methods
 * each take a leading String followed by one or two values of varying types.
 */
package presenter2;

import com.ralvadex.interaction_evaluation.bean.CarSdConcernBean;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.KobeiListBean;
import com.ralvadex.carmodel.bean.SerialPriceInfoBean;
import com.ralvadex.interaction_evaluation.bean.VideoData;

public interface ReviewDataCallbacks {
    /**
     * ReviewDataView is typed with this listener through ListCallbacks.Toggleable.
     */
    interface ReviewDataListener extends ListCallbacks.Step {

        void onStringIntResult(String s, String now_selected_data, int reference_cars_id);

        void onLongIntResult(String s, long now_selected_data, int modelLevel);

        void onLongResult(String s, long available_for);

        void onIntResult(String s, int total_need_score);

        void onStringPairResult(String s, String from_home_page, String from_reviews_sort_page);

        void onStringResult(String s, String floor);


    }

    interface ReviewDataView extends ListCallbacks.Toggleable<ReviewDataListener> {
        void onSerialPriceLoaded(String tag, SerialPriceInfoBean data);

        void onKobeiError(String tag, Throwable e);

        void onKobeiListReceived(String tag, KobeiListBean data);

        void onConcernError(String tag, Throwable e);

        void onConcernLoaded(String tag, CarSdConcernBean data);

        void onConditionError(String tag, Throwable e);

        void onConditionLoaded(String tag, ConditionBeen data);

        void onVideoError(String tag, Throwable e);

        void onVideosLoaded(String tag, VideoData data);

        /**
         * Unlike the other error callbacks, onRequestError has no paired success method in this
         * interface.
         */
        void onRequestError(String tag, Throwable e);


    }
}
