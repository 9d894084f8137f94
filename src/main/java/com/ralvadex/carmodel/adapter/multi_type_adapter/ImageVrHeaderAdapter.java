/*
 * Loads the VR header page into an ExtendedWebView and decides on every bind whether to load it
 * again. The loaded flag belongs to the adapter, not the holder, so it spans every bind of every
 * header row this instance handles.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageHeaderVrBean;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.widget.ExtendedWebView;

public class ImageVrHeaderAdapter extends BaseContextMultiTypeAdapter<MultiTypeImageHeaderVrBean, BaseWrapperMultiTypeViewHolder> {
    private boolean loaded;
    public ImageVrHeaderAdapter(Context context) {
        super(context);
        loaded = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_image_vr_header;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeImageHeaderVrBean multiTypeImageHeaderVrBean) {
        holder.setIsRecyclable(true);
        // Inner headers load their URL on every bind. Other headers load only on the adapter's
        // first load or when the bean's filter flag is set.
        if (multiTypeImageHeaderVrBean.getIsInner()) {
            ExtendedWebView extendedWebView = (ExtendedWebView) holder.get(R.id.carmodel_extend_webview);
            extendedWebView.loadUrl(StringUtils.nullToEmpty(multiTypeImageHeaderVrBean.getUrl()));
        } else {
            if (!loaded || multiTypeImageHeaderVrBean.getIsFliter()) {
                ExtendedWebView extendedWebView = (ExtendedWebView) holder.get(R.id.carmodel_extend_webview);
                extendedWebView.loadUrl(StringUtils.nullToEmpty(multiTypeImageHeaderVrBean.getUrl()));
                loaded = true;
                // The filter flag is cleared after use so that the next bind of the same bean does
                // not load again. A bind with getIsFliter true loads and clears the flag; a later
                // bind then finds loaded true and skips the load.
                if (multiTypeImageHeaderVrBean.getIsFliter()) {
                    multiTypeImageHeaderVrBean.setIsFliter(false);
                }
            }
        }
    }
}
