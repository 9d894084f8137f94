/*
 * Builds the second half of a review as a RecyclerView of topic rows made from the draft's tags,
 * checks them with checkRows, then uploads new photos and publishes. A commit tap runs
 * onViewClicked, then uploadPictures, then one presenter upload per new picture. Each upload
 * answers in onRequestSuccess, and once all have answered, submit calls addKoBei or editKoBei,
 * whose success finishes the page. The publishing flag blocks a second tap while an attempt is
 * running. uploadResults, uploadedUrls and uploadTotal are shared by uploadPictures and the
 * callbacks, and uploadPictures resets them on each attempt.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarPublishAppraiseDetailPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarPublishDetailAdapter;
import com.ralvadex.carmodel.bean.TagBean;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.PictureUrlBeen;
import com.ralvadex.carmodel.bean.kobei.KobeiDraftbean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.CarModelStorage;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.widget.PublishPhotoFooter;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Second step of writing a review (opened by CarPublishAppraiseNewActivity.openDetailPage with the
 * first step's KobeiDraftbean): a title, the required topics with at least
 * CarPublishDetailAdapter.MAX_CONTENT_LENGTH characters each, at least three rated detail topics,
 * photos, then publishing.
 * <p>
 * It always closes with RESULT_OK: after publishing with "publishSuccess" true (the first step then
 * closes too), on back with the edited draft under the same extras it was opened with, so the
 * first step sends them again next time.
 */
