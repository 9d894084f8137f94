/*
 * Shows one zoomable image page per URL in a ViewPager. setImageUrls replaces the URL list and
 * triggers a refresh; the pager then calls instantiateItem, which builds a page through
 * createPageView and adds it to the container. The page view itself is the key returned to the
 * pager, so isViewFromObject compares by identity and destroyItem removes that same view. A tap on
 * an image reports the page position to the ImageClickListener, if one is set.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter.taoche;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libgallery.widget.PhotoViewWrapper;
import com.luck.picture.lib.photoview.PhotoView;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.LoadCallback;

import java.util.ArrayList;
import java.util.List;

public class TaoCheImagePagerAdapter extends PagerAdapter implements View.OnClickListener {
    private final LayoutInflater inflater;
    private final int screenWidth;
    private final int screenHeight;
    private List<String> imageUrls = new ArrayList<>();
    private boolean disableAnimation = false;
    private Context context;
    private int cachedCount = 0;
    private ImageClickListener listener;

    public TaoCheImagePagerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.screenWidth = ResourceUtils.getScreenWidth();
        this.screenHeight = ResourceUtils.getScreenHeight();
    }

    public ImageClickListener getOnImageClickListener() {
        return listener;
    }

    public void setOnImageClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        this.cachedCount = this.getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The pager does not attach pages itself, so the view must be added here before it is returned
     * as the page key.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.createPageView(position, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Inflates without attaching so that instantiateItem adds the page exactly once. position must
     * be within imageUrls, or get throws IndexOutOfBoundsException. The loading overlay is hidden
     * on both failure and success, so a failed load does not leave it covering the page.
     */
    public View createPageView(final int position, ViewGroup container) {
        View view = this.inflater.inflate(R.layout.carmodel_item_big_image, container, false);
        final FrameLayout loadingView = (FrameLayout) view.findViewById(R.id.carmodel_loading_view);
        final PhotoView imageView = (PhotoView) view.findViewById(R.id.image);

        // fill the size placeholder of the image URL
        ImageLoaderFacade.load(imageUrls.get(position).replace("_{0}", "_12"))
                .setLoadCallback(new LoadCallback() {
                    @Override
                    public void onFailed() {
                        // Null-checked so that a layout without this id still loads its image.
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public boolean onReady(Drawable drawable) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        return false;
                    }
                })
                .setAnimated(!this.disableAnimation)
                .placeholder(0)
                .error(0)
                .into(imageView);

        new PhotoViewWrapper(imageView);

        // The listener field is read at click time, so a listener set after the page was built
        // still receives the click.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(position);
                }
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * reach the pager. A null argument is cleared first and then throws in addAll, which leaves
     * the list empty.
     */
    public void setImageUrls(final List<String> imageUrls) {
        this.imageUrls.clear();
        this.imageUrls.addAll(imageUrls);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live internal list; changing it without notifyDataSetChanged leaves the pager's
     * count out of step.
     */
    public List<String> getImageUrls() {
        return this.imageUrls;
    }

    public interface ImageClickListener{
        void onImageClick(int position);
    }
}
