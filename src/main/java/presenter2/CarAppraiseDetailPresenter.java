/*
 * Presenter for the appraisal detail screen that keeps no state of its own. Each method passes its
 * arguments and a RequestListener to one of three models and registers the returned disposable
 * with addDisposable. Results reach the caller through that listener, not through the activity
 * held as view.
 */
package presenter2;

import android.app.Activity;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarAppraiseModel;
import com.ralvadex.carmodel.model.CarmodelDiscussModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity;

public class CarAppraiseDetailPresenter extends BasePresenter<CarAppraiseDetailActivity> {

    private CarmodelDiscussModel discussModel = new CarmodelDiscussModel();
    private CarAppraiseModel appraiseModel = new CarAppraiseModel();
    private SummarizeModel summarizeModel = new SummarizeModel();

    public CarAppraiseDetailPresenter(CarAppraiseDetailActivity view) {
        super(view);
    }

    public void loadTopicDetail(String topicId, RequestListener listener, long modelId) {
        addDisposable(discussModel.getTopicDetail(topicId,listener,modelId));
    }

    public void supportTopic(String topicId, RequestListener listener,
                             long modelId, int tag) {
        addDisposable(appraiseModel.supportTopic(topicId,listener,modelId,tag));
    }

    /**
     * The Activity and the follow tag are forwarded unchanged to SummarizeModel.concernUser.
     */
    public void concernUser(String id, int tag, Activity activity, RequestListener listener) {
        addDisposable(summarizeModel.concernUser(id,tag,activity,listener));
    }

    /**
     * The model takes userId before row, so its argument order differs from this method's
     * signature.
     */
    public void loadPicTopic(String serialId, String row, String userId,
                             RequestListener listener) {
        addDisposable(appraiseModel.getPicTopicBySerialId(serialId,listener,userId,row));
    }

    public void loadSerialPriceInfo(String serialId, RequestListener listener, String userId) {
        addDisposable(appraiseModel.getSerialPriceInfo(serialId,listener,userId));
    }
}
