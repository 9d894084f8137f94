/*
 * setData rebuilds the whole row from the given list, one inflated entry per item. It keeps the
 * list, so getData returns that same list object. A tap on an entry passes its url, with the
 * hosting activity, to ScanResultHandler.
 */
package com.ralvadex.personalcenter.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.libcommon.tools.ScanResultHandler;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.SuggerBeanItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The 'me' tab's quick services: a row of entries (icon and title); a tap opens the entry's page.
 */
public class FastServiceView extends LinearLayout {
    private final LinearLayout itemsLayout;
    /**
     * Starts empty, so getData returns a list even before the first setData.
     */
    private List<SuggerBeanItem> data = new ArrayList<>();

    public FastServiceView(Context context) {
        this(context, null);
    }

    public FastServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.personcenter_view_fast_service, this);
        itemsLayout = findViewById(R.id.ll_service_items);
    }

    public List<SuggerBeanItem> getData() {
        return data;
    }

    public void setData(List<SuggerBeanItem> items) {
        data = items;
        // Clearing first means each call replaces the entries instead of adding to them.
        itemsLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // item is final so that each click listener keeps its own entry.
        for (final SuggerBeanItem item : items) {
            View view = inflater.inflate(R.layout.personcenter_item_fast_service, itemsLayout, false);
            ((TextView) view.findViewById(R.id.tv_service_title)).setText(item.title);
            ImageLoaderFacade.load(item.image).into((ImageView) view.findViewById(R.id.iv_service_icon));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A view whose context is not an Activity ignores taps, because the handler
                    // takes an Activity.
                    if (getContext() instanceof Activity) {
                        ScanResultHandler.handle((Activity) getContext(), item.url);
                    }
                }
            });
            itemsLayout.addView(view);
        }
    }
}
