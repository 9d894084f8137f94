/*
 * Shows a horizontally paged banner of cover images with indicator dots beneath it, for several
 * kinds of feed data. bindData or bindItem picks a BannerSource that matches the data's runtime
 * type and stores it in bannerSource. setupPager then builds the dots, installs a
 * BannerPagerAdapter and jumps to a slot far from zero, so the user can swipe either way. Each
 * pager slot maps to a real item by taking the slot modulo the item count, and clicks, page
 * changes and exposure reports all use that mapping. The source's ratio and single-item flag also
 * set the pager height in onMeasure and the page count and width in the pager adapter.
 */
package com.ralvadex.news.widget.autoshow;

import presenter2.AdTracker;
import presenter2.DisplayHelper;
import presenter2.DisplayTarget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.AdRouter;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.analytics.NewsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.ItemModel;
import com.ralvadex.news.model.LiveTabTopBannerModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TabCityBannerModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.autoshow.AutoShowAutoBannerModel;
import com.ralvadex.news.model.autoshow.AutoShowCommonFiled;
import com.ralvadex.news.model.autoshow.AutoShowHighEndAccess;
import com.ralvadex.news.model.autoshow.AutoShowVideoBlock;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.widget.comm.AutoNextViewPager;
import com.ralvadex.news.widget.comm.ScrollViewPager;
import com.ralvadex.news.widget.item.AutoShowItemActions;
import com.ralvadex.news.widget.item.NewsItemView;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.LiveStatusTextBar;

import java.util.Collection;
import java.util.List;

/**
 * 车展与高端访谈等的焦点图轮播条
 */
public class ItemViewAutoBannerStyle extends LinearLayout implements DisplayTarget, View.OnClickListener, AutoShowItemView, NewsItemView<INewsData> {
    /**
     * Fraction of the pager width that each page takes when there are several items, so the next
     * page shows at the edge. Single-item banners use full width instead.
     */
    private static final float PAGE_WIDTH_RATIO = 0.89f;
    /**
     * Gives the view and pager adapter what they need from one kind of banner data: the item list
     * and count, binding, click and exposure handling, ad detection, the layout ratio and the
     * single-item flag. createView may return null, and the pager adapter then inflates the shared
     * item layout and calls bindItem.
     */
    interface BannerSource<T> {
        View createView(Context context, T itemData);
        List<T> getItems();
        void onItemClick(int index, T news);
        void bindItem(View view, ImageView ivCover, TextView tvTitle, TextView tvAd, T item);
        boolean isAd(T item);
        int getItemCount();
        void onItemExposed(int index, T itemData);
        boolean isSingleItem();
        float getRatio();
    }

    /**
     * Fallback width-to-height ratio. onMeasure uses it when there is no source or when the source
     * ratio falls outside 0.1 to 10. It is also the default ratio in BaseBannerAdapter and
     * CityBannerAdapter.
     */
    private final float aspectRatio = 16.0f /9;

    @BindView(R.id.vp_news_header_pager)
    AutoNextViewPager mHeaderViewPager;
    @BindView(R.id.ll_banner_indicator)
    LinearLayout mIndicator;

    private static final String TAG = "ItemViewAutoBannerStyle";

    /**
     * Real item index of the last selected page, always reduced modulo the item count. setupPager
     * adds it to the starting slot, so a rebind reopens on the same item. CityBannerAdapter also
     * reads it for ad exposure.
     */
    private int currentPosition;

    /**
     * Set by bindData or bindItem and read by nearly every other method. If the new data matches
     * no known type, the previous source stays in place.
     */
    private BannerSource bannerSource;

    public ItemViewAutoBannerStyle(Context context) {
        super(context);
        initView();
    }

