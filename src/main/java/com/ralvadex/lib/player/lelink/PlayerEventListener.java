/*
 * Declares the events that LelinkManager relays from the SDK's player callback, plus int codes to
 * compare against the what and extra values those events carry. Values arrive already unpacked:
 * onProgress gets the SDK's duration and then its position, onTimeChanged gets the SDK's position
 * int, and onVolumeChanged gets the SDK's float unchanged. LelinkManager forwards each event
 * directly, so implementations run on whatever thread the SDK uses for its callbacks.
 */
package com.ralvadex.lib.player.lelink;

public interface PlayerEventListener {
    // 播放事件及错误码
    int CODE_1 = 1;
    /**
     * The constants are not in numeric order, so finding a value means checking the whole list.
     */
    int CODE_210001 = 210001;
    int CODE_210000 = 210000;
    int CODE_210002 = 210002;
    int CODE_210003 = 210003;
    int CODE_210004 = 210004;
    int CODE_210010 = 210010;
    int CODE_210012 = 210012;
    int CODE_210011 = 210011;
    int CODE_210013 = 210013;
    int CODE_211005 = 211005;
    int CODE_211001 = 211001;
    int CODE_210030 = 210030;
    int CODE_210020 = 210020;
    int CODE_210040 = 210040;
    int CODE_211000 = 211000;
    int CODE_211003 = 211003;
    int CODE_211002 = 211002;
    int CODE_211004 = 211004;
    int CODE_211015 = 211015;
    int CODE_211017 = 211017;
    int CODE_211016 = 211016;
    int CODE_211010 = 211010;
    int CODE_211011 = 211011;
    int CODE_211028 = 211028;
    int CODE_211029 = 211029;
    int CODE_211030 = 211030;
    int CODE_211020 = 211020;
    int CODE_211032 = 211032;
    int CODE_211021 = 211021;
    int CODE_211022 = 211022;
    int CODE_211025 = 211025;
    int CODE_211023 = 211023;
    int CODE_211024 = 211024;
    int CODE_211037 = 211037;
    int CODE_211039 = 211039;
    int CODE_211038 = 211038;
    int CODE_211026 = 211026;
    int CODE_211027 = 211027;
    int CODE_211034 = 211034;
    int CODE_211033 = 211033;
    int CODE_211035 = 211035;
    int CODE_211036 = 211036;
    int CODE_2 = 2;
    int CODE_MINUS_1 = -1;
    int CODE_3 = 3;
    int CODE_11 = 11;
    int CODE_6 = 6;
    int CODE_5 = 5;
    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_300002 = 300002;
    int CODE_10000 = 10000;
    int CODE_9 = 9;
    int CODE_22100 = 22100;
    int CODE_100 = 100;
    /**
     * Holds the same value as CODE_300002, so a comparison cannot tell the two apart, and the two
     * cannot both be case labels in one switch.
     */
    int CODE_300002_B =  300002;
    int CODE_300001 = 300001;
    int CODE_300003 = 300003;
    int CODE_300004 = 300004;
    /**
     * Holds the same value as CODE_1, with the same limit on switch labels.
     */
    int CODE_1_B = 1;
    int CODE_0 = 0;
    int CODE_211031 = 211031;
    int CODE_211012 = 211012;
    int CODE_211013 = 211013;

    /**
     * 播放开始的回调
     */
    void onStart();

    /**
     * 播放暂停的回调
     */
    void onPause();

    /**
     * 播放完成的回调
     */
    void onComplete();

    /**
     * 播放停止的回调
     */
    void onStop();

    /**
     * 播放进度变化的回调
     *
     * @param time 当前播放时间
     */
    void onTimeChanged(final int time);

    /**
     * 播放音量大小的回调
     *
     * @param volume 当前音量大小
     */
    void onVolumeChanged(final float volume);

    /**
     * 播放错误的回调
     *
     * @param what  错误类型
     * @param extra 错误码
     */
    void onError(final int what, final int extra);

    /**
     * 播放信息的回调
     *
     * @param what  信息类型
     * @param extra 信息额外值 code
     */
    void onInfo(final int what, final int extra);

    /**
     * 播放进度的回调
     */
    void onProgress(final long cachePercent, final long currentProgress);

    /**
     * 播放缓存的回调
     */
    void onBuffering();
}
