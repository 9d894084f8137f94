/*
 * Shows recommended news rows with a cover image, a title and a formatted duration. The
 * constructor fixes the picture size once. Each holder applies that size to its picture area and
 * title, and getView loads the first cover scaled to it. setColorMode switches the title between
 * two colour resources and redraws.
 */
package com.ralvadex.news.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.untils.DateTimeUtils;
import com.ralvadex.news.untils.NewsTools;

import java.util.List;

public class RecommendAdapter extends BaseListAdapter<NewsRecommend> {

    //底色模式(0：白色背景、1：黑色背景，默认0)
    private int colorMode;
    private int picWidth;
    private int picHeight;

    public RecommendAdapter(Activity context) {
        super(context);
        // Half the screen width less 50dp, minus one pixel. On a 1080px screen where dp2px(50f)
        // gives 150, (1080 - 150) / 2 - 1 = 464, and picHeight = (int) (464 * 0.6667) = 309.
        picWidth = (ScreenUtils.getScreenWidth(context) - ResourceUtils.dp2px(50f)) / 2 - 1;
        picHeight = (int) (picWidth * 0.6667);
    }

    @Override
    public void setItems(List<NewsRecommend> items) {
        // Keeps the caller's list reference as is and refreshes all rows.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RecommendViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_detialrecommend, parent, false);
            holder = new RecommendViewHolder(convertView, picWidth, picHeight);
            convertView.setTag(holder);
        } else {
            holder = (RecommendViewHolder) convertView.getTag();
        }
        // The colour is set on every bind because a recycled row may still carry the colour of the
        // previous mode.
        if (colorMode == 1){
            holder.titleView.setTextColor(convertView.getContext().getResources().getColor(R.color.news_color_A7A7A7));
        } else {
            holder.titleView.setTextColor(convertView.getContext().getResources().getColor(R.color.news_comm_color_222222));
        }

        final NewsRecommend news = items.get(position);
        if (news != null) {
            if (null != news.cover && news.cover.length > 0) {
                // The first cover URL is passed through NewsTools.compressImageUrl with picWidth
                // and picHeight. When cover is null or empty, an empty string goes to the loader
                // instead.
                ImageLoader.loadLightNormal(NewsTools.compressImageUrl(news.cover[0], picWidth, picHeight),
                        ResourceUtils.dp2px(8f), holder.image);
            }  else {
                ImageLoader.loadLightNormal("", ResourceUtils.dp2px(8f), holder.image);
            }
            holder.titleView.setText(news.title);

            // A zero duration leaves the played-times text empty.
            holder.playedTimes.setText("");
            if (news.duration != 0) {
                // playedTimes receives the formatted duration, and only when that text is
                // non-empty.
                String showDuration = DateTimeUtils.formatDuration(news.duration);
                if (!StringUtils.isEmpty(showDuration))
                    holder.playedTimes.setText(showDuration);
            }

        }
        return convertView;
    }

    /**
     * Only 1 selects the news_color_A7A7A7 title colour; any other value uses
     * news_comm_color_222222. The refresh applies it to the visible rows.
     */
    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
        notifyDataSetChanged();
    }

    public static class RecommendViewHolder{
        ImageView image;
        TextView titleView;
        TextView playedTimes;
        private final RelativeLayout picLayout;

        public RecommendViewHolder(View view, int width, int height){
            picLayout = (RelativeLayout) view.findViewById(R.id.pic_layout);
            // Fixes pic_layout to width by height and the title to the same width, so every row
            // matches the size worked out in the constructor.
            picLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            image = (ImageView) view.findViewById(R.id.img_base);
            playedTimes = (TextView) view.findViewById(R.id.played_times);
            titleView = (TextView) view.findViewById(R.id.txt_title);
            titleView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

    }

}
