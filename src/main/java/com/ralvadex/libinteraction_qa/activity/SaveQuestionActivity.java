/*
 * Fills in a question form and submits it through QuestionSubmitPresenter, whose callbacks land in
 * this view's methods. Pictures are kept in two lists: netPhotos, already on the server for a
 * question being edited, and localMedias, picked on the device. Every displayed position puts all
 * netPhotos first. submit checks the title, uploads each local picture, and counts the results in
 * checkUploads. The request map is built only when every upload has reported and none failed.
 * Typing the title starts a related-question search, and a serial id loads the expert strip.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvadex.interaction_evaluation.utils.SpaceItemDecoration;
import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.interactionbase.adapter.CommonRecycleViewAdapter;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.R2;
import com.ralvadex.libinteraction_qa.adapter.SelectPicAdapter;
import com.ralvadex.libinteraction_qa.event.InteractionQaEventTracker;
import com.ralvadex.libinteraction_qa.model.PhotoModel;
import com.ralvadex.libinteraction_qa.model.QaPhoto;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionMajorModel;
import com.ralvadex.libinteraction_qa.model.UploadImageResp;
import com.ralvadex.libinteraction_qa.utils.CipherHelper;
import com.ralvadex.libinteraction_qa.utils.EditTextLimiter;
import com.ralvadex.libinteraction_qa.utils.ImagePreviewLauncher;
import com.sudi.route.annotation.ActivityRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import presenter2.QuestionListContract;
import presenter2.QuestionSubmitPresenter;

/**
 * Asking (or, with a question id, editing) a question: its title, its description, pictures and
 * the car it is about. While the title is typed, questions already asked like it show; with a car,
 * its experts show. The new question's id goes back to the caller.
 */
