/*
 * Drives an answer-publishing screen. It loads a question summary, posts the answer form as JSON
 * and uploads picked images one file at a time as multipart parts, reporting each outcome back to
 * the PublishView. Each request is built from a QuestionRepository call, wrapped by
 * HttpRequests.request with a CarModelView callback set, and handed to addAll from BasePresenter2.
 * Apart from the view and repository, the only state is the questionId fixed at construction. run2
 * starts the summary load only when the view accepts that id, and every callback's canReceive
 * answers with view.isActive().
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libinteraction_qa.model.SubmitAnswerResp;
import com.ralvadex.libinteraction_qa.model.SummaryQA;
import com.ralvadex.libinteraction_qa.model.UploadImageResp;
import com.ralvadex.libinteraction_qa.utils.ImagePreviewLauncher;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 回答发布页
 */

public class PublishAnswerPresenter extends BasePresenter2 implements PublishContract.PublishPresenter {
    /**
     * Package-private, unlike the other fields. The anonymous callbacks read it through the outer
     * instance when they fire, not when the request is made.
     */
    PublishContract.PublishView view;
    private QuestionRepository api;

    /**
     * Set once in the constructor; run2 uses it both for the view's isValidTitle check and as the
     * id of the summary request.
     */
    private String questionId;

    /**
     * Each presenter builds its own QuestionRepository, so no repository instance is shared
     * between screens through this class.
     */
    public PublishAnswerPresenter(PublishContract.PublishView view, String questionId) {
        this.view = view;
        this.api = new QuestionRepository();
        this.questionId = questionId;
    }

    @Override
    public void run2() {
        // The view alone decides whether the id is usable; with a rejected id no request is sent
        // at all.
        if (view.isValidTitle(questionId)) {
            saveDraft(questionId);
        }
    }


    /**
     * 发布回答
     */
    @Override
    public void submitForm(HashMap<String, Object> params) {
        // The whole params map is serialized by Gson into one JSON body typed application/json, so
        // nested maps or lists in params become nested JSON objects or arrays.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        Observable<HttpResult<SubmitAnswerResp>> observable = api.submitAnswer(body);
        addAll(HttpRequests.request("", observable, new CarModelView() {
            @Override
            public void onRequestStart(String requestTag) {
                view.finishPage();
            }

            @Override
            public void onRequestSuccess(String requestTag, Object data) {
                view.showSubmitError();
                // The cast has no type check, so the request helper must deliver a
                // SubmitAnswerResp or null; with null no answer id reaches showMessage.
                SubmitAnswerResp resp = (SubmitAnswerResp) data;
                if (resp != null) {
                    view.showMessage(resp.answerId);
                }
            }

            @Override
            public void onRequestFail(String requestTag, Throwable ex) {
                view.showSubmitError();
                // Only an APIRuntimeError has its own message shown as-is; any other throwable,
                // and a null one, falls back to the fixed text 发布失败.
                if (ex != null && ex instanceof YCCallAdapter.APIRuntimeError) {
                    YCCallAdapter.APIRuntimeError ex2 = (YCCallAdapter.APIRuntimeError) ex;
                    view.showErrorMessage(ex2.getMessage());
                } else {
                    view.showErrorMessage("发布失败");
                }
            }

            @Override
            public boolean canReceive() {
                return view.isActive();
            }
        }));
    }

    /**
     * 上传图片
     */
    @Override
    public void uploadMedia(LocalMedia media) {
        // The media path is turned into a File asynchronously. Errors on that path are printed
        // and counted as a failed upload.
        String realPath = media.getPath();
        ImagePreviewLauncher.getInstance().toFile(realPath).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                uploadFile(file);
            }

            // When the conversion yields null or a path that no longer exists on disk, nothing is
            // sent and no view method runs for this image.
            public void uploadFile(File file) throws Exception {
                if (file != null && file.exists()) {
                    Map<String, RequestBody> map = new LinkedHashMap<>();
                    map.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                    Observable<HttpResult<UploadImageResp>> observable = api.uploadImage(map);
                    addAll(HttpRequests.request("", observable, new CarModelView() {

                        @Override
                        public void onRequestStart(String requestTag) {
                            view.finishPage();
                        }

                        @Override
                        public void onRequestSuccess(String requestTag, Object data) {
                            if (data != null) {
                                UploadImageResp resp = (UploadImageResp) data;
                                if (resp != null) {
                                    view.showUploadedImage(resp);
                                }
                            }
                        }

                        @Override
                        public void onRequestFail(String requestTag, Throwable ex) {
                            view.showSubmitSuccess();
                        }

                        @Override
                        public boolean canReceive() {
                            return view.isActive();
                        }

                    }));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                logError(throwable);
                // This error path checks isActive itself, because it does not run through a
                // CarModelView whose canReceive could do so.
                if (view.isActive()) {
                    view.showSubmitSuccess();
                }
            }

            public void logError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }


    /**
     * Fetches the SummaryQA for the given id through getSummary. The cast in onRequestSuccess lets
     * null through, so showSummary can receive null.
     */
    @Override
    public void saveDraft(String questionId) {
        Observable<HttpResult<SummaryQA>> observable = api.getSummary(questionId);
        addAll(HttpRequests.request("", observable, new CarModelView() {
            @Override
            public void onRequestStart(String requestTag) {
                view.showImagePicker();
            }

            @Override
            public void onRequestSuccess(String requestTag, Object data) {
                view.showLoading();
                SummaryQA resp = (SummaryQA) data;
                view.showSummary(resp);
            }

            @Override
            public void onRequestFail(String requestTag, Throwable ex) {
                view.hideLoading();
            }

            @Override
            public boolean canReceive() {
                return view.isActive();
            }
        }));
    }
}
