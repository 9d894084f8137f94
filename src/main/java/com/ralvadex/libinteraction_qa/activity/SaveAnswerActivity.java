/*
 * Screen for writing a new answer to a question or editing an existing one, with up to 9 attached
 * images. In edit mode a server summary fills in the title, text and server photos; otherwise a
 * saved draft is restored. A throttled submit click validates the text, uploads every locally
 * picked image through the presenter, and counts success and failure callbacks until all have
 * reported. Only then are the form fields and a combined photo list sent. qaPhotoModels keeps
 * server photos and local picks in the same order the picture grid shows, and the delete and
 * preview handlers depend on that order.
 */
package com.ralvadex.libinteraction_qa.activity;

import presenter2.Consumer;
import presenter2.PublishAnswerPresenter;
import presenter2.PublishContract;
import presenter2.ShareGalleryHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.ralvadex.libcommon.widgets.navigation.TitleBar;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.R2;
import com.ralvadex.libinteraction_qa.adapter.SelectPicAdapter;
import com.ralvadex.libinteraction_qa.event.InteractionQaEventTracker;
import com.ralvadex.libinteraction_qa.model.Answer;
import com.ralvadex.libinteraction_qa.model.AnswerInfo;
import com.ralvadex.libinteraction_qa.model.CacheAnswer;
import com.ralvadex.libinteraction_qa.model.PhotoModel;
import com.ralvadex.libinteraction_qa.model.QaPhoto;
import com.ralvadex.libinteraction_qa.model.QaPhotoModel;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionInfo;
import com.ralvadex.libinteraction_qa.model.SummaryQA;
import com.ralvadex.libinteraction_qa.model.UploadImageResp;
import com.ralvadex.libinteraction_qa.utils.CipherHelper;
import com.ralvadex.libinteraction_qa.utils.EditTextLimiter;
import com.ralvadex.libinteraction_qa.utils.ImagePreviewLauncher;
import com.ralvadex.interaction_evaluation.utils.SpaceItemDecoration;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

@ActivityRouter(
    path = "interaction/answerPublish",
    description = "提交答案",
    module = "draronoApp",
    interceptors = "uri_login_interceptor")