    public ItemViewAutoBannerStyle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemViewAutoBannerStyle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shared by all three constructors. ButterKnife.bind must run after inflate, because the bound
     * pager and indicator views only exist once the layout is inflated. The 20dp side padding,
     * together with turned-off clipping, lets neighbouring pages draw into the padding.
     */
    private void initView() {
        inflate(getContext(), R.layout.news_autoshow_itemview_banner_style, this);
        setOrientation(VERTICAL);
        ButterKnife.bind(this);
        setTag(TAG);
        setPadding(ResourceUtils.dpToPx(20.0F), 0, ResourceUtils.dpToPx(20.0F), 0);
        setClipToPadding(false);
        setClipChildren(false);
        mHeaderViewPager.setOnClickListener(this);
    }

    /**
     * Sets the pager height from the screen width before calling super.onMeasure, so the new
     * height takes effect in this same pass. The source ratio is scaled by a larger factor when
     * several items are shown than when one is shown. With a 1080px screen and a 16/9 ratio, the
     * multi-item ratio is about 2.236, giving a height of 483. The single-item ratio is about
     * 1.990, giving 542. If the screen width is not positive, the layout params are left
     * untouched.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int screenWidth = ResourceUtils.getScreenWidth();
        if (screenWidth > 0 ) {
            LayoutParams layoutParams = (LayoutParams) mHeaderViewPager.getLayoutParams();
            // 按数据源的宽高比计算轮播区域高度
            float ratio = aspectRatio;
            if(bannerSource != null) {
                float r = bannerSource.getRatio();
                // Ratios of 0.1 or less, or 10 or more, fall back to 16/9. This includes the 0
                // that the adapters return when their model is null.
                if(!(r > 0.1f && r < 10f)){
                    r = aspectRatio;
                }
                if(bannerSource.isSingleItem()) {
                    ratio = 1.119403F * r;
                }else {
                    ratio = 1.2577562F * r;
                }
            }
            // intValue truncates the fraction. For example, 1080 / 1.99005 = 542.7 becomes 542.
            layoutParams.height = Double.valueOf(screenWidth / ratio).intValue();
            mHeaderViewPager.setLayoutParams(layoutParams);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * An empty or null list clears the dots and returns without changing visibility. A single-item
     * source hides the row. Otherwise the dots are rebuilt only when their count differs from the
     * list size. The highlight always resets to the first dot, even though setupPager may then
     * move the pager to a later item.
     */
    private void updateIndicator(List data) {
        if (CollectionUtils.isEmpty(data)) {
            mIndicator.removeAllViews();
            return;
        }
        if(bannerSource != null && bannerSource.isSingleItem()){
            mIndicator.setVisibility(GONE);
            return;
        }
        mIndicator.setVisibility(VISIBLE);
        if (mIndicator.getChildCount() == 0) {
            addIndicatorDots(data);
        } else {
            if (mIndicator.getChildCount() != data.size()) {
                mIndicator.removeAllViews();
                addIndicatorDots(data);
            }
        }
        setIndicatorIndex(0);
    }

