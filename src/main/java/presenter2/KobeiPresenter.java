/*
 * Turns listener events into network calls for kobei screens and hands the parsed results back to
 * a ReviewDataView. Each overridden handler builds an Observable through KobeiRequests, starts it
 * with HttpRequests.request under the caller's tag, and passes the result to addAll. Its listener
 * answers canReceive through isViewAttached, and it checks the success payload with instanceof
 * before casting it. reportTopic instead subscribes on its own and answers with toasts.
 */
package presenter2;

import com.ralvadex.interaction_evaluation.bean.CarSdConcernBean;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.KobeiListBean;
import com.ralvadex.carmodel.bean.SerialPriceInfoBean;
import com.ralvadex.interaction_evaluation.bean.TopicInfo;
import com.ralvadex.interaction_evaluation.bean.VideoData;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;

public class KobeiPresenter extends BasePresenter2 implements  ReviewDataCallbacks.ReviewDataListener {
    private final ReviewDataCallbacks.ReviewDataView view;

    /**
     * Created once in the constructor and shared by every handler.
     */
    private KobeiRequests requests;

    /**
     * The view reference is final and may be null; isViewAttached checks it before any delivery.
     */
    public KobeiPresenter(ReviewDataCallbacks.ReviewDataView view, String className) {
        requests = new KobeiRequests();
        this.view = view;
    }


    @Override
    public void onLongResult(String tag,long topicId) {  //口碑筛选项接口
        // Loads filter conditions for topicId. A payload that is not a ConditionBeen is reported
        // as a bare Exception through onRequestError, the same callback used for transport
        // failures.
        addAll(HttpRequests.request(tag,requests.fetchConditions(topicId), new RequestListener() {
            // onRequestStart is left empty in every handler, so the presenter shows no loading
            // state.
            @Override
            public void onRequestStart(String tag) {

            }

            @Override
            public void onRequestSuccess(String tag,Object obj) {
                if (obj instanceof ConditionBeen)
                    view.onConditionLoaded(tag,(ConditionBeen) obj);
                else
                    view.onRequestError(tag,new Exception());
            }

            @Override
            public void onRequestFail(String tag,Throwable t) {
                view.onRequestError(tag,t);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }

    @Override
    public void onLongIntResult(String tag,long commentId, int supportType) { //口碑点击赞同
        // Sends an agree action for commentId with supportType. The success and failure methods
        // are empty, so the view hears nothing back either way.
        addAll(HttpRequests.request(tag,requests.supportTopic(commentId, supportType), new RequestListener() {
            @Override
            public void onRequestStart(String tag) {

            }

            @Override
            public void onRequestSuccess(String tag,Object object) {

            }

            @Override
            public void onRequestFail(String tag,Throwable t) {

            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }

    @Override
    public void run2() {
    }

    /**
     * Subscribed directly, not through HttpRequests.request and addAll. The outcome is shown only
     * as a toast.
     */
    public void reportTopic(TopicInfo bean, int reportType) { //口碑举报
       // ResultObserver is given this presenter. Success shows the result's message when the
       // result is non-null, and any error shows a fixed failure toast.
       requests.reportTopic(bean, reportType).subscribe(new ResultObserver(this) {
            @Override
            public void handleSuccess(Object data) {
                // The unchecked cast assumes the report endpoint's HttpResult carries a String
                // payload.
                onReportResult((HttpResult<String>) data);
            }

            public void onReportResult(HttpResult<String> result) {
                if (result != null) {
                    ToastUtils.show(result.message);
                }
            }

            @Override
            public void handleError(Throwable throwable) {
                ToastUtils.show("举报失败");

            }
        });
    }

    @Override
    public void onIntResult(String tag,int carSdId) {//专栏关注
        // Follows the column with id carSdId. Both a wrong payload type and a request failure go
        // to onConditionError, and a wrong type carries a network-error message.
        addAll(HttpRequests.request(tag,requests.fetchFriendConcern(carSdId), new RequestListener() {
            @Override
            public void onRequestStart(String tag) {

            }

            @Override
            public void onRequestSuccess(String tag,Object object) {
                if (object instanceof CarSdConcernBean) {
                    view.onConcernLoaded(tag,(CarSdConcernBean) object);
                } else {
                    view.onConditionError(tag,new Exception("网络错误"));
                }
            }

            @Override
            public void onRequestFail(String tag,Throwable t) {
                view.onConditionError(tag,t);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }

    @Override
    public void onStringPairResult(String tag,String serialId, String reviewId) {
        // The request takes reviewId first and serialId second, the reverse of this handler's
        // parameter order.
        addAll(HttpRequests.request(tag,requests.fetchTopicKobeiList(reviewId, serialId), new RequestListener() {
            @Override
            public void onRequestStart(String tag) {

            }

            @Override
            public void onRequestSuccess(String tag,Object object) {
                if (object instanceof KobeiListBean) {
                    view.onKobeiListReceived(tag, (KobeiListBean) object);
                } else {
                    view.onKobeiError(tag,new Exception());
                }
            }

            @Override
            public void onRequestFail(String tag,Throwable t) {
                view.onKobeiError(tag,t);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }


    @Override
    public void onStringResult(String tag,String serialId) {//车系询底价
        // Fetches the series floor price for serialId; failures and wrong payload types are
        // reported through onConcernError.
        addAll(HttpRequests.request(tag,requests.fetchSerialPrice(serialId), new RequestListener() {
            @Override
            public void onRequestStart(String tag) {

            }

            @Override
            public void onRequestSuccess(String tag,Object object) {
                if (object instanceof SerialPriceInfoBean) {
                    view.onSerialPriceLoaded(tag,(SerialPriceInfoBean) object);
                } else {
                    view.onConcernError(tag,new Exception());
                }
            }

            @Override
            public void onRequestFail(String tag,Throwable t) {
                view.onConcernError(tag,t);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }


        }));
    }

    @Override
    public void onStringIntResult(String tag,String serialId, int trimId) { //获取热推视频
        // trimId is passed to fetchVideoData, which sends it as searchType.
        addAll(HttpRequests.request(tag,requests.fetchVideoData(serialId, trimId), new RequestListener() {
            @Override
            public void onRequestStart(String tag) {

            }

            @Override
            public void onRequestSuccess(String tag,Object object) {
                if (object instanceof VideoData) {
                    view.onVideosLoaded(tag,(VideoData) object);
                } else {
                    view.onVideoError(tag,new Exception());
                }
            }

            @Override
            public void onRequestFail(String tag,Throwable t) {
                view.onVideoError(tag,t);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }


    /**
     * Every listener's canReceive returns this, so delivery depends on the view being non-null and
     * reporting isActive.
     */
    private boolean isViewAttached() {
        return view != null && view.isActive();
    }
}
