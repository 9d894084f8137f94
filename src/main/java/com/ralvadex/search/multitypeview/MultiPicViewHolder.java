/*
 * Fills a three-image search result row. The constructor finds the title, three image views, the
 * image count and the date. bind loads the first three image urls, rounding the left corners of
 * the first image and the top-right and bottom-right corners of the other two.
 */
package com.ralvadex.search.multitypeview;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchResultImage;
import com.ralvadex.search.utils.CarBrandLogos;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.Locale;

public class MultiPicViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public ImageView image1View;
    public ImageView image2View;
    public ImageView image3View;
    private TextView imageCountView;
    private TextView dateView;

    public MultiPicViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.search_tv_sd_title);
        image1View = (ImageView) itemView.findViewById(R.id.search_sd_1_image);
        image2View = (ImageView) itemView.findViewById(R.id.search_sd_2_image);
        image3View = (ImageView) itemView.findViewById(R.id.search_sd_3_image);
        imageCountView = (TextView) itemView.findViewById(R.id.search_sd_image_counts);
        dateView = (TextView) itemView.findViewById(R.id.search_sd_image_date);
    }

    public void bind(SearchResultImage item, String[] keywords) {
        titleView.setText(CarBrandLogos.highlight(item.title, keywords));

        // Images 0 to 2 are read without a size check, so item.images must hold at least three
        // entries.
        ImageLoaderFacade.load(item.images.get(0).url).roundedCorners(ResourceUtils.dp2pxRadius(16.0f), CornerType.LEFT).into(image1View);
        ImageLoaderFacade.load(item.images.get(1).url).roundedCorners(ResourceUtils.dp2pxRadius(16.0f), CornerType.TOP_RIGHT).into(image2View);
        ImageLoaderFacade.load(item.images.get(2).url).roundedCorners(ResourceUtils.dp2pxRadius(16.0f), CornerType.BOTTOM_RIGHT).into(image3View);
        // The count is shown only above three, for example "8图" for 8.
        if (item.imgCount > 3) {
            imageCountView.setVisibility(View.VISIBLE);
            imageCountView.setText(String.format(Locale.getDefault(), "%d图", item.imgCount));
        } else {
            imageCountView.setVisibility(View.GONE);
        }

        // An empty or null date hides the view, so a recycled row does not keep an earlier date.
        if (!TextUtils.isEmpty(item.date)) {
            dateView.setText(CarBrandLogos.formatDate(item.date));
            dateView.setVisibility(View.VISIBLE);
        } else {
            dateView.setVisibility(View.GONE);
        }
    }
}
