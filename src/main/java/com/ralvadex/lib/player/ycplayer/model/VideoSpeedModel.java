/*
 * Describes one playback speed choice with a title, a menu label and the numeric rate, plus the
 * fixed set of offered speeds.
 */
package com.ralvadex.lib.player.ycplayer.model;

import java.util.ArrayList;
import java.util.List;

public class VideoSpeedModel {
    private String title;
    private String content;
    private float speedLevel;

    /**
     * Builds a new list on each call, ordered from 0.75x up to 2x.
     */
    public static List<VideoSpeedModel> getSupportSpeed() {
        List<VideoSpeedModel> videoSpeedModels = new ArrayList<>();
        videoSpeedModels.add(new VideoSpeedModel(0.75f));
        videoSpeedModels.add(new VideoSpeedModel(1f));
        videoSpeedModels.add(new VideoSpeedModel(1.25f));
        videoSpeedModels.add(new VideoSpeedModel(1.5f));
        videoSpeedModels.add(new VideoSpeedModel(2f));
        return videoSpeedModels;
    }

    public VideoSpeedModel(float speed) {
        this.title = formatSpeedToTitle(speed);
        this.content = formatSpeedToOptions(speed);
        this.speedLevel = speed;
    }

    /**
     * Normal speed shows a word instead of a number. Other speeds use Float.toString, so 1.5f
     * gives "1.5X" and 2f gives "2.0X".
     */
    public static String formatSpeedToTitle(float speed) {
        if (speed == 1) {
            return "倍速";
        } else {
            return String.valueOf(speed) + "X";
        }
    }

    /**
     * Unlike the title, this label is always numeric, so 1f gives "1.0X".
     */
    public static String formatSpeedToOptions(float speed) {
        return String.valueOf(speed) + "X";
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getSpeedLevel() {
        return speedLevel;
    }

    public void setSpeedLevel(float speedLevel) {
        this.speedLevel = speedLevel;
    }
}
