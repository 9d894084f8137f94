/*
 * Displays a post's images together with an optional car-name tag, choosing between a single-image
 * view and a multi-image view by how many URLs are given. bindImages sets the tag text, then calls
 * showStyle to toggle visibility. It hands the URLs and the current click listener to whichever
 * image view is shown. Because the listener is passed at bind time, setListen must be called
 * before bindImages.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.ImageListMoreImageView;
import com.ralvadex.news.widget.view.ImageListOneImageView;

import java.util.List;

public class ItemImageListView extends FrameLayout {
    @BindView(R.id.stylelistmore)
    ImageListMoreImageView stylelistmore;
    @BindView(R.id.stylelistone)
    ImageListOneImageView stylelistone;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;

    private Context context;
    private List<String> imageUrls;
    private ItemImageListView.ImageClickListener clickListener;

    public ItemImageListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemImageListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemImageListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_item_image_list, this);
        ButterKnife.bind(this);
    }

    public void bindImages(List<String> urls, String carName) {
        // A non-empty name is shown with a leading "#", so a name X is displayed as #X. Otherwise
        // the label is removed from layout with GONE.
        if (!StringUtils.isEmpty(carName)) {
            tvCarName.setVisibility(VISIBLE);
            tvCarName.setText("#" + carName);
        } else {
            tvCarName.setVisibility(GONE);
        }
        // Zero URLs (or null) maps to style 3, which hides both image views. One URL uses the
        // single-image view, and two or more use the multi-image view.
        if (CollectionUtils.isEmpty(urls)) {
            showStyle(3);
        } else if (urls.size() == 1) {
            showStyle(1);
            stylelistone.setImages(urls, clickListener);
            imageUrls = urls;
        } else {
            showStyle(2);
            stylelistmore.setImages(urls, clickListener);
            imageUrls = urls;
        }
    }

    /**
     * Style 1 shows only the single-image view and style 2 only the multi-image view; any other
     * value hides both.
     */
    private void showStyle(int style) {
        if (style == 1) {
            stylelistone.setVisibility(VISIBLE);
            stylelistmore.setVisibility(GONE);
        } else if (style == 2) {
            stylelistone.setVisibility(GONE);
            stylelistmore.setVisibility(VISIBLE);
        } else {
            stylelistone.setVisibility(GONE);
            stylelistmore.setVisibility(GONE);
        }
    }

    public void setListen(ItemImageListView.ImageClickListener listen) {
        this.clickListener = listen;
    }

    public interface ImageClickListener {

        /**
         * @param urls     图片Url列表
         */
        void onClick(int position, List<String> urls);
    }

}
