/*
 * Handles the network calls and local helpers for the car review screen. Each request method
 * builds a call with KobeiRequests, hands it to HttpRequests.request together with the caller's
 * tag, and passes the returned Disposable to addAll. Every listener answers canReceive with
 * isViewAttached. A response of the expected bean type goes to one view callback, and any other
 * result or failure goes to an error callback under the same tag, so the view can tell calls
 * apart. Image upload compresses each picked file and then uploads it under a per-index tag. The
 * car fields filled by bindCarInfo and the setters feed isSubmittable, and the stored appraiseTag
 * is added to both publish requests.
 */
package presenter2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.activity.CarPublishAppraiseNewActivity;
import com.ralvadex.interaction_evaluation.bean.AddKobeiBeen;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.KobeiText;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.interaction_evaluation.bean.PictureUrlBeen;
import com.ralvadex.interaction_evaluation.bean.PubCheckBean;
import com.ralvadex.interaction_evaluation.bean.TagListBean;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.ralvadex.interaction_evaluation.utils.CommonUtils;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.drarono.viewmodel.carmodel.model.CarBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Desc: 汽车详情点评Presenter
 */

public class AppraiseInfoPresenter extends BasePresenter2 implements KobeiContract.PresenterActions {

    /**
     * The view that receives every result. It may be null or inactive; isViewAttached checks both,
     * and every listener's canReceive and the compression error path go through that check.
     */
    private KobeiContract.ViewCallback view;
    /**
     * Created once in the constructor and shared by every request and by image compression.
     */
    private KobeiRequests requestFactory;
    /**
     * Fetched lazily on the first hideSoftKeyboard call that gets past its null checks, then
     * reused.
     */
    private InputMethodManager inputMethodManager;

    /**
     * The car chosen for the review. It is set by bindCarInfo or setCarId, and isSubmittable
     * requires it to be at least 1. It starts at 0, so nothing is submittable until a car is
     * bound.
     */
    private int carId;
    /**
     * The display name that bindCarInfo builds from the serial name, the year followed by 款, and
     * the car name.
     */
    private String carFullName;
    /**
     * Kept across bindCarInfo calls: a bean with an empty serial name leaves the earlier value
     * here, and the full name then uses that value.
     */
    private String serialName;
    private String serialId;
    /**
     * Read by publishTopicReply and publishAddition at the moment they are called and sent with
     * the request, so it must be set before publishing.
     */
    private String appraiseTag;
    private String appraiseContent;
    private String appraiseSource;
    /**
     * Starts at 1 and is read and written only through its getter and setter in this class.
     */
    private int publishType = 1;

    /**
     * Keeps the view and creates the request factory; the input method manager is left for
     * hideSoftKeyboard to fetch.
     */
    public AppraiseInfoPresenter(KobeiContract.ViewCallback view) {

        requestFactory = new KobeiRequests();
        this.view = view;
    }

    @Override
    public void run2() {

    }

    @Override
    public void submitPriceAndFuel(String tag, int carId, String powerRatio, String elevatedTemp,
                             String temperatureOpp) {
        // Sends carId with the three fuel values. A String response goes to onStringSuccess; any
        // other response type, and any failure, goes to onConditionError.
        addAll(HttpRequests.request(tag, requestFactory.updateFuelInfo(carId, powerRatio, elevatedTemp,
                temperatureOpp), new RequestListener() {

            @Override
            public void onRequestStart(String tag) {

            }

            @Override
            public void onRequestSuccess(String tag, Object data) {
                if (data instanceof String) {
                    view.onStringSuccess(tag, (String)data);
                } else {
                    // Any non-String payload, including null since instanceof is false for null,
                    // is reported as a network error.
                    view.onConditionError(tag, new Exception("网络错误"));
                }
            }

            @Override
            public void onRequestFail(String tag, Throwable throwable) {
                view.onConditionError(tag, throwable);
            }

            @Override
            public boolean canReceive() {
                // Answers with isViewAttached, so the listener's answer follows the view's state
                // at the time it is asked.
                return isViewAttached();
            }
        }));
    }

