/*
 * Builds the header of a car introduce screen: a tab layout switches one content slot between a
 * web view, a video view, an image view and an empty view. Data arrives through onResult under the
 * "S_TAG_INIT_DATA" tag. That call marks the data as loaded and hides the cover placeholder, shows
 * the empty view if there are no images, passes the data to the tab layout and then selects the
 * default tab. Tab and child-view callbacks come back to this class, which swaps the slot's
 * content or starts the gallery activity. A 500 ms timer started in the constructor shows the
 * placeholder cover only if no data has arrived by then. Child views are created or looked up
 * lazily and cached, and release frees the web views, the tab layout and the timer.
 */
package com.ralvadex.carmodel.widget.introduce;

import presenter2.ResultObserver;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.widget.SummarizeGuideView;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.Router2;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CarModelIntroduceHeadContent extends FrameLayout implements CarModelIntroduceHeadImage.ImageClickListener, CarModelIntroduceHeadVideoView.VideoClickListener, CarModelIntroduceWebViewContent.ContentClickListener, IntroduceHeadTabLayout.TabClickListener, DataCallback<CarModelIntroduceHeadBean.ViewInfoBean> {
    /**
     * Cached child views. Each stays null until its getter first runs.
     */
    private View headContentRootView, emptyView;
    private CarModelIntroduceHeadVideoView videoView;
    private CarModelIntroduceHeadImage imageView;
    private SummarizeGuideView mSummarizeGuideView;

    /**
     * 内嵌的WebView
     */
    private CarModelIntroduceWebViewContent innerWebView, webView;
    private FrameLayout headContent;
    private IntroduceHeadTabLayout headTabLayout;
    private String serialId = "";
    /**
     * initialized2 makes onInit run only once. dataLoaded is set by onResult and read by the cover
     * timer.
     */
    private boolean initialized = false, initialized2 = false, dataLoaded;
    private ImageView coverHolder;
    private Context context;
    /**
     * Holds the cover timer's subscription so that release can cancel it.
     */
    private io.reactivex.disposables.Disposable disposable;

    public CarModelIntroduceHeadContent(@NonNull Context context) {
        this(context, null);
    }

    public CarModelIntroduceHeadContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarModelIntroduceHeadContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The timer starts at construction, so the 500 ms are counted from when the view is
        // created.
        scheduleCoverDisplay();
    }


    //延时500ms显示封面
    private void scheduleCoverDisplay() {
        // The timer emits once after 500 ms, and observeOn delivers that emission on the main
        // scheduler before the cover's visibility is touched. Errors are ignored in handleError.
        io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(MainScheduler.get()).subscribe(new ResultObserver() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                disposable = d;
            }

            @Override
            public void handleError(Throwable e) {

            }

            @Override
            public void handleSuccess(Object o) {
                //数据已加载，不再显示封面图
                if (!dataLoaded) {
                    getCoverHolder().setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * The placeholder view comes from the inflated header layout, and the image loader is set up
     * only on this first lookup with a large light placeholder type.
     */
    private ImageView getCoverHolder() {
        if (coverHolder == null) {
            coverHolder = (ImageView) findViewById(R.id.carmodel_home_introduce_placeholder);
            ImageLoaderFacade.load("").placeholder(ImageDetaultType.IMGTYPE_LIGHT_BIG).into(coverHolder);
        }
        return coverHolder;
    }

    private View getHeadContentRootView() {
        if (headContentRootView == null) {
            // With this as root, inflate attaches the layout and returns this frame, so the first
            // getter to run inflates the whole header.
            headContentRootView = inflate(getContext(), R.layout.carmodel_view_introduce_head_content, this);
        }
        return headContentRootView;
    }

    private FrameLayout getHeadContent() {
        if (headContent == null) {
            headContent = (FrameLayout) getHeadContentRootView().findViewById(R.id.carmodel_home_introduce_head_content);
        }
        return headContent;
    }

    private IntroduceHeadTabLayout getHeadTabLayout() {
        if (headTabLayout == null) {
            headTabLayout = (IntroduceHeadTabLayout) getHeadContentRootView().findViewById(R.id.carmodel_home_introduce_head_tab_layout);
            headTabLayout.setOnHeadTabLayoutClickListener(this);
            // The hide-index callback calls getImageView(null), which creates the image view if
            // needed but never rebinds it.
            headTabLayout.setOnShouldHideIndexListener(shouldHide -> getImageView(null).setIndexGone(shouldHide));
        }
        return headTabLayout;
    }

    /**
     * Only the outer tag gets a web view. It is created and its url loaded once, so later calls
     * with different data return the same page without reloading. Any other tag returns null.
     */
    private CarModelIntroduceWebViewContent createWebContent(String tag, Object data) {
        if (IntroduceConstants.headTypeOutter.equalsIgnoreCase(tag)) {
            if (webView == null) {
                webView = new CarModelIntroduceWebViewContent(getContext());
                webView.setListener(this);
                if (data instanceof String) {
                    webView.loadUrl(tag, (String) data);
                }
            }
            return webView;
        }
        return null;
    }

    public CarModelIntroduceWebViewContent getInnerWebViewParent() {
        if (innerWebView == null) {
            // Unlike the video, image and empty views, which are built in code, the inner web view
            // comes from the inflated layout.
            innerWebView = (CarModelIntroduceWebViewContent) getHeadContentRootView().findViewById(R.id.carmodel_home_introduce_inner_web_content);
            innerWebView.setListener(this);
        }
        return innerWebView;
    }

    private SummarizeGuideView getSummarizeGuideView() {
        if (mSummarizeGuideView == null) {
            mSummarizeGuideView = (SummarizeGuideView) getHeadContentRootView().findViewById(R.id.carmodel_summarize_guide_view);
        }
        return mSummarizeGuideView;
    }

    /**
     * The image view is rebound on every call that passes a ViewInfoBean. Null or other data
     * returns the cached view unchanged.
     */
    public CarModelIntroduceHeadImage getImageView(Object data) {
        if (imageView == null) {
            imageView = new CarModelIntroduceHeadImage(getContext());
            imageView.setListener(this);
        }
        if (data instanceof CarModelIntroduceHeadBean.ViewInfoBean) {
            imageView.bindData("", (CarModelIntroduceHeadBean.ViewInfoBean) data);
        }
        return imageView;
    }

    private View getVideoView(Object data) {
        if (videoView == null) {
            videoView = new CarModelIntroduceHeadVideoView(getContext());
            videoView.setListener(this);
            // The video view is bound only when it is first created, so later data does not change
            // it.
            if (data instanceof CarModelIntroduceHeadBean.ViewInfoBean.VideoBean) {
                videoView.bindData("", (CarModelIntroduceHeadBean.ViewInfoBean.VideoBean) data);
            }
        }
        return videoView;
    }

    private View getEmptyView(Object data) {
        if (emptyView == null) {
            // The empty view is inflated without a parent so that showContent can add it to the
            // content slot. Its description is set only on creation and only for a non-empty
            // String.
            emptyView = inflate(getContext(), R.layout.carmodel_view_introduce_head_empty_view, null);
            if (data instanceof String) {
                String desc = (String) data;
                if (!TextUtils.isEmpty(desc)) {
                    ((TextView) emptyView.findViewById(R.id.carmodel_home_tv_empty_bottom)).setText(desc);
                }
            }
        }
        return emptyView;
    }

    private View createContentView(String tag, Object data) {
        // The inner web view is hidden for every tag. The inner tag and unknown tags return null,
        // which makes showContent keep the slot's current child.
        getInnerWebViewParent().setVisibility(GONE);
        if (IntroduceConstants.headTypeOutter.equalsIgnoreCase(tag)) {
            return createWebContent(tag, data);
        } else if (IntroduceConstants.headTypeInner.equalsIgnoreCase(tag)) {
            return null;
        } else if (IntroduceConstants.headTypeVideo.equalsIgnoreCase(tag)) {//视频
            return getVideoView(data);
        } else if (IntroduceConstants.headTypeImage.equalsIgnoreCase(tag)) {//图片
            return getImageView(data);
        } else if (IntroduceConstants.headTypeEmpty.equalsIgnoreCase(tag)) {
            return getEmptyView(data);
        }
        return null;
    }

    /**
     * The id is passed on to the tab layout, which inflates the header if it has not been inflated
     * yet.
     */
    public void setSerialId(String serialId) {
        this.serialId = serialId;
        getHeadTabLayout().setSerialId(serialId);
    }

    @Override
    public void onResult(String tag, CarModelIntroduceHeadBean.ViewInfoBean data) {
        // Other tags are ignored. The cover is hidden and bindHeadInfo runs before the null check,
        // so null data still shows the empty view. The tab layout gets the data before a default
        // tab is selected.
        if ("S_TAG_INIT_DATA".equalsIgnoreCase(tag)) {
            dataLoaded = true;
            getCoverHolder().setVisibility(GONE);
            bindHeadInfo(data);
            if (data == null) {
                return;
            }
            getHeadTabLayout().onResult(tag, data);
            if (!initialized2) {
                initialized2 = true;
                onInit();
            }
            selectTab(data.getDefaultSelect());
        }
    }

    /**
     * 默认需要选择的Type,默认第一个可用的
     */
    private void selectTab(int defaultSelect) {
        // Values 0 and 5 select the first available tab, and 1 to 4 pick a tab by type. Any other
        // value selects nothing. Example: defaultSelect 2 gives the image tab.
        if (defaultSelect == 0) {
            getHeadTabLayout().selectFirstAvailable();
        } else if (defaultSelect == 1) {
            getHeadTabLayout().notifyTabChanged(IntroduceConstants.headTypeOutter);
        } else if (defaultSelect == 2) {
            getHeadTabLayout().notifyTabChanged(IntroduceConstants.headTypeImage);
        } else if (defaultSelect == 3) {
            getHeadTabLayout().notifyTabChanged(IntroduceConstants.headTypeInner);
        } else if (defaultSelect == 4) {
            getHeadTabLayout().notifyTabChanged(IntroduceConstants.headTypeVideo);
        } else if (defaultSelect == 5) {
            getHeadTabLayout().selectFirstAvailable();
        }
    }

    /**
     * 无数据或图片为空时展示默认内容
     */
    private void bindHeadInfo(CarModelIntroduceHeadBean.ViewInfoBean data) {
        // Example: images that are null or empty show the empty view with contentinfo. When images
        // exist, nothing is shown here and the tab selection fills the slot.
        if (data != null) {
            if (isImagesEmpty(data.getImages())) {
                showDefaultContent(data.getContentinfo());
            }
        } else {
            showDefaultContent("");
        }
    }

    private boolean isImagesEmpty(List<CarModelIntroduceHeadBean.ViewInfoBean.ImagesBean> images) {
        if (images == null) {
            return true;
        }
        return images.size() > 0 ? false : true;
    }

    /**
     * 展示默认空视图
     */
    private void showDefaultContent(String data) {
        // A null contentinfo makes showContent return early, so no empty view appears in that
        // case.
        showContent(IntroduceConstants.headTypeEmpty, data);
    }

    @Override
    public void onTabClick(String tag, Object data) {
        forwardContent(tag, data);
    }

    @Override
    public void onTabSelect(String tag, Object data) {
        // The group id is taken from the first image. It falls back to 6 when the data is not a
        // ViewInfoBean, when the list is empty, or when the first entry is null. Example: a first
        // image with groupId 3 passes "3".
        int tofGroupId;
        if (data instanceof CarModelIntroduceHeadBean.ViewInfoBean) {
            List<CarModelIntroduceHeadBean.ViewInfoBean.ImagesBean> images = ((CarModelIntroduceHeadBean.ViewInfoBean) data).getImages();
            if (!CollectionUtils.isEmpty(images)) {
                CarModelIntroduceHeadBean.ViewInfoBean.ImagesBean firstImagesBean = images.get(0);
                if (firstImagesBean != null) {
                    tofGroupId = firstImagesBean.getGroupId();
                } else {
                    tofGroupId = 6;
                }
            } else {
                tofGroupId = 6;
            }
        } else {
            tofGroupId = 6;
        }
        if (IntroduceConstants.headTypeImage.equalsIgnoreCase(tag)) {
            getContext().startActivity(CarImageVideoVrActivity.createIntentWithTab(getContext(), serialId, "TYPE_IMAGE", tofGroupId + ""));
        } else if (IntroduceConstants.headTypeOutter.equalsIgnoreCase(tag)) {
            getContext().startActivity(CarImageVideoVrActivity.createIntentWithTab(getContext(), serialId, "TYPE_IMAGE", tofGroupId + ""));
        } else if (IntroduceConstants.headTypeInner.equalsIgnoreCase(tag)) {
            // The inner and video tabs ignore the group id and open fixed tabs.
            getContext().startActivity(CarImageVideoVrActivity.createIntentWithTab(getContext(), serialId, "IMAGE_INNER_FRONT", ""));
        } else if (IntroduceConstants.headTypeVideo.equalsIgnoreCase(tag)) {
            getContext().startActivity(CarImageVideoVrActivity.createIntentWithTab(getContext(), serialId, "TYPE_VIDEO", ""));
        }
    }

    @Override
    public void onTabAutoSelect(String tag, Object data) {
        // The cached views are built and bound without being added to the slot. The web, video and
        // empty views bind only on creation, so this fixes the data that a later onTabClick will
        // show for them.
        if (IntroduceConstants.headTypeOutter.equalsIgnoreCase(tag)) {
            createWebContent(tag, data);
        } else if (IntroduceConstants.headTypeInner.equalsIgnoreCase(tag)) {

        } else if (IntroduceConstants.headTypeVideo.equalsIgnoreCase(tag)) {
            getVideoView(data);
        } else if (IntroduceConstants.headTypeImage.equalsIgnoreCase(tag)) {
            getImageView(data);
        } else if (IntroduceConstants.headTypeEmpty.equalsIgnoreCase(tag)) {
            getEmptyView(data);
        }
    }

    private void forwardContent(String tag, Object data) {
        showContent(tag, data);
    }

    private void showContent(String tag, Object data) {
        // Null data leaves the slot unchanged.
        if (data == null)
            return;
        View content = createContentView(tag, data);
        if (content == null) {
            return;
        }
        // Clearing the slot first keeps at most one child in it.
        getHeadContent().removeAllViews();
        getHeadContent().addView(content);
    }

    /**
     * Each resource is checked for null because the views are created lazily. The timer is
     * disposed only if it is still running.
     */
    public void release() {
        if (webView != null) {
            webView.releaseWebView();
        }
        if (innerWebView != null) {
            innerWebView.releaseWebView();
        }
        if (headTabLayout != null) {
            headTabLayout.release();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if(getSummarizeGuideView().getVisibility() == VISIBLE){
            getSummarizeGuideView().setGuideVisibility(context,GONE);
        }
    }

    @Override
    public void onVideoClick(View view) {
        // The video tab opens and the click is reported only when serialId is non-empty. The guide
        // is dismissed either way.
        if (!TextUtils.isEmpty(serialId) && getContext() != null) {
            getContext().startActivity(CarImageVideoVrActivity.createIntentWithTab(getContext(), serialId, "TYPE_VIDEO", ""));
            EventReporter.trackRefClick("shipinanniu", StringUtils.nullToEmpty(serialId));
        }
        getSummarizeGuideView().dismissGuide(context,"SP_GO_IMAGE");
    }

    @Override
    public void onImageClick(View view, String imageId, String indexNumber) {
        // The activity opens on the clicked image's id and index.
        Intent intent = CarImageVideoVrActivity.createImageIntent(getContext(), imageId, indexNumber);
        getContext().startActivity(intent);
        EventReporter.trackRefClick("tupianquyu", imageId);
        getSummarizeGuideView().dismissGuide(context,"SP_GO_IMAGE");
    }

    @Override
    public void onContentClick() {
        String vrSchema = null;
        try {
            // The VR schema and serialId are read from the host activity, and the serialId
            // overwrites this view's field.
            if (getContext() instanceof CarModelIntroduceActivity) {
                vrSchema = ((CarModelIntroduceActivity) getContext()).vrSchema;
                serialId = ((CarModelIntroduceActivity) getContext()).serialId;
            }
            Log.e("vrscheme", "vrscheme= fromeactivity" + ((CarModelIntroduceActivity) getContext()).vrSchema);
            // Routing happens only for a non-empty schema. Any exception in this block is printed
            // and swallowed, so the guide below is still dismissed.
            if (!TextUtils.isEmpty(vrSchema)) {
                EventReporter.trackRegionRefOnlyClick("vrtupianquyu", "", serialId);
                Router2.build(vrSchema).go(getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getSummarizeGuideView().dismissGuide(context,"SP_GO_IMAGE");
    }

    /**
     * Runs once, after the first non-null init data has reached the tab layout and before the
     * default tab is selected.
     */
    private void onInit() {
    }
}
