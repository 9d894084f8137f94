/*
 * Collects the second step of a review and publishes it. onCreate reads the serial, car, overall
 * text and tags passed by start, turns each tag into an editable row, and sets up the photo
 * footer. Publishing first uploads the footer's selected photos. checkUploads counts successes and
 * non-publish errors, and publishes only once every photo has reported and none has failed. The
 * review then goes out with the uploaded addresses joined by commas, and on success this step
 * closes with RESULT_OK.
 */
package com.ralvadex.interaction_evaluation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarPublishAppraiseAdapter;
import com.ralvadex.interaction_evaluation.adapter.CarPublishDetailAdapter;
import com.ralvadex.interaction_evaluation.bean.AddKobeiBeen;
import com.ralvadex.interaction_evaluation.bean.PictureUrlBeen;
import com.ralvadex.interaction_evaluation.bean.TagBean;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.ralvadex.interaction_evaluation.widget.AppraisePhotoFooter;
import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;

import java.util.ArrayList;
import java.util.List;

import presenter2.AppraisePublishPresenter;
import presenter2.KobeiPublishContract;

/**
 * Writing a review, step two: a rating and a few words for each of the review's tags, photos and
 * a video, then publishing. Photos are uploaded first; the review goes out with their addresses.
 */
public class CarPublishAppraiseDetailActivity extends BaseInteractionActivity<AppraisePublishPresenter>
        implements KobeiPublishContract.ViewCallback, CarPublishAppraiseAdapter.PublishAppraiseListener {
    private static final String KEY_CAR_ID = "carId";
    private static final String KEY_CAR_NAME = "carName";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_TAGS = "tags";
    private static final String TAG_UPLOAD = "S_TAG_UPLOAD";
    private static final String TAG_PUBLISH = "S_TAG_PUBLISH";
    /**
     * Only results for this request code with RESULT_OK are handed to the photo footer.
     */
    private static final int REQUEST_PICK = 188;

    private CarPublishDetailAdapter detailAdapter;
    private AppraisePhotoFooter photoFooter;
    private String content;
    /**
     * Holds the upload results of the current publish attempt. publish resets both this list and
     * the failure count, so a retry starts from zero.
     */
    private final List<String> uploadedUrls = new ArrayList<>();
    private int uploadFailures;

    public static void start(Activity activity, String serialId, String serialName, int carId, String carName, String content,
                             ArrayList<TagBean> tags, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CarPublishAppraiseDetailActivity.class)
                .putExtra(CarPublishAppraiseNewActivity.KEY_SERIAL_ID, serialId)
                .putExtra(CarPublishAppraiseNewActivity.KEY_SERIAL_NAME, serialName)
                .putExtra(KEY_CAR_ID, carId).putExtra(KEY_CAR_NAME, carName)
                .putExtra(KEY_CONTENT, content).putExtra(KEY_TAGS, tags), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_evaluation_car_publish_appraise_detail_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleStyle().defaultStyle().setTitle("写口碑");
        initPresenter();
        Intent intent = getIntent();
        presenter.setSerialId(intent.getStringExtra(CarPublishAppraiseNewActivity.KEY_SERIAL_ID));
        presenter.setSerialName(intent.getStringExtra(CarPublishAppraiseNewActivity.KEY_SERIAL_NAME));
        // A missing car id reads as 0.
        presenter.setCarId(intent.getIntExtra(KEY_CAR_ID, 0));
        presenter.setCarName(intent.getStringExtra(KEY_CAR_NAME));
        content = intent.getStringExtra(KEY_CONTENT);
        List<TopicInfoListBean> rows = new ArrayList<>();
        // A missing tag list leaves the form with no tag rows.
        ArrayList<TagBean> tags = (ArrayList<TagBean>) intent.getSerializableExtra(KEY_TAGS);
        if (tags != null) {
            for (TagBean tag : tags) {
                TopicInfoListBean row = new TopicInfoListBean();
                row.type_id = CarPublishDetailAdapter.TYPE_BOTTOM;
                row.tagId = tag.tagId;
                row.name = tag.tagName;
                rows.add(row);
            }
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.rl_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new CarPublishDetailAdapter(this);
        // The adapter reports every edit of a tag's words; this step keeps no count of its own.
        detailAdapter.setCountChangeListener(new CarPublishDetailAdapter.CountChangeListener() {
            @Override
            public void onCountChanged(int count) {
            }
        });
        detailAdapter.setTopicList(rows);
        list.setAdapter(detailAdapter);
        ViewGroup bottom = (ViewGroup) findViewById(R.id.fl_bottom);
        // The footer receives the presenter as well as the bottom container, and its view is added
        // into that container.
        photoFooter = new AppraisePhotoFooter(this, bottom, presenter);
        bottom.addView(photoFooter.getFooterView());
        findViewById(R.id.car_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new AppraisePublishPresenter(this);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void onDeleteItem(Object item) {
        photoFooter.removePhoto(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
            photoFooter.setPhotosFromIntent(data);
        }
    }

    private void publish() {
        // The dialog stays up until publishing succeeds or a failure path dismisses it.
        LoadingDialogUtils.show(this, "发布中");
        List<LocalMedia> photos = photoFooter.getSelectedMedia();
        uploadedUrls.clear();
        uploadFailures = 0;
        // With no photos the review is published at once, with an empty picture list.
        if (photos == null || photos.isEmpty()) {
            publishReview();
        } else {
            presenter.uploadImages(TAG_UPLOAD, this, photos);
        }
    }

    private void publishReview() {
        ArrayList<TopicInfoListBean> tagRows = new ArrayList<>();
        float rating = 0;
        for (TopicInfoListBean row : detailAdapter.getTopicList()) {
            // A tag row is sent only if it has a rating or words. The overall rating is the
            // highest rating among the kept rows, truncated by the int cast: rows rated 3.5 and
            // 4.5 give 4, and no kept rows give 0.
            if (row.rating > 0 || !TextUtils.isEmpty(row.content)) {
                tagRows.add(row);
                rating = Math.max(rating, row.rating);
            }
        }
        // The arguments go out positionally as: serial, rating, purchase date, price, city, fuel
        // value, fuel unit, content, pictures, tags, car (trim) id, title.
        presenter.publishKobei(TAG_PUBLISH, presenter.getSerialId(), (int) rating, "", "", "", "", "", content,
                TextUtils.join(",", uploadedUrls), tagRows, presenter.getCarId(), presenter.getCarName());
    }

    @Override
    public void onImageUploaded(String tag, PictureUrlBeen data) {
        // Addresses are kept in arrival order, which may differ from the order in which the photos
        // were picked.
        uploadedUrls.add(data.url);
        checkUploads();
    }

    @Override
    public void onPublishError(String tag, Throwable t) {
        // Errors reported under any other tag are counted as upload failures, so checkUploads can
        // still reach its total.
        if (TAG_PUBLISH.equals(tag)) {
            LoadingDialogUtils.dismiss(this);
            ToastUtils.show("发布失败");
        } else {
            uploadFailures++;
            checkUploads();
        }
    }

    private void checkUploads() {
        List<LocalMedia> photos = photoFooter.getSelectedMedia();
        // Waits until every selected photo has reported. For example, with 3 photos where 2 upload
        // and 1 fails, the third report makes 2 + 1 = 3, and the attempt ends with the failure
        // toast instead of publishing.
        if (uploadedUrls.size() + uploadFailures < photos.size()) {
            return;
        }
        if (uploadFailures > 0) {
            LoadingDialogUtils.dismiss(this);
            ToastUtils.show("图片上传失败，请重新尝试");
        } else {
            publishReview();
        }
    }

    @Override
    public void onPublishSuccess(String tag, AddKobeiBeen data) {
        LoadingDialogUtils.dismiss(this);
        ToastUtils.show("发布成功，审核中");
        // Step one finishes on this RESULT_OK, which closes both steps.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUploadError(String tag, Throwable t) {
        // Ends the attempt without touching the upload counters; the next publish resets them.
        LoadingDialogUtils.dismiss(this);
        ToastUtils.show("发布失败");
    }
}
