/*
 * Builds a swipeable gallery for a car model header from a list of image entries. onResult turns
 * each entry into a center-cropped ImageView that loads its path through ImageLoaderFacade and
 * stores it in imageViews. An inner PagerAdapter then serves those same views by position. A
 * "current/total" label starts at 1 on each binding, and a page listener updates it as the user
 * swipes; that listener is replaced on every binding. Taps on an image go to the registered
 * ImageClickListener with that image's serial id and group id.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.widget.SuperViewPager;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * 车款详情头部图片（实际上为一个ViewPager）
 */
public class CarModelIntroduceHeadImage extends FrameLayout implements DataCallback<CarModelIntroduceHeadBean.ViewInfoBean> {

    private View mainView;
    private SuperViewPager viewPager;
    private TextView indexText;
    /**
     * Shared by onResult and ImagePagerAdapter; the adapter reads this list live, so its size is
     * the page count.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private ImageClickListener listener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public CarModelIntroduceHeadImage(@NonNull Context context) {
        super(context);
    }

    public CarModelIntroduceHeadImage(@NonNull Context context, @Nullable AttributeSet atts) {
        super(context, atts);
    }

    public CarModelIntroduceHeadImage(@NonNull Context context, @Nullable AttributeSet atts, int defStyleAttr) {
        super(context, atts, defStyleAttr);
    }


    @Override
    public void onResult(String serialId, CarModelIntroduceHeadBean.ViewInfoBean data) {
        // A null bean, a null list or an empty list returns early, leaving the previous pages,
        // label and page listener as they were.
        if (data == null || data.getImages() == null || data.getImages().size() <= 0) {
            return;// 数据为空
        }
        // Cleared before rebuilding so a second onResult replaces the pages rather than appending;
        // a new adapter is set below so the pager picks up the new count.
        imageViews.clear();

        List<CarModelIntroduceHeadBean.ViewInfoBean.ImagesBean> images = data.getImages();
        for (int i = 0; i < images.size(); i++) {
            // 1.加载图片
            final CarModelIntroduceHeadBean.ViewInfoBean.ImagesBean imageBean = images.get(i);
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);// 设置CENTER_CROP为裁剪图片，这样能够保证图片整体效果
            // The click handler captures this entry's bean and reads listener at tap time, so
            // setListener also works after binding; a null serial id is passed on as an empty
            // string.
            view.setOnClickListener(new OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImageClick(v,
                                StringUtils.nullToEmpty(imageBean.getSerialId()),
                                String.valueOf(imageBean.getGroupId()));
                    }
                }
            });

            ImageLoaderFacade.load(imageBean.getPath()).defaultType(ImageDetaultType.IMGTYPE_LIGHT_BIG).into(view);
            imageViews.add(view);
        }

        // 4.设置viewpager的adapter
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter();
        getViewPager().setAdapter(imagePagerAdapter);

        // 5.设置索引值
        getIndexText().setText((1 + "/" + imageViews.size()).replace(" ", ""));
        // Removing the listener from the previous binding keeps repeated bindings from stacking
        // listeners on the pager.
        if (pageChangeListener != null) {
            getViewPager().removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third of three pages (position 2) shows "3/3".
                getIndexText().setText((position + 1 + "/" + imageViews.size()).replace(" ", ""));
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageScrollStateChanged(int state) { }
        };
        getViewPager().addOnPageChangeListener(pageChangeListener);
    }

    public void setIndexGone(boolean gone) {
        getIndexText().setVisibility(gone ? GONE : VISIBLE);
    }

    /**
     * View.inflate with this as root attaches the layout to this FrameLayout and returns the root
     * itself, so the pager and label lookups below search this view's children.
     */
    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_view_introduce_head_image_viewpager, this);
        }
        return mainView;
    }

    private SuperViewPager getViewPager() {
        if (viewPager == null) {
            viewPager = (SuperViewPager) getMainView().findViewById(R.id.carmodel_super_viewpager);
        }
        return viewPager;
    }

    private TextView getIndexText() {
        if (indexText == null) {
            indexText = (TextView) getMainView().findViewById(R.id.carmodel_index);
        }
        return indexText;
    }

    class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view may have only one parent, so it is detached from any earlier parent before
            // addView; removeAllViews empties that whole parent, not just this view.
            ViewGroup parent = (ViewGroup) imageViews.get(position).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's object is the ImageView itself, so identity comparison is enough.
            return view == object;
        }
    }

    public interface ImageClickListener {
        void onImageClick(View view, String serialId, String groupId);
    }

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }
}
