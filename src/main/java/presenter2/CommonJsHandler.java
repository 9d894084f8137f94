/*
 * Executes page requests routed to the CommonModule name. dispatch maps a method string to a
 * handler that reads its JSON parameters and, for some actions, answers by calling the
 * page-supplied callback through JsBridge.invokeJs. Handlers share state through tags on the
 * WebView: the copied word is kept under redpacketcontent and put back on the clipboard when the
 * external app is launched, and the two back-key flags are stored as Boolean tags. Camera,
 * province keyboard and picture saving answer asynchronously, so their replies reach the page
 * after dispatch has returned.
 */
package presenter2;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.tools.FileUtils;
import com.ralvadex.libcommon.tools.NetworkUtils2;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.io.File;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理通用js相关的
 */
public class CommonJsHandler {
    /**
     * Passed as the module argument of every reply made from this class.
     */
    private static final String moduleName = "CommonModule";

    /**
     * method must be non-null, because switching on a null String throws; JsBridge.handleUrl
     * checks this before calling. Unknown names do nothing.
     */
    public static void dispatch(WebView webView, String method, JSONObject params, String callback) {
        switch (method) {
            case "savePic":
                savePicture(webView, params, callback);
                break;
            case "takePhoto":
                takePhoto(webView, params, callback);
                break;
            case "showProvinceKeyboard":
                showProvinceKeyboard(webView, params, callback);
                break;
            case "callMiniProgram":
                openMiniProgram(webView, params, callback);
                break;
            case "copyWordToPasteboard":
                copyWordToClipboard(webView, params, callback);
                break;
            case "needInterceptBackAction":
                setNeedInterceptBack(webView, params, callback);
                break;
            case "backCloseCurrentPage":
                setBackClosePage(webView, params, callback);
                break;
            case "goWechat":
                openWechat(webView, params, callback);
                break;
        }
    }

    private static void openWechat(WebView webView, JSONObject params, String callback) {
        Context context = webView.getContext();
        // Looks up the launcher entry of the package named here; a null result means it is not
        // installed, and the user gets a toast instead.
        Intent wechatApi = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (wechatApi != null) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(wechatApi.getComponent());
            // Copies the word saved earlier by copyWordToClipboard again, so it is on the
            // clipboard when the other app opens; without a saved String nothing is copied.
            Object tag = webView.getTag(R.id.redpacketcontent);
            if (tag != null && tag instanceof String) {
                ClipboardManager clipboard = (ClipboardManager) webView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", String.valueOf(tag));
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
            }
            context.startActivity(intent);
        } else {
            ToastUtils.showToast("未安装该应用");
        }
    }

    private static void setBackClosePage(WebView view, JSONObject json, String callback) {
        // A null parameter object, or a missing or non-boolean "close", leaves the tag unchanged;
        // no reply is sent.
        if (json != null) {
            try {
                boolean close = json.getBoolean("close");
                view.setTag(R.id.backClosePage, close);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置是否拦截返回按键
     * @param webView
     * @param j
     * @param callback
     */
    private static void setNeedInterceptBack(WebView webView, JSONObject j, String callback) {
        // Follows the same pattern as setBackClosePage: the "needIntercept" flag is stored as a
        // Boolean tag on the WebView, and the page gets no reply.
        if (j != null) {
            try {
                boolean need = j.getBoolean("needIntercept");
                webView.setTag(R.id.needIntercept, need);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 呼叫拦截返回按键
     * @param webView
     */
    public static void callInterceptBack(WebView webView) {
        // Asks the page to run its back handler with empty arguments; this call starts on the
        // native side, not from a page request.
        JsBridge.invokeJs(webView, moduleName, "interceptBackMethond", "");
    }

    /**
     * 复制文字到剪切板
     * @param webView
     * @param j
     * @param callback
     */
    private static void copyWordToClipboard(WebView webView, JSONObject j, String callback) {
        if (j != null) {
            try {
                String word = j.getString("word");
                // The tag lets openWechat copy the same word again later.
                webView.setTag(R.id.redpacketcontent, word);
                ClipboardManager clipboard = (ClipboardManager) webView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", String.valueOf(word));
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                // The callback is called with empty arguments only after the copy; any exception
                // skips it.
                JsBridge.invokeJs(webView, moduleName, callback, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开微信小程序
     * @param webView
     * @param j
     * @param callback
     */
    private static void openMiniProgram(WebView webView, JSONObject j, String callback) {
        if (j != null) {
            try {
                // Both "userName" and "path" are required; if either is missing the exception is
                // printed and nothing opens. The application context from LibCommonInit is used,
                // not the WebView's.
                String id = j.getString("userName");
                String path = j.getString("path");
                NetworkUtils2.openMiniProgram(LibCommonInit.getContext(), id, path);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开省份选择键盘
     * @param webView
     * @param j
     * @param callback
     */
    private static void showProvinceKeyboard(WebView webView, JSONObject j, String callback) {
        if (j == null) {
            return;
        }
        try {
            boolean show = j.getBoolean("show");
            if (show) {
                // The WebView's context must be an Activity, since it is cast here; a "show" of
                // false does nothing.
                Observable<Intent> intentResult = ModelServiceUtil.showProvinceKeyBorad(
                        (Activity) webView.getContext(),
                        "provice");
                if (intentResult != null) {
                    intentResult.subscribe(new Consumer<Intent>() {
                        @Override
                        public void accept(Intent intent) throws Exception {
                            // For example, an extra of AB makes the reply {"content":"AB" }; on a
                            // stream error no reply is sent.
                            String format = String.format("{\"content\":\"%s\" }", intent.getStringExtra("provice"));
                            JsBridge.invokeJs(webView, moduleName, callback, format);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调起摄像头
     * @param webView
     * @param j
     * @param callback
     */
    private static void takePhoto(WebView webView, JSONObject j, String callback) {
        // The parameters are ignored. The camera screen returns the picture path in the "picPath"
        // extra, which is passed to FileUtils.encodePicture and sent as the "pic" field.
        Observable<Intent> intentResult = ModelServiceUtil.openCameraActivity(
                (Activity) webView.getContext(),
                "picPath");
        if (intentResult != null) {
            intentResult.subscribe(new Consumer<Intent>() {
                @Override
                public void accept(Intent intent) throws Exception {
                    String picPath = intent.getStringExtra("picPath");
                    String s = FileUtils.encodePicture(picPath);
                    String format = String.format("{\"pic\":\"%s\" }", s);
                    JsBridge.invokeJs(webView, moduleName, callback, format);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }
    }

    private static void savePicture(WebView webView, JSONObject j, String callback) {
        try {
            // A null parameter object or a missing "pic" lands in the catch below, and the page
            // gets no reply.
            String pic = j.getString("pic");
            ImageSaver.saveImage(pic, new SaveImageCallback() {
                @Override
                public void onSuccess(String url, String path) {
                    // The saved file is passed to FileUtils.scanFile before the page is told
                    // "true".
                    FileUtils.scanFile(new File(path));
                    String format = String.format("{\"result\":\"%s\" }", "true");
                    JsBridge.invokeJs(webView, moduleName, callback, format);
                }

                @Override
                public void onCancel(String url) {

                }

                @Override
                public void onError(String url, Throwable e) {
                    // Errors reply with "false" as a string, so the page gets {"result":"false" }
                    // rather than a JSON boolean.
                    String format = String.format("{\"result\":\"%s\" }", "false");
                    JsBridge.invokeJs(webView, moduleName, callback, format);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
