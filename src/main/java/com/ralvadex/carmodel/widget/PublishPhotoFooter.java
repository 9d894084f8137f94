/*
 * Builds and maintains a three-column photo grid whose beans (photos, an add-image entry, a
 * record-video entry and an uploading-video entry) live in items and are pushed to a lazily
 * created adapter. setPhotosFromIntent, setPhotos and addPhotos refill selectedPaths from
 * uploadedUrls or local paths and then rebuild items. removeItem and the uploading-item methods
 * edit items in place. Photo beans start at index 0, or at index 1 when an uploading-video bean
 * holds slot 0, and selectedMedia, selectedPaths and uploadedUrls follow that order. Clicks are
 * routed by bean type to preview, picker, video recording or republish.
 */
package com.ralvadex.carmodel.widget;

import presenter2.CarPublishAppraiseDetailPresenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarPublishAppraiseAdapter;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.PhotoPicker;
import com.ralvadex.carmodel.utils.UserInfoProvider;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.OnItemClickListener;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.SpaceItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

public class PublishPhotoFooter {
    private Activity activity;
    public FrameLayout contentView; // 照片区域的容器布局，内部包含RecyclerView
    private FrameLayout photoFrame;
    private EditText editText;
    private TextView tipText;
    private RecyclerView recyclerView; // 照片列表的RecyclerView
    private View rootView; // 该区域的根View
    private String carName;
    /**
     * Read through getUploadCount; in this class it is only reset to 0, when an uploading-video
     * bean is removed.
     */
    private int uploadCount;
    private GridLayoutManager gridLayoutManager;
    private CarPublishAppraiseAdapter adapter;
    /**
     * Beans in display order: type 1 is a photo, 2 the add-image entry, 3 an uploading video and 4
     * the record-video entry. Several methods read items.get(0).type to tell whether an uploading
     * video shifts photo indices by one.
     */
    private List<IBaseBean> items = new ArrayList<>();
    /**
     * Looked up by index: entry i, when present, replaces the local path of selectedMedia entry i
     * in syncSelectedPaths and addPhotoItem.
     */
    public ArrayList<String> uploadedUrls = new ArrayList<>(); // 已上传的图片地址列表
    private String hintText;
    int textCount = 0; // 当前输入字数
    private CarPublishAppraiseDetailPresenter presenter;
    /**
     * Appended after the prompt in updateTipText and covered by that method's colour span.
     */
    private String rewardHint = "有机会获得百元京东卡";
    // 已选的多媒体列表
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    // 已选图片的实际地址
    public ArrayList<String> selectedPaths = new ArrayList<>();
    private OnCountChangedListener countListener; // 照片数量变化监听

    /**
     * 照片数量变化监听接口
     */
    public interface OnCountChangedListener {
        /**
         * @param imageCount 当前照片数量
         */
        void onCountChanged(int imageCount);
    }

    /**
     * 构造方法
     *
     * @param activity 当前Activity宿主，用于初始化RecyclerView和选图器
     * @param parent   父容器，用于inflate布局
     * @param p        发布页的Presenter
     */
    public PublishPhotoFooter(Activity activity, ViewGroup parent, CarPublishAppraiseDetailPresenter p) {
        this.activity = activity;
        // attachToRoot is false, so the inflated view is not added to parent, and the host must
        // add getRootView() itself.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_publish_detail_footer, parent, false);
        this.presenter = p;
        // Must be found before initRecyclerView runs, because that method adds the new
        // RecyclerView into this container.
        contentView = rootView.findViewById(R.id.car_photo_content);
        // 初始化RecyclerView
        initRecyclerView();
    }

    /**
     * 初始化RecyclerView，设置网格布局、分隔线、适配器、点击监听
     */
    public void initRecyclerView() {
        // 设置每个Item的间距
        float itemSpacing = activity.getResources().getDimension(R.dimen.x5);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration((int) itemSpacing);
        recyclerView = new RecyclerView(activity);
        // 添加自定义间距
        recyclerView.addItemDecoration(itemDecoration);
        // 禁用overscroll效果
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // 3列网格布局
        gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // 禁用嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        // getAdapter creates the adapter on first use, so setItems and the click listener below
        // work on this same instance.
        recyclerView.setAdapter(getAdapter());
        contentView.addView(recyclerView);
        // 初始状态只显示”添加”入口和视频入口
        addSelectAndVideoItems(0);
        // At this point items holds [add entry with selectSize 0, record entry], the state before
        // any photo is chosen.
        getAdapter().setItems(items);
        setupItemClickListener();
    }

