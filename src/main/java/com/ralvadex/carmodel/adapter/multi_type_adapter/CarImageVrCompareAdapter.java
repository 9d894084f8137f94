/*
 * Binds a comparison row that shows a VR page in a WebView, loading the bean's VR URL into it. The
 * page is loaded once per holder. Later binds leave the page as it is when the holder's WebView
 * already reports a URL, so scrolling does not reload it.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsVRBean;
import com.ralvadex.carmodel.widget.multitype.ItemViewBinder;

public class CarImageVrCompareAdapter extends ItemViewBinder<MultiTypeImageCompareParamsVRBean, CarImageVrCompareAdapter.VrCompareViewHolder> {
    private Context context;
    private final LayoutInflater inflater;

    public CarImageVrCompareAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    protected VrCompareViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = this.inflater.inflate(R.layout.carmodel_item_car_image_vr_compare, parent, false);
        return new VrCompareViewHolder(view);
    }

    @Override
    protected void bindViewHolder(@NonNull VrCompareViewHolder holder, @NonNull MultiTypeImageCompareParamsVRBean compareBean) {
        // A holder whose WebView already has a page keeps that page, even when it is now bound to
        // a bean with a different VR URL.
        if (TextUtils.isEmpty(holder.webView.getUrl())) {
            holder.webView.loadUrl(compareBean.getVrUrl());

        }
    }

    static class VrCompareViewHolder extends RecyclerView.ViewHolder {
        WebView webView;
        FrameLayout frameLayout;

        VrCompareViewHolder(@NonNull View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.carmodel_web_view);
        }
    }
}
