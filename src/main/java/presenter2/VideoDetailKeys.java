/*
 * String constants: an action name plus key names. Interface fields are implicitly public static
 * final, so implementers can use them unqualified.
 */
package presenter2;

public interface VideoDetailKeys {
    String VIDEO_DETAIL_ACTION = "startVideoDetail";

    // 视频Id集合
    String KEY_VIDEO_IDS = "videoIds";
    // 点击的位置
    String KEY_SELECT_POS = "selectPos";
    String KEY_PAGE = "page";
    String KEY_FROM = "from";
    String KEY_VIDEO_TYPE = "videoType";
    String KEY_CONTEXT = "context";
    // 封面图片
    String KEY_COVER_IMAGE = "coverImage";
}
