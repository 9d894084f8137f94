/*
 * Backs the screen that publishes a review. It keeps the chosen car, serial and appraise tag as
 * state, moves the cursor and the keyboard for the screen's EditTexts, and sends the publish
 * requests. uploadImages compresses each picked image and uploads it under a per-index tag, while
 * publishKobei and publishKobeiToTopic send the stored appraise tag along with their arguments.
 * Each request listener answers canReceive with isViewAttached, sends an AddKobeiBeen or
 * PictureUrlBeen to a success callback and sends anything else to an error callback. Both keyboard
 * methods share one InputMethodManager, fetched lazily from the first activity passed in.
 */
package presenter2;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralvadex.interaction_evaluation.bean.AddKobeiBeen;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.interaction_evaluation.bean.PictureUrlBeen;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.luck.picture.lib.entity.LocalMedia;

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
 * Desc: 点评发布
 */

public class AppraisePublishPresenter extends BasePresenter2 implements KobeiPublishContract.PresenterActions {

    /**
     * Created in the constructor and used for compression and for every request.
     */
    private KobeiRequests requestFactory;
    /**
     * The view that receives results; isViewAttached checks that it is non-null and active before
     * a listener reports receiving.
     */
    KobeiPublishContract.ViewCallback view;
    /**
     * Starts at 1 and changes only through setPublishType.
     */
    private int publishType = 1;

    private int carId;
    private String carName;
    /**
     * When non-empty, it replaces the serialId argument of publishKobei.
     */
    private String serialId;
    private String serialName;
    /**
     * Read by both publish methods at call time and sent with the request.
     */
    private String appraiseTag;
    private String appraiseContent;
    private String appraiseSource;

    /**
     * Fetched by whichever keyboard method runs first, then shared by both.
     */
    private InputMethodManager inputMethodManager;


    public AppraisePublishPresenter(KobeiPublishContract.ViewCallback view) {

        this.view = view;
        requestFactory = new KobeiRequests();

    }

    @Override
    public void run2() {

    }

    /**
     * 把光标移到第4个字符之后
     */
    public void setCursorAfterPrefix(EditText editText) {

        // Index 4 is used as is, so the text should hold at least four characters.
        Editable etext = editText.getText();
        if (etext instanceof Spannable) {
            Selection.setSelection((Spannable) etext, 4);
        }
    }

