/*
 * Fills a single-image search result row. The title goes through keyword marking. The first image
 * becomes a cover as wide as the screen less 40 dp, with a height taken from that image's
 * proportion. The image count and date are shown only when present.
 */
package com.ralvadex.search.multitypeview;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchResultImage;
import com.ralvadex.search.utils.CarBrandLogos;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.Locale;

public class CarImageSingleViewHolder extends RecyclerView.ViewHolder {

    private ImageView coverImage;
    private TextView titleView;
    private TextView imageCountView;
    private TextView dateView;

    public CarImageSingleViewHolder(View itemView) {
        super(itemView);
        coverImage = (ImageView) itemView.findViewById(R.id.search_iv_sd_art_pic);
        titleView = (TextView) itemView.findViewById(R.id.search_tv_sd_art_title);
        imageCountView = (TextView) itemView.findViewById(R.id.search_tv_sd_pic_num);
        dateView = (TextView) itemView.findViewById(R.id.tv_date);
    }

    public void bind(SearchResultImage item, String[] keywords) {
        titleView.setText(CarBrandLogos.highlight(item.title, keywords));

        String url = "";
        if (!CollectionUtils.isEmpty(item.images)) {
            url = item.images.get(0).url;

            // The cover is only resized when there is an image. With no images the url stays empty
            // and the layout params keep whatever size an earlier bind gave them.
            ViewGroup.LayoutParams params = coverImage.getLayoutParams();
            int width = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(40.0f);
            params.width = width;

            // A missing or unparseable proportion is caught and leaves 0, which selects the
            // fallback below.
            double proportion = 0;
            try {
                proportion = Double.parseDouble(item.images.get(0).proportion);
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            // no valid proportion: fall back to 16:9
            if (0 == proportion) {
                // Division by 16 happens first in integers, so a width of 1040 px gives 1040 / 16
                // * 9 = 585. Otherwise the height is the width divided by the ratio, so a
                // proportion of "1.5" gives 693.
                params.height = width / 16 * 9;
            } else {
                params.height = (int) (width / proportion);
            }
        }
        ImageLoaderFacade.load(url)
                .roundedCorners(ResourceUtils.dp2pxRadius(16.0f), CornerType.ALL)
                .type(ImageDetaultType.IMGTYPE_LIGHT_BIG)
                .into(coverImage);

        // A zero or negative count hides the label; a count of 5 shows "5图".
        if (item.imgCount > 0) {
            imageCountView.setText(String.format(Locale.getDefault(), "%d图", item.imgCount));
            imageCountView.setVisibility(View.VISIBLE);
        } else {
            imageCountView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.date)) {
            dateView.setText(CarBrandLogos.formatDate(item.date));
            dateView.setVisibility(View.VISIBLE);
        } else {
            dateView.setVisibility(View.GONE);
        }
    }
}
