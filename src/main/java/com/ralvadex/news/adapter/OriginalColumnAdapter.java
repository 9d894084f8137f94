/*
 * Shows column cells (icon plus title) from a list of NewsToolsModel. setModels swaps the list and
 * posts notifyDataSetChanged to NewsBundle.mMsgHandler, so the refresh runs later on that
 * handler's thread. A click opens the model's URL through Router2 when one is present, then
 * records the click. When the host widget's item type is 1007, the title is tracked from the URL.
 * Otherwise, for ItemModel entries, a click event is built from the URL's button query parameter.
 */
package com.ralvadex.news.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.ItemModel;
import com.ralvadex.news.model.NewsToolsModel;
import com.ralvadex.news.widget.item.NewsItemWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * 裸的栏目Item Adapter
 */

public class OriginalColumnAdapter extends BaseAdapter implements View.OnClickListener {

    private List<NewsToolsModel> models = new ArrayList<>();

    /**
     * 栏目元素的宿主Itemview, 点击统计时根据其ItemType区分.
     */
    private NewsItemWidget itemWidget;


    public void setModels(List<NewsToolsModel> models) {
        this.models = models;
        // Between this assignment and the posted refresh, getCount already reflects the new list
        // even though the grid has not been redrawn.
        NewsBundle.mMsgHandler.post(new Runnable() {
            @Override
            public void run() {
                OriginalColumnAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Optional. When it is null, clicks fall through to the ItemModel branch.
     */
    public void setItemWidget(NewsItemWidget itemWidget) {
        this.itemWidget = itemWidget;
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(models) ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return CollectionUtils.isEmpty(models) ? null : models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is not reused.
        View view = ResourceUtils.inflate(parent.getContext(), R.layout.news_adapter_original_column, parent, false);
        ImageView imageView = view.findViewById(R.id.item_iv);
        TextView textView = view.findViewById(R.id.item_tv);
        final NewsToolsModel newsToolsModel = models.get(position);
        RelativeLayout colum_root = view.findViewById(R.id.colum_root);
        colum_root.setOnClickListener(this);
        // The tag holds the index that onClick reads back.
        colum_root.setTag(position);
        ImageLoader.loadLightSmall(newsToolsModel.getImage(), 0, imageView);
        textView.setText(newsToolsModel.getTitle());
        return view;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // Drops clicks whose position is past the current list, for example after setModels
        // replaced it with a shorter one.
        if (CollectionUtils.isEmpty(models) || position >= models.size()) {
            return;
        }
        NewsToolsModel toolsModel = models.get(position);
        String url = toolsModel.getUrl();
        // An empty URL skips navigation, but the tracking below still runs.
        if (!TextUtils.isEmpty(url)) {
            Router2.fromUri(url).go(v.getContext());
        }
        if (itemWidget != null && itemWidget.getItemType() == 1007) {
            //track title
            NewsEventTracker.trackTitleFromUri(url);
        } else if (toolsModel instanceof ItemModel) {
            try {
                // Failures here, including parsing a null url, are caught below. A query with
                // button=share gives the title "tangdou_share"; without that parameter
                // getQueryParameter returns null and the title ends in "null".
                Uri uri = Uri.parse(url);
                String button = uri.getQueryParameter("button");
                EventParamsBuilder.create()
                        .setCtitle("tangdou_" + button)
                        .sendClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
