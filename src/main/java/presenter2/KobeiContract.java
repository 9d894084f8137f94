/*
 * Pairs the requests a kobei publishing screen can make of its presenter with the callbacks the
 * presenter answers through. Every action and every callback carries a String tag, so a view with
 * several requests in flight can match each answer to the call that caused it. Each result kind
 * has a success callback taking the parsed bean and an error callback taking a Throwable.
 * Add-kobei and condition results also have a failed callback, which receives the bean itself
 * instead of a Throwable.
 */
package presenter2;

import android.content.Context;

import com.ralvadex.interaction_evaluation.bean.AddKobeiBeen;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.KobeiText;
import com.ralvadex.interaction_evaluation.bean.PictureUrlBeen;
import com.ralvadex.interaction_evaluation.bean.PubCheckBean;
import com.ralvadex.interaction_evaluation.bean.TagListBean;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public interface KobeiContract  {
    interface PresenterActions extends ListCallbacks.Step {

        /**
         * Price and fuel figures travel as unparsed Strings alongside the numeric trimId.
         */
        void submitPriceAndFuel(String tag, int trimId, String purchasePrice, String fuelUnit, String fuelValue);

        void fetchKobeiDraft(String tag);

        void fetchConditions(String tag, long topicId);
        void reportTopic(String tag,String topicId, String content);

        /**
         * Pictures go as one String in picList, while tags go as a list of TopicInfoListBean.
         */
        void publishTopicReply(String tag, long addTopicId, String content, String picList, ArrayList<TopicInfoListBean> tagList);

        void uploadImages(String tag, Context context, List<LocalMedia> selectList);
        void cancelRequest(String tag);

        // 发表追加口碑
        void publishAddition(String tag, long topicId, long addTopicId, String content, String picList, String videoDetailId, ArrayList<TopicInfoListBean> tagList);

    }


    /**
     * Callbacks are grouped per request kind; onStringSuccess hands back a raw String result with
     * no bean.
     */
    interface ViewCallback extends ListCallbacks.Toggleable<PresenterActions> {
        void onPubCheckSuccess(String tag, PubCheckBean o);
        void onPubCheckError(String tag, Throwable e);
        void onTagListSuccess(String tag, TagListBean o);
        void onTagListError(String tag, Throwable t);
        void onKobeiTextSuccess(String tag, KobeiText o);
        void onKobeiTextError(String tag, Throwable t);
        void onPictureUploaded(String tag, PictureUrlBeen o);
        void onPictureError(String tag, Throwable t);
        void onAddKobeiSuccess(String tag, AddKobeiBeen o);
        void onAddKobeiError(String tag, Throwable t);
        void onAddKobeiFailed(String tag, AddKobeiBeen o);
        void onConditionSuccess(String tag, ConditionBeen o);
        void onConditionError(String tag, Throwable t);
        void onConditionFailed(String tag, ConditionBeen o);
        void onStringSuccess(String tag, String result);
        void onSerialError(String tag, Throwable t);
        void onVideoError(String tag, Throwable t);
        void onTopicError(String tag, Throwable t);
    }

}
