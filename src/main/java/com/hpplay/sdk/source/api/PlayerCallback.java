/*
 * Declares playback callbacks plus the numeric codes used with them. Event codes sit in the 2100xx
 * block and error codes in the 211xxx block, alongside small TYPE_ values and a few CODE_ values
 * outside both blocks. Implementations receive start, stop, completion, pause, error, volume,
 * size, position, time and buffer notifications through the ten callback methods.
 */
package com.hpplay.sdk.source.api;

public interface PlayerCallback {
    /**
     * Load start, prepared and play start take 210000, 210001 and 210002, while pause and resume
     * follow at 210003 and 210004.
     */
    int EVENT_LOAD_START = 210000;

    int RESULT_SUCCESS = 0;

    int RESULT_FAILURE = 1;

    int EVENT_PLAY_START = 210002;

    int EVENT_PREPARED = 210001;

    int EVENT_PAUSE = 210003;

    int EVENT_RESUME = 210004;

    int EVENT_SEEK = 210011;

    int EVENT_VOLUME = 210010;

    int EVENT_STOP = 210012;

    int EVENT_COMPLETE = 210013;

    int EVENT_PROGRESS = 210030;

    int EVENT_BUFFER = 210040;

    /**
     * EVENT_ERROR is 211000, and every ERROR_ constant lies between 211002 and 211039, so a code
     * can be placed in the error block by range alone.
     */
    int EVENT_ERROR = 211000;

    int ERROR_IO_NETWORK = 211003;

    int ERROR_TIMEOUT = 211002;

    int ERROR_UNSUPPORTED = 211004;

    int ERROR_DECODE = 211015;

    int ERROR_IO = 211010;

    int ERROR_SERVER = 211016;

    int ERROR_AUTH = 211017;

    int ERROR_BUSY = 211011;

    int ERROR_CANCELLED = 211013;

    int ERROR_RETRY = 211012;

    int ERROR_FORMAT = 211028;

    int ERROR_CODEC = 211029;

    int ERROR_DRM = 211031;

    int ERROR_LIMIT = 211030;

    int ERROR_QUOTA = 211032;

    int ERROR_STREAM = 211020;

    int ERROR_SUBTITLE = 211023;

    int ERROR_AUDIO = 211021;

    int ERROR_VIDEO = 211024;

    int ERROR_SEEK = 211025;

    int ERROR_OTHER = 211038;

    int ERROR_HDCP = 211037;

    int ERROR_RESOLUTION = 211039;

    int ERROR_PLAYBACK = 211026;

    int TYPE_SEVEN = 7;

    int ERROR_DEVICE_211036 = 211036;

    int ERROR_DEVICE_211033 = 211033;

    int ERROR_DEVICE_211027 = 211027;

    int ERROR_DEVICE_211034 = 211034;

    int ERROR_DEVICE_211035 = 211035;

    int TYPE_ONE = 1;

    int TYPE_NEGATIVE_ONE = -1;

    int TYPE_TWO = 2;

    int TYPE_THREE = 3;

    int TYPE_FIVE = 5;

    int TYPE_ELEVEN = 11;

    int TYPE_SIX = 6;

    int TYPE_HUNDRED = 100;

    int TYPE_NINE = 9;

    int TYPE_EIGHT = 8;

    int CODE_10000 = 10000;

    int CODE_22100 = 22100;

    int CODE_300001 = 300001;

    int CODE_300002 = 300002;

    /**
     * Has the same value as CODE_300002, so a switch statement cannot list both as case labels.
     */
    int CODE_300002_ALT = 300002;

    int CODE_300003 = 300003;

    int CODE_300004 = 300004;

    int CODE_211022 = 211022;

    int CODE_211001 = 211001;

    int CODE_211005 = 211005;

    int CODE_210020 = 210020;

    /**
     * The callbacks take no event codes, so any mapping from the numeric constants to these
     * methods happens in the implementation.
     */
    void onStartPlayback();

    void onStop();

    void onComplete();

    void onPause();

    void onError();

    void onVolumeChanged(float volume);

    void onSizeChanged(int width, int height);

    void onPositionChanged(int position);

    /**
     * Reports duration and position together as longs, while onPositionChanged gives the position
     * alone as an int.
     */
    void onTimeUpdate(long duration, long position);

    void onBufferUpdate(int what, int extra);
}