public class SaveAnswerActivity extends BaseInteractionActivity<PublishAnswerPresenter>
    implements PublishContract.PublishView, Loading.OnReloadListener,
    SelectPicAdapter.OnPicActionListener {

    /**
     * Opens the screen to edit an existing answer; the caller's onActivityResult receives
     * requestCode and, on success, the answerId extra set in showMessage.
     */
    public static void startForAnswer(Activity activity, String id) {
        Intent intent = new Intent(activity, SaveAnswerActivity.class);
        intent.putExtra("answerId", id);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen to answer a question with no existing answer, so onCreate restores any
     * draft stored under this question id.
     */
    public static void startForQuestion(Activity activity, String id, String title) {
        Intent intent = new Intent(activity, SaveAnswerActivity.class);
        intent.putExtra("questionId", id);
        intent.putExtra("questionTitle", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R2.id.et_answer)
    EditText etAnswer;
    @BindView(R2.id.fl_picture_selector)
    FrameLayout flPictureSelector;
    @BindView(R2.id.interaction_qa_fl_loading_view)
    FrameLayout loadingView;
    @BindView(R2.id.tv_no_pass)
    TextView tvNoPass;
    @BindView(R2.id.tv_question_title)
    TextView tvQuestionTitle;
    /**
     * Images picked in this session and not yet uploaded; only this list is uploaded on submit.
     */
    private List<LocalMedia> localMedias = new ArrayList();
    private SelectPicAdapter picAdapter;
    /**
     * Every photo shown in the grid, server ones (isFromNet) and local picks, kept in grid order.
     */
    private ArrayList<QaPhotoModel> qaPhotoModels = new ArrayList<>();
    @IntentParam(name = "questionTitle")
    String questionTitle;
    /**
     * Static and shared by both start methods, so callers match results against the same code.
     */
    private static int requestCode = 300;
    @IntentParam(name = "answerId")
    String answerId;
    @IntentParam(name = "questionId")
    String questionId;
    private TitleBar titleBar;
    private Loading loading;
    /**
     * Taken from the loaded answer in showSummary and sent back unchanged on submit; it stays null
     * for a new answer.
     */
    private String guid;
    private Dialog dialog;

    /**
     * Upload results for the current submit attempt; it is cleared at the start of each attempt so
     * reruns don't double-count.
     */
    private ArrayList<UploadImageResp> uploadedImages = new ArrayList<>();
    // number of local images whose upload failed in the current submit attempt
    private int uploadFailCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // The order matters: titleBar and picAdapter must exist before bindListeners attaches
        // listeners to them.
        super.onCreate(bundle);
        // The title passed in by startForQuestion is shown only when questionId is also a real id.
        if (!StringUtils.isEmpty(this.questionTitle) && isValidTitle(this.questionId)) {
            this.tvQuestionTitle.setText("问题：" + this.questionTitle);
        }
        this.titleBar = titleStyle().defaultStyle().setTitle("回答问题").setRightText("提交").setRightTextColor(ContextCompat.getColor(this, R.color.interaction_c_3377FF));
        // The presenter is built with answerId, so that field has to be set before this point.
        initPresenter();
        initPictureSelector();
        bindListeners();
        presenter.run2();
        // With no real answerId this is a new answer, so a draft saved by saveDraft for this
        // question is loaded.
        if (!isValidTitle(this.answerId)) {
            restoreDraft();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_activity_answer_layout;
    }

    @Override
    public boolean isValidTitle(String str) {
        // True only for a non-empty string other than "0"; the activity uses it on ids, so "0"
        // means no answer or question.
        return (StringUtils.isEmpty(str) || StringUtils.isEqual(str, "0")) ? false : true;
    }

    /**
     * Creates the loading view and a 3-column grid of picked images, replacing anything already in
     * the container.
     */
    private void initPictureSelector() {
        this.loading = Loading.create(this, this.loadingView);
        this.loading.setOnReloadListener(this);
        if (this.picAdapter == null) {
            this.picAdapter = new SelectPicAdapter();
        }
        // Matches the maximum of 9 passed to the picker in openPicker.
        this.picAdapter.setMaxCount(9);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.x6)));
        recyclerView.setOverScrollMode(2);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(this.picAdapter);
        this.flPictureSelector.removeAllViews();
        this.flPictureSelector.addView(recyclerView);
    }

    private void bindListeners() {
        // submit clicks are throttled to one per second
        Observable.create(new ObservableOnSubscribe<View>() {
            @Override
            public void subscribe(final ObservableEmitter<View> emitter) throws Exception {
                SaveAnswerActivity.this.titleBar.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        emitter.onNext(view);
                    }
                });
            }
        }).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer() {
            public void onSubmitClick(View view) throws Exception {
                // throttleFirst above keeps only the first click in each one-second window, so a
                // quick double tap cannot start two upload rounds.
                if (SaveAnswerActivity.this.validateAnswer()) {
                    SaveAnswerActivity.this.uploadImages();
                }
            }

            @Override
            public void accept(Object obj) throws Exception {
                onSubmitClick((View) obj);
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) throws Exception {
                onError((Throwable) obj);
            }

            public void onError(Throwable th) throws Exception {
                th.printStackTrace();
            }
        });
        this.titleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaveAnswerActivity.this.onBackPressed();
            }
        });
        // Caps the answer text at 500 characters.
        EditTextLimiter.limit(this.etAnswer, 500);
        this.picAdapter.setOnPicActionListener(this);
    }

    /**
     * With no local images the answer is sent at once; otherwise each image is uploaded and
     * submitAnswer runs later from showUploadedImage once every upload succeeds.
     */
    private void uploadImages() {
        if (!CollectionUtils.isEmpty(this.localMedias)) {
            this.uploadedImages.clear();
            this.uploadFailCount = 0;
            for (LocalMedia upload : this.localMedias) {
                this.presenter.uploadMedia(upload);
            }
            return;
        }
        submitAnswer();
    }

    private boolean validateAnswer() {
        // The text is trimmed first, so "  abc " counts as 3 characters and fails the 4-character
        // minimum with a toast.
        String trim = this.etAnswer.getText().toString().trim();
        if (!StringUtils.isEmpty(trim) && trim.length() >= 4) {
            return true;
        }
        ToastUtils.show("答案最少4个字");
        return false;
    }

    /**
     * Sends the form with the text trimmed the same way it was validated.
     */
    private void submitAnswer() {
        HashMap hashMap = new HashMap();
        hashMap.put("questionId", this.questionId);
        hashMap.put("answerId", this.answerId);
        hashMap.put("content", this.etAnswer.getText().toString().trim());
        hashMap.put("guid", this.guid);
        // Server photos keep their own id and come first; freshly uploaded images follow with id
        // 0.
        List arrayList = new ArrayList();
        if (!CollectionUtils.isEmpty(this.qaPhotoModels)) {
            Iterator it = this.qaPhotoModels.iterator();
            while (it.hasNext()) {
                QaPhotoModel qaPhotoModel = (QaPhotoModel) it.next();
                if (qaPhotoModel.isFromNet) {
                    QaPhoto qaPhoto = qaPhotoModel.qaPhoto;
                    arrayList.add(new PhotoModel(qaPhoto.id, qaPhoto.path, qaPhoto.width, qaPhoto.height));
                }
            }
        }
        if (!CollectionUtils.isEmpty(this.uploadedImages)) {
            Iterator uploadIterator = this.uploadedImages.iterator();
            while (uploadIterator.hasNext()) {
                UploadImageResp uploadImageResp = (UploadImageResp) uploadIterator.next();
                arrayList.add(new PhotoModel(0, uploadImageResp.url, uploadImageResp.width, uploadImageResp.height));
            }
        }
        hashMap.put("photos", arrayList);
        this.presenter.submitForm(hashMap);
    }

    /**
     * A picker result replaces every local entry and keeps the server photos. Entries with an
     * empty value or a server photo path are dropped from the result list in place before it
     * becomes localMedias.
     */
    private void onLocalMediaSelected(List<LocalMedia> list) {
        ListIterator modelIterator = this.qaPhotoModels.listIterator();
        while (modelIterator.hasNext()) {
            if (!((QaPhotoModel) modelIterator.next()).isFromNet) {
                modelIterator.remove();
            }
        }
        // openPicker puts server photos into the picker selection, so they can come back in the
        // result; removing them stops a server photo being added again as a local entry.
        ListIterator mediaIterator = list.listIterator();
        while (mediaIterator.hasNext()) {
            String mediaPath = ((LocalMedia) mediaIterator.next()).getPath();
            if (StringUtils.isEmpty(mediaPath) || isServerPhotoPath(mediaPath)) {
                mediaIterator.remove();
            }
        }
        // localMedias is replaced by the filtered picker list itself, not merged with earlier
        // picks.
        this.localMedias = list;
        for (LocalMedia localMedia : list) {
            this.qaPhotoModels.add(new QaPhotoModel(false, localMedia));
        }
        // The grid is rebuilt with the kept server photos first, then the new local picks.
        ArrayList arrayList = new ArrayList();
        for (QaPhotoModel qaPhotoModel : this.qaPhotoModels) {
            if (qaPhotoModel.isFromNet) {
                arrayList.add(qaPhotoModel.qaPhoto.path);
            } else {
                arrayList.add(qaPhotoModel.localMedia.getPath());
            }
        }
        this.picAdapter.setData(arrayList);
    }

    /**
     * Rebuilds the grid paths from the models in order; a null or empty list clears the grid.
     */
    private void refreshPhotoList(ArrayList<QaPhotoModel> photoModels) {
        ArrayList photoPaths = new ArrayList();
        if (!CollectionUtils.isEmpty(photoModels)) {
            Iterator it = photoModels.iterator();
            while (it.hasNext()) {
                QaPhotoModel qaPhotoModel = (QaPhotoModel) it.next();
                if (qaPhotoModel.isFromNet) {
                    photoPaths.add(qaPhotoModel.qaPhoto.path);
                } else {
                    photoPaths.add(qaPhotoModel.localMedia.getPath());
                }
            }
        }
        this.picAdapter.setData(photoPaths);
    }

    @Override
    public void openPicker() {
        // For a new answer the picker is seeded with localMedias itself; when editing, a copy that
        // also holds server photos is used so localMedias stays local-only.
        if (!isValidTitle(this.answerId)) {
            ImagePreviewLauncher.openSelector(this, com.luck.picture.lib.config.PictureMimeType.ofImage(), true, this.localMedias, 2, 9, 1, 188);
            return;
        }
        // When editing, each server photo is wrapped in a LocalMedia and added to a copy of
        // localMedias before the picker opens.
        List<LocalMedia> selection = new ArrayList<>(this.localMedias);
        if (!CollectionUtils.isEmpty(this.qaPhotoModels)) {
            Iterator it = this.qaPhotoModels.iterator();
            while (it.hasNext()) {
                QaPhotoModel qaPhotoModel = (QaPhotoModel) it.next();
                if (qaPhotoModel.isFromNet) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(qaPhotoModel.qaPhoto.path);
                    selection.add(localMedia);
                }
            }
        }
        ImagePreviewLauncher.openSelector(this, com.luck.picture.lib.config.PictureMimeType.ofImage(), true, selection, 2, 9, 1, 188);
    }

    /**
     * True when the path equals the path of a server photo, the test onLocalMediaSelected uses to
     * drop picker entries.
     */
    private boolean isServerPhotoPath(String path) {
        for (QaPhotoModel model : this.qaPhotoModels) {
            if (model.isFromNet && model.qaPhoto != null && StringUtils.isEqual(model.qaPhoto.path, path)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPhotoDeleted(int i, String str) {
        // Every local entry with the deleted path is removed, so it will not be uploaded.
        if (!CollectionUtils.isEmpty(this.localMedias)) {
            ListIterator listIterator = this.localMedias.listIterator();
            while (listIterator.hasNext()) {
                if (StringUtils.isEqual(((LocalMedia) listIterator.next()).getPath(), str)) {
                    listIterator.remove();
                }
            }
        }
        // Index i must be the grid position, which lines up with qaPhotoModels because the grid is
        // always built from it in order.
        this.qaPhotoModels.remove(i);
        refreshPhotoList(this.qaPhotoModels);
    }

    @Override
    public void onPhotoClicked(int i) {
        // getPhotoPaths returns null when there are no photos, so both checks are needed before
        // the index is compared with the size.
        ArrayList<String> photoPaths = getPhotoPaths();
        if (photoPaths != null && !CollectionUtils.isEmpty(photoPaths) && i < photoPaths.size()) {
            ShareGalleryHelper.openGalleryWithSave(this, photoPaths, i, false);
        }
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent intent) {
        super.onActivityResult(reqCode, resultCode, intent);
        // 188 is the picker request code from openPicker. An empty result leaves the current
        // selection unchanged.
        if (reqCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(intent);
            if (!CollectionUtils.isEmpty(result)) {
                onLocalMediaSelected(result);
            }
        }
    }

    @Override
    public boolean isActive() {
        // True until finish() has been called.
        return !isFinishing();
    }

    @Override
    public void initPresenter() {
        // Presenter of this view, tied to the answer id read at creation.
        this.presenter = new PublishAnswerPresenter(this, this.answerId);
    }

    @Override
    public void showImagePicker() {
        // Sets the loading view to START; showLoading and hideLoading below set it to SUCCESS and
        // ERROR.
        this.loading.setStatus(Loading.Status.START);
    }

    @Override
    public void showLoading() {
        this.loading.setStatus(Loading.Status.SUCCESS);
    }

    @Override
    public void hideLoading() {
        this.loading.setStatus(Loading.Status.ERROR);
    }

    @Override
    public void finishPage() {
        // Shows the blocking progress dialog with a submitting message; showSubmitError dismisses
        // it.
        LoadingDialogUtils.show(this, "提交中");
    }

    @Override
    public void showSubmitError() {
        LoadingDialogUtils.dismiss(this);
    }

    @Override
    public void showSubmitSuccess() {
        // Counts one failed upload in the current attempt.
        this.uploadFailCount++;
        // Once every upload has reported and at least one failed, for example 3 images with 2
        // uploaded and 1 failed (3 == 2 + 1), the attempt ends as failed.
        if (this.localMedias.size() == this.uploadedImages.size() + this.uploadFailCount) {
            onUploadFailed();
        }
    }

    /**
     * Dismisses the progress dialog and shows a toast asking the user to try again.
     */
    private void onUploadFailed() {
        showSubmitError();
        showErrorMessage("图片上传失败，请重新尝试");
    }

    @Override
    public void showErrorMessage(String str) {
        ToastUtils.show(str);
    }

    @Override
    public void showUploadedImage(UploadImageResp uploadImageResp) {
        // Called once for each successful upload; whichever callback reports last decides the
        // outcome.
        this.uploadedImages.add(uploadImageResp);
        // All images uploaded, for example 3 of 3, so the form is sent; if 1 of 3 had already
        // failed, the third callback meets the else branch (3 == 2 + 1) and reports failure.
        if (!CollectionUtils.isEmpty(this.uploadedImages) && !CollectionUtils.isEmpty(this.localMedias) && this.uploadedImages.size() == this.localMedias.size()) {
            submitAnswer();
        } else if (this.localMedias.size() == this.uploadedImages.size() + this.uploadFailCount) {
            onUploadFailed();
        }
    }

    @Override
    public void showSummary(SummaryQA summaryQA) {
        // Each level of the summary may be null, and whatever is missing is skipped.
        if (summaryQA != null) {
            Question question = summaryQA.question;
            if (question != null) {
                QuestionInfo questionInfo = question.info;
                if (questionInfo != null) {
                    // The server's questionId replaces the one from the intent, so submit and the
                    // draft key use it.
                    this.questionId = questionInfo.questionId;
                    this.tvQuestionTitle.setText("问题：" + CipherHelper.decryptWithKeyOne(questionInfo.title));
                }
            }
            Answer answer = summaryQA.answer;
            if (answer != null) {
                AnswerInfo answerInfo = answer.info;
                if (answerInfo != null) {
                    this.guid = answerInfo.guid;
                    // -1 marks a rejected answer, whose reason is shown.
                    if (answerInfo.veryfyStatus == -1) {
                        this.tvNoPass.setVisibility(View.VISIBLE);
                        this.tvNoPass.setText("审核未通过原因：" + answerInfo.veryfyMessage);
                    }
                    // The stored answer text is decrypted with CipherHelper before being shown;
                    // the title above is decrypted the same way.
                    this.etAnswer.setText(CipherHelper.decryptWithKeyOne(answerInfo.content));
                }
                List<QaPhoto> photos = answer.photos;
                List<String> paths = new ArrayList<>();
                if (!CollectionUtils.isEmpty(photos)) {
                    for (QaPhoto photo : photos) {
                        paths.add(photo.path);
                        // Server photos are added as isFromNet models after any models already
                        // present, in the order the grid is then given.
                        this.qaPhotoModels.add(new QaPhotoModel(true,
                                new QaPhoto(photo.id, photo.path, photo.width, photo.height)));
                    }
                }
                this.picAdapter.setData(paths);
            }
        }
    }

    @Override
    public void showMessage(String str) {
        ToastUtils.show("提交成功，审核中");
        InteractionQaEventTracker.trackSubmitSuccess();
        // Writes an empty string over this question's draft key so that restoreDraft finds nothing
        // next time.
        BundleBuilder.getInstance().put("" + this.questionId, "");
        BundleBuilder.getInstance().apply();
        Intent intent = new Intent();
        // Returns the server's answer id to the caller, then closes the screen.
        intent.putExtra("answerId", str);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showGiveUpDialog() {
        // Two buttons: the first saves a draft and closes the screen, the second only closes the
        // dialog.
        DialogBuilder.create().setMessage("确认放弃回答提问么？").setButtons(new DialogButton() {
            @Override
            public String text() {
                return "放弃";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // The draft is written before finish so that restoreDraft can read it on
                        // the next visit.
                        SaveAnswerActivity.this.saveDraft();
                        dialog.dismiss();
                        SaveAnswerActivity.this.finish();
                    }
                };
            }
        }, new DialogButton() {
            @Override
            public String text() {
                return "继续发布";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                };
            }
        }).build(this).show();
    }

    @Override
    public void onBackPressed() {
        // Server photos alone don't trigger the dialog; only typed text or local picks do.
        if (hasUnsavedContent()) {
            showGiveUpDialog();
        } else {
            super.onBackPressed();
        }
    }

    private boolean hasUnsavedContent() {
        // True when the trimmed text is non-empty or local images are picked.
        return !StringUtils.isEmpty(this.etAnswer.getText().toString().trim()) || !CollectionUtils.isEmpty(this.localMedias);
    }

    // stores the title and answer text as a draft keyed by the question id
    private void saveDraft() {
        // Only the shown title and trimmed text are stored as JSON; picked images are not kept.
        String json = new Gson().toJson(new CacheAnswer(this.tvQuestionTitle.getText().toString().trim(), this.etAnswer.getText().toString().trim()));
        BundleBuilder storage = BundleBuilder.getInstance();
        String str = "";
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(this.questionId);
        // The key is questionId as a string, the same key restoreDraft reads and showMessage
        // clears.
        storage.put(sb.toString(), json);
        BundleBuilder.getInstance().apply();
    }

    private void restoreDraft() {
        try {
            BundleBuilder storage = BundleBuilder.getInstance();
            String str = "";
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(this.questionId);
            // An empty value, as written by showMessage, counts as no draft.
            String draftJson = storage.getString(sb.toString());
            if (!StringUtils.isEmpty(draftJson)) {
                CacheAnswer cacheAnswer = new Gson().fromJson(draftJson, CacheAnswer.class);
                if (cacheAnswer != null) {
                    String title = cacheAnswer.title;
                    this.tvQuestionTitle.setText(title);
                    String answerContent = cacheAnswer.answerContent;
                    this.etAnswer.setText(answerContent);
                }
            }
        } catch (Exception e) {
            // A draft that fails to parse is ignored and the fields stay empty.
            e.printStackTrace();
        }
    }

    private ArrayList<String> getPhotoPaths() {
        // Returns null rather than an empty list when there are no photos; models with no photo or
        // media object are skipped.
        if (CollectionUtils.isEmpty(this.qaPhotoModels)) {
            return null;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator it = this.qaPhotoModels.iterator();
        while (it.hasNext()) {
            QaPhotoModel qaPhotoModel = (QaPhotoModel) it.next();
            if (qaPhotoModel.isFromNet) {
                if (qaPhotoModel.qaPhoto != null) {
                    arrayList.add(qaPhotoModel.qaPhoto.path);
                }
            } else if (qaPhotoModel.localMedia != null) {
                arrayList.add(qaPhotoModel.localMedia.getPath());
            }
        }
        return arrayList;
    }

    @Override
    public void reload(Loading.Status status) {
        // The reload action of the loading view runs the same presenter call as onCreate.
        presenter.run2();
    }
}