public class CarPublishAppraiseDetailActivity extends BaseCarModelActivity<CarPublishAppraiseDetailPresenter>
        implements presenter2.RequestListener {
    /**
     * Extra keys shared with the first step. onBackPressed sends the edited draft back under these
     * same keys. The two topic-image strings are read here and returned unchanged.
     */
    public static final String EXTRA_DRAFT = "publishdetailintentdata";
    public static final String EXTRA_IMAGES = "publishimagelist";
    public static final String EXTRA_TOPIC_IMAGES = "mTopicImages";
    public static final String EXTRA_TOPIC_IMAGES_PATH = "mTopicImagesPath";
    public static final String EXTRA_HEADER_TITLE = "publishheadertitle";
    /**
     * Set only in the result that follows a successful add or edit.
     */
    public static final String EXTRA_PUBLISH_SUCCESS = "publishSuccess";

    /**
     * Upload tags are matched by this prefix because each one ends in the picture's index. The add
     * and edit tags are matched exactly.
     */
    static final String TAG_UPLOAD = "uploadImage";
    static final String TAG_ADD = "ADD_KOBEI_NEW";
    static final String TAG_EDIT = "EDIT_KOBEI_NEW";
    /** Rated detail topics needed before publishing ("以下点评细节,最少选择3项进行评价"). */
    static final int MIN_RATED_ITEMS = 3;
    /**
     * Only results with this request code and RESULT_OK reach the photo footer.
     */
    private static final int REQUEST_PICK = 188;

    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;

    /**
     * Never null after onCreate, because a missing extra gives an empty KobeiDraftbean.
     * onBackPressed writes the edited rows and picture paths into it.
     */
    private KobeiDraftbean draft;
    /**
     * Only read from the intent and handed back in onBackPressed. Nothing else here uses them.
     */
    private String topicImages;
    private String topicImagesPath;
    private CarPublishDetailAdapter adapter;
    private PublishPhotoFooter photoFooter;
    /** Upload results by picture index; complete when it holds uploadTotal entries. */
    private final HashMap<Integer, String> uploadResults = new HashMap<>();
    /**
     * The addresses joined into the pictures argument: first the pictures that were already
     * http(s) addresses, then the uploaded ones in index order.
     */
    private final List<String> uploadedUrls = new ArrayList<>();
    /**
     * The number of uploads started. onRequestSuccess submits once uploadResults holds this many
     * entries.
     */
    private int uploadTotal;
    /**
     * True from a commit tap until a failure or a publish success.
     */
    private boolean publishing;

    @Override
    public CarPublishAppraiseDetailPresenter createPresenter() {
        // Reuses a presenter that is already set rather than making a second one.
        return presenter != null ? presenter : new CarPublishAppraiseDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_publish_appraise_detail_activity);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        draft = (KobeiDraftbean) intent.getSerializableExtra(EXTRA_DRAFT);
        // Opening without a draft still works, with empty fields.
        if (draft == null) {
            draft = new KobeiDraftbean();
        }
        topicImages = intent.getStringExtra(EXTRA_TOPIC_IMAGES);
        topicImagesPath = intent.getStringExtra(EXTRA_TOPIC_IMAGES_PATH);
        String headerTitle = intent.getStringExtra(EXTRA_HEADER_TITLE);

        // The draft keeps the trim id as a string, so it is parsed to an int for the presenter.
        presenter.setSerierId(draft.serialId);
        presenter.setCarId(CommonUtils.parseIntSafe(draft.trimId));
        presenter.setCarTitle(draft.carName);
        presenter.setSeriesName(draft.carName);

        tvTitle.setText("写口碑");
        // The header shows the title passed by the first step. Without one it falls back to the
        // car name, or to empty text when that is null too.
        tvTitleContent.setText(TextUtils.isEmpty(headerTitle) ? (draft.carName == null ? "" : draft.carName) : headerTitle);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        adapter = new CarPublishDetailAdapter(this);
        // Rows are rebuilt from the tags each time, so text from an earlier visit is restored by
        // tag id, not by position.
        adapter.setTopics(buildRows(draft.mTagBeans, draft.tagInfoList));
        // Each change in content length recolours the commit button, keeping its colour in step
        // with checkRows.
        adapter.setContentLengthListener(new CarPublishDetailAdapter.OnContentLengthListener() {
            @Override
            public void onContentLengthChanged(int length) {
                refreshCommitState();
            }
        });
        rlList.setLayoutManager(new LinearLayoutManager(this));
        rlList.setAdapter(adapter);

        // The footer lives inside llFooter and gets a copy of the passed-in pictures, so it does
        // not share the intent's list.
        photoFooter = new PublishPhotoFooter(this, llFooter, presenter);
        llFooter.addView(photoFooter.getRootView());
        ArrayList<LocalMedia> images = intent.getParcelableArrayListExtra(EXTRA_IMAGES);
        if (images != null && !images.isEmpty()) {
            photoFooter.setPhotos(new ArrayList<>(images));
        }
        // Colours the button once for the rows as loaded, before any edit.
        refreshCommitState();
    }

    /**
     * Rows for CarPublishDetailAdapter: the title row, "必填内容" with one content row per default
     * tag (isDefault 1), then the detail header with one rating row per other tag. Content and
     * ratings of a returned draft are put back by tag id.
     */
    static List<TopicInfoListBean> buildRows(List<TagBean> tags, List<TopicInfoListBean> saved) {
        // Saved rows are keyed by tag id. The title row has no tag, so it is kept apart. If two
        // saved rows share a tag id, the later one wins.
        HashMap<Integer, TopicInfoListBean> savedById = new HashMap<>();
        String savedTitle = null;
        if (saved != null) {
            for (TopicInfoListBean row : saved) {
                if (row == null) {
                    continue;
                }
                if (row.type_id == CarPublishDetailAdapter.TYPE_HEADER_TITLE) {
                    savedTitle = row.title;
                } else {
                    savedById.put(row.tagId, row);
                }
            }
        }
        List<TopicInfoListBean> rows = new ArrayList<>();
        TopicInfoListBean titleRow = new TopicInfoListBean();
        titleRow.type_id = CarPublishDetailAdapter.TYPE_HEADER_TITLE;
        // On a first visit savedTitle is null, so the title row starts empty.
        titleRow.title = savedTitle;
        rows.add(titleRow);

        List<TopicInfoListBean> required = new ArrayList<>();
        List<TopicInfoListBean> details = new ArrayList<>();
        if (tags != null) {
            for (TagBean tag : tags) {
                if (tag == null) {
                    continue;
                }
                TopicInfoListBean row = new TopicInfoListBean();
                row.tagId = tag.tagId;
                row.name = tag.tagName;
                // tagRemark goes into mContent, while content holds what the user wrote.
                row.mContent = tag.tagRemark;
                TopicInfoListBean old = savedById.get(tag.tagId);
                if (old != null) {
                    row.content = old.content;
                    row.rating = old.rating;
                    // flag is true if the old row had flag, a rating above zero or any text.
                    // Example: old rating 0 with content "good" gives true.
                    row.flag = old.flag || old.rating > 0 || !TextUtils.isEmpty(old.content);
                }
                // isDefault 1 puts a tag under the required header. Any other value, including 0,
                // makes it a detail row.
                if (tag.isDefault == 1) {
                    row.type_id = CarPublishDetailAdapter.TYPE_HEADER;
                    required.add(row);
                } else {
                    row.type_id = CarPublishDetailAdapter.TYPE_ITEM;
                    details.add(row);
                }
            }
        }
        // A header row is added only when its section has rows, so with no tags the list holds
        // just the title row.
        if (!required.isEmpty()) {
            TopicInfoListBean header = new TopicInfoListBean();
            header.type_id = CarPublishDetailAdapter.TYPE_TITLE;
            rows.add(header);
            rows.addAll(required);
        }
        if (!details.isEmpty()) {
            TopicInfoListBean header = new TopicInfoListBean();
            header.type_id = CarPublishDetailAdapter.TYPE_TITLE_TWO;
            rows.add(header);
            rows.addAll(details);
        }
        return rows;
    }

    /**
     * Why the rows can't be published yet, or null when they can: every required topic needs
     * MAX_CONTENT_LENGTH characters and at least MIN_RATED_ITEMS detail topics a rating.
     */
    static String checkRows(List<TopicInfoListBean> rows) {
        int rated = 0;
        int detailCount = 0;
        if (rows != null) {
            for (TopicInfoListBean row : rows) {
                if (row.type_id == CarPublishDetailAdapter.TYPE_HEADER) {
                    // The trimmed length counts, so spaces alone never reach the minimum. The
                    // first short required row in list order is the one reported.
                    int length = row.content == null ? 0 : row.content.trim().length();
                    if (length < CarPublishDetailAdapter.MAX_CONTENT_LENGTH) {
                        return "请填写" + (row.name == null ? "" : row.name) + "，至少"
                                + CarPublishDetailAdapter.MAX_CONTENT_LENGTH + "个字";
                    }
                } else if (row.type_id == CarPublishDetailAdapter.TYPE_ITEM) {
                    detailCount++;
                    if (row.rating > 0) {
                        rated++;
                    }
                }
            }
        }
        // The need is capped by the number of detail rows. With 2 detail rows both must be rated,
        // and with 0 none. With 5 rows and 2 rated, min(3,5)=3 > 2, so the message is returned.
        if (rated < Math.min(MIN_RATED_ITEMS, detailCount)) {
            return "点评细节最少选择" + MIN_RATED_ITEMS + "项进行评价";
        }
        return null;
    }

    /**
     * The topics that are sent: required rows and rated or written detail rows, numbered from 1.
     */
    static ArrayList<TopicInfoListBean> collectTopics(List<TopicInfoListBean> rows) {
        ArrayList<TopicInfoListBean> list = new ArrayList<>();
        if (rows == null) {
            return list;
        }
        for (TopicInfoListBean row : rows) {
            // Required rows are sent even without text, since checkRows has already rejected short
            // ones. Detail rows are sent only with a rating or text.
            boolean send = row.type_id == CarPublishDetailAdapter.TYPE_HEADER
                    || (row.type_id == CarPublishDetailAdapter.TYPE_ITEM
                    && (row.rating > 0 || !TextUtils.isEmpty(row.content)));
            if (send) {
                // sort is set on the clone, not on the adapter's own row.
                TopicInfoListBean copy = (TopicInfoListBean) row.clone();
                // Numbers run 1, 2, 3 over the sent rows only, so skipped detail rows leave no
                // gaps.
                copy.sort = list.size() + 1;
                list.add(copy);
            }
        }
        return list;
    }

    /**
     * Returns the trimmed title of the first title row, or empty text when there is none or its
     * title is null.
     */
    private String getReviewTitle() {
        List<TopicInfoListBean> rows = adapter.getTopics();
        if (rows != null) {
            for (TopicInfoListBean row : rows) {
                if (row.type_id == CarPublishDetailAdapter.TYPE_HEADER_TITLE) {
                    return row.title == null ? "" : row.title.trim();
                }
            }
        }
        return "";
    }

    /** The required topics' texts, one a line: the review's main content. */
    private String getMainContent(List<TopicInfoListBean> topics) {
        // Example: required texts "A" and "B" give "A\nB". Empty texts are skipped and add no
        // blank line.
        StringBuilder sb = new StringBuilder();
        for (TopicInfoListBean topic : topics) {
            if (topic.type_id == CarPublishDetailAdapter.TYPE_HEADER && !TextUtils.isEmpty(topic.content)) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(topic.content);
            }
        }
        return sb.toString();
    }

    private void refreshCommitState() {
        // Only the colour changes. The button stays clickable, and onViewClicked shows checkRows'
        // reason instead.
        boolean ready = checkRows(adapter.getTopics()) == null;
        tvCommit.setTextColor(getResources().getColor(ready ? R.color.carmodel_c_3377FF : R.color.carmodel_c_CCCCCC));
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Taps are ignored while an upload or publish is running.
        if (publishing) {
            return;
        }
        String problem = checkRows(adapter.getTopics());
        if (problem != null) {
            ToastUtils.show(problem);
            return;
        }
        // The flag is set before the dialog and the uploads start. onRequestFail and a publish
        // success clear it.
        publishing = true;
        LoadingDialogUtils.show(this, "发布中");
        uploadPictures();
    }

    /**
     * Pictures that already carry an address (from a loaded topic) are sent as they are; the
     * others are uploaded first, one request each, tagged "uploadImage" plus their index.
     */
    private void uploadPictures() {
        // Both collections are cleared, so a retry after a failure starts fresh.
        uploadedUrls.clear();
        uploadResults.clear();
        List<LocalMedia> media = photoFooter.getSelectedMedia();
        List<LocalMedia> toUpload = new ArrayList<>();
        if (media != null) {
            for (LocalMedia m : media) {
                String path = m == null ? null : m.getPath();
                // Media without a path go into neither list.
                if (path == null) {
                    continue;
                }
                if (path.startsWith("http://") || path.startsWith("https://")) {
                    uploadedUrls.add(path);
                } else {
                    toUpload.add(m);
                }
            }
        }
        // Counted before any upload starts, so the callbacks can tell when all have answered.
        uploadTotal = toUpload.size();
        if (uploadTotal == 0) {
            // With nothing to upload, publishing goes straight on.
            submit();
        } else {
            // The tags that come back are TAG_UPLOAD plus the picture's index in toUpload, and
            // onRequestSuccess reads that index back.
            presenter.uploadImages(this, TAG_UPLOAD, this, toUpload);
        }
    }

    /**
     * Publishes, or edits when the draft came from an earlier review (guid and topic id set). The
     * presenter hands its arguments to the model by position; the names below are what the model
     * sends them as.
     */
    private void submit() {
        // uploadedUrls must be complete before this runs, because the pictures string is joined
        // from it.
        ArrayList<TopicInfoListBean> topics = collectTopics(adapter.getTopics());
        String pictures = TextUtils.join(",", uploadedUrls);
        String title = getReviewTitle();
        // Content is built from the collected copies, which still hold the required rows' text.
        String content = getMainContent(topics);
        int trimId = CommonUtils.parseIntSafe(draft.trimId);
        presenter.setSerierId(draft.serialId);
        // Sent as the video list.
        presenter.setTopicName(draft.videoId == null ? "" : draft.videoId);
        // Editing needs both a guid and a positive topic id. Otherwise a new review is added under
        // the serial id.
        if (!TextUtils.isEmpty(draft.guid) && draft.topicId > 0) {
            presenter.editKoBei(TAG_EDIT, this, draft.topicId,
                    /* rating */ draft.tipStore,
                    /* purchase date */ draft.buyCarDate,
                    /* purchase price */ draft.carPrice,
                    /* city id */ draft.cityId,
                    /* fuel value */ draft.carFuel,
                    /* fuel unit */ draft.fuelUnit,
                    /* content */ content,
                    /* guid */ draft.guid,
                    /* serial id */ draft.serialId,
                    /* pictures */ pictures,
                    topics,
                    /* trim id */ trimId,
                    /* share title */ title);
        } else {
            presenter.addKoBei(TAG_ADD, this, draft.serialId,
                    /* rating */ draft.tipStore,
                    /* purchase date */ draft.buyCarDate,
                    /* purchase price */ draft.carPrice,
                    /* city id */ draft.cityId,
                    /* fuel value */ draft.carFuel,
                    /* fuel unit */ draft.fuelUnit,
                    /* content */ content,
                    /* pictures */ pictures,
                    topics,
                    /* trim id */ trimId,
                    /* share title */ title);
        }
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        if (tag == null) {
            return;
        }
        if (tag.startsWith(TAG_UPLOAD)) {
            // Example: the tag "uploadImage2" gives index 2.
            int index = CommonUtils.parseIntSafe(tag.substring(TAG_UPLOAD.length()));
            // Only the first picture in the result is used. An empty or different result is stored
            // as null, so the count still completes.
            if (result instanceof List && !((List<?>) result).isEmpty()
                    && ((List<?>) result).get(0) instanceof PictureUrlBeen) {
                uploadResults.put(index, ((PictureUrlBeen) ((List<?>) result).get(0)).url);
            } else {
                uploadResults.put(index, null);
            }
            // Submitting waits until every upload has answered. Answers may arrive in any order
            // and are put back in index order.
            if (uploadResults.size() == uploadTotal) {
                for (int i = 0; i < uploadTotal; i++) {
                    String url = uploadResults.get(i);
                    // Uploads that gave a null or empty address are dropped, so publishing goes on
                    // with fewer pictures.
                    if (!TextUtils.isEmpty(url)) {
                        uploadedUrls.add(url);
                    }
                }
                submit();
            }
        } else if (TAG_ADD.equals(tag) || TAG_EDIT.equals(tag)) {
            publishing = false;
            LoadingDialogUtils.dismiss(this);
            ToastUtils.show("发布成功,审核结果将通过消息告知");
            // The stored draft is cleared only after a publish succeeds.
            CarModelStorage.clearKobeiDraft(this);
            Intent data = new Intent();
            // This flag tells the first step to close as well.
            data.putExtra(EXTRA_PUBLISH_SUCCESS, true);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Any failure, upload or publish, ends the attempt. Another tap starts over from
        // uploadPictures.
        publishing = false;
        LoadingDialogUtils.dismiss(this);
        if (tag != null && tag.startsWith(TAG_UPLOAD)) {
            ToastUtils.show("网络异常，图片上传失败");
        } else {
            ToastUtils.show("发布失败，请稍后重试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the photos as they were.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            photoFooter.setPhotosFromIntent(data);
        }
    }

    /**
     * Hands the edited topics and pictures back so the first step keeps them.
     */
    @Override
    public void onBackPressed() {
        // Checks adapter and photoFooter for null in case this runs before onCreate has assigned
        // them.
        List<TopicInfoListBean> rows = adapter == null ? null : adapter.getTopics();
        if (rows != null) {
            ArrayList<TopicInfoListBean> kept = new ArrayList<>();
            for (TopicInfoListBean row : rows) {
                // Only title, required and detail rows are kept. The two header rows are dropped
                // because buildRows makes them again.
                if (row.type_id == CarPublishDetailAdapter.TYPE_HEADER_TITLE
                        || row.type_id == CarPublishDetailAdapter.TYPE_HEADER
                        || row.type_id == CarPublishDetailAdapter.TYPE_ITEM) {
                    kept.add(row);
                }
            }
            draft.tagInfoList = kept;
        }
        Intent data = new Intent();
        ArrayList<LocalMedia> media = new ArrayList<>();
        if (photoFooter != null && photoFooter.getSelectedMedia() != null) {
            media.addAll(photoFooter.getSelectedMedia());
            List<String> paths = new ArrayList<>();
            for (LocalMedia m : media) {
                if (m != null && m.getPath() != null) {
                    paths.add(m.getPath());
                }
            }
            // picList holds all paths joined by commas, including http addresses of pictures that
            // were loaded.
            draft.picList = TextUtils.join(",", paths);
        }
        // Extras go back under the keys the page was opened with, so the first step can pass them
        // in again unchanged.
        data.putExtra(EXTRA_DRAFT, draft);
        data.putParcelableArrayListExtra(EXTRA_IMAGES, media);
        data.putExtra(EXTRA_TOPIC_IMAGES, topicImages);
        data.putExtra(EXTRA_TOPIC_IMAGES_PATH, topicImagesPath);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }
}