    /**
     * Adds one dot per item with 8dp between dots. The first dot starts with the focused drawable,
     * matching setIndicatorIndex(0).
     */
    private void addIndicatorDots(List data) {
        int size = data.size();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                layoutParams.leftMargin = ResourceUtils.dpToPx(8.0F);
            }
            imageView.setImageResource(i == 0 ? R.drawable.news_banner_point_long_focused : R.drawable.news_banner_point_nomal);
            mIndicator.addView(imageView, layoutParams);
        }
    }

    /**
     * 设置指示点在在哪个位置
     */
    private void setIndicatorIndex(int index) {
        // Highlights the dot at index and resets every other dot. An index outside the child range
        // leaves all dots unhighlighted. The cast to ImageView assumes addIndicatorDots created
        // every child, and any exception is only printed.
        try {
            int count = mIndicator.getChildCount();
            if (count != 0) {
                for (int i = 0; i < count; i++) {
                    ImageView dot = (ImageView) mIndicator.getChildAt(i);
                    if (i == index) {
                        dot.setImageResource(R.drawable.news_banner_point_long_focused);
                    } else {
                        dot.setImageResource(R.drawable.news_banner_point_nomal);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for news-feed data. City-banner and live-tab data each get their own source, and
     * other types keep whatever source was bound before. Unlike bindItem, this path does not reset
     * padding, so the top padding from an earlier auto-show banner binding stays.
     */
    @Override
    public void bindData(int position, INewsData data, NewsItemWidget actions) {
        if(data == null){
            return;
        }
        if (data instanceof TabCityBannerModel) {
            TabCityBannerModel bannerData = (TabCityBannerModel) data;
            bannerSource = new CityBannerAdapter(bannerData,actions);
        }
        if(data instanceof LiveTabTopBannerModel){
            LiveTabTopBannerModel liveData = (LiveTabTopBannerModel) data;
            bannerSource = new LiveTopBannerAdapter(liveData,actions);
        }
        if (bannerSource != null) {
            setupPager();
        }
    }


    /**
     * Entry point for auto-show data, tried in order: auto banner, video block, high-end access. A
     * null data returns before setupPager even if a source is already set. updatePadding runs
     * after setupPager so the top padding matches the data type.
     */
    @Override
    public void bindItem(int position, IAutoShowData data, AutoShowItemActions actions) {
        if(data instanceof AutoShowAutoBannerModel) {
            AutoShowAutoBannerModel model = (AutoShowAutoBannerModel) data;
            bannerSource = new AutoBannerAdapter(model,actions);
        }else if(data instanceof AutoShowVideoBlock){
            AutoShowVideoBlock block = (AutoShowVideoBlock) data;
            bannerSource = new VideoBlockAdapter(block,actions);
        }else if(data instanceof AutoShowHighEndAccess){
            AutoShowHighEndAccess block = (AutoShowHighEndAccess) data;
            bannerSource = new HighEndAccessAdapter(block,actions);
        }
        if(bannerSource != null && data != null) {
            setupPager();
            updatePadding(data);
        }

    }

    /**
     * Only AutoShowAutoBannerModel gets a 20dp top padding, and every other type goes back to the
     * padding set in initView. The clip flags are set again to keep neighbouring pages visible
     * inside the padding.
     */
    private void updatePadding(Object data) {
        if(data instanceof AutoShowAutoBannerModel){
            setPadding(ResourceUtils.dpToPx(20.0F), ResourceUtils.dpToPx(20.0F), ResourceUtils.dpToPx(20.0F), 0);
        }else {
            setPadding(ResourceUtils.dpToPx(20.0F), 0, ResourceUtils.dpToPx(20.0F), 0);
        }
        setClipToPadding(false);
        setClipChildren(false);
    }

    /**
     * Order matters here: the dots and the single-item flag are set before the adapter is
     * replaced, and the listener is installed before the pager jumps to its starting slot. A null
     * source is not checked at the top, so callers must have set bannerSource first.
     */
    private void setupPager() {
        updateIndicator(bannerSource.getItems());
        mHeaderViewPager.setIsOnlyOne(CollectionUtils.isEmpty(bannerSource.getItems()) ? false
                : (bannerSource.getItems().size() == 1));
        mHeaderViewPager.setPageMargin(ResourceUtils.dpToPx(getContext(), 20.0F));
        mHeaderViewPager.setAdapter(new BannerPagerAdapter(bannerSource));
        // Turns the selected slot into a real index, moves the highlight and reports exposure for
        // the now-visible item. Any exception is printed, not thrown.
        mHeaderViewPager.setOnPageChangeListener(new ScrollViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                try {
                    if (bannerSource == null || CollectionUtils.isEmpty(bannerSource.getItems())) {
                        return;
                    }
                    if (bannerSource.getItemCount() == 0) {
                        return;
                    }
                    currentPosition = position % bannerSource.getItemCount();
                    setIndicatorIndex(currentPosition);
                    notifyCurrentItem();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        if (bannerSource != null && !CollectionUtils.isEmpty(bannerSource.getItems())) {
            // Starts far from slot zero so the user can swipe backwards, while keeping the
            // remembered item. With 4 items and currentPosition 2, the slot is 1500*4+2 = 6002,
            // and 6002 % 4 = 2.
            mHeaderViewPager.setCurrentItem(1500 * bannerSource.getItems().size() + currentPosition);
        }
    }

    /**
     * 通知轮播位更新了， 进行一次上报
     */
    public void notifyCurrentItem() {
        if (bannerSource == null || bannerSource.getItemCount() <= 0) {
            return;
        }
        int itemPosition = mHeaderViewPager.getCurrentItem() % bannerSource.getItemCount();
        if (!CollectionUtils.isEmpty(bannerSource.getItems()) && itemPosition < bannerSource.getItems().size()) {
            bannerSource.onItemExposed(itemPosition, bannerSource.getItems().get(itemPosition));
        }
    }

    @Override
    public void hideAt(int position) {
        if (bannerSource == null || bannerSource.getItemCount() <= 0) {
            return;
        }
        int itemPosition = mHeaderViewPager.getCurrentItem() % bannerSource.getItemCount();
        if (!CollectionUtils.isEmpty(bannerSource.getItems()) && itemPosition < bannerSource.getItems().size()) {
            if (bannerSource.isAd(bannerSource.getItems().get(itemPosition))) {
                bannerSource.onItemExposed(itemPosition, bannerSource.getItems().get(itemPosition));
            }
        }
    }

    @Override
    public void showAt(int position) {
        if (bannerSource == null || bannerSource.getItemCount() <= 0) {
            return;
        }
        int itemPosition = mHeaderViewPager.getCurrentItem() % bannerSource.getItemCount();
        if (!CollectionUtils.isEmpty(bannerSource.getItems()) && itemPosition < bannerSource.getItems().size()) {
            if (!bannerSource.isAd(bannerSource.getItems().get(itemPosition))) {
                bannerSource.onItemExposed(itemPosition, bannerSource.getItems().get(itemPosition));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mHeaderViewPager) {
            if (bannerSource == null) {
                return;
            }
            List data = bannerSource.getItems();
            if (CollectionUtils.isEmpty(data)) {
                return;
            }
            int itemPosition = mHeaderViewPager.getCurrentItem() % data.size();
            if (itemPosition < data.size()) {
                bannerSource.onItemClick(itemPosition, data.get(itemPosition));
            }

        }
    }

    @Override
    public boolean isShowing() {
        return DisplayHelper.isShowing(this);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Base source for list-backed data. It keeps the list as given and counts a null list as 0
     * items. It treats no item as an ad and uses the 16/9 ratio. View creation and the single-item
     * check are passed on to AutoBannerHelper.
     */
    private abstract class BaseBannerAdapter<T> implements BannerSource<T> {
        private List<T> items;

        private BaseBannerAdapter(List<T> items) {
            this.items = items;
        }

        @Override
        public List<T> getItems() {
            return items;
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public boolean isAd(T item) {
            return false;
        }

        @Override
        public View createView(Context context, Object item) {
            return AutoBannerHelper.createBannerView(this,context,item);
        }

        @Override
        public boolean isSingleItem() {
            return AutoBannerHelper.isSingleBanner(this);
        }

        @Override
        public float getRatio() {
            return aspectRatio;
        }
    }


    /**
     * Source for city-tab banners whose ItemModel entries may carry an ad bean. It implements
     * BannerSource directly, reading the list from the model on each call rather than keeping a
     * copy.
     */
    public class CityBannerAdapter implements BannerSource<ItemModel> {
        private TabCityBannerModel cityModel;
        private NewsItemWidget listener;

        public CityBannerAdapter(TabCityBannerModel model,NewsItemWidget listener) {
            this.cityModel = model;
            this.listener = listener;
        }

        @Override
        public List<ItemModel> getItems() {
            return cityModel != null ? cityModel.list : null;
        }

        @Override
        public int getItemCount() {
            if (cityModel == null || CollectionUtils.isEmpty(cityModel.list)) {
                return 0;
            }
            return cityModel.list.size();
        }

        @Override
        public boolean isAd(ItemModel item) {
            return isAdItem(item);
        }

        @Override
        public View createView(Context context, ItemModel item) {
            return AutoBannerHelper.createBannerView(this,context,item);
        }

        @Override
        public boolean isSingleItem() {
            return AutoBannerHelper.isSingleBanner(this);
        }

        @Override
        public float getRatio() {
            return aspectRatio;
        }

        @Override
        public void bindItem(View view, ImageView ivCover, TextView tvTitle, TextView tvAd, ItemModel model) {
            bindItemModel(view,ivCover,tvTitle,tvAd,model);
        }

        @Override
        public void onItemClick(int index, ItemModel news) {
            handleItemClick(index,news);
        }

        @Override
        public void onItemExposed(int index, ItemModel news) {
            handleItemExposure(index,news);
        }

        /**
         * Ads use the first ad picture URL, or null when there are none, and show the ad label.
         * Other items use their own image and hide the label. Covers load with 16dp rounded
         * corners, and the title view is not set.
         */
        public void bindItemModel(View view, ImageView ivCover, TextView tvTitle, TextView tvAd, ItemModel itemModel) {
            if(itemModel == null){
                return;
            }
            String url = null;
            if(itemModel.adBean != null){
                if (itemModel.adBean.getPicUrls() != null && itemModel.adBean.getPicUrls().length > 0) {
                    url = itemModel.adBean.getPicUrls()[0];
                }
                tvAd.setVisibility(VISIBLE);
            }else {
                url = itemModel.image;
                tvAd.setVisibility(GONE);
            }
            ImageLoader.loadLightBig(url, ResourceUtils.dpToPx(16.0F), ivCover);
        }


        /**
         * Non-ad items open their URL and send a click event with a 1-based position. Ad items
         * call AdTracker, record an ad event and open through AdRouter. The cast requires the
         * view's context to be an Activity, otherwise a ClassCastException is thrown.
         */
        public void handleItemClick(int index, ItemModel itemModel) {
            if(itemModel == null){
                return;
            }
            if (itemModel.adBean == null) {
                NewsNavigator.openUrl(itemModel.url, ItemViewAutoBannerStyle.this.getContext());
                EventParamsBuilder.create()
                        .setCtitle(itemModel.url)
                        .setCrgn("jiaodiantu")
                        .setCpos(index + 1).sendClick();
            } else {
                // 广告上报
                AdTracker.getInstance().reportImpression(itemModel.adBean);
                NewsEventTracker.trackAdEvent("ad_jiaodiantu", itemModel.adBean.getCreativeId(), index+1);
                AdRouter.open((Activity) getContext(), itemModel.adBean.getUrl(), itemModel.adBean);
            }
        }

        /**
         * Non-ad items send a content event keyed by URL with a 1-based position. Ad items go to
         * AdTracker and NewsTracker, and the position passed comes from the shared currentPosition
         * field.
         */
        public void handleItemExposure(int index, ItemModel itemModel) {
            if(itemModel == null){
                return;
            }
            if (itemModel.adBean == null) {
                EventParamsBuilder.create().setCttitle(itemModel.url)
                        .setCtrgn("jiaodiantu")
                        .setCtpos(index + 1).sendContent();
            } else {
                AdTracker.getInstance().reportClose(itemModel.adBean);
                NewsTracker.trackAdDefault("ad_jiaodiantu", itemModel.adBean.getCreativeId(), currentPosition + 1);
            }
        }

        public boolean isAdItem(ItemModel news) {
            return news != null && news.adBean != null;
        }
    }



    /**
     * Pager adapter that reports a very large page count, so swiping feels endless, and maps each
     * slot back to an item with modulo. The item list is captured once at construction, so
     * setupPager must build a new adapter whenever the source changes.
     */
    private class BannerPagerAdapter<T> extends PagerAdapter {
        private List<T> items;
        private BannerSource<T> source;

        private BannerPagerAdapter(BannerSource<T> source) {
            this.source = source;
            this.items = source.getItems();
        }

        /**
         * A single-item source has exactly one page. An empty or null list has zero pages, and
         * every other case gets the large count.
         */
        @Override
        public int getCount() {
            if (source != null && source.isSingleItem()) {
                return 1;
            }
            return CollectionUtils.isEmpty(items) ? 0 : 1073741823;
        }

        @Override
        public float getPageWidth(int position) {
            if(source != null && source.isSingleItem()){
                return 1.f;
            }
            return PAGE_WIDTH_RATIO;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The source's own view is used when createView returns one. Otherwise the shared item
         * layout is inflated and filled through bindItem. If anything throws, for example the
         * modulo on an empty list, the first inflated layout is added blank so the pager still
         * gets a view.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.news_autoshow_itemview_banner_style_inner_item, null);
            try {
                position = position % items.size();
                Object key = items.get(position);
                View specializedView = source.createView(container.getContext(),(T) key);
                if(specializedView != null){
                    view = specializedView;
                } else {
                    view = LayoutInflater.from(container.getContext()).inflate(R.layout.news_autoshow_itemview_banner_style_inner_item,null);
                    ImageView ivCover = (ImageView) view.findViewById(R.id.iv_news_autoshow_banner_item_bg);
                    TextView tvTitle = (TextView) view.findViewById(R.id.tv_news_autoshow_banner_item_title);
                    TextView tvAd = (TextView) view.findViewById(R.id.tv_news_autoshow_banner_item_ad);
                    source.bindItem(view, ivCover,tvTitle, tvAd, (T) key);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Source for auto-show banners whose entries may be ads. The constructor reads model.list, so
     * the model must not be null.
     */
    public class AutoBannerAdapter extends BaseBannerAdapter<AutoShowCommonFiled>{
        private AutoShowItemActions listener;
        private AutoShowAutoBannerModel model;

        public AutoBannerAdapter(AutoShowAutoBannerModel model, AutoShowItemActions actions) {
            super(model.list);
            listener = actions;
            this.model = model;
        }

        @Override
        public void bindItem(View view, ImageView ivCover, TextView tvTitle, TextView tvAd, AutoShowCommonFiled filed) {
            if(filed.adBean != null){
                String[] picUrls = filed.adBean.getPicUrls();
                if (picUrls != null && picUrls.length > 0) {
                    ImageLoader.loadLightBig(picUrls[0], 0, ivCover);
                }
                tvAd.setVisibility(VISIBLE);
                tvTitle.setText(filed.adBean.getTitle());
            }else {
                tvAd.setVisibility(GONE);
                ImageLoader.loadLightBig(filed.image, 0, ivCover);
                tvTitle.setText(filed.title);
                if(model.type == 8){
                    LiveStatusTextBar liveStatusBar = (LiveStatusTextBar) view.findViewById(R.id.live_news_status_bar);
                    liveStatusBar.setVisibility(VISIBLE);
                    liveStatusBar.setLiveStatus(filed.status);
                }
            }
        }

        @Override
        public void onItemClick(int index, AutoShowCommonFiled news) {
            if(news.adBean == null){
                listener.onFocusPointClick(getContext(), news, index, model.crgn);
            }else {
                listener.onAdClick(getContext(),news.adBean, "", "ad_jiaodiantu", index);
            }
        }

        @Override
        public void onItemExposed(int index, AutoShowCommonFiled news) {
            // 曝光上报，按模式区分参数
            if(listener.getMode() == 1) {
                if (news.adBean != null) {
                    AdTracker.getInstance().reportClose(news.adBean);
                    EventParamsBuilder.create().setCtid(news.adBean.getCreativeId())
                            .setCtrgn("jiaodiantu")
                            .setCttitle("ad_jiaodiantu")
                            .setDtype("ad_default")
                            .setCtpos(index + 1)
                            .sendContent();
                }else {
                    EventParamsBuilder.create().setCttitle(news.url)
                            .setCtrgn("jiaodiantu")
                            .setCtpos(index + 1)
                            .sendContent();
                }
            }else {
                if(news.adBean != null){
                    AdTracker.getInstance().reportClose(news.adBean);
                    EventParamsBuilder.create()
                            .setCtid(news.adBean.getCreativeId())
                            .setCtrgn("ad_jiaodiantu")
                            .setCtpos(index + 1)
                            .sendContent();
                }else {
                    EventParamsBuilder.create().setCtrgn(model == null? "": model.crgn)
                            .setCtpos(index + 1).sendContent();
                }
            }
        }

        @Override
        public boolean isAd(AutoShowCommonFiled item) {
            return item != null && item.adBean != null;
        }

        /**
         * Returns the model's own ratio. A null model returns 0, which onMeasure replaces with
         * 16/9.
         */
        @Override
        public float getRatio() {
            return model == null ? 0f : model.ratio;
        }
    }

    /**
     * Source for live-tab top banners. It also handles clicks on the author avatar and name, which
     * open the visible item's author page. The constructor reads model.list, so the model must not
     * be null.
     */
    public class LiveTopBannerAdapter extends BaseBannerAdapter<News> implements OnClickListener {

        private LiveTabTopBannerModel liveModel;

        private LiveTopBannerAdapter(LiveTabTopBannerModel model,NewsItemWidget listener) {
            super(model.list);
            this.liveModel = model;
        }
        @Override
        public void bindItem(View view, ImageView ivCover, TextView tvTitle, TextView tvAd, News item) {
            LinearLayout llyTitleAdPart = (LinearLayout) view.findViewById(R.id.lly_title_ad_part);
            llyTitleAdPart.setVisibility(GONE);
            FrameLayout flUserAuthor = (FrameLayout) view.findViewById(R.id.fl_news_author_part);
            flUserAuthor.setVisibility(VISIBLE);
            if(item != null && !CollectionUtils.isEmpty(item.coverImgs)){
                ImageLoader.loadLightBig(item.coverImgs.get(0),ResourceUtils.dpToPx(16.0F), ivCover);
            }
            LiveStatusTextBar liveStatusBar = (LiveStatusTextBar) view.findViewById(R.id.live_news_status_bar);
            liveStatusBar.setVisibility(VISIBLE);
            liveStatusBar.setLiveStatus(item);
            if(item != null && item.user != null){
                UserInfo user = item.user;
                CircleImageView imgCover = (CircleImageView) view.findViewById(R.id.circle_img_user);
                imgCover.setData(user);
                TextView tvName = (TextView) view.findViewById(R.id.tv_user_name);
                if (user != null) {
                    if (TextUtils.isEmpty(user.showname)) {
                        tvName.setText(R.string.news_drarono_editor);
                        tvName.setVisibility(VISIBLE);
                    } else {
                        tvName.setVisibility(VISIBLE);
                        tvName.setText(user.showname);
                    }
                }
                imgCover.setOnClickListener(this);
                tvName.setOnClickListener(this);
            }
        }

        @Override
        public void onItemClick(int index, News news) {
            if(news != null){
                EventParamsBuilder.create().setCid(news.id).setCrgn("jiaodiantu").setCpos(index+1).sendClick();
                WatchLiveActivity.start(getContext(),news.id);
            }
        }

        @Override
        public void onItemExposed(int index, News news) {
            EventParamsBuilder.create()
                    .setCtid(news==null? Integer.valueOf(0): news.id)
                    .setDtype("live")
                    .setCtrgn("jiaodiantu")
                    .setCtpos(index+1).sendContent();
        }

        @Override
        public void onClick(View v) {
            try {
                int actualPosition = mHeaderViewPager.getCurrentItem() % liveModel.list.size();
                News news = liveModel.list.get(actualPosition);
                NewsNavigator.openPersonalHomepage(getContext(),0,news.user.uid);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Source for video blocks. Clicks are passed to the actions object together with the item id
     * and type, and exposure events use a type name mapped from the item type. The constructor
     * reads block.list, so the block must not be null.
     */
    public class VideoBlockAdapter extends BaseBannerAdapter<AutoShowVideoBlock.AutoShowViewItem>{

        private AutoShowItemActions listener;
        public VideoBlockAdapter(AutoShowVideoBlock block,AutoShowItemActions actions) {
            super(block.list);
            this.listener = actions;
        }

        @Override
        public void bindItem(View view, ImageView ivCover, TextView tvTitle, TextView tvAd, AutoShowVideoBlock.AutoShowViewItem item) {
            tvAd.setVisibility(GONE);
            ImageLoader.loadLightBig(CollectionUtils.isEmpty(item.coverImgs) ? null : item.coverImgs.get(0), 0, ivCover);
            tvTitle.setText(item.title);
        }

        @Override
        public void onItemClick(int index, AutoShowVideoBlock.AutoShowViewItem news) {
            listener.onVideoClick(getContext(),news.id,news.type.intValue(),"",
                    "chezhanshipinjiaodiantu",index);
        }

        @Override
        public void onItemExposed(int index, AutoShowVideoBlock.AutoShowViewItem news) {
            EventParamsBuilder.create()
                    .setCtid(news.id)
                    .setCtrgn("chezhanshipinjiaodiantu")
                    .setDtype(EventNameMapper.getTypeName(news.type))
                    .setCtpos(index+1).sendContent();
        }
    }


    /**
     * Source for high-end access blocks. Click and exposure handling depend on the actions mode,
     * and the layout ratio comes from the block. The constructor reads access.list, so access must
     * not be null.
     */
    public class HighEndAccessAdapter extends BaseBannerAdapter<AutoShowHighEndAccess.AutoShowHighEndAccessItem>{

        private AutoShowItemActions listener;
        private AutoShowHighEndAccess access;

        public HighEndAccessAdapter(AutoShowHighEndAccess access, AutoShowItemActions listener) {
            super(access.list);
            this.listener = listener;
            this.access = access;
        }

        @Override
        public void bindItem(View view, ImageView ivCover, TextView tvTitle, TextView tvAd, AutoShowHighEndAccess.AutoShowHighEndAccessItem item) {
            tvAd.setVisibility(GONE);
            ImageLoader.loadLightBig(item.image, 0, ivCover);
            tvTitle.setText(item.title);
        }

        @Override
        public void onItemClick(int index, AutoShowHighEndAccess.AutoShowHighEndAccessItem news) {
            if(listener == null){
                return;
            }
            if(listener.getMode() == 1){
                listener.onUrlClick(ItemViewAutoBannerStyle.this.getContext(),
                        news.url,"gaoduanfangtanjiaodiantu", index);
            }else {
                listener.onHighEndAccessClick(ItemViewAutoBannerStyle.this.getContext(),
                        news,index,access.crgn);
            }
        }

        @Override
        public void onItemExposed(int index, AutoShowHighEndAccess.AutoShowHighEndAccessItem news) {
            if(listener != null && listener.getMode() == 1){
                EventParamsBuilder.create()
                        .setCttitle(news.url)
                        .setCtrgn("gaoduanfangtanjiaodiantu")
                        .setCtpos(index+1).sendContent();
            }else if(news != null){
                EventParamsBuilder.create()
                        .setCtid(news.id)
                        .setCtrgn(access.crgn)
                        .setCtpos(index+1).sendContent();
            }
        }

        @Override
        public float getRatio() {
            return access == null? 0f: access.ratio;
        }
    }

}
