/*
 * Renders one promotion row in a multi-type list by filling a type badge and a text line from a
 * SummarizeBeen, then wiring a click on the row. A click on a "限时抢" item opens its url in a web
 * view. A click on any other type opens the promotion detail screen for its newsId. In both cases
 * the click does nothing when the needed value is empty. The activity passed to the constructor is
 * the context for both launches.
 */
package com.ralvadex.carmodel.delegate;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SummarizeBeen;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.CarPromotionDetailActivity;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.webview.WebViewLauncher;

/**
 * 促销
 */

public class SalesItemDelegate implements ItemDelegate<IBaseBean> {
    /**
     * Used as the context for WebViewLauncher.open and as the activity that starts the detail
     * screen.
     */
    private Activity activity;

    public SalesItemDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_list_sales_item;
    }

    @Override
    public boolean matches(IBaseBean item, int position) {
        // The list hands this delegate only items whose state type is 3. The item must be
        // non-null, because getStateType is called on it directly.
        return item.getStateType() == 3;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean item, int position) {
        // Null items and items of any other bean type are skipped without binding any view.
        if (item == null || !(item instanceof SummarizeBeen)) {
            return;
        }
        final SummarizeBeen been = (SummarizeBeen) item;

        String type = been.type;
        if (!TextUtils.isEmpty(type)) {
            ((TextView) holder.getView(R.id.tv_type)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_type)).setText(type);
            // The badge background is chosen by label text. For example, "降价" gets the 24e2ff
            // shape, while "促销" and any unrecognised label share the ff4b3b shape.
            if ("促销".equals(type)) {
                ((TextView) holder.getView(R.id.tv_type)).setBackgroundResource(R.drawable.carmodel_shape_6dp_ff4b3b);
            } else if ("降价".equals(type)) {
                ((TextView) holder.getView(R.id.tv_type)).setBackgroundResource(R.drawable.carmodel_shape_6dp_24e2ff);
            } else if ("限时抢".equals(type)) {
                ((TextView) holder.getView(R.id.tv_type)).setBackgroundResource(R.drawable.carmodel_shape_6dp_ffcd05);
            } else {
                ((TextView) holder.getView(R.id.tv_type)).setBackgroundResource(R.drawable.carmodel_shape_6dp_ff4b3b);
            }
        } else {
            ((TextView) holder.getView(R.id.tv_type)).setVisibility(View.GONE);
        }

        String content = been.content;
        // Empty or null content is written as "" so the view never keeps text from an earlier
        // bind.
        if (TextUtils.isEmpty(content)) {
            ((TextView) holder.getView(R.id.tv_content)).setText("");
        } else {
            ((TextView) holder.getView(R.id.tv_content)).setText(content);
        }

        final String url = been.url;
        final String newsId = been.newsId;

        // The listener is replaced on every bind and captures this item's type, url and newsId, so
        // a click always acts on the row's current data.
        holder.getView(R.id.rl_sales).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route depends only on type. Only "限时抢" uses url; every other label,
                // including an empty one, uses newsId.
                if ("限时抢".equals(type)) {
                    if (!TextUtils.isEmpty(url)) {
                        EventReporter.trackClick("xianshiqiang");
                        WebViewLauncher.open(activity, url);
                    }
                } else {
                    if (!TextUtils.isEmpty(newsId)) {
                        EventReporter.trackTitleRegionClick("chexingyouhuiwenzilian", "yunyingwei");
                        Intent intent = CarPromotionDetailActivity.createIntent(activity, newsId);
                        activity.startActivity(intent);
                    }
                }
            }
        });

        // Only the row flagged isTheEnd shows both bottom views; every other row hides them.
        if (been.isTheEnd) {
            holder.getView(R.id.view_transparency_bottom).setVisibility(View.VISIBLE);
            holder.getView(R.id.view_white_bottom).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.view_transparency_bottom).setVisibility(View.GONE);
            holder.getView(R.id.view_white_bottom).setVisibility(View.GONE);
        }

    }
}