@ActivityRouter(path = "interaction/questionPublish", desc = "问题发布", module = "draronoApp")
public class SaveQuestionActivity extends BaseInteractionActivity<QuestionSubmitPresenter>
        implements QuestionListContract.QuestionListView, SelectPicAdapter.OnPicActionListener, Loading.OnReloadListener {
    /**
     * Matches the picker's result in onActivityResult.
     */
    private static final int REQUEST_PICK = 188;
    /**
     * Compared with the trimmed title, so surrounding spaces do not count.
     */
    private static final int MIN_TITLE_LENGTH = 5;

    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.et_question)
    EditText etQuestion;
    @BindView(R2.id.tv_select_car)
    TextView tvSelectCar;
    @BindView(R2.id.et_desc_question)
    EditText etDescQuestion;
    @BindView(R2.id.fl_picture_selector)
    FrameLayout flPictureSelector;
    @BindView(R2.id.tv_no_pass)
    TextView tvNoPass;
    @BindView(R2.id.interaction_qa_question_loading_view)
    ViewGroup loadingView;
    @BindView(R2.id.interaction_qa_related_rl)
    RelativeLayout mRelatedRL;
    @BindView(R2.id.interaction_qa_question_sl)
    NestedScrollView mQuestionSl;
    @BindView(R2.id.interaction_qa_re_close_iv)
    ImageView mRelCloseIv;
    @BindView(R2.id.interaction_qa_related_rv)
    RecyclerView mRelatedRv;
    @BindView(R2.id.interaction_qa_ll_major)
    LinearLayout mMajorLl;
    @BindView(R2.id.interaction_qa_rv_major)
    RecyclerView mMajorRv;
    @BindView(R2.id.qa_tv_topic_tag)
    TextView mTopicTagTv;

    private String questionId;
    private String serialId;
    private String serialName;
    private Loading loading;
    private final SelectPicAdapter picAdapter = new SelectPicAdapter();
    /**
     * Not final, because a pick replaces the whole list.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();
    /**
     * The edited question's server pictures. They keep their ids when the question is submitted
     * again.
     */
    private final List<QaPhoto> netPhotos = new ArrayList<>();
    /**
     * This list and the failure count below are reset at each submit and filled by upload
     * callbacks in the order they arrive.
     */
    private final List<UploadImageResp> uploaded = new ArrayList<>();
    private int uploadFailures;
    private final List<Question> related = new ArrayList<>();
    private final List<QuestionMajorModel> majors = new ArrayList<>();

    public static void start(Activity activity, String questionId) {
        activity.startActivity(new Intent(activity, SaveQuestionActivity.class).putExtra("questionId", questionId));
    }

    public static void startForSerial(Activity activity, String serialId, String serialName) {
        activity.startActivity(new Intent(activity, SaveQuestionActivity.class)
                .putExtra("serialId", serialId).putExtra("serialName", serialName));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_activity_submit_question_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionId = getIntent().getStringExtra("questionId");
        serialId = getIntent().getStringExtra("serialId");
        serialName = getIntent().getStringExtra("serialName");
        // An empty id or "0" means a new question; any other id means the question is being
        // edited.
        titleStyle().defaultStyle().setTitle(isValidInput(questionId) ? "编辑问题" : "提问")
                .setRightText("发布").setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submit();
                    }
                });
        loading = Loading.create(this, loadingView);
        loading.setOnReloadListener(this);
        // EditTextLimiter gets 50 for the title and 500 for the description.
        EditTextLimiter.limit(etQuestion, 50);
        EditTextLimiter.limit(etDescQuestion, 500);
        tvSelectCar.setText(StringUtils.isEmpty(serialName) ? "" : serialName);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRelCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRelatedRL.setVisibility(View.GONE);
            }
        });
        // Nine pictures is the total across both lists; openPicker gives the picker only what is
        // left.
        picAdapter.setMaxCount(9);
        picAdapter.setOnPicActionListener(this);
        RecyclerView pictures = new RecyclerView(this);
        pictures.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.x6)));
        pictures.setLayoutManager(new GridLayoutManager(this, 3));
        pictures.setAdapter(picAdapter);
        flPictureSelector.addView(pictures);
        mRelatedRv.setLayoutManager(new LinearLayoutManager(this));
        mRelatedRv.setAdapter(new RelatedAdapter());
        mMajorRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mMajorRv.setAdapter(new MajorAdapter());
        mRelatedRL.setVisibility(View.GONE);
        mMajorLl.setVisibility(View.GONE);
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String title = s.toString().trim();
                // A trimmed title of at least two characters starts a search on each change. A
                // shorter title hides the related panel.
                if (title.length() >= 2) {
                    presenter.searchQuestionsPage(serialId, title, 5);
                } else {
                    mRelatedRL.setVisibility(View.GONE);
                }
            }
        });
        initPresenter();
        presenter.run2();
        // A serial id passed in at start asks the presenter's searchQuestions with an empty
        // keyword. The expert strip is filled from its result.
        if (!StringUtils.isEmpty(serialId)) {
            presenter.searchQuestions("", serialId);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new QuestionSubmitPresenter(this, questionId, this);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public boolean isValidInput(String id) {
        return !StringUtils.isEmpty(id) && !StringUtils.isEqual(id, "0");
    }

    @Override
    public void reload(Loading.Status status) {
        presenter.run2();
    }

    private void submit() {
        String title = etQuestion.getText().toString().trim();
        if (title.length() < MIN_TITLE_LENGTH) {
            ToastUtils.show("问题最少" + MIN_TITLE_LENGTH + "个字");
            return;
        }
        // With no local pictures, nothing needs uploading, and the question is sent at once.
        if (CollectionUtils.isEmpty(localMedias)) {
            submitQuestion();
            return;
        }
        uploaded.clear();
        // Reset so that failures from an earlier attempt do not count toward this one.
        uploadFailures = 0;
        for (LocalMedia media : localMedias) {
            // Each upload reports back separately through showImageUploaded or showRetry.
            presenter.uploadMedia(media);
        }
    }

    private void submitQuestion() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("questionId", questionId);
        map.put("title", etQuestion.getText().toString().trim());
        map.put("content", etDescQuestion.getText().toString().trim());
        map.put("serialId", serialId);
        List<PhotoModel> photos = new ArrayList<>();
        for (QaPhoto photo : netPhotos) {
            photos.add(new PhotoModel(photo.id, photo.path, photo.width, photo.height));
        }
        for (UploadImageResp resp : uploaded) {
            // Uploaded pictures go in with id 0 after every server picture, in the order their
            // uploads finished.
            photos.add(new PhotoModel(0, resp.url, resp.width, resp.height));
        }
        map.put("photos", photos);
        presenter.submitQuestion(map);
    }

    private void showPictures() {
        List<String> paths = new ArrayList<>();
        for (QaPhoto photo : netPhotos) {
            paths.add(photo.path);
        }
        for (LocalMedia media : localMedias) {
            paths.add(media.getPath());
        }
        picAdapter.setData(paths);
    }

    @Override
    public void openPicker() {
        // The picker's limit is 9 minus the server pictures, so 4 server pictures allow 5 local
        // ones. The current local picks are passed along.
        ImagePreviewLauncher.openSelector(this, PictureMimeType.ofImage(), true, localMedias, 2, 9 - netPhotos.size(), 1, REQUEST_PICK);
    }

    @Override
    public void onPhotoDeleted(int position, String path) {
        // Positions count server pictures first. With 2 server pictures, position 3 removes
        // localMedias index 1.
        if (position < netPhotos.size()) {
            netPhotos.remove(position);
        } else {
            localMedias.remove(position - netPhotos.size());
        }
        showPictures();
    }

    @Override
    public void onPhotoClicked(int position) {
        // The list is built in the same order as showPictures, so the tapped position points at
        // the same picture in the preview.
        List<String> paths = new ArrayList<>();
        for (QaPhoto photo : netPhotos) {
            paths.add(photo.path);
        }
        for (LocalMedia media : localMedias) {
            paths.add(media.getPath());
        }
        ImagePreviewLauncher.launch(this, new ArrayList<>(paths), position, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            if (!CollectionUtils.isEmpty(picked)) {
                // The pick replaces the earlier local selection. An empty result keeps the earlier
                // selection.
                localMedias = picked;
                showPictures();
            }
        }
    }

    @Override
    public void showLoading() {
        loading.setStatus(Loading.Status.START);
    }

    @Override
    public void hideLoading() {
        loading.setStatus(Loading.Status.SUCCESS);
    }

    @Override
    public void showEmpty() {
        loading.setStatus(Loading.Status.ERROR);
    }

    /**
     * The question to edit: its title, description, pictures and car.
     */
    @Override
    public void showQuestionSaved(Question question) {
        if (question.info != null) {
            etQuestion.setText(CipherHelper.decryptWithKeyOne(question.info.title));
            etDescQuestion.setText(CipherHelper.decryptWithKeyOne(question.info.content));
            // With veryfyStatus -1, tvNoPass becomes visible and shows the server's veryfyMessage
            // after a fixed prefix.
            if (question.info.veryfyStatus == -1) {
                tvNoPass.setVisibility(View.VISIBLE);
                tvNoPass.setText("审核未通过原因：" + question.info.veryfyMessage);
            }
        }
        if (question.car != null) {
            // The car stored with the question replaces any serial passed in the intent.
            serialId = question.car.serialId;
            serialName = question.car.serialName;
            tvSelectCar.setText(serialName);
        }
        // Cleared first so that loading the question again does not repeat its pictures.
        netPhotos.clear();
        if (question.photos != null) {
            netPhotos.addAll(question.photos);
        }
        showPictures();
    }

    @Override
    public void showQuestions(String from, List<Question> questionList) {
        related.clear();
        related.addAll(questionList);
        // The adapter reads the related list directly, so changing the list and notifying is
        // enough.
        mRelatedRv.getAdapter().notifyDataSetChanged();
        mRelatedRL.setVisibility(related.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The search for questions like the title failed.
     */
    @Override
    public void showSerialName(String serialName) {
        mRelatedRL.setVisibility(View.GONE);
    }

    @Override
    public void showMajorList(String from, String tips, List<QuestionMajorModel> majorList) {
        majors.clear();
        // Same shared-list pattern as the related questions. An empty result hides the strip.
        majors.addAll(majorList);
        mMajorRv.getAdapter().notifyDataSetChanged();
        mMajorLl.setVisibility(majors.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The car's experts could not be loaded.
     */
    @Override
    public void showSearchHint(String searchHint) {
        mMajorLl.setVisibility(View.GONE);
    }

    /**
     * Submitting started.
     */
    @Override
    public void finishPage() {
        LoadingDialogUtils.show(this, "提交中");
    }

    /**
     * Submitting ended.
     */
    @Override
    public void showSubmitSuccess() {
        LoadingDialogUtils.dismiss(this);
    }

    /**
     * The question was saved under this id.
     */
    @Override
    public void showTip(String newQuestionId) {
        ToastUtils.show("提交成功，审核中");
        InteractionQaEventTracker.trackSubmitSuccess();
        setResult(RESULT_OK, new Intent().putExtra("questionId", newQuestionId));
        finish();
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showImageUploaded(UploadImageResp imageResp) {
        uploaded.add(imageResp);
        checkUploads();
    }

    /**
     * A picture's upload failed.
     */
    @Override
    public void showRetry() {
        uploadFailures++;
        checkUploads();
    }

    private void checkUploads() {
        // Waits until every local picture has reported. Example: with 3 pictures, the third
        // callback sees 2 + 1 = 3 and goes on.
        if (uploaded.size() + uploadFailures < localMedias.size()) {
            return;
        }
        if (uploadFailures > 0) {
            // One failure stops the submit: the progress dialog is dismissed and the question is
            // not sent.
            showSubmitSuccess();
            ToastUtils.show("图片上传失败，请重新尝试");
        } else {
            submitQuestion();
        }
    }

    private class RelatedAdapter extends CommonRecycleViewAdapter<Question> {
        RelatedAdapter() {
            super(SaveQuestionActivity.this, related);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.interaction_qa_related_question_item;
        }

        @Override
        public void bindItem(CommonRecyclerViewHolder holder, int position, final Question item) {
            holder.setText(R.id.interaction_qa_title_tv, item.info == null ? "" : CipherHelper.decryptWithKeyOne(item.info.title));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.info != null) {
                        // Source 3 and the question object are passed so the detail screen shows
                        // this question before the server replies.
                        QuestionDetailActivity.start(SaveQuestionActivity.this, item.info.questionId, 3, item, null);
                    }
                }
            });
        }
    }

    private class MajorAdapter extends CommonRecycleViewAdapter<QuestionMajorModel> {
        MajorAdapter() {
            super(SaveQuestionActivity.this, majors);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.interaction_qa_major_item;
        }

        @Override
        public void bindItem(CommonRecyclerViewHolder holder, int position, QuestionMajorModel item) {
            holder.setText(R.id.qa_tv_major_name, item.showname);
            // The expert's avatar is loaded as a circle into the row's head image.
            com.drarono.root.image.ImageLoaderFacade.load(item.avatarpath).circle(true).into((ImageView) holder.getView(R.id.qa_iv_major_head));
        }
    }
}
