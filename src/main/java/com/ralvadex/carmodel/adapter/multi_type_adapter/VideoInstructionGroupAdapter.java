/*
 * Shows a series' instruction videos as a horizontal strip inside one summary row, and hides the
 * row when the item has no videos. The first bind that has videos builds one inner
 * VideoInstructionAdapter and keeps it in a field. Later binds give it the new list, refresh it,
 * and attach it to the holder's RecyclerView when that view holds a different adapter. A tap on a
 * video reports the click and asks the router to open the car video screen for that video.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.VideoInstructionAdapter;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeVideoInstructionBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.router.Router;

import java.util.List;

class VideoInstructionGroupAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeVideoInstructionBean, BaseWrapperMultiTypeViewHolder>{

    /**
     * Shared by every later bind of this adapter; its click listener is set only at creation, so
     * the listener keeps the item from that first bind.
     */
    private VideoInstructionAdapter adapter;

    VideoInstructionGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_view_item_video_instruction;
    }

    @Override
    protected void bind(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeSummarizeVideoInstructionBean item) {
        final List<MultiTypeSummarizeVideoInstructionBean.VideosBean> data=item.getVideos();
        // A null or empty list hides the whole row and leaves the RecyclerView untouched.
        if(data == null || data.size() == 0){
            holder.getRootView().setVisibility(View.GONE);
            return;
        }

        // Needed because a recycled holder may still be hidden from an earlier item that had no
        // videos.
        holder.getRootView().setVisibility(View.VISIBLE);
        RecyclerView recyclerView= holder.findView(R.id.carmodel_recycler_veiw);
        if(recyclerView==null){
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));

        if (adapter==null){
            adapter=new VideoInstructionAdapter(getContext(),data);
            adapter.setOnVideoClickListener((view,videosBean) ->{
                // prefer the short video id, fall back to the video id
                String videoId = StringUtils.isEmpty(videosBean.getShortVideoId())
                        ? videosBean.getVideoId()
                        : videosBean.getShortVideoId();
                new EventReporter.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setPfromId(videoId)
                        .setCtrgn("zongshu")
                        .setRefid(item.getSerialId())
                        .setPid("car_model")
                        .setReftitle("video_manual")
                        .build()
                        .report();
                // Long.valueOf throws NumberFormatException when the chosen id is null or not a
                // decimal number, and nothing here catches it; the report above has already been
                // sent by then.
                Router.callMethod()
                        .setServicePath("ralvadex://draronoApp/news.core")
                        .setMethodValue("openCarVideoMergeActivity")
                        .addMethodParams("context", getContext())
                        .addMethodParams("id", Long.valueOf(videoId))
                        .addMethodParams("serialId", item.getSerialId())
                        .addMethodParams("imgUrl", videosBean.getFirstPicture())
                        .addMethodParams("type", 0)
                        .addMethodParams("from", 0)
                        .execute();
            });

            recyclerView.setAdapter(adapter);
        }else{
            adapter.setVideos(data);
            adapter.notifyDataSetChanged();
            // The one inner adapter can sit on another holder's RecyclerView, so it is attached
            // here only when this view holds a different adapter.
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