    /**
     * 把光标移到输入框末尾
     */
    public void moveCursorToEnd(EditText editText) {

        CharSequence text = editText.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            // A collapsed selection at the text length puts the cursor after the last character;
            // on empty text that is 0.
            Selection.setSelection(spanText, text.length());
        }
    }

    public void setCursorPosition(EditText editText, int position) {

        Editable etext = editText.getText();
        if (etext instanceof Spannable) {
            Spannable spanText = (Spannable) etext;
            // Positions past the end are ignored: with 10 characters, 10 moves the cursor to the
            // end and 12 leaves it where it was.
            if (position <= spanText.length()) {
                Selection.setSelection(spanText, position);
            }
        }
    }

    /**
     * 显示键盘
     */
    public void showSoftKeyboard(Activity activity, EditText editText) {
        // The field is made focusable and given focus first, because showSoftInput acts on the
        // view that holds input focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        inputMethodManager.showSoftInput(editText, 0);
    }

    /**
     * 键盘收起
     */
    public void hideSoftKeyboard(Activity activity, EditText contentEt, EditText carCertificate) {
        // Both EditTexts must be non-null here. The manager is cached from the first activity
        // seen.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Each field's window token is passed in turn, each with flags 0.
        inputMethodManager.hideSoftInputFromWindow(contentEt.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(carCertificate.getWindowToken(), 0);
    }


    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getCarId() {
        return carId;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setAppraiseTag(String appraiseTag) {
        this.appraiseTag = appraiseTag;
    }

    public void setAppraiseContent(String appraiseContent) {
        this.appraiseContent = appraiseContent;
    }

    public String getAppraiseTag() {
        return appraiseTag;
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

    /**
     * 查找type==2 图片在列表中的position
     */
    public int findPhotoIndexOfType2(List<IBaseBean> mData) {
        // Returns the first index holding a photo bean with type 2, or -1 when the list is null,
        // empty or has none. Example: [photo type 4, photo type 2] gives 1.
        int position = -1;
        if (!CollectionUtils.isEmpty(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                IBaseBean data = mData.get(i);
                if (data instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
                    MultiTypeCarPublishAppraisePhotoItemBean photoItemBean = (MultiTypeCarPublishAppraisePhotoItemBean) data;
                    if (photoItemBean != null && 2 == photoItemBean.type) {
                        position = i;
                        break;
                    }
                }
            }
        }
        return position;
    }


    /**
     * 查找type==4 图片在列表中的position
     */
    public int findPhotoIndexOfType4(List<IBaseBean> mData) {
        // The same scan as findPhotoIndexOfType2 but for type 4: [photo type 4, photo type 2]
        // gives 0.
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

    /**
     * 上传图片
     */
    @Override
    public void uploadImages(final String tag, final Context context, final List<LocalMedia> selectList) {
        // A null or empty list starts nothing. Each non-null item gets its own
        // compress-then-upload chain, and results can arrive in any order.
        if (!CollectionUtils.isEmpty(selectList)) {
            for (int i = 0; i < selectList.size(); i++) {
                // The index is appended to the tag for this item's callbacks, so "pic" with index
                // 3 gives "pic3". Skipped null items still use up their index.
                final int position = i;
                final LocalMedia localMedia = selectList.get(i);
                if (localMedia != null) {
                    // Compression runs on an io thread; results are handled on the main thread.
                    Observable.create(new ObservableOnSubscribe<File>() {
                        @Override
                        public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                            // A null result becomes a NullPointerException through the RxJava 2
                            // emitter and, like an exception thrown while compressing, ends in
                            // onError.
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
                            // This path has no canReceive hook, so it checks the view before
                            // calling onPublishError.
                            if (isViewAttached()) {
                                view.onPublishError(tag + position, e);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        public void handleFile(File file) {
                            // A file that is null or missing is dropped, with no upload and no
                            // view callback for that index.
                            if (file != null && file.exists()) {
                                // The suffixed tag is reused, so each onImageUploaded or
                                // onPublishError call can be matched to its position in
                                // selectList.
                                Disposable d = HttpRequests.request(tag + position, requestFactory.uploadPicture(file), new RequestListener() {

                                    @Override
                                    public void onRequestSuccess(String tag, Object data) {
                                        if (data instanceof PictureUrlBeen) {
                                            view.onImageUploaded(tag, (PictureUrlBeen) data);
                                        } else {
                                            view.onPublishError(tag, new Exception("上传图片失败"));
                                        }
                                    }

                                    @Override
                                    public void onRequestFail(String tag, Throwable throwable) {
                                        view.onPublishError(tag, throwable);
                                    }

                                    @Override
                                    public boolean canReceive() {
                                        return isViewAttached();
                                    }

                                    @Override
                                    public void onRequestStart(String tag) {

                                    }
                                });
                                // Every request here is passed to addAll in the same way.
                                addAll(d);
                            }
                        }
                    });
                }
            }
        }

    }

    @Override
    public void publishKobei(String tag, String serialId, int carId, String type, String imgUrl, String content,
                             String topicId, String resourceID, String resourceName, String standardKobeiTagDetailId,
                             ArrayList<TopicInfoListBean> contentLink, int eTagId, String resourceList) {
        //已设置 serialId 时优先使用
        if (!TextUtils.isEmpty(getSerialId())) {
            // Example: a stored "123" with the argument "456" sends "123"; a stored null or empty
            // value keeps "456".
            serialId = getSerialId();
        }
        // The factory takes eTagId right after serialId and ahead of carId, and gets the stored
        // appraise tag before contentLink. An AddKobeiBeen response goes to onPublishSuccess; a
        // wrong type or a failure goes to onUploadError.
        addAll(HttpRequests.request(tag, requestFactory.publishKobei(serialId, eTagId, carId, type, imgUrl, content, topicId, resourceID, resourceName, standardKobeiTagDetailId, getAppraiseTag(), contentLink, resourceList), new RequestListener() {

            @Override
            public void onRequestStart(String tag) {

            }

            @Override
            public void onRequestSuccess(String tag, Object data) {
                if (data instanceof AddKobeiBeen) {
                    view.onPublishSuccess(tag, (AddKobeiBeen) data);

                } else {
                    view.onUploadError(tag, new Exception("网络错误"));
                }

            }

            @Override
            public void onRequestFail(String tag, Throwable throwable) {
                view.onUploadError(tag, throwable);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }

    @Override
    public void publishKobeiToTopic(String tag, long carBasisID, int topicId, String score25, String score26, String score27,
                                    String name, String introTextTagDetailKey,
                                    String sourceClient, String imgUrls, String content, String extraInfo,
                                    ArrayList<TopicInfoListBean> contentLinkInfos,
                                    int isDriveVideo, String disclosureTag) {
        // Arguments are passed in the factory's order: isDriveVideo comes before extraInfo, and
        // the stored appraise tag comes before contentLinkInfos. Success and errors go to the same
        // callbacks as publishKobei, so only the tag tells the two calls apart.
        addAll(HttpRequests.request(tag, requestFactory.publishKobeiToTopic(carBasisID, topicId, score25, score26,
                score27, name, introTextTagDetailKey, sourceClient, imgUrls, content, isDriveVideo, extraInfo,
                getAppraiseTag(), contentLinkInfos, disclosureTag), new RequestListener() {
            @Override
            public void onRequestStart(String tag) {

            }

            @Override
            public void onRequestSuccess(String tag, Object data) {
                if (data instanceof AddKobeiBeen) {
                    view.onPublishSuccess(tag, (AddKobeiBeen) data);

                } else {
                    view.onUploadError(tag, new Exception("网络错误"));
                }

            }

            @Override
            public void onRequestFail(String tag, Throwable throwable) {
                view.onUploadError(tag, throwable);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }


    /**
     * True only with a non-null, active view. Every listener's canReceive and the compression
     * error path use it.
     */
    private boolean isViewAttached() {
        return view != null && view.isActive();
    }

}
