/*
 * Shows a grid of image thumbnails built from a list of URLs and reports taps to an
 * ItemImageListView.ImageClickListener. The owner calls setImageUrls and setup, then refreshes the
 * grid itself, because neither setter calls notifyDataSetChanged. Each cell is inflated fresh,
 * given a full-width image whose height depends on style, and loaded through ImageLoader. A tap
 * hands the listener the cell index together with the whole URL list.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.widget.item.ItemImageListView;
import com.ralvadex.news.widget.item.NewsItemWidget;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;

    private ItemImageListView.ImageClickListener clickListener;
    private List<String> imageUrls = new ArrayList<>();
    private NewsItemWidget itemWidget;
    private int style;
    private int position;

    public ImageListAdapter(Context context) {
        this.context = context;
    }

    public void setImageUrls(List<String> imageUrls) {
        // Stores the list as given and does not notify, so the grid refreshes only when the owner
        // triggers it.
        this.imageUrls = imageUrls;
    }

    /**
     * Only style == 2 changes the layout, giving two-column sizing. Every other value uses three
     * columns.
     */
    public void setup(int position, int style, ItemImageListView.ImageClickListener clickListener) {
        this.style = style;
        this.position = position;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(imageUrls) ? 0 : imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return CollectionUtils.isEmpty(imageUrls) ? null : imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int width = RelativeLayout.LayoutParams.MATCH_PARENT;
        int height;
        // A new cell is inflated on every call and convertView is never reused.
        View view = ResourceUtils.inflate(parent.getContext(), R.layout.news_adapter_list_image_item, parent, false);
        ImageView imageView = view.findViewById(R.id.item_iv);
        RelativeLayout.LayoutParams params = null;
        // Height comes from CommonUtils.calcItemWidth(context, 41, n), with n = 2 for style 2 and
        // 3 otherwise. Width always matches the parent.
        if (style == 2) {
            height = CommonUtils.calcItemWidth(parent.getContext(), 41, 2);
            params = new RelativeLayout.LayoutParams(width, height);
        } else {
            height = CommonUtils.calcItemWidth(parent.getContext(), 41, 3);
            params = new RelativeLayout.LayoutParams(width, height);
        }
        imageView.setLayoutParams(params);

        String imageUrl = imageUrls.get(position);
        RelativeLayout colum_root = view.findViewById(R.id.colum_root);
        colum_root.setOnClickListener(this);
        // The tag carries the index so the shared onClick can tell which cell was tapped.
        colum_root.setTag(position);
        ImageLoader.loadLightSmall(imageUrl, 0, imageView);
        return view;
    }


    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // Reads back the Integer index stored in getView.
            int position = (int) v.getTag();
            clickListener.onClick(position, imageUrls);
        }
    }


}