    /**
     * 设置用户已选的图片列表（覆盖式设置）
     *
     * @param intent 选图器返回的Intent，包含所选的LocalMedia列表
     */
    public void setPhotosFromIntent(Intent intent) {
        // The old list object is emptied before the reference is replaced, so any other holder of
        // it sees it cleared. selectedPaths is cleared because syncSelectedPaths only appends.
        selectedMedia.clear();
        selectedPaths.clear();
        // 1.获取已选列表
        selectedMedia = com.luck.picture.lib.PictureSelector.obtainMultipleResult(intent);
        // 2.通知数量变化
        notifyCountChanged(selectedMedia.size());
        // 3.保存已选图片的实际地址
        syncSelectedPaths();
        // 4.更新提示语
        updateTipText();
    }

    /**
     * 替换已选图片列表
     *
     * @param list 新的图片列表
     */
    public void setPhotos(List<LocalMedia> list) {
        selectedMedia.clear();
        selectedPaths.clear();
        // The caller's list becomes selectedMedia by reference, so later removeItem calls change
        // that same list. Unlike setPhotosFromIntent, no count notification is sent.
        selectedMedia = list;
        // 保存已选图片的实际地址
        syncSelectedPaths();
        // 更新提示语
        updateTipText();
    }

    /**
     * 追加图片到已选列表
     *
     * @param list 要追加的图片列表
     */
    public void addPhotos(List<LocalMedia> list) {
        // Appends to the current list, then rebuilds selectedPaths from scratch so its indices
        // stay in step with selectedMedia. No count notification or tip update follows.
        selectedMedia.addAll(list);
        selectedPaths.clear();
        // 保存已选图片的实际地址
        syncSelectedPaths();
    }

