/*
 * Fetches and caches the upload signature in a process-wide singleton and records the request
 * state in status for callers to poll. fetchSignature skips the network while a non-null signature
 * is under a day old; otherwise it sets status to 0 and the callbacks set it to 1 or -1. The
 * licence file path is built once, in the app's external files directory, when the instance is
 * created.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.ShortVideoSdk;
import com.ralvadex.shortvideo.datasource.VideoDataSource;
import com.ralvadex.shortvideo.model.ShortVideoConfig;
import com.ralvadex.shortvideo.model.SignData;

import java.io.File;

public class UploadSignManager {

    private static final String TAG = "aoa";

    /**
     * 服务端返回的上传签名
     */
    private String uploadSignature;
    /**
     * 短视频功能的 licence 文件路径
     */
    private String licencePath;
    /**
     * 获取到签名的时间戳
     */
    private long signTime;
    private boolean signing;
    /**
     * 0:正在请求、1:请求成功、-1:未获取或请求失败
     */
    private int status = -1;
    private ShortVideoConfig config;

    private UploadSignManager() {
        //腾讯云短视频功能的鉴权证书文件
        licencePath = ShortVideoSdk.getInstance().getApplication().getExternalFilesDir(null) + File.separator + "TXUgcSDK.licence";
    }

    public void setConfig(ShortVideoConfig config) {
        this.config = config;
    }

    public ShortVideoConfig getConfig() {
        return config;
    }

    public String getUploadSignature() {
        return uploadSignature;
    }

    public int getStatus() {
        return status;
    }

    private static class Holder {
        public static final UploadSignManager INSTANCE = new UploadSignManager();
    }

    public static UploadSignManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 获取上传签名，一天内已获取过则不再请求
     */
    public void fetchSignature() {
        if (uploadSignature != null) {
            // 86400000 ms is 24 hours; a signature fetched 3 hours ago (10800000 ms) returns here
            // with no request.
            if ((System.currentTimeMillis() - signTime < 86400000)) {
                return;
            }
        }
        // Set before subscribing so status reads 0 until a callback runs.
        status = 0;
        RequestHelper.subscribe(new VideoDataSource().getUploadSignature(), new CallbackObserver<HttpResult<SignData>>() {
            @Override
            public void onResult(HttpResult<SignData> tHttpResult) {
                // Only a successful result with data replaces the signature and its timestamp.
                if (tHttpResult != null && tHttpResult.isSuccess() && tHttpResult.data != null) {
                    uploadSignature = tHttpResult.data.getUploadSignature();
                    signTime = System.currentTimeMillis();
                    if (StringUtils.isEmpty(uploadSignature)) {
                        LogUtils.error(TAG, ResourceUtils.getString(R.string.cannot_get_video_key));
                        status = -1;
                    } else {
                        status = 1;
                    }
                } else {
                    LogUtils.error(TAG, ResourceUtils.getString(R.string.cannot_get_video_key));
                    // A failed response keeps any earlier signature, so status stays 1 while one
                    // is held.
                    status = StringUtils.isEmpty(uploadSignature) ? -1 : 1;
                }
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                LogUtils.info(TAG, e.toString());
                // Network errors follow the same rule: an earlier signature keeps status at 1.
                if (StringUtils.isEmpty(uploadSignature)) {
                    LogUtils.error(TAG, ResourceUtils.getString(R.string.cannot_get_video_key));
                    status = -1;
                } else {
                    status = 1;
                }
            }
        });
    }
}
