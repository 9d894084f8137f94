/*
 * Presenter for a question page: it loads one question, submits a new one as JSON, uploads a
 * picked image as multipart data, and runs question and major searches through QuestionRepository.
 * Every request goes through HttpRequests with an anonymous CarModelView whose callbacks drive the
 * view, and each subscription is handed to addAll. Every callback's canReceive delegates to
 * isViewAttached, so all requests share one check that the view is non-null and active. run2 is
 * the entry point that starts the initial load.
 */
package presenter2;

import android.app.Activity;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.SubmitQuestionResp;
import com.ralvadex.libinteraction_qa.model.UploadImageResp;
import com.ralvadex.libinteraction_qa.utils.ImagePreviewLauncher;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class QuestionSubmitPresenter extends BasePresenter2 implements QuestionListContract.QuestionListPresenter {
    private QuestionListContract.QuestionListView view;
    private QuestionRepository repository;
    private String questionId;
    /**
     * Handle of the latest page search, kept so that a newer search can dispose the one still in
     * flight.
     */
    private Disposable disposable;

    public QuestionSubmitPresenter(QuestionListContract.QuestionListView view,String id, Activity activity) {
        this.view = view;
        this.repository = new QuestionRepository();
        this.questionId = id;
    }


    @Override
    public void run2() {
        // The initial load runs only when the view accepts the id given to the constructor.
        if(view.isValidInput(questionId)) {
            loadMajors(questionId);
        }
    }

    @Override
    public void submitQuestion(HashMap<String,Object> map) {
        // The map is serialized to a JSON object with Gson and posted as an application/json body.
        String param = new Gson().toJson(map);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json"),param);
        addAll(HttpRequests.request("",repository.submitQuestion(body1),new CarModelView() {
            @Override
            public void onRequestStart(String requestTag) {
                view.finishPage();
            }

            @Override
            public void onRequestSuccess(String requestTag, Object resultEntity) {
                view.showSubmitSuccess();
                if(resultEntity != null) {
                    SubmitQuestionResp resp = (SubmitQuestionResp) resultEntity;
                    view.showTip(resp.questionId);
                }
            }

            @Override
            public void onRequestFail(String requestTag, Throwable error) {
                // Failure also calls showSubmitSuccess first. It then calls showError with the
                // server's message when the error is an APIRuntimeError, and with a fixed fallback
                // text otherwise.
                view.showSubmitSuccess();
                if(error != null && error instanceof YCCallAdapter.APIRuntimeError) {
                    YCCallAdapter.APIRuntimeError e = (YCCallAdapter.APIRuntimeError) error;
                    view.showError(e.getMessage());
                }else {
                    view.showError("发布失败");
                }
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }

    @Override
    public void uploadMedia(LocalMedia media) {
        // The picked media's path is first turned into a File by ImagePreviewLauncher; the upload
        // starts from onNext once that File arrives.
        final String path = media.getPath();

        ImagePreviewLauncher.getInstance().toFile(path).subscribe(new Observer<Object>(){

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object file) {
                uploadFile((File) file);
            }

            public void uploadFile(File file) {
                // A null or missing file sends nothing and fires no view callback.
                if(file != null && file.exists()) {
                    Map<String, RequestBody> map = new LinkedHashMap<>();
                    // For a file named a.jpg the key is file";filename="a.jpg, so wrapping it as
                    // name="<key>" gives name="file";filename="a.jpg".
                    String fieldKey = "file\";filename=\"" + file.getName();
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    map.put(fieldKey,requestBody);

                    Observable<HttpResult<UploadImageResp>> observable = repository.uploadImage(map);
                    addAll(HttpRequests.request("",observable,new CarModelView() {
                        @Override
                        public void onRequestStart(String requestTag) {
                            view.finishPage();
                        }

                        @Override
                        public void onRequestSuccess(String requestTag, Object resultEntity) {
                            if(resultEntity != null) {
                                UploadImageResp resp = (UploadImageResp) resultEntity;
                                if(resp != null) {
                                    view.showImageUploaded(resp);
                                }
                            }
                        }

                        @Override
                        public void onRequestFail(String requestTag, Throwable error) {
                            // A failed upload asks the view to offer a retry.
                            view.showRetry();
                        }

                        @Override
                        public boolean canReceive() {
                            return isViewAttached();
                        }
                    }));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors from the path-to-File conversion also lead to a retry prompt, but only
                // while the view is attached, because this observer has no canReceive guard.
                if(isViewAttached()) {
                    view.showRetry();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadMajors(String questionId) {
        HashMap<String,Object> map = new HashMap<>();
        // The request carries the current city id from LocationHelper alongside the question id.
        map.put("cityId", LocationHelper.getCityId());
        map.put("questionId",questionId);
        addAll(HttpRequests.request("",repository.getQuestion(map),new CarModelView() {
            @Override
            public void onRequestStart(String requestTag) {
                view.showLoading();
            }

            @Override
            public void onRequestSuccess(String requestTag, Object resultEntity) {
                view.hideLoading();
                if(resultEntity != null) {
                    Question question = (Question) resultEntity;
                    view.showQuestionSaved(question);
                }
            }

            @Override
            public void onRequestFail(String requestTag, Throwable error) {
                view.showEmpty();
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }

    private boolean isViewAttached() {
        // Null-safe: returns false when the view was never set, and otherwise whatever isActive
        // reports.
        return view != null && view.isActive();
    }

    @Override
    public void searchQuestionsPage(String key, String q, int pidx) {
        // Disposing the previous search first means only the newest query can deliver results. For
        // example, searching a and then ab cancels the a request before the ab one starts. Any
        // exception from dispose is ignored.
        if(disposable != null && !disposable.isDisposed()) {
            try {
                disposable.dispose();
            } catch (Exception e) {

            }
        }
        // q is passed as the request tag, and the callbacks forward the tag they receive to
        // showQuestions or showSerialName; pidx goes to getQuestionList along with key and q.
        disposable = HttpRequests.request(q,repository.getQuestionList(key,q,pidx),new CarModelView() {
            @Override
            public void onRequestStart(String tag) {

            }

            @Override
            public void onRequestSuccess(String tag, Object resultEntity) {
                if(resultEntity != null) {
                    List list = (List) resultEntity;
                    view.showQuestions(tag,list);
                }
            }

            @Override
            public void onRequestFail(String tag, Throwable error) {
                view.showSerialName(tag);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        });
        // The same handle is also added through addAll, so it is tracked with the other requests
        // as well as kept in the field.
        addAll(disposable);

    }

    @Override
    public void searchQuestions(String key, String majorId) {
        addAll(HttpRequests.request("",repository.getMajorList(majorId),new CarModelView() {
            @Override
            public void onRequestStart(String requestTag) {
            }

            @Override
            public void onRequestSuccess(String requestTag, Object resultEntity) {
                view.hideLoading();
                if(resultEntity != null) {
                    List list = (List) resultEntity;
                    // majorId is captured by the anonymous callback and returned with the list, so
                    // the view knows which major the list belongs to.
                    view.showMajorList(requestTag,majorId,list);
                }
            }

            @Override
            public void onRequestFail(String requestTag, Throwable error) {
                view.showSearchHint(requestTag);
            }

            @Override
            public boolean canReceive() {
                return isViewAttached();
            }
        }));
    }
}
