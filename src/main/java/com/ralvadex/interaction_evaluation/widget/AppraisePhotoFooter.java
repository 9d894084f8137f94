/*
 * Manages the photo and video grid in the footer of the appraisal publish screen. One list of
 * beans, items, mirrors the adapter: photos (type 1), an add-photo tile (type 2), a video
 * upload-status tile (type 3, inserted at index 0) and a record-video tile (type 4). Most changes
 * edit items and then clear and refill the adapter from it. Picker results go into selectedMedia,
 * are resolved into photoPaths (preferring remoteUrls by index) and rebuilt into items. Video
 * publish callbacks from ModuleBridge update uploadStatus, the presenter's appraise fields and the
 * type-3 tile.
 */
package com.ralvadex.interaction_evaluation.widget;

import presenter2.AppraisePublishPresenter;
import presenter2.ModuleBridge;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.activity.CarPublishAppraiseDetailActivity;
import com.ralvadex.interaction_evaluation.adapter.CarPublishAppraiseAdapter;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.interaction_evaluation.utils.CollectionUtil;
import com.ralvadex.interaction_evaluation.utils.EventorUtils2;
import com.ralvadex.interaction_evaluation.utils.PictureGalleryLauncher;
import com.ralvadex.interaction_evaluation.utils.UserInfoUtils;
import com.ralvadex.interaction_evaluation.utils.SpaceItemDecoration;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.interaction_evaluation.widget.multimodalitylist.inc.OnItemClickListener;
import com.ralvadex.libcommon.services.VideoPublishService;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价发布页 Footer 封装
 * 管理图片/视频的选择、显示、删除、上传状态和提示文案
 */
public class AppraisePhotoFooter {

    /**
     * Used as the context for views, resources, the adapter and the picker and gallery launchers.
     */
    private CarPublishAppraiseDetailActivity detailActivity; // 所属Activity
    private CarPublishAppraiseAdapter adapter;
    private RecyclerView recyclerView;
    private View footerView;
    private GridLayoutManager layoutManager;
    /**
     * Source of truth for the grid; every entry is cast to
     * MultiTypeCarPublishAppraisePhotoItemBean when read, and the adapter is refilled from this
     * list after structural edits.
     */
    private List<IBaseBean> items = new ArrayList<>();

    /** 更新数据的外部接口 */
    private AppraisePublishPresenter presenter;

    /** 发布图片列表 */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Display path for each selected item in selectedMedia order, rebuilt by syncPhotoPaths and
     * handed to the gallery viewer, so it stays index-aligned with selectedMedia.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    /** 优先使用的图片地址列表 */
    public ArrayList<String> remoteUrls = new ArrayList<>();
    /** 图片添加容器 */
    public FrameLayout photoContainer;

    /**
     * Set to 1 when a video upload starts, 2 on success, 3 on failure and back to 0 when the
     * upload tile is removed.
     */
    private int uploadStatus;
    /**
     * Written-text length that picks the hint tier in updateHintText; starts at 0.
     */
    int textLength = 0;
    private String rewardHint = "有机会获得百元京东卡";

    /** 图片数量变化监听 */
    public interface OnPhotoCountChangeListener { void onPhotoCountChanged(int count); }
    /**
     * Optional; onPhotoCountChanged does nothing while this is null.
     */
    private OnPhotoCountChangeListener countListener;

    // ==================== 初始化 ====================

    /**
     * 初始化Footer视图
     */
    public AppraisePhotoFooter(CarPublishAppraiseDetailActivity activity, ViewGroup parent, AppraisePublishPresenter presenter) {
        this.detailActivity = activity;
        // Inflated with the parent's layout params but not attached (attachToRoot false); it is
        // exposed through getFooterView.
        footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.interaction_evaluation_publish_detail_footer, parent, false);
        this.presenter = presenter;