    /**
     * 获取标签列表
     */
    @Override
    public void fetchKobeiDraft(String tag) {
        // Requests the tag list. A TagListBean goes to onTagListSuccess; any other payload or a
        // failure goes to onTagListError with the same tag.
        addAll(HttpRequests.request(tag, requestFactory.fetchTagList(), new RequestListener() {

            @Override
            public void onRequestStart(String tag) {

            }

            @Override
            public void onRequestSuccess(String tag, Object data) {
                if (data instanceof TagListBean) {
                    view.onTagListSuccess(tag, (TagListBean) data);
                } else {
                    view.onTagListError(tag, new Exception());
                }
            }

            @Override
            public void onRequestFail(String tag, Throwable throwable) {
                view.onTagListError(tag, throwable);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }

    @Override
    public void cancelRequest(String tag) {
        // Starts a request for the KobeiText. A KobeiText response goes to onKobeiTextSuccess,
        // while a wrong type or a failure goes to onPubCheckError.
        addAll(HttpRequests.request(tag, requestFactory.fetchKobeiText(), new RequestListener() {
            @Override
            public void onRequestSuccess(String tag, Object data) {
                if (data instanceof KobeiText) {
                    view.onKobeiTextSuccess(tag, (KobeiText) data);
                } else {
                    view.onPubCheckError(tag, new Exception());
                }
            }

            @Override
            public void onRequestFail(String tag, Throwable throwable) {
                view.onPubCheckError(tag, throwable);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }

            @Override
            public void onRequestStart(String tag) {

            }
        }));
    }


    /**
     * True only when a view is set and reports itself active.
     */
    private boolean isViewAttached() {
        return view != null && view.isActive();
    }


    public String getCarFullName() {
        return carFullName;
    }

    public void setCarFullName(String carFullName) {
        this.carFullName = carFullName;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getAppraiseTag() {
        return appraiseTag;
    }

    public void setAppraiseContent(String appraiseContent) {
        this.appraiseContent = appraiseContent;
    }

    public String getAppraiseContent() {
        return appraiseContent;
    }

    public void setAppraiseSource(String appraiseSource) {
        this.appraiseSource = appraiseSource;
    }

    public String getAppraiseSource() {
        return appraiseSource;
    }
    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public void setAppraiseTag(String appraiseTag) {
        this.appraiseTag = appraiseTag;
    }

    @Override
    public void fetchConditions(String tag, long topicId) {


        // Loads the conditions for a topic id. A ConditionBeen response is passed to
        // onConditionFailed, while a wrong type or a failure goes to onTopicError.
        addAll(HttpRequests.request(tag, requestFactory.fetchAddTopicConditions(topicId), new RequestListener() {
            @Override
            public void onRequestSuccess(String tag, Object data) {
                if (data instanceof ConditionBeen) {
                    view.onConditionFailed(tag, (ConditionBeen) data);
                } else {
                    view.onTopicError(tag, new Exception("网络错误"));
                }
            }

            @Override
            public void onRequestFail(String tag, Throwable throwable) {
                view.onTopicError(tag, throwable);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }

            @Override
            public void onRequestStart(String tag) {

            }
        }));
    }

    /**
     * 上传图片
     */
    @Override
    public  void uploadImages(final String tag, final Context context, final List<LocalMedia> selectList) {
        // A null or empty list starts nothing. Each non-null item gets its own
        // compress-then-upload chain, so uploads run independently and can finish in any order.
        if (!CollectionUtils.isEmpty(selectList)) {
            for (int i = 0; i < selectList.size(); i++) {
                // The index becomes the tag suffix for this item's callbacks: tag "img" with index
                // 2 gives "img2". Null items are skipped but still use up their index, so for [a,
                // null, c] the suffixes are 0 and 2.
                final int position = i;
                final LocalMedia localMedia = selectList.get(i);
                if (localMedia != null) {
                    // Compression runs on an io thread; results are handled on the main thread.
                    Observable.create(new ObservableOnSubscribe<File>() {
                        @Override
                        public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                            // If this returns null, the RxJava 2 emitter turns onNext(null) into a
                            // NullPointerException delivered to onError below. An exception thrown
                            // by the compression step also ends in onError.
                            File file = requestFactory.compressAndSaveImage(localMedia.getPath(), context);
                            emitter.onNext(file);
                            emitter.onComplete();
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            handleFile((File) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // This path has no canReceive hook, so it checks the view itself
                            // before reporting the error under the suffixed tag.
                            if (isViewAttached()) {
                                view.onKobeiTextError(tag + position, e);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        public void handleFile(File file) {
                            // A file that is null or no longer exists is skipped: no upload starts
                            // and the view gets no callback for this index.
                            if (file != null && file.exists()) {
                                // The upload reuses the suffixed tag, so the view can match each
                                // PictureUrlBeen or error to its position in selectList.
                                Disposable d = HttpRequests.request(tag + position, requestFactory.uploadPicture(file), new RequestListener() {

                                    @Override
                                    public void onRequestSuccess(String tag, Object data) {
                                        if (data instanceof PictureUrlBeen) {
                                          view.onPictureUploaded(tag, (PictureUrlBeen) data);
                                        } else {
                                            view.onKobeiTextError(tag, new Exception("上传图片失败"));
                                        }
                                    }

                                    @Override
                                    public void onRequestFail(String tag, Throwable throwable) {
                                        view.onKobeiTextError(tag, throwable);
                                    }

                                    @Override
                                    public boolean canReceive() {
                                        return isViewAttached();
                                    }

                                    @Override
                                    public void onRequestStart(String tag) {

                                    }
                                });
                                addAll(d);
                            }
                        }
                    });
                }
            }
        }

    }

    @Override
    public void reportTopic(String tag, String carSeries, String carModel) {
        // Sends carSeries and carModel to the publish check. A PubCheckBean goes to
        // onPubCheckSuccess, while a wrong type or a failure goes to onPictureError.
        addAll(HttpRequests.request(tag, requestFactory.checkPublish(carSeries, carModel), new RequestListener() {

            @Override
            public void onRequestStart(String tag) {

            }

            @Override
            public void onRequestSuccess(String tag, Object data) {
                if (data instanceof PubCheckBean) {
                    view.onPubCheckSuccess(tag, (PubCheckBean) data);
                } else {
                    view.onPictureError(tag, new Exception("网络错误"));
                }
            }

            @Override
            public void onRequestFail(String tag, Throwable throwable) {
                view.onPictureError(tag, throwable);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }

    @Override
    public void publishTopicReply(String tag, long topicId, String text, String inputFrom,
                                  ArrayList<TopicInfoListBean> dataList) {
        // getAppraiseTag is read when this runs, so a tag set afterwards is not sent. An
        // AddKobeiBeen response goes to onAddKobeiSuccess; anything else or a failure goes to
        // onSerialError.
        addAll(HttpRequests.request(tag, requestFactory.publishTopicReply(topicId,
                text, inputFrom, getAppraiseTag(), dataList),
            new RequestListener() {
                @Override
                public void onRequestStart(String tag) {

                }

                @Override
                public void onRequestSuccess(String tag, Object data) {
                    if (data instanceof AddKobeiBeen) {
                        view.onAddKobeiSuccess(tag, (AddKobeiBeen) data);
                    } else {
                        view.onSerialError(tag, new Exception("网络错误"));
                    }
                }

                @Override
                public void onRequestFail(String tag, Throwable throwable) {
                    view.onSerialError(tag, throwable);
                }

                @Override
                public boolean canReceive() {
                    return isViewAttached();
                }
            }));
    }

    @Override
    public void publishAddition(String tag, long uuId, long carId, String contentSplice, String p,
                                String pdishPublish,
                                ArrayList<TopicInfoListBean> dataList) {

        // Passes uuId, carId, contentSplice, p and pdishPublish in that order, then the stored
        // appraise tag and dataList. An AddKobeiBeen response is delivered to onAddKobeiFailed,
        // and a wrong type or a failure to onVideoError.
        addAll(HttpRequests.request(tag, requestFactory.publishAddition(uuId, carId, contentSplice,
                p,
                pdishPublish, getAppraiseTag(), dataList), new RequestListener() {

            @Override
            public void onRequestStart(String tag) {

            }

            @Override
            public void onRequestSuccess(String tag, Object data) {
                if (data instanceof AddKobeiBeen) {

                    view.onAddKobeiFailed(tag, (AddKobeiBeen) data);
                } else {
                    view.onVideoError(tag, new Exception("网络错误"));
                }
            }

            @Override
            public void onRequestFail(String tag, Throwable throwable) {
                view.onVideoError(tag, throwable);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }

    /**
     * 根据carId查询条件
     */
    public void fetchConditionsByCarId(String tag, long carId) {
        // Expects the same ConditionBeen response as fetchConditions but is keyed by car id.
        // Success goes to onConditionSuccess, and a wrong type or a failure goes to
        // onAddKobeiError.
        addAll(HttpRequests.request(tag, requestFactory.fetchConditions(carId), new RequestListener() {
            @Override
            public void onRequestSuccess(String tag, Object data) {
                if (data instanceof ConditionBeen) {
                    view.onConditionSuccess(tag, (ConditionBeen) data);
                } else {
                    view.onAddKobeiError(tag, new Exception("网络错误"));
                }
            }

            @Override
            public void onRequestFail(String tag, Throwable throwable) {
                view.onAddKobeiError(tag, throwable);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }

            @Override
            public void onRequestStart(String tag) {

            }
        }));
    }

    /**
     * 键盘收起
     */
    public void hideSoftKeyboard(Activity activity, EditText carChooseSerialTv,
                                 EditText carCertificate) {
        // If either field is null, the method returns before touching the activity or the manager,
        // and nothing is hidden.
        if (carChooseSerialTv == null || carCertificate == null) {
            return;
        }
        // The manager is fetched once from the activity passed in and cached; later calls reuse it
        // even when they pass another activity.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
        }
        // Both fields' window tokens are passed in turn, each with flags 0.
        inputMethodManager.hideSoftInputFromWindow(carChooseSerialTv.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(carCertificate.getWindowToken(), 0);
    }

    /**
     * 判断是否可提交
     */
    public boolean isSubmittable(CarPublishAppraiseNewActivity content, TextView cardSerialTv,
                                 TextView carChooseSerialTv, EditText et, int carId) {
        //UI层获取必备条件
        String carName = carChooseSerialTv.getText().toString();
        // Submitting requires this presenter's stored carId field, set by setCarId or bindCarInfo,
        // to be at least 1, the review text to have at least 30 chars, and the car name in
        // carChooseSerialTv to be non-empty. For example, carId 5 with 30 chars and a name gives
        // true; 29 chars gives false.
        String reputationEt = et.getText().toString();
        //逻辑判断，是否满足条件
        if (this.carId >= 1 && !TextUtils.isEmpty(reputationEt) && reputationEt.length() >= 30
                && !TextUtils.isEmpty(carName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 绑定车型数据
     */
    public void bindCarInfo(CarBean certificateBean, TextView cardSerialTv,
                            TextView carChooseSerialTv) {
        // A null bean leaves the stored fields and both text views unchanged.
        String carId;
        String carYear;
        String modelName;

        if (certificateBean != null) {
            // The id is turned into a string and then back into an int through
            // CommonUtils.parseIntSafe before it reaches setCarId.
            carId = "" + certificateBean.getCarId();
            carYear = "" + certificateBean.getYear();
            modelName = certificateBean.getSerialName();
            // An empty serial name keeps the previously stored one, and the full name below uses
            // that stored value.
            if (!TextUtils.isEmpty(modelName)) {
                setSerialName(modelName);
            }
            // Example: serial name S1, year 2020 and car name Base give "S1 2020款 Base".
            String carName = serialName + " " + carYear + "款 " + certificateBean.getCarName();
            setCarFullName(carName);
            if (!TextUtils.isEmpty(carId)) {
                setCarId(CommonUtils.parseIntSafe(carId));
            }
            // Both text views show the same full name. isSubmittable later reads
            // carChooseSerialTv, so filling it here is what satisfies the name check.
            cardSerialTv.setText(getCarFullName());
            carChooseSerialTv.setText(getCarFullName());

            String serialId = "" + certificateBean.getSerialId();
            if (!TextUtils.isEmpty(serialId)) {
                setSerialId(serialId);
            }

        }
    }

    /**
     * 查找type==4 图片在列表中的position
     */
    public int findPhotoIndexOfType4(List<IBaseBean> mData) {
        // Returns the first index whose item is a photo bean with type 4, or -1 when the list is
        // null, empty or has no match. Example: [text, photo type 2, photo type 4, photo type 4]
        // gives 2.
        int position = -1;
        if (!CollectionUtils.isEmpty(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                IBaseBean data = mData.get(i);
                if (data instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
                    MultiTypeCarPublishAppraisePhotoItemBean photoItemBean = (MultiTypeCarPublishAppraisePhotoItemBean) data;
                    if (photoItemBean != null && 4 == photoItemBean.type) {
                        position = i;
                        break;
                    }
                }
            }
        }
        return position;
    }
}