    /**
     * 根据字数和图片数量生成提示文本
     * 包含多种状态：字数不足、字数达标、图片不足、全部完成
     */
    private void updateTipText() {
        // Picks a message by thresholds on textCount (30, 50 and 200). From 50 up it also branches
        // on whether fewer than five photos are selected. Each branch builds a SpannableString
        // with one coloured range.
        if (textCount < 30) {
            // 字数少于30个
            SpannableString spannableString = new SpannableString("加油，还差" + (30 - textCount) + "个字即可发布");
            // The range 5..length-6 covers only the missing-count digits. For textCount 12 the
            // text is 加油，还差18个字即可发布 (13 chars), and the span 5..7 covers 18.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.carmodel_c_3377FF)), 5, spannableString.length() - 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (textCount < 50) {
            // 字数达到30个
            SpannableString spannableString = new SpannableString("再写" + (50 - textCount) + "个字，有机会赢取50车币");
            // The last nine characters form the 50-coin reward phrase, so only that phrase is
            // coloured, however many digits the count has.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.carmodel_c_3377FF)), spannableString.length() - 9, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (textCount < 200) {
            // 字数到达50个
            if (selectedMedia.size() < 5) {
                // 图片数量少于5张
                String preStr = "再写" + (200 - textCount) + "个字，加" + (5 - selectedMedia.size()) + "爱车图片，";
                String allStr = preStr + rewardHint;
                SpannableString spannableString = new SpannableString(allStr);
                // Colouring starts right after preStr, so only rewardHint is highlighted. For
                // example, textCount 60 with 2 photos asks for 140 more characters and 3 more
                // pictures in the prefix.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.carmodel_c_3377FF)), preStr.length(), allStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                String preStr = "再写" + (200 - textCount) + "个字，";
                String allStr = preStr + rewardHint;
                SpannableString spannableString = new SpannableString(allStr);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.carmodel_c_3377FF)), preStr.length(), allStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            // 字数到达200个
            if (selectedMedia.size() < 5) {
                String preStr = "再加" + (5 - selectedMedia.size()) + "爱车图片，";
                String allStr = preStr + rewardHint;
                SpannableString spannableString = new SpannableString(allStr);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.carmodel_c_3377FF)), preStr.length(), allStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // 全部完成，只显示字数
                SpannableString spannableString = new SpannableString("已写" + textCount + "字");
                // The range 2..length-1 covers the number between 已写 and 字.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.carmodel_c_3377FF)), 2, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * 同步已选图片的实际地址（本地路径或已上传的地址），并重建列表
     */
    private void syncSelectedPaths() {
        // Each index i takes uploadedUrls entry i when that many uploads exist, and otherwise the
        // local path. For example, 3 media and 2 uploads give [url0, url1, localPath2]. The method
        // appends without clearing, so callers clear selectedPaths first.
        if (!CollectionUtils.isEmpty(selectedMedia)) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                int size = uploadedUrls.size();
                // 已上传地址不为空，直接使用
                if (size > 0 && i < size) {
                    selectedPaths.add(uploadedUrls.get(i));
                } else {
                    // 本地图片地址
                    selectedPaths.add(selectedMedia.get(i).getPath());
                }
            }
        }
        // With no media the grid is left as it was.
        if (!CollectionUtils.isEmpty(selectedMedia)) {
            rebuildItems();
        }
    }

    /**
     * 向列表中添加一个图片Item
     *
     * @param i 图片在列表中的索引
     */
    private void addPhotoItem(int i) {
        MultiTypeCarPublishAppraisePhotoItemBean item = new MultiTypeCarPublishAppraisePhotoItemBean();
        item.type_id = 1;
        item.type = 1;
        // Uses the same index rule as syncSelectedPaths, so bean i shows the same address as
        // selectedPaths entry i.
        int size = uploadedUrls.size();
        // 已上传地址不为空，直接使用
        if (size > 0 && i < size) {
            item.url = uploadedUrls.get(i);
        } else {
            // 本地图片地址
            item.url = selectedMedia.get(i).getPath();
        }
        items.add(item);
    }

    /**
     * 向列表中添加一个"添加图片"Item
     *
     * @param selectSize 当前已选图片数量
     */
    private void addSelectItem(int selectSize) {
        MultiTypeCarPublishAppraisePhotoItemBean item = new MultiTypeCarPublishAppraisePhotoItemBean();
        item.type_id = 1;
        item.type = 2;
        item.selectSize = selectSize;
        items.add(item);
    }

    /**
     * 向列表中添加一个"录制视频"Item
     */
    private void addVideoItem() {
        MultiTypeCarPublishAppraisePhotoItemBean item = new MultiTypeCarPublishAppraisePhotoItemBean();
        item.type_id = 2;
        item.type = 4;
        items.add(item);
    }

    /**
     * 重新构建Item列表，根据已选图片重新生成列表数据
     */
    private void rebuildItems() {
        // Returns early on empty media, and the check below also does nothing when items is empty.
        if (CollectionUtils.isEmpty(selectedMedia)) {
            return;
        }
        if (!CollectionUtils.isEmpty(items)) {
            // An uploading-video bean at index 0 is kept. The rest becomes the photos followed by
            // an add entry, with no add entry at 9 photos and no record entry. For example, 4
            // photos give [video, p0..p3, add].
            if (3 == ((MultiTypeCarPublishAppraisePhotoItemBean) items.get(0)).type) {
                // 首项为“上传中”Item时，保留首项，从后往前删除其余Item
                for (int x = items.size() - 1; x > 0; x--) {
                    items.remove(x);
                }
                int selSize = selectedMedia.size();
                for (int y = 0; y < selSize; y++) {
                    addPhotoItem(y);
                    // 最后一张图片之后补充”添加”Item
                    if (y == selSize - 1) {
                        if (9 != selSize) {
                            addSelectItem(selSize);
                        }
                    }
                }
                // The adapter is cleared and refilled with the whole list rather than updated per
                // item.
                getAdapter().clear();
                getAdapter().setItems(items);
            } else {
                // Without a video bean the list is rebuilt from scratch: 4 photos give [p0..p3,
                // add(4), record], and 9 photos give [p0..p8, record] with no add entry.
                items.clear();
                // 将所有已选图片添加进列表
                int selSize = selectedMedia.size();
                for (int y = 0; y < selSize; y++) {
                    addPhotoItem(y);
                    if (y == selSize - 1) {
                        if (9 == selSize) {
                            addVideoItem();
                        } else {
                            addSelectAndVideoItems(selSize);
                        }
                    }
                }
                getAdapter().clear();
                getAdapter().setItems(items);
            }
        }
    }

    /**
     * 获取当前已选的图片列表
     *
     * @return 已选的LocalMedia列表
     */
    public List<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    /**
     * 设置列表Item的点击事件监听
     * 处理图片预览、图片选择、视频录制、视频重新发布等点击操作
     */
    private void setupItemClickListener() {
        getAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object model, int position) {
                if (model instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
                    // Dispatches on the bean type. For photos, the adapter position becomes a
                    // selectedPaths index by subtracting 1 when an uploading-video bean sits at
                    // index 0. For example, position 3 in [video, p0, p1, p2] previews p2.
                    int type = ((MultiTypeCarPublishAppraisePhotoItemBean) model).type;
                    // 打开预览
                    if (1 == type) {
                        // 图片
                        PhotoPicker.openPreview(activity, selectedPaths, !CollectionUtils.isEmpty(items) && 3 == ((MultiTypeCarPublishAppraisePhotoItemBean) items.get(0)).type ? position - 1 : position, false);
                    } else if (2 == type) {
                        // 打开图片选择
                        EventReporter.trackRefClick("tupianshangchuan", presenter.getSerierId());
                        // Passes the current selectedMedia to the picker. setPhotosFromIntent
                        // reads a picker result Intent back through
                        // PictureSelector.obtainMultipleResult.
                        PhotoPicker.openPicker(activity, com.luck.picture.lib.config.PictureMimeType.ofImage(), true, selectedMedia, 2, 9, 1, 188);
                    } else if (3 == type) {
                        // 视频发布中
                        if (position == 0 && !CollectionUtils.isEmpty(items) && ((MultiTypeCarPublishAppraisePhotoItemBean) items.get(0)).cuttentStatus == 3) {
                            // 发布失败时可以再次发布
                            onVideoActionDone(position);
                            // Republish is requested only for the bean at position 0 whose
                            // cuttentStatus is 3. Clicks on an uploading bean in any other state
                            // do nothing.
                            Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                                    .setMethodValue("republicVideo").execute();
                        }
                    } else if (4 == type) {
                        // 打开录制视频
                        EventReporter.trackRefClick("shipinshangchuan", presenter.getSerierId());
                        // Each value falls back to an empty string when its source is null or
                        // empty, so neither the title nor the log contains null. For example,
                        // nickname N and car title C give the title N的C用车点评.
                        String nickName = "";
                        if (!TextUtils.isEmpty(UserInfoProvider.getNickName())) {
                            nickName = UserInfoProvider.getNickName();
                        }
                        String carName = "";
                        if (!TextUtils.isEmpty(presenter.getCarTitle())) {
                            carName = presenter.getCarTitle();
                        }
                        String serialName = "";
                        if (!TextUtils.isEmpty(presenter.getSeriesName())) {
                            serialName = presenter.getSeriesName();
                        }
                        String serialId = "";
                        if (!TextUtils.isEmpty(presenter.getSerierId())) {
                            serialId = presenter.getSerierId();
                        }
                        String title = nickName + "的" + carName + "用车点评";
                        Log.i("PhotoFooter", "===nickName===" + nickName + "=carName=" + carName + "=serialName==" + serialName + "==serialId=" + serialId);
                        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core").setMethodValue("startVideoRecord")
                                .addMethodParams("key_activity", activity)
                                .addMethodParams("key_from", -1)
                                .addMethodParams("key_serialName", serialName)
                                .addMethodParams("key_serialId", serialId)
                                .addMethodParams("key_title", title).execute();
                        onVideoActionDone(position);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object model, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });
    }

    public int getUploadCount() {
        return uploadCount;
    }

    public boolean canPublish() {
        return false;
    }

    public void refreshView() {
        canPublish();
    }


    private void updateUploadStatus(int currentstatus, int progress, int fromTowhere) {
        if (!CollectionUtils.isEmpty(items)) {
            if (3 == ((MultiTypeCarPublishAppraisePhotoItemBean) items.get(0)).type) {
                MultiTypeCarPublishAppraisePhotoItemBean item = (MultiTypeCarPublishAppraisePhotoItemBean) items.get(0);
                item.cuttentStatus = currentstatus;
                item.progress = progress;
                item.url = presenter.getSummary();
                getAdapter().updateItem(0, item);
            } else {
                replaceUploadingItem(fromTowhere, 1);
            }
        }
    }

    /**
     * Only index 1 is checked for an existing record or uploading bean before the new uploading
     * bean goes to index 0. For example, the initial [add, record] becomes [uploading, add].
     */
    public void insertUploadingItem(int currentStatus) {
        if (!CollectionUtils.isEmpty(items) && 1 < items.size()) {
            MultiTypeCarPublishAppraisePhotoItemBean item = (MultiTypeCarPublishAppraisePhotoItemBean) items.get(1);
            if (4 == item.type
                    || 3 == item.type) {
                items.remove(1);
            }
        }
        MultiTypeCarPublishAppraisePhotoItemBean item = new MultiTypeCarPublishAppraisePhotoItemBean();
        item.type = 3;
        item.type_id = 2;
        item.cuttentStatus = currentStatus;
        item.url = presenter.getSummary();
        item.progress = 0;
        // 从头部插入
        items.add(0, item);
        // The adapter is refilled after the head insert, so every other bean's position moves up
        // by one.
        getAdapter().clear();
        getAdapter().setItems(items);
    }

    public void replaceUploadingItem(int position, int currentStatus) {
        // Drops the bean at position only when it is a record or uploading entry. The new
        // uploading bean is always inserted at index 0, not at position.
        if (!CollectionUtils.isEmpty(items) && position < items.size()) {
            MultiTypeCarPublishAppraisePhotoItemBean item = (MultiTypeCarPublishAppraisePhotoItemBean) items.get(position);
            if (4 == item.type
                    || 3 == item.type) {
                items.remove(position);
            }
        }
        MultiTypeCarPublishAppraisePhotoItemBean item = new MultiTypeCarPublishAppraisePhotoItemBean();
        item.type = 3;
        item.type_id = 2;
        item.cuttentStatus = currentStatus;
        item.url = presenter.getSummary();
        item.progress = 0;
        // 从头部插入
        items.add(0, item);
        getAdapter().clear();
        getAdapter().setItems(items);
    }

    private void onVideoActionDone(int position) {
    }


    /**
     * 添加选择图片和视频的Item
     *
     * @param selectSize 已选图片数量
     */
    private void addSelectAndVideoItems(int selectSize) {
        // Adds the add-image entry before the record entry, so the record entry comes last among
        // the beans added here.
        MultiTypeCarPublishAppraisePhotoItemBean item = new MultiTypeCarPublishAppraisePhotoItemBean();
        item.type_id = 1;
        item.type = 2;
        item.selectSize = selectSize;
        MultiTypeCarPublishAppraisePhotoItemBean recordEntry = new MultiTypeCarPublishAppraisePhotoItemBean();
        recordEntry.type_id = 2;
        recordEntry.type = 4;
        items.add(item);
        items.add(recordEntry);

    }

    /**
     * 获取列表适配器，延迟初始化
     */
    private CarPublishAppraiseAdapter getAdapter() {
        // Created on the first call, which comes from initRecyclerView, so activity must already
        // be set by then.
        if (adapter == null) {
            adapter = new CarPublishAppraiseAdapter(activity);
        }
        return adapter;
    }

    /**
     * 获取Footer的根View
     *
     * @return 根View
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 移除列表中指定的Item（图片或视频）
     *
     * @param t 要移除的Item数据
     */
    public void removeItem(Object t) {
        if (t != null && t instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
            MultiTypeCarPublishAppraisePhotoItemBean item = (MultiTypeCarPublishAppraisePhotoItemBean) t;
            // position is read from the bean itself, so it must match the bean's current index in
            // items for the right entry to be removed.
            int position = item.position; // 列表中的索引
            int type = item.type; // Item的类型
            if (!CollectionUtils.isEmpty(items)) {
                try {
                    if (position < items.size()) {
                        int size = items.size();
                        // For the uploading-video bean a record entry is appended first. It lands
                        // after position, so the removal index below is unaffected. The
                        // presenter's summary, topic name and remark are reset and uploadCount
                        // returns to 0.
                        if (3 == type) {
                            if (size > 0) {
                                // 补充一个录制视频的Item
                                MultiTypeCarPublishAppraisePhotoItemBean recordEntry = new MultiTypeCarPublishAppraisePhotoItemBean();
                                recordEntry.type_id = 2;
                                recordEntry.type = 4;
                                items.add(recordEntry);
                            }
                            presenter.setSummary("");
                            presenter.setTopicName("");
                            presenter.setRemark("");
                            uploadCount = 0;
                        } else if (1 == type) {
                            if (size > 0) {
                                // 图片数量为9个时删除其中一个，把选择图片的入口补回来
                                if (selectedMedia.size() == 9) {
                                    int foundPosition = presenter.indexOfType4Photo(items);
                                    if (foundPosition >= 0) {
                                        MultiTypeCarPublishAppraisePhotoItemBean addEntry = new MultiTypeCarPublishAppraisePhotoItemBean();
                                        addEntry.type_id = 1;
                                        addEntry.type = 2;
                                        items.add(foundPosition, addEntry);
                                    } else {
                                        MultiTypeCarPublishAppraisePhotoItemBean addEntry = new MultiTypeCarPublishAppraisePhotoItemBean();
                                        addEntry.type_id = 1;
                                        addEntry.type = 2;
                                        items.add(addEntry);
                                    }
                                }
                            }
                        }
                        // Removal happens after any insertion above.
                        items.remove(position);
                    }
                    // 同步删除各个路径列表中的图片
                    if (1 == type) {
                        // 删除selectedMedia中的元素
                        if (position <= selectedMedia.size() && !CollectionUtils.isEmpty(items)) {
                            // After the removal, items.get(0) decides the index mapping. A photo
                            // at the head means the index equals position, and an uploading bean
                            // means position-1. An add entry at the head means no photo beans
                            // remain. For example, removing position 2 from [video, p0, p1, add]
                            // removes selectedMedia index 1.
                            MultiTypeCarPublishAppraisePhotoItemBean bean = (MultiTypeCarPublishAppraisePhotoItemBean) items.get(0);
                            if (1 == bean.type) {
                                if ((position >= 0) && (position < selectedMedia.size())) {
                                    selectedMedia.remove(position);
                                }
                            } else if (3 == bean.type) {
                                if (((position - 1) >= 0) && ((position - 1) < selectedMedia.size())) {
                                    selectedMedia.remove(position - 1);
                                }
                            } else if (2 == bean.type) {
                                // With the add entry at the head, the media entry is dropped only
                                // when exactly one remains.
                                if (selectedMedia != null && selectedMedia.size() == 1) {
                                    selectedMedia.remove(0);
                                }
                            }
                        }
                        // 删除selectedPaths中的元素
                        if (position <= selectedPaths.size() && !CollectionUtils.isEmpty(items)) {
                            MultiTypeCarPublishAppraisePhotoItemBean bean = (MultiTypeCarPublishAppraisePhotoItemBean) items.get(0);
                            if (1 == bean.type) {
                                if ((position >= 0) && (position < selectedPaths.size())) {
                                    selectedPaths.remove(position);
                                }
                            } else if (3 == bean.type) {
                                if (((position - 1) >= 0) && ((position - 1) < selectedPaths.size())) {
                                    selectedPaths.remove(position - 1);
                                }
                            } else if (2 == bean.type) {
                                // With the add entry at the head no photo beans remain, so the
                                // whole path list is cleared.
                                selectedPaths.clear();
                            }
                        }
                        // 删除uploadedUrls中的元素
                        if (position <= uploadedUrls.size() && !CollectionUtils.isEmpty(items)) {
                            MultiTypeCarPublishAppraisePhotoItemBean bean = (MultiTypeCarPublishAppraisePhotoItemBean) items.get(0);
                            if (1 == bean.type) {
                                if ((position >= 0) && (position < uploadedUrls.size())) {
                                    uploadedUrls.remove(position);
                                }
                            } else if (3 == bean.type) {
                                if (((position - 1) >= 0) && ((position - 1) < uploadedUrls.size())) {
                                    uploadedUrls.remove(position - 1);
                                }
                            } else if (2 == bean.type) {
                                uploadedUrls.clear();
                            }
                        }
                    }
                    // Refills the adapter only when position is within the adapter's current item
                    // count.
                    if (position < getAdapter().getItems().size()) {
                        getAdapter().clear();
                        getAdapter().setItems(items);
                    }
                    // The listener gets the count after the removal, even when no adapter refresh
                    // happened.
                    notifyCountChanged(selectedMedia.size());
                } catch (Exception e) {
                    // Any exception is printed and ends the method, so changes already made to the
                    // lists stay and no count notification is sent.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 通知图片数量已变化，回调给外部监听器
     *
     * @param imageCount 当前图片数量
     */
    private void notifyCountChanged(int imageCount) {
        // Without a listener the count change is dropped.
        if (countListener != null) {
            countListener.onCountChanged(imageCount);
        }
    }

    /**
     * 设置照片数量变化监听器
     *
     * @param listener 监听回调
     */
    public void setCountListener(OnCountChangedListener listener) {
        this.countListener = listener;
    }
}
