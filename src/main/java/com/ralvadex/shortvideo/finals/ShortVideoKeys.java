/*
 * Holds string keys, two of which begin with the shortVideoKeyPrefix value, plus a public
 * non-final enabled flag that starts true and any code can change.
 */
package com.ralvadex.shortvideo.finals;

public class ShortVideoKeys {
    public static final String shortVideoKeyPrefix = "shortvideo_";
    public static final String keyShowUpSlideGesture = "shortvideo_key_video_show_up_slide_gesture";
    public static final String keyLicenseMd5 = "key_license_md5";
    public static final String keyShowLeftSlideGesture = "shortvideo_key_video_show_left_slide_gesture";
    public static final String keyBgmDownloadComplete = "key_bgm_download_complete";
    public static boolean enabled = true;
}
