/*
 * Sends click analytics events for short-video list items. A caller configures type and car model
 * through chained setters, and the item view then calls trackTopicClick or trackVideoClick with
 * the item's position and data. Both build an EventParams with an id, a content region, a
 * one-based position and a data type. They add the car model as reference when it is non-empty,
 * then send the click.
 */
package com.ralvadex.shortvideo.widget.item;

import presenter2.EventParams;

import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.shortvideo.database.model.VideoData;

public class VideoClickTracker {
    public static final int TYPE_TOPIC = 10;
    public static final int TYPE_DEFAULT = 11;

    public int type;
    public String carModel;

    public VideoClickTracker setType(int type) {
        this.type = type;
        return this;
    }

    public VideoClickTracker setCarModel(String carModel) {
        this.carModel = carModel;
        return this;
    }

    public void trackTopicClick(Context context, int position, VideoData videoData) {
        // A null item sends no event.
        if (videoData == null) return;
        // Any exception from building or sending is printed and swallowed, so it does not reach
        // the click handler.
        try {
            // Positions are sent one-based: list position 0 is sent as 1.
            EventParams params = EventParams.obtain()
                    .setCid(videoData.getTopicId())
                    .setContentRegion("xiaoshipinhuatibiaoqian")
                    .setContentPosition(position + 1)
                    .setDataType("hotspot");

            // The reference fields are added only for a non-null, non-empty car model.
            if (!TextUtils.isEmpty(carModel)) {
                params.setRefType("car_model")
                        .setRefId(carModel);
            }
            params.sendClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackVideoClick(Context context, int position, VideoData videoData) {
        // videoData must not be null here, and nothing is caught, so any exception reaches the
        // caller's onClick.
        EventParams params = EventParams.obtain()
                .setCid(videoData.getId())
                .setContentRegion("chexing")
                .setContentPosition(position + 1)
                .setDataType("small_video");

        if (!TextUtils.isEmpty(carModel)) {
            params.setRefType("car_model")
                    .setRefId(carModel);
        }

        params.sendClick();
    }
}
