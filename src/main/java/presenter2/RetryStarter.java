/*
 * Sends a start request for one requestId through ConversationApi, retries after failures, and
 * shows a toast for each outcome. start sets the state once. The shared callback counts failures
 * and posts a new request to the main thread one second later. The flow ends on success or at the
 * third failure.
 */
package presenter2;

import android.os.Handler;
import android.os.Looper;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;

public class RetryStarter {

    private static final int MAX_RETRIES = 3;

    private boolean started = false;
    private Handler handler;

    private ConversationApi api;
    private long requestId;
    private int mode;

    {
        // The handler is bound to the main looper, so delayed retries run on the main thread
        // whatever thread reported the failure.
        handler = new Handler(Looper.getMainLooper());
    }

    private int failCount = 0;

    /**
     * 开始重试入口
     * @param requestId 请求的ID
     * @param mode 模式，仅为0或1时发起请求
     */

    public void start(long requestId, int mode) {
        // Guarded by started, which is never cleared, so only the first call on an instance has
        // any effect.
        if (started) {
            return;
        }

        this.requestId = requestId;
        this.mode = mode;
        started = true;
        api = new ConversationApi();
        request(callback);
    }

    private StartCallback callback = new StartCallback() {
        @Override
        public void onStartSuccess() {
            ToastUtils.show("调用开始成功");
        }

        @Override
        public void onStartFailure() {
            failCount++;
            ToastUtils.show("调用开始失败：" + failCount);
            // Counting the first attempt, at most three requests are made: failures one and two
            // schedule a retry, and failure three stops.
            if (failCount == MAX_RETRIES) {
                return;
            }

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    request(callback);
                }
            }, 1000);
        }
    };

    private void request(final StartCallback callback) {
        // Any other mode sends nothing and calls neither callback method.
        if (mode == 0 || mode == 1) {
            api.requestStart(requestId)
                    .subscribe(new ResultObserver() {
                        @Override
                        public void handleSuccess(Object body) {
                            handleResult((HttpResult<Object>) body);
                        }

                        public void handleResult(HttpResult<Object> result) {
                            callback.onStartSuccess();
                        }

                        @Override
                        public void handleError(Throwable e) {
                            callback.onStartFailure();
                        }
                    });
        }
    }

    interface StartCallback {
        void onStartSuccess();
        void onStartFailure();
    }
}
