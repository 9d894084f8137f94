/*
 * Builds background-music requests on the VideoApi2 service that BaseApi exposes as api, and hands
 * results to the main thread. getBgmList and getAudioById return observables for the caller to
 * subscribe to. callbackTaiHe does the same with an untyped result. reportPlayLog subscribes on
 * its own and drops both the result and any error.
 */
package com.ralvadex.shortvideo.datasource;

import presenter2.CallbackObserver;
import presenter2.BaseApi;
import com.ralvadex.libcommon.tools.DeviceInfo;
import presenter2.RequestHelper;
import presenter2.VideoApi2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.shortvideo.finals.VideoUrlConfig;
import com.ralvadex.shortvideo.model.BgmList;

import io.reactivex.Observable;

import java.util.HashMap;

public class BgmDataSource extends BaseApi<VideoApi2> {


    /**
     * Page index sent with the single getBgmList request.
     */
    private static final int FIRST_PAGE_INDEX = 0;
    private static final int DEFAULT_PLAY_TYPE = 1;        //默认播放类型
    public static final int DEFAULT_PLAY_LIST_ID = 1;        //默认播放列表id
    public static final int SPECIAL_PLAY_TYPE = 3;        //特殊播放类型

    /**
     * getBgmList asks for 50 entries in one request and never requests a second page.
     */
    private static final int PAGE_SIZE = 50;

    private BgmDataSource() {
        super(VideoApi2.class);
    }

    /**
     * Returns a new instance on every call, so no instance is shared or cached between callers.
     */
    public static BgmDataSource getInstance() {
        return new BgmDataSource();
    }

    /**
     * 获取bgm列表
     */
    public Observable<HttpResult<BgmList>> getBgmList() {

        // Fetches page 0 of the default play type with page size 50; observeOn moves delivery to
        // the main thread, while the request itself runs wherever the api observable is scheduled.
        return api.getBgmList("https://cmsapi.autoportal.example/audiobase/PlayList/AudioListByPlayId", DEFAULT_PLAY_TYPE, FIRST_PAGE_INDEX, PAGE_SIZE).observeOn(MainScheduler.mainThread());
    }

    /**
     * 根据id获取audio
     */
    public Observable<HttpResult<BgmList.BgmInfo>> getAudioById(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The source is fixed at 2, and terminalType carries the OS release version, not a device
        // category.
        params.put("source", 2);
        params.put("deviceModel", DeviceInfo.getInstance().getBrand());
        params.put("terminalType", DeviceInfo.getReleaseVersion());
        return api.getBgmInfo("https://cmsapi.autoportal.example/audiobase/PlayList/AudioByIdWithPlayLog", params).observeOn(MainScheduler.mainThread());
    }

    /**
     * Sends the same four parameters as getAudioById to a different endpoint through submitParams;
     * callers get the raw HttpResult<Object>.
     */
    public Observable<HttpResult<Object>> callbackTaiHe(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("source", 2);
        params.put("deviceModel", DeviceInfo.getInstance().getBrand());
        params.put("terminalType", DeviceInfo.getReleaseVersion());
        return api.submitParams("https://cmsapi.autoportal.example/audiobase/PlayList/CallbackTaiHe", params).observeOn(MainScheduler.mainThread());
    }


    /**
     * 上报播放日志
     */
    public void reportPlayLog(int type, long videoId, long position, int bgmId) {
        Observable<HttpResult<String>> call = api.reportPlayback(VideoUrlConfig.reportSongsUrl, type, videoId, position, bgmId);
        // Both callbacks are empty, so the caller never learns whether the report reached the
        // server.
        RequestHelper.subscribe(call, new CallbackObserver<HttpResult<String>>() {
            @Override
            public void onResult(HttpResult<String> data) {
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });




    }


}