        // Must be looked up before initPhotoList runs, because that method adds the RecyclerView
        // into this container.
        photoContainer = footerView.findViewById(R.id.car_photo_content);
        initPhotoList();
    }

    public void initPhotoList() {
        float spaceNum = detailActivity.getResources().getDimension(R.dimen.x5);
        SpaceItemDecoration decoration= new SpaceItemDecoration((int) spaceNum);
        recyclerView = new RecyclerView(detailActivity);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Three tiles per row.
        layoutManager = new GridLayoutManager(detailActivity, 3);

        recyclerView.setLayoutManager(layoutManager);
        // 关闭嵌套滚动
        recyclerView.setNestedScrollingEnabled(false);
        // This first getAdapter call creates the adapter lazily.
        recyclerView.setAdapter(getAdapter());

        photoContainer.addView(recyclerView);
        // The starting grid is the add-photo tile with selectSize 0, followed by the record-video
        // tile.
        setupDefaultItems(0);
        getAdapter().addData(items);
        setupAdapterListener();
    }

    // ==================== 相册/选择逻辑 ====================

    /**
     * 获取图片选择器返回的数据
     */
    public void setPhotosFromIntent(Intent data) {
        // photoPaths is cleared here because syncPhotoPaths only appends to it.
        selectedMedia.clear();
        photoPaths.clear();
        selectedMedia = PictureSelector.obtainMultipleResult(data);
        // The listener hears the new count before paths and tiles are rebuilt.
        onPhotoCountChanged(selectedMedia.size());
        syncPhotoPaths();
        updateHintText();
    }

    /**
     * Adopts the caller's list object as selectedMedia, so later edits here also change it; unlike
     * setPhotosFromIntent, it does not notify the count listener.
     */
    public void setPhotos(List<LocalMedia> selectedMedia1){
        selectedMedia.clear();
        selectedMedia=selectedMedia1;
        photoPaths.clear();
        syncPhotoPaths();
        updateHintText();
    }

    /**
     * Appends to the current selection and re-resolves every path from scratch; neither the hint
     * nor the count listener is updated.
     */
    public void addPhotos(List<LocalMedia> selectedMedia1){
        selectedMedia.addAll(selectedMedia1);
        photoPaths.clear();
        syncPhotoPaths();
    }


    /**
     * 更新提示文案
     */
    private void updateHintText() {
        // Tiers by text length: under 30 asks for the minimum, under 50 offers coins, under 200
        // asks for text and photos up to five, and beyond that asks only for photos.
        if (textLength < 30) {
            // With textLength 0 the text is "加油，还差30个字即可发布"; the span from 5 to length-6 colours
            // just the number "30".
            SpannableString sp = new SpannableString("加油，还差" + (30 - textLength) + "个字即可发布");
            sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(detailActivity, R.color.interaction_evaluation_3377FF)),
                    5, sp.length() - 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (textLength < 50) {
            // The last nine characters, "有机会赢取50车币", are the part that gets coloured.
            SpannableString sp = new SpannableString("再写" + (50 - textLength) + "个字，有机会赢取50车币");
            sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(detailActivity, R.color.interaction_evaluation_3377FF)),
                    sp.length() - 9, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (textLength < 200) {
            // With textLength 120 and 2 photos, h is "再写80个字，加3爱车图片，" and only the appended
            // rewardHint is coloured.
            if (selectedMedia.size() < 5) {
                String h = "再写" + (200 - textLength) + "个字，加" + (5 - selectedMedia.size()) + "爱车图片，";
                String h2 = h + rewardHint;
                SpannableString sp = new SpannableString(h2);
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(detailActivity, R.color.interaction_evaluation_3377FF)),
                        h.length(), h2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                String h = "再写" + (200 - textLength) + "个字，";
                String h2 = h + rewardHint;
                SpannableString sp = new SpannableString(h2);
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(detailActivity, R.color.interaction_evaluation_3377FF)),
                        h.length(), h2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            if (selectedMedia.size() < 5) {
                String h = "再加" + (5 - selectedMedia.size()) + "爱车图片，";
                String h2 = h + rewardHint;
                SpannableString sp = new SpannableString(h2);
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(detailActivity, R.color.interaction_evaluation_3377FF)),
                        h.length(), h2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // Five or more photos and at least 200 characters: "已写250字" colours the number
                // between index 2 and the final character.
                SpannableString sp = new SpannableString("已写" + textLength + "字");
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(detailActivity, R.color.interaction_evaluation_3377FF)),
                        2, sp.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * 同步图片路径，并重建列表
     */
    private void syncPhotoPaths() {
        // 更新数据
        if (!CollectionUtil.isEmpty(selectedMedia)) {
            // With 3 selected items and 1 remote URL, the result is [remote0, local1, local2]: a
            // remote URL wins whenever one exists at the same index.
            for (int i = 0; i < selectedMedia.size(); i++) {
                int sizeRemoteUrl = remoteUrls.size();
                if (sizeRemoteUrl > 0 && i < sizeRemoteUrl) {
                    photoPaths.add(remoteUrls.get(i));
                } else {
                    photoPaths.add(selectedMedia.get(i).getPath());
                }
            }
        }
        // 更新集合
        if (!CollectionUtil.isEmpty(selectedMedia)) {
            rebuildItems();
        }
    }

    /**
     * Builds a photo tile whose url follows the same remote-first rule as syncPhotoPaths.
     */
    private void addPhotoItem(int position) {

        MultiTypeCarPublishAppraisePhotoItemBean item = new MultiTypeCarPublishAppraisePhotoItemBean();
        item.type_id = 1;
        item.type = 1;
        int remoteUrlSize = remoteUrls.size();
        if (remoteUrlSize > 0 && position < remoteUrlSize) {
            item.url = remoteUrls.get(position);
        } else {
            item.url = selectedMedia.get(position).getPath();
        }
        items.add(item);
    }

    /**
     * selectSize records how many photos are already chosen when the tile is shown.
     */
    private void addPickItem(int selectSize) {

        MultiTypeCarPublishAppraisePhotoItemBean pickItem = new MultiTypeCarPublishAppraisePhotoItemBean();
        pickItem.type_id = 1;
        pickItem.type = 2;
        pickItem.selectSize = selectSize;
        items.add(pickItem);
    }

    private void addVideoItem() {
        MultiTypeCarPublishAppraisePhotoItemBean videoItem = new MultiTypeCarPublishAppraisePhotoItemBean();
        videoItem.type_id = 2;
        videoItem.type = 4;
        items.add(videoItem);
    }

    /**
     * 重建列表
     */
    private void rebuildItems() {
        // Both guards are needed because items.get(0) below assumes at least one tile.
        if (CollectionUtil.isEmpty(selectedMedia)) return;
        if (CollectionUtil.isEmpty(items)) return;

        MultiTypeCarPublishAppraisePhotoItemBean itemFirst = (MultiTypeCarPublishAppraisePhotoItemBean) items.get(0);
        // A leading upload tile (type 3) is kept and only the tiles after it are rebuilt;
        // otherwise the list is rebuilt from scratch.
        if (3 == itemFirst.type) {
            // The loop stops at index 1, so the upload tile at index 0 survives.
            for (int i = items.size() - 1; i > 0; i--) {
                items.remove(i);
            }
            int size = selectedMedia.size();
            for (int i = 0; i < size; i++) {
                addPhotoItem(i);
                // After the last photo an add-photo tile follows unless nine are chosen; this
                // branch adds no record-video tile. Example: 4 photos give [upload, p, p, p, p,
                // pick].
                if (i == size - 1 && 9 != size) {
                    addPickItem(size);
                }
            }
            getAdapter().clearData();
            getAdapter().addData(items);
        } else {
            // Without an upload tile, 4 photos give [p, p, p, p, pick(selectSize 4), video], while
            // 9 photos give nine photos followed only by the video tile.
            items.clear();
            int size = selectedMedia.size();
            for (int i = 0; i < size; i++) {
                addPhotoItem(i);
                if (i == size - 1) {
                    if (9 == size) {
                        addVideoItem();
                    } else {
                        setupDefaultItems(size);
                    }
                }
            }
            getAdapter().clearData();
            getAdapter().addData(items);
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    /**
     * 设置列表点击事件
     */
    private void setupAdapterListener() {
        getAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                if (item instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
                    int type = ((MultiTypeCarPublishAppraisePhotoItemBean) item).type;
                    if (1 == type) { // 照片回显
                        // An upload item at the head shifts photos by one, so position is adjusted
                        // before indexing photoPaths.
                        int photoIndex = position;
                        // The upload tile is always at index 0 when present, so checking the head
                        // is enough.
                        if (!CollectionUtil.isEmpty(items) && 3 == ((MultiTypeCarPublishAppraisePhotoItemBean) items.get(0)).type) {
                            photoIndex = position - 1;
                        }
                        // Opens the viewer over photoPaths at the tapped photo's index.
                        PictureGalleryLauncher.openGallery(detailActivity, photoPaths, photoIndex, false);
                    } else if (2 == type) { // 照片上传
                        // Analytics event tagged with the presenter's serial id.
                        EventorUtils2.trackCarModelClick("tupianshangchuan", presenter.getSerialId());
                        // Reopens the image picker with the current selection passed in.
                        PictureGalleryLauncher.openPictureSelector(detailActivity,
                                PictureMimeType.ofImage(), true,
                                selectedMedia,
                                2,
                                9,
                                1,
                                188);
                    } else if (3 == type) { // 上传失败后重新上传视频
                        // Only the head tile in the failed state (3) reacts; the listener is
                        // registered before republishing so that the republish callbacks reach
                        // this footer.
                        if (position == 0 && !CollectionUtil.isEmpty(items) && 3 == ((MultiTypeCarPublishAppraisePhotoItemBean) items.get(0)).cuttentStatus) {
                            startUpload(position);
                            ModuleBridge.republishVideo();
                        }
                    } else if (4 == type) { // 录制并上传视频
                        EventorUtils2.trackCarModelClick("shipinshangchuan", presenter.getSerialId());
                        // Each missing value becomes an empty string; for example, a user with no
                        // car name gets the title "<user>的用车点评".
                        String userName = TextUtils.isEmpty(UserInfoUtils.getUserName()) ? "" : UserInfoUtils.getUserName();
                        String carName = TextUtils.isEmpty(presenter.getCarName()) ? "" : presenter.getCarName();
                        String serialName = TextUtils.isEmpty(presenter.getSerialName()) ? "" : presenter.getSerialName();
                        String serialId = TextUtils.isEmpty(presenter.getSerialId()) ? "" : presenter.getSerialId();
                        String title = userName + "的" + carName + "用车点评";
                        ModuleBridge.startVideoRecord(detailActivity, serialName, serialId, title, -1);
                        // The tapped position is captured so onStart can replace this record-video
                        // tile with an upload tile.
                        startUpload(position);
                    }
                }
            }
        });
    }

    /**
     * Returns 0 to 3, as described on the uploadStatus field.
     */
    public int getUploadStatus() {
        return uploadStatus;
    }

    /**
     * position is the grid index of the tapped tile; every callback below uses it to place or
     * update the upload tile.
     */
    private void startUpload(int position) {
        ModuleBridge.setVideoPublishListener(new VideoPublishService.PublishListener() {
            @Override
            public void onProgress(long progress, long maxSize) {
                // Computed in long before the int cast, so large byte counts do not overflow; for
                // example, 512 of 2048 gives 25.
                int percentage = (int) (progress * 100 / maxSize);
                updateUploadProgress(1, percentage, position);
            }

            @Override
            public void onSuccess(String videoId, String videoUrl, String coverUrl) {
                // The presenter receives the video id as tag, the video URL as content and the
                // cover URL as source.
                uploadStatus = 2;
                presenter.setAppraiseTag(videoId);
                presenter.setAppraiseContent(videoUrl);
                presenter.setAppraiseSource(coverUrl);
                updateUploadProgress(2, 0, position);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFailure() {
                uploadStatus = 3;
                updateHintText();
                refreshState();
                // The tile is updated before the presenter's content is cleared, so it keeps the
                // last URL it was given.
                updateUploadProgress(3, 0, position);
                presenter.setAppraiseContent("");

            }

            @Override
            public void onStart(String videoPath, String coverPath) {
                // Content must be set first, because insertUploadItem copies
                // presenter.getAppraiseContent() into the new tile's url.
                presenter.setAppraiseContent(videoPath);
                insertUploadItem(position, 1);
                uploadStatus = 1;
                updateHintText();
                refreshState();
            }
        });
    }

    public void refreshState() {
        isUploading();
    }

    /**
     * Updates the head upload tile in place and refreshes only index 0, without refilling the
     * adapter.
     */
    private void updateUploadProgress(int status, int progress, int position) {
        if (CollectionUtil.isEmpty(items)) return;
        MultiTypeCarPublishAppraisePhotoItemBean firstItem =
                (MultiTypeCarPublishAppraisePhotoItemBean) items.get(0);
        if (3 == firstItem.type) {
            firstItem.cuttentStatus = status;
            firstItem.progress = progress;
            firstItem.url = presenter.getAppraiseContent();
            getAdapter().updateItem(0, firstItem);
        } else {
            // With no upload tile at the head, a new one is inserted in status 1, whatever status
            // was passed.
            insertUploadItem(position, 1);
        }
    }

    /**
     * Drops the tile at index 1 if it is a video or upload tile, then puts a new upload tile with
     * the given status at index 0 and refills the adapter.
     */
    public void addUploadItem(int status) {
        if (!CollectionUtil.isEmpty(items) && 1 < items.size()) {
            MultiTypeCarPublishAppraisePhotoItemBean itemTwo = (MultiTypeCarPublishAppraisePhotoItemBean) items.get(1);
            if (4 == itemTwo.type || 3 == itemTwo.type) {
                items.remove(1);
            }
        }
        MultiTypeCarPublishAppraisePhotoItemBean uploadItem = new MultiTypeCarPublishAppraisePhotoItemBean();
        uploadItem.type = 3;
        uploadItem.type_id = 2;
        uploadItem.cuttentStatus = status;
        uploadItem.url = presenter.getAppraiseContent();
        uploadItem.progress = 0;
        items.add(0, uploadItem);
        getAdapter().clearData();
        getAdapter().addData(items);
    }

    /**
     * Example: in [p, p, pick, video], tapping the video at position 3 removes it and prepends the
     * upload tile, giving [upload, p, p, pick].
     */
    public void insertUploadItem(int position, int status) {
        if (!CollectionUtil.isEmpty(items) && position < items.size()) {
            MultiTypeCarPublishAppraisePhotoItemBean itemAtPosition =
                    (MultiTypeCarPublishAppraisePhotoItemBean) items.get(position);
            if (4 == itemAtPosition.type || 3 == itemAtPosition.type) {
                items.remove(position);
            }
        }
        MultiTypeCarPublishAppraisePhotoItemBean uploadItem = new MultiTypeCarPublishAppraisePhotoItemBean();
        uploadItem.type = 3;
        uploadItem.type_id = 2;
        uploadItem.cuttentStatus = status;
        uploadItem.url = presenter.getAppraiseContent();
        uploadItem.progress = 0;
        items.add(0, uploadItem);
        getAdapter().clearData();
        getAdapter().addData(items);
    }

    /**
     * Appends to items rather than replacing it, so callers must start from an empty or cleared
     * list.
     */
    private void setupDefaultItems(int selectSize) {
        MultiTypeCarPublishAppraisePhotoItemBean pickItem = new MultiTypeCarPublishAppraisePhotoItemBean();
        pickItem.type_id = 1;
        pickItem.type = 2;
        pickItem.selectSize = selectSize;
        MultiTypeCarPublishAppraisePhotoItemBean videoItem = new MultiTypeCarPublishAppraisePhotoItemBean();
        videoItem.type_id = 2;
        videoItem.type = 4;
        items.add(pickItem);
        items.add(videoItem);
    }

    /**
     * Lazily created on first use; later calls return the same adapter.
     */
    private CarPublishAppraiseAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CarPublishAppraiseAdapter(detailActivity, detailActivity);
        }
        return adapter;
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * 移除图片
     */
    public void removePhoto(Object object) {
        // Removes the tile at the bean's own position and, for photos, the matching entries in
        // selectedMedia, photoPaths and remoteUrls.
        if (object != null && object instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
            MultiTypeCarPublishAppraisePhotoItemBean element = (MultiTypeCarPublishAppraisePhotoItemBean) object;
            // The position is read from the bean itself, so it must match the bean's index in
            // items.
            int position = element.position;
            int type = element.type;
            if (CollectionUtil.isEmpty(items)) return;
            try {
                if (position < items.size()) {
                    int size = items.size();
                    // Removing the upload tile appends a record-video tile and resets the
                    // presenter's three appraise fields and uploadStatus.
                    if (3 == type) {
                        if (size > 0) {
                            MultiTypeCarPublishAppraisePhotoItemBean addRecordItem = new MultiTypeCarPublishAppraisePhotoItemBean();
                            addRecordItem.type_id = 2;
                            addRecordItem.type = 4;
                            items.add(addRecordItem);
                        }
                        presenter.setAppraiseContent("");
                        presenter.setAppraiseTag("");
                        presenter.setAppraiseSource("");
                        uploadStatus = 0;
                    } else if (1 == type) {
                        // At nine photos there is no add-photo tile, so one is restored, placed at
                        // the index findPhotoIndexOfType4 returns when that index is non-negative.
                        if (size > 0 && selectedMedia.size() == 9) {
                            int type4Pos = presenter.findPhotoIndexOfType4(items);
                            if (type4Pos >= 0) {
                                MultiTypeCarPublishAppraisePhotoItemBean addPicItem = new MultiTypeCarPublishAppraisePhotoItemBean();
                                addPicItem.type_id = 1;
                                addPicItem.type = 2;
                                items.add(type4Pos, addPicItem);
                            } else {
                                MultiTypeCarPublishAppraisePhotoItemBean addPicItem = new MultiTypeCarPublishAppraisePhotoItemBean();
                                addPicItem.type_id = 1;
                                addPicItem.type = 2;
                                items.add(addPicItem);
                            }
                        }
                    }
                    // Runs after any tile is appended, so position still points at the tapped tile
                    // as long as the insertion is after it.
                    items.remove(position);
                }
                // The head of the already-shortened items decides the offset: photo first means no
                // shift, upload first means position minus one, and add-photo first means the last
                // photo was just removed.
                if (1 == type) {
                    if (position <= selectedMedia.size() && !CollectionUtil.isEmpty(items)) {
                        MultiTypeCarPublishAppraisePhotoItemBean firstItem = (MultiTypeCarPublishAppraisePhotoItemBean) items.get(0);
                        if (1 == firstItem.type) {
                            if (position >= 0 && position < selectedMedia.size()) {
                                selectedMedia.remove(position);
                            }
                        } else if (3 == firstItem.type) {
                            int adjustedPos = position - 1;
                            if (adjustedPos >= 0 && adjustedPos < selectedMedia.size()) {
                                selectedMedia.remove(adjustedPos);
                            }
                        } else if (2 == firstItem.type) {
                            // Example: in [p, pick, video], removing index 0 leaves pick at the
                            // head, and the single remaining selection is dropped.
                            if (selectedMedia != null && selectedMedia.size() == 1) {
                                selectedMedia.remove(0);
                            }
                        }
                    }
                    if (position <= photoPaths.size() && !CollectionUtil.isEmpty(items)) {
                        MultiTypeCarPublishAppraisePhotoItemBean firstItem = (MultiTypeCarPublishAppraisePhotoItemBean) items.get(0);
                        if (1 == firstItem.type) {
                            if (position >= 0 && position < photoPaths.size()) {
                                photoPaths.remove(position);
                            }
                        } else if (3 == firstItem.type) {
                            int adjustedPos = position - 1;
                            if (adjustedPos >= 0 && adjustedPos < photoPaths.size()) {
                                photoPaths.remove(adjustedPos);
                            }
                        } else if (2 == firstItem.type) {
                            if (photoPaths.size() == 1) {
                                photoPaths.remove(0);
                            }
                        }
                    }
                    if (position <= remoteUrls.size() && !CollectionUtil.isEmpty(items)) {
                        MultiTypeCarPublishAppraisePhotoItemBean firstItem = (MultiTypeCarPublishAppraisePhotoItemBean) items.get(0);
                        if (1 == firstItem.type) {
                            if (position >= 0 && position < remoteUrls.size()) {
                                remoteUrls.remove(position);
                            }
                        } else if (3 == firstItem.type) {
                            int adjustedPos = position - 1;
                            if (adjustedPos >= 0 && adjustedPos < remoteUrls.size()) {
                                remoteUrls.remove(adjustedPos);
                            }
                        } else if (2 == firstItem.type) {
                            if (!remoteUrls.isEmpty()) {
                                remoteUrls.remove(0);
                            }
                        }
                    }
                }
                // The adapter is refilled only when position was within its current data.
                if (position < getAdapter().getData().size()) {
                    getAdapter().clearData();
                    getAdapter().addData(items);
                }
                // The listener hears the count of photos that remain.
                onPhotoCountChanged(selectedMedia.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public boolean isUploading() {
        return false;
    }

    /**
     * Forwards the count only when a listener is set.
     */
    public void onPhotoCountChanged(int count) {
        if (countListener != null) countListener.onPhotoCountChanged(count);
    }

    public void setPhotoCountListener(OnPhotoCountChangeListener listener) {
        this.countListener = listener;
    }
}
