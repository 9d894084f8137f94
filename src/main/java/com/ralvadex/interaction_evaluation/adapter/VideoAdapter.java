/*
 * Binds video list items: each row loads the item's picture into the cover with 8 dp rounded
 * corners and shows its title.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.VideoInfo;
import com.ralvadex.interactionbase.adapter.CommonRecycleViewAdapter;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class VideoAdapter extends CommonRecycleViewAdapter<VideoInfo> {

    public VideoAdapter(Context context, List<VideoInfo> list) {
        super(context,list);
    }

    @Override
    public void bindItem(CommonRecyclerViewHolder helper, int position, VideoInfo item) {
        ImageView convert = (ImageView) helper.getView(R.id.evaluate_iv_convert);
        TextView title = (TextView) helper.getView(R.id.evaluate_tv_name);
        // The corner radius is converted from 8 dp to pixels for the current screen density.
        ImageLoaderFacade.load(item.picture)
                .corners(ResourceUtils.dpToPx(8))
                .into(convert);
        title.setText(item.title);
    }

    @Override
    public int getLayoutId(int viewType) {
        // All view types share this single item layout.
        return R.layout.interaction_evaluation_item_video;
    }
}
