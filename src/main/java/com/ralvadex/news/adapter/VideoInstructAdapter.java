/*
 * Shows instruction videos as image-and-title rows. A tap opens a video screen and sends a click
 * analytics event. setPageInfo supplies the page type, series id, source type and referrer used
 * both to open the screen and in the event, so it should be called before taps happen. setVideos
 * measures the titles once to decide whether rows reserve two title lines, which keeps rows the
 * same height. That choice is fixed into each holder when it is created, so holders created
 * earlier keep the earlier choice.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.activity.CarVideoMergeActivity;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.itemmodel.VideoDetailInstruct;
import com.ralvadex.news.untils.NewsTools;

import java.util.ArrayList;
import java.util.List;

public class VideoInstructAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * A pageType equal to this value gives white titles and the "shipinshuomingshu" region in
     * click events; any other value gives dark titles and "xinwen".
     */
    public static final int TYPE_VIDEO_GUIDE = 1;
    private List<VideoDetailInstruct.VideoDetailInstructModel.InstructVideo> videos;
    private int pageType;
    private int serialId;
    private int sourceType;
    private String pageRef;
    /**
     * Used to start the video screen from onClick; the adapter holds it for as long as the adapter
     * lives.
     */
    private Context context;
    private boolean needTwoLines;

    public VideoInstructAdapter(Context context) {
        this.context = context;
    }

    public void setPageInfo(int pageType, int serialId, int sourceType, String pageRef) {
        this.pageType = pageType;
        this.serialId = serialId;
        this.sourceType = sourceType;
        this.pageRef = pageRef;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching it, so the row keeps the layout params
        // declared in its XML.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_detail_videoinstruct, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, needTwoLines, pageType);
        // One shared handler serves all rows; the clicked video is recovered from the tag set in
        // onBindViewHolder.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder myHolder = (ViewHolder) holder;
        myHolder.bind(videos.get(position));
        myHolder.itemView.setTag(videos.get(position));
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(videos) ? 0 : videos.size();
    }


    public void setVideos(List<VideoDetailInstruct.VideoDetailInstructModel.InstructVideo> videos) {
        // Titles wider than the single-line width force two-line title rows
        Paint paint = new Paint();
        // Text is measured at 14 dp against a 160 dp limit. Example: at density 2 the limit is 320
        // px, so one title measuring 330 px makes all rows two-line, and the loop stops at that
        // title.
        paint.setTextSize(ResourceUtils.dpToPx(14.0F));
        // Reset first so that a new list of short titles returns to one line for holders created
        // afterwards.
        needTwoLines = false;
        for (VideoDetailInstruct.VideoDetailInstructModel.InstructVideo video : videos) {
            if (paint.measureText(video.title) > ResourceUtils.dpToPx(160.0F)) {
                needTwoLines = true;
                break;
            }
        }
        this.videos = videos;
        notifyDataSetChanged();
    }

    public List<VideoDetailInstruct.VideoDetailInstructModel.InstructVideo> getVideos() {
        return videos;
    }


    @Override
    public void onClick(View view) {
        // The video screen is given an empty subtypes list.
        final ArrayList<Long> subtypes = new ArrayList<>();
        try {
            VideoDetailInstruct.VideoDetailInstructModel.InstructVideo videoGuide = (VideoDetailInstruct.VideoDetailInstructModel.InstructVideo) view.getTag();
            if (videoGuide != null) {
                // shortVideoId is preferred, with videoId used when it is empty or parses to zero
                // or less. A non-numeric id throws and is caught below, so nothing opens and no
                // event is sent.
                long id = TextUtils.isEmpty(videoGuide.shortVideoId) ? 0 : Long.parseLong(videoGuide.shortVideoId);
                if (id <= 0) {
                    id = Long.parseLong(videoGuide.videoId);
                }

                // serialId + "" turns the int series id into the string this call takes.
                CarVideoMergeActivity.startWithVideoIds(context, id, subtypes, serialId + "", NewsTools.getCoverImage(videoGuide), 0, 0);
                // cpos is 1-based, so the first video gives 1. A tag that is not in videos makes
                // indexOf return -1, which gives cpos 0.
                EventParamsBuilder.create()
                        .setCid(id)
                        .setCrgn(pageType == TYPE_VIDEO_GUIDE ? "shipinshuomingshu" : "xinwen")
                        .setDtype("video_manual")
                        .setRefid(pageRef)
                        .setReftype(EventNameMapper.getTypeName(sourceType))
                        .setCpos(CollectionUtils.isEmpty(videos) ? 0 : videos.indexOf(videoGuide) + 1)
                        .sendClick();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.video_img)
        ImageView mIvVideoBg;
        @BindView(R2.id.car_video_title)
        TextView  mTvTitle;
        int pageType;
        ViewHolder(View itemView, boolean needTwoLines, int pageType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The minimum line count is set only here, at creation, so a later setVideos changes
            // it only for holders created after that call.
            mTvTitle.setMinLines(needTwoLines ? 2 : 1);
            this.pageType =pageType;
        }

        public void bind(VideoDetailInstruct.VideoDetailInstructModel.InstructVideo video) {
            // The color follows the pageType captured when the holder was created, and it is set
            // again on each bind of a reused holder.
            if (pageType == TYPE_VIDEO_GUIDE) {
                mTvTitle.setTextColor(DrawableUtils.getColor(R.color.news_comm_color_FFFFFF));
            } else {
                mTvTitle.setTextColor(DrawableUtils.getColor(R.color.news_comm_color_222222));
            }
            mTvTitle.setText(video.title);
            ImageLoader.loadLightNormal(video.picture, 0, mIvVideoBg);

        }
    }

}
