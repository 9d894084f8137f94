/*
 * Full-screen image gallery that pages through either a list of image URLs or serialized image
 * infos with a ViewPager backed by GalleryFragmentAdapter. onCreate reads the Intent extras,
 * builds the views, then either moves the pager to the requested page or draws the "n | total"
 * label and description directly, and finally requests a dealer price once. Page changes keep
 * currentIndex in sync, and the download, description and label code all read that shared index.
 * The dealer price response shows or hides three price views. The ask-price button opens a price
 * dialog, and tapping an image or the close icon finishes the screen.
 */
package com.ralvadex.interaction_evaluation.activity;

import presenter2.KobeiRequests;
import presenter2.ModuleBridge;
import presenter2.RequestListener;
import presenter2.TextHelper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvadex.data.Eventor;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.DealerPriceBean;
import com.ralvadex.interaction_evaluation.utils.CollectionUtil;
import com.ralvadex.interaction_evaluation.utils.ConfigStrings;
import com.ralvadex.interaction_evaluation.utils.EventorUtils2;
import com.ralvadex.interaction_evaluation.utils.ImageUrlUtils;
import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.permission.PermissionCallback;
import com.ralvadex.libcommon.permission.Permissions;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libgallery.adapter.GalleryFragmentAdapter;
import com.ralvadex.libgallery.imp.ImageInfoImp;
import com.ralvadex.libgallery.widget.ImageDescLayout;
import com.ralvadex.libgallery.widget.MutipleTouchViewPager;
import com.drarono.library.ylog.YLog;
import com.drarono.root.image.ImageSaveCallback;
import com.drarono.root.image.ImageSaver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarAppraiseImageDetailActivity extends BaseInteractionActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Intent extra keys. launch fills only the URL list, index and download flag, so the
     * bundle/info pair is read by onCreate only when another caller adds that bundle.
     */
    private static final String bundleKey = "key_bundle";
    private static final String infoKey = "key_info";
    private static final String imgsKey = "key_imgs";
    private static final String indexKey = "key_index";
    private static final String showDownloadKey = "key_show_download";
    /**
     * Page label format, e.g. currentIndex 2 of 10 images gives "3 | 10".
     */
    private static final String pageFormat = "%d | %d";

    TextView indexText;
    ImageDescLayout descLayout;
    MutipleTouchViewPager viewPager;
    private TextView askPriceView;
    private TextView showPriceText;
    private TextView showTextView;
    // properties
    protected List<String> imageUrls;
    protected ArrayList<ImageInfoImp> imageInfos;
    protected GalleryFragmentAdapter adapter;
    protected int currentIndex;
    protected int imageCount;
    /**
     * Controls whether the download icon is shown. onCreate overwrites it from the Intent, where a
     * missing extra also means true.
     */
    protected boolean showDownload = true;

    /**
     * A null list returns without starting anything, and an empty list still launches. Each URL is
     * replaced in place with the result of buildFiveTimesWidthUrl, so the caller's own list is
     * changed too, and the rewritten list is what the gallery receives.
     */
    public static void launch(Activity activity, ArrayList<String> list, int index, boolean canDownload , String serialId , String carId,String topicId) {
        if (list == null) {
            return;
        }
        if (!CollectionUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                list.set(i, ImageUrlUtils.buildFiveTimesWidthUrl(activity, list.get(i)));
            }
        }
        Intent intent = new Intent(activity, CarAppraiseImageDetailActivity.class);
        intent.putStringArrayListExtra(imgsKey, list);
        intent.putExtra(indexKey, index);
        intent.putExtra(showDownloadKey,canDownload);
        intent.putExtra(serialIdKey,serialId);
        intent.putExtra(carIdKey,carId);
        intent.putExtra(topicIdKey,topicId);
        activity.startActivity(intent);
    }
    private static final String serialIdKey = "KEY_SERIALID";
    private static final String carIdKey = "KEY_CARID";
    private static final String topicIdKey = "KEY_TOPICID";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The title feature and fullscreen flag are applied before super.onCreate, ahead of any
        // content the base class sets up, because Android rejects requestWindowFeature once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Page parameters are cached with the topic id as refid and a fixed "koubei" reftype.
        // topicId is null when the extra is absent.
        topicId = getIntent().getStringExtra(topicIdKey);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("refid", topicId);
        hashMap.put("reftype", "koubei");
        Eventor.cachePageParams(hashMap);
        imageUrls = getIntent().getStringArrayListExtra(imgsKey);
        serialId = getIntent().getStringExtra(serialIdKey);
        carId = getIntent().getStringExtra(carIdKey);
        showDownload = getIntent().getBooleanExtra(showDownloadKey,true);
        Bundle bundle = getIntent().getBundleExtra(bundleKey);
        if (bundle != null) {
            imageInfos = (ArrayList<ImageInfoImp>) bundle.getSerializable(infoKey);
        }
        // At least one image source is required. With neither a URL list nor infos, the screen
        // closes before any view is built.
        if (imageInfos == null && imageUrls == null) {
            finish();
            return;
        }
        // Defaults to the first page when no index was passed.
        currentIndex = getIntent().getIntExtra(indexKey, 0);
        initViews();
        // The URL list takes precedence for the count. Infos are counted only when no URL list
        // came in.
        if (imageUrls != null) {
            imageCount = imageUrls.size();
        } else {
            imageCount = imageInfos.size();
        }
        // For a nonzero index within range, setCurrentItem changes the page, and the label and
        // description are then refreshed through onPageSelected. For index 0 the pager does not
        // change page, so they are drawn here directly.
        if (currentIndex > 0 && currentIndex < adapter.getCount()) {
            viewPager.setCurrentItem(currentIndex);
        } else {
            updateIndexText();
            updateDescription();
        }
        // Runs after serialId and carId have been read, since the request is built from them.
        loadDealerPrice();
    }


    /**
     * Must run before onCreate checks adapter.getCount. The adapter receives both sources, and a
     * tap on any page closes the screen.
     */
    protected void initViews() {
        findViewById(R.id.download_icon).setVisibility(showDownload?View.VISIBLE:View.GONE);
        findViewById(R.id.download_icon).setOnClickListener(this);
        adapter = new GalleryFragmentAdapter(imageUrls, imageInfos, this, new GalleryFragmentAdapter.OnItemTapListener() {
            @Override
            public void onItemTap() {
                CarAppraiseImageDetailActivity.this.finish();
            }
        });
        indexText = (TextView) findViewById(R.id.tv_index);
        descLayout = (ImageDescLayout) findViewById(R.id.desc_layout);
        viewPager = (MutipleTouchViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        askPriceView = (TextView) findViewById(R.id.tv_ask_price);
        showTextView = (TextView) findViewById(R.id.tv_show_text);
        showPriceText = (TextView) findViewById(R.id.tv_show_price);
        askPriceView.setOnClickListener(this);
        findViewById(R.id.close_icon).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_evaluation_gallery_activity_main;
    }

    private static final String dealerPriceTag = "S_TAG_GET_DEALER_PRICE";
    public String serialId;
    public String carId;
    public String topicId;

    /**
     * The request is tagged with dealerPriceTag. canReceive turns false once the activity is
     * finishing, which lets late responses be dropped. A DealerPriceBean with a non-empty price
     * shows the label, price and ask button. Any other result hides all three. A failure leaves
     * them as they were.
     */
    public void loadDealerPrice(){
        HttpRequests.request(dealerPriceTag,new KobeiRequests().fetchDealerPrice(dealerPriceTag,
                ConfigStrings.getFirstValue(),serialId,carId),new RequestListener(){
            @Override
            public boolean canReceive() {
                return !isFinishing();
            }

            @Override
            public void onRequestStart(String s) {
            }
            @Override
            public void onRequestSuccess(String token, Object result) {
                if (result != null && result instanceof DealerPriceBean) {
                    DealerPriceBean dealerPriceBean = (DealerPriceBean) result;
                    if (!TextUtils.isEmpty(dealerPriceBean.price)) {
                        if (askPriceView != null)askPriceView.setVisibility(View.VISIBLE);
                        if (showTextView != null){
                            showTextView.setVisibility(View.VISIBLE);
                            showTextView.setText(TextHelper.stringOrEmpty(dealerPriceBean.title));
                        }
                        if (showPriceText != null){
                            showPriceText.setVisibility(View.VISIBLE);
                            showPriceText.setText(TextHelper.stringOrEmpty(dealerPriceBean.price));
                         }
                    }else {
                        if (askPriceView != null)askPriceView.setVisibility(View.GONE);
                        if (showTextView != null)showTextView.setVisibility(View.GONE);
                        if (showPriceText != null)showPriceText.setVisibility(View.GONE);
                    }
                }else {
                    if (askPriceView != null)askPriceView.setVisibility(View.GONE);
                    if (showTextView != null)showTextView.setVisibility(View.GONE);
                    if (showPriceText != null)showPriceText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRequestFail(String s, Throwable throwable) {
            }

        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_ask_price == id) {
            // Opens the price dialog for this serial and car with fixed source strings, then
            // records the click with the serial id, using an empty string when it is null.
            ModuleBridge.openPriceAskDialogActivityNoDealer(this, serialId, carId, "xundijia", "dianpingdatuye", "difu");
            EventorUtils2.trackRegionRefTypeClick("xundijia","dianpingchakandatu",TextHelper.stringOrEmpty(serialId),"car_model");
        } else if (R.id.close_icon == id) {
            finish();
        }else if (R.id.download_icon == id){
            checkPermissionAndDownload();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        YLog.d((Object) "onConfigurationChanged");
    }

    /**
     * Only the current page number is colored white. For currentIndex 9 of 12 the text is "10 |
     * 12", and the span covers characters 0 to 2, the length of "10".
     */
    protected void updateIndexText() {
        final int currentItem = currentIndex + 1;

        // 上色
        SpannableString ss = new SpannableString(String.format(pageFormat, currentIndex + 1, imageCount));
        ss.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.interaction_evaluation_FFFFFF)),
                0,
                String.valueOf(currentItem).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // 显示
        indexText.setText(ss);
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentIndex matching the visible page, which the description lookup and image
        // download depend on.
        currentIndex = position;
        updateIndexText();
        updateDescription();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Does nothing in URL mode or when there are no infos. Otherwise it shows the descriptions of
     * the info at currentIndex.
     */
    protected void updateDescription() {
        if (imageInfos == null || imageInfos.isEmpty()) {
            return;
        }
        descLayout.setImgDesc(imageInfos.get(currentIndex).getDescs());
    }

    /**
     * Downloads at once when both storage permissions are already held. Otherwise it asks for
     * them, downloads on grant and shows a toast on denial.
     */
    protected void checkPermissionAndDownload() {
        if (Permissions.with(this).hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadCurrentImage();
        } else {
            Permissions.with(this).request(new PermissionCallback() {
                @Override
                public void onGranted(List<String> grantedPermissions) {
                    downloadCurrentImage();
                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    ToastUtils.show("请开启权限");
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Asks the adapter rather than imageUrls, so the URL matches the visible page in either source
     * mode.
     */
    protected String currentImageUrl() {
        return adapter.getImageUrl(currentIndex);
    }

    /**
     * Saves the current page's image through ImageSaver and reports failure or success with a
     * toast.
     */
    public void downloadCurrentImage() {
        ImageSaver.with(currentImageUrl()).save(
                this, new ImageSaveCallback() {
                    @Override
                    public void onFailure() {
                        ToastUtils.show("下载失败");
                    }

                    @Override
                    public void onSuccess(String filePath) {
                        ToastUtils.show("已保存至系统相册");
                    }
                }
        );
    }
}
