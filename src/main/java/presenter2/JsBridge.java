/*
 * Connects native code and page script in both directions. Native-to-page calls format a
 * javascript: string that calls the page's invokeJsMethod with escaped module, method and argument
 * strings, and run it with evaluateJavascript. Page-to-native requests arrive in two ways. URLs
 * are split by handleUrl and routed to LocJsHandler or CommonJsHandler by module. Calls to
 * onPostValue on an instance registered as a JavaScript interface are forwarded to the listener
 * until clearListener is called.
 */
package presenter2;

import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.PostValueListener;
import com.drarono.library.ylog.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    /**
     * Each value is wrapped in single quotes, which is why escapeJsString must run on all three.
     */
    static final String invokeScriptFormat = "javascript:invokeJsMethod('%s','%s','%s')";
    public static final String callScriptFormat = "javascript:%s(%s)";
    public static final String callbackScriptFormat = "javascript:%s('%s','%s')";
    public static final String setPayResultMethod = "setPayResultForRalvadexApp";
    public static final String customizeWebConfigMethod = "customizewebcofig()";
    public static final String initWebViewMethod = "InitWebView";
    public static final String payTypeTwo = "2";
    public static final String payTypeEleven = "11";
    public static final String payTypeZero = "0";
    public static final String thirdWebViewInterfaceName = "ThirdWebViewJS";
    public static final String payJsInterfaceName = "DraroNoPayJSInterface";

    private PostValueListener listener;

    public JsBridge(PostValueListener listener) {
        this.listener = listener;
    }

    public String buildCallScript(String method) {
        return buildCallScript(method, "");
    }

    public String buildCallScript(String method, String arguments) {
        return String.format(callScriptFormat, method, arguments);
    }

    public String buildPostValueScript(String name, String value) {
        LogUtils.d("DraroNoPayJSInterface", "调用了 JS loadJSResponse : 请求是[ " + name + " ]");
        // name and value are inserted unquoted, so callers must pass them as ready JavaScript
        // expressions, for example quoted strings.
        return "javascript:window.ThirdWebViewJS.onPostValue(" + name + "," + value + ")";
    }

    @JavascriptInterface
    public void onPostValue(String response, String from) {
        LogUtils.d("DraroNoPayJSInterface", "调用了 JS onPostValue : 返回值是[ " + response + " ]");
        if (listener != null) listener.onPostValue(response, from);
    }

    public void clearListener() {
        listener = null;
    }

    public static void evaluateScript(WebView webView, String module, String method, String args, ValueCallback<String> callback) {
        if (method == null) {
            ToastUtils.showToast("oops !  js method not set");
        }
        // A null module falls back to "CommonModule"; a null method shows a toast, and the script
        // is still built.
        if (module == null) {
            module = "CommonModule";
        }
        String evalutedScript = String.format(invokeScriptFormat,
                escapeJsString(module), escapeJsString(method), escapeJsString(args));
        // evaluateJavascript must be called on the WebView's own thread, normally the main thread.
        webView.evaluateJavascript(evalutedScript, callback);
        LogUtils.d("jsRequest",evalutedScript);
    }

    /**
     * Escapes backslash, both quotes, line breaks, other control characters and the JavaScript
     * line separators U+2028 and U+2029, so the text cannot end the quoted literal; for example
     * it's becomes it\'s. A null value stays null.
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    public static void invokeJs(WebView webView, String module, String method, String args) {
        evaluateScript(webView,module,method,args,null);
    }
    public static void handleUrl(String url, WebView webView) {
        Uri uri = Uri.parse(url);
        String module = uri.getQueryParameter("module");
        String method = uri.getQueryParameter("method");
        String argument = uri.getQueryParameter("arguments");
        String callback = uri.getQueryParameter("callback");
        // For example, ?module=CommonModule&method=savePic&arguments={"pic":"..."}&callback=cb
        // reaches CommonJsHandler with the parsed JSON; a missing module or method only shows a
        // toast.
        if (module == null || method == null) {
            ToastUtils.showToast("oops! bad url:" + url);
            return;
        }
        JSONObject json = null;
        // Empty or invalid arguments leave json null, and the handlers receive null.
        if (!StringUtils.isEmpty(argument)) {
            try {
                json = new JSONObject(argument);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Modules other than these two are ignored.
        switch (module) {
            case "LocModule":
                LocJsHandler.dispatch(webView,method, json, callback);
                break;
            case "CommonModule":
                CommonJsHandler.dispatch(webView,method, json, callback);
                break;
        }
    }
}
