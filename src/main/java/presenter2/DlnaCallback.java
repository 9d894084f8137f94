/*
 * Event codes and the one listener method through which the DLNA control handler reports the
 * result of each playback, volume and state request.
 */
package presenter2;

public interface DlnaCallback {

    /**
     * 播放回调
     */
    int EVENT_PLAY = 1;

    /**
     * 暂停回调
     */
    int EVENT_PAUSE = 2;

    /**
     * 恢复播放回调
     */
    int EVENT_RESUME = 3;

    /**
     * 停止播放回调
     */
    int EVENT_STOP = 4;

    /**
     * 进度调节回调
     */
    int EVENT_SEEK = 5;

    /**
     * 播放位置获取回调
     */
    int EVENT_POSITION = 6;

    /**
     * 时长获取回调
     */
    int EVENT_DURATION = 7;

    /**
     * 音量获取回调
     */
    int EVENT_VOLUME = 8;

    /**
     * Sent with the renderer's mute state string, or with null when the state could not be read.
     */
    int EVENT_MUTE = 9;

    /**
     * 获取最大音量值回调
     */
    int EVENT_MAX_VOLUME = 10;
    /**
     * 查询状态回调
     */
    int EVENT_TRANSPORT_STATE = 11;
    /**
     * 设置音量回调
     */
    int EVENT_SET_VOLUME = 12;

    /**
     * 图片播放回调
     */
    int EVENT_PLAY_MEDIA_FILE = 13;

    void onEvent(int what, Object obj);
}
