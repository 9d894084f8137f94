/*
 * Static helpers for an Android screen layer: cancelling async work, checking thread, context and
 * fragment liveness, lenient number parsing, dp conversion, network and permission checks, and
 * building styled text for a TextView. The topic and text setters build a SpannableStringBuilder,
 * optionally reserve three leading spaces so an icon span can cover the first one, append and
 * colour tag and content pieces, cap the length with an ellipsis, and then hand the result to the
 * TextView. Topic contents pass through CryptoUtils.decryptWithPrimaryKey before display. The only
 * mutable shared state is the static lastClickTime used by isFastDoubleClick.
 */
package com.ralvadex.interaction_evaluation.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.ralvadex.interaction_evaluation.widget.CenteredImageSpan;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * general utilities
 *
 */
public class CommonUtils {
    /**
     * Starts at 0, so the first isFastDoubleClick call sees a very large gap and returns false.
     */
    private static long lastClickTime;//最后一次点击的时间
    // 定义快速点击的时间间隔，单位是毫秒
    private static final int FAST_CLICK_INTERVAL = 1000;
    private static final String TAG = "O000O0o0";

    /**
     * Cancels only a task that is RUNNING and not already cancelled; null, PENDING and FINISHED
     * tasks are left alone. cancelThread is passed on as AsyncTask's mayInterruptIfRunning flag.
     */
    public static void cancelAsyncTask(AsyncTask task, boolean cancelThread) {
        if (task != null && !task.isCancelled()
                && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(cancelThread);
        }
    }

    /**
     * Skips null futures and futures that are already cancelled or done; cancelThread becomes
     * Future.cancel's mayInterruptIfRunning argument.
     */
    public static void cancelFuture(Future future, boolean cancelThread) {
        if (future != null && !(future.isCancelled() || future.isDone())) {
            future.cancel(cancelThread);
        }
    }

    /**
     * 强制执行GC
     */
    public static void forceGc() {
        // System.gc only requests a collection; runFinalization then asks the VM to run finalizers
        // of objects already found unreachable.
        System.gc();
        System.runFinalization();
    }

    /**
     * 判断是否在主线程
     */
    public static boolean isMainThread() {
        // A worker thread with no Looper gets null from myLooper, which never equals the main
        // looper, so the result is false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * context是否有效
     */
    public static boolean isContextAlive(Context context) {
        // Null is dead; an Activity is alive until isFinishing turns true; any other Context, such
        // as an Application, always counts as alive.
        if (context == null) {
            return false;
        } else {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !activity.isFinishing();
            }
            return true;
        }
    }

    /**
     * fragment是否有效
     */
    public static boolean isFragmentAlive(Fragment fragment) {
        // Alive only when non-null, not detached and not in the middle of being removed.
        return fragment != null && !fragment.isDetached() && !fragment.isRemoving();
    }

    /**
     * 获取全局context
     */
    public static Context getAppContext(Context context) {
        // Null input throws immediately instead of returning null.
        if (context == null) {
            throw new NullPointerException("mContext must be not null");
        }
        // An Application is already the global context and is returned as is.
        if (context instanceof Application) {
            return context;
        }

        Context result = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext yields null, so this method
        // never returns null.
        if (result == null) {
            return context;
        }
        return result;
    }

    /**
     * 判断是否有读写存储的权限
     */
    public static boolean hasStoragePermission(Context context) {
        // Throws NullPointerException through ObjectUtils.requireNonNull for a null context; only
        // WRITE_EXTERNAL_STORAGE is queried.
        ObjectUtils.requireNonNull(context, "mContext==null");
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (permission == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 拼接字符串
     */
    public static String joinWithLabel(String title, String content) {
        // Each empty part is skipped: title "A" and content "B" give "A", a fixed label character,
        // a space, then "B"; both empty give "".
        String result = "";
        if (!TextUtils.isEmpty(title)) {
            result += title + "款 ";
        }
        if (!TextUtils.isEmpty(content)) {
            result += content;
        }
        return result;
    }

    /**
     * 拼接字符串
     */
    public static String joinWithSpace(String title, String content) {
        // Title "A" and content "B" give "A B"; title only gives "A " with a trailing space;
        // content only gives "B"; both empty give "".
        String result = "";
        if (!TextUtils.isEmpty(title)) {
            result += title + " ";
        }
        if (!TextUtils.isEmpty(content)) {
            result += content;
        }
        return result;
    }

    public static int dpToPx(int dps) {
        // Uses the system display metrics, not an Activity's, and the int cast truncates: at
        // density 1.5, 3 dp is 4.5 px and becomes 4.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, Resources.getSystem().getDisplayMetrics());
        return px;
    }

    public static float dpToPxFloat(float dps) {
        // Keeps the fraction: 3 dp at density 1.5 returns 4.5.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, Resources.getSystem().getDisplayMetrics());
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives false; only an active network of type TYPE_WIFI gives true.
        NetworkInfo activeNetInfo = mgr.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    public static boolean startsWithIgnoreCase(String pkgName, String specialPkg) {
        if (TextUtils.isEmpty(pkgName) || TextUtils.isEmpty(specialPkg)) {
            return false;
        }
        // Compares only the first specialPkg.length() characters: "Com.Foo.Bar" against "com.foo"
        // compares "Com.Foo" and returns true; a pkgName shorter than specialPkg keeps its full
        // length and so cannot match.
        String str = pkgName.length() > specialPkg.length() ? pkgName.substring(0, specialPkg.length()) : pkgName;
        return str.equalsIgnoreCase(specialPkg);
    }

    /**
     * Blocking network read, so it must run off the main thread. Returns null on any IOException,
     * including a malformed URL, or when BitmapFactory cannot decode the stream.
     */
    public static Bitmap downloadBitmap(String logoUrl) {
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            URL url = new URL(logoUrl);
            in = url.openConnection().getInputStream();
            bitmap = BitmapFactory.decodeStream(new BufferedInputStream(in));
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether decoding succeeded or failed; a failing close is only
            // logged.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Null or empty input and any parse failure both give 0, so "0" and "abc" are
     * indistinguishable; " 12" fails because Integer.parseInt does not trim, and also gives 0.
     */
    public static int parseIntSafe(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Integer.parseInt(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Values outside the long range, such as "9223372036854775808", fail to parse and give 0L.
     */
    public static long parseLongSafe(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Long.parseLong(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0L;
    }

    /**
     * "1e3" parses to 1000.0, while "NaN" parses to NaN rather than the 0f fallback.
     */
    public static float parseFloatSafe(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Float.parseFloat(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0f;
    }

    public static double parseDoubleSafe(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Double.parseDouble(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0d;
    }

    /**
     * 设置话题tag和内容
     */
    public static void setTopicText(Context context, TextView content, List<TopicInfoListBean> topicInfoList, String defaultContent) {
        // With no topics, the view shows defaultContent or is hidden when that is empty as well,
        // and nothing else is built.
        if (CollectionUtil.isEmpty(topicInfoList)) {
            if (!TextUtils.isEmpty(defaultContent)) {
                content.setVisibility(View.VISIBLE);
                content.setText(defaultContent);
            } else {
                content.setVisibility(View.GONE);
            }
            return;
        } else {
            content.setVisibility(View.VISIBLE);
        }
        // str mirrors the builder's plain text so that its length gives the start offset of each
        // new span.
        String str = "";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
        if (!CollectionUtil.isEmpty(topicInfoList)) {
            for (int o = 0; o < topicInfoList.size(); o++) {
                TopicInfoListBean topicInfoListBean = topicInfoList.get(o);
                int topictagId = topicInfoListBean.tagId;
                String topicTag = topicInfoListBean.name;
                //对内容解码
                String topicContent = CryptoUtils.decryptWithPrimaryKey(topicInfoListBean.content);
                // Only topics with a positive tagId contribute their name; it sits on its own
                // line, for example "Car\n" at offsets 0 to 4.
                if (topictagId > 0) {
                    //找到标签位置
                    int i = str.length();
                    str = str + topicTag + "\n";
                    stringBuilder.append(topicTag + "\n");
                    // The colour span covers the name only, not its newline: for "Car" at offset 0
                    // that is 0 to 3.
                    stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.interaction_evaluation_FE4B3A)), i, i + topicTag.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                // Decrypted content follows on its own line with no colour span, so the text
                // always ends with a newline.
                if (!TextUtils.isEmpty(topicContent)) {
                    str = str + topicContent + "\n";
                    stringBuilder.append(topicContent + "\n");
                }
            }
        }
        content.setText(stringBuilder);
    }

    /**
     * Like setTopicText but with no line breaks: tag and content are run together with separate
     * colours. When isVoice is set, three spaces are reserved at the start for the icon, and they
     * count toward areaMaxCount.
     */
    public static void setTopicSpannable(Context context, TextView content, List<TopicInfoListBean> topicInfoList, String defaultContent, boolean isVoice, int areaMaxCount) {
        String str = "";
        SpannableStringBuilder stringBuilder;
        if (isVoice) {
            stringBuilder = new SpannableStringBuilder("   ");
            str = "   ";
        } else {
            stringBuilder = new SpannableStringBuilder(str);
        }
        if (!CollectionUtil.isEmpty(topicInfoList)) {
            for (int o = 0; o < topicInfoList.size(); o++) {
                TopicInfoListBean topicInfoListBean = topicInfoList.get(o);
                int topictagId = topicInfoListBean.tagId;
                String topicTag = topicInfoListBean.name;
                //对内容解码
                String topicContent = CryptoUtils.decryptWithPrimaryKey(topicInfoListBean.content);
                if (topictagId > 0) {
                    int i = str.length();
                    str = str + topicTag;
                    stringBuilder.append(topicTag);
                    stringBuilder.length();
                    stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.interaction_evaluation_FE4B3A)), i, i + topicTag.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                if (!TextUtils.isEmpty(topicContent)) {
                    int i = str.length();
                    str = str + topicContent;
                    stringBuilder.append(topicContent);
                    stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.interaction_evaluation_222222)), i, i + topicContent.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                // 超出最大字数时追加省略号并停止拼接
                if (stringBuilder.length() > areaMaxCount) {
                    stringBuilder.delete(areaMaxCount, stringBuilder.length());
                    stringBuilder.append("...");
                    break;
                }
            }
        } else if (!TextUtils.isEmpty(defaultContent)) {
            // Default content ignores areaMaxCount: under 100 chars it is appended whole,
            // otherwise its first 100 chars plus "...".
            if (defaultContent.length() < 100) {
                stringBuilder.append(defaultContent);
            } else {
                stringBuilder.append(defaultContent.substring(0, 100) + "...");
            }
        }
        if (isVoice) {
            Drawable drawable1 = context.getResources().getDrawable(R.drawable.interaction_evaluation_yuyinico);
            // Bounds are set to the intrinsic size so the image span can measure the drawable.
            drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
            // Index 0 always exists when isVoice is set because of the three spaces, so the icon
            // replaces the first space even when no text follows.
            stringBuilder.setSpan(new CenteredImageSpan(drawable1), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        content.setText(stringBuilder);
    }

    /**
     * parkName must be non-null, since it is appended and its length is read for the highlight
     * span; it is placed before the content with no separator.
     */
    public static void setTitleAndContent(Context context, TextView content, String parkName, String defalutContent, boolean isVoice) {
        String str = "";
        SpannableStringBuilder stringBuilder;
        if (isVoice) {
            stringBuilder = new SpannableStringBuilder("   ");
            str = "   ";
        } else {
            stringBuilder = new SpannableStringBuilder(str);
        }
        // Span start is 3 after the voice spaces, otherwise 0.
        int i = str.length();
        stringBuilder.append(parkName);
        if (!TextUtils.isEmpty(defalutContent)) {
            if (defalutContent.length() < 100) {
                stringBuilder.append(defalutContent);
            } else {
                stringBuilder.append(defalutContent.substring(0, 100) + "...");
            }
        }
        if (isVoice) {
            Drawable drawable1 = context.getResources().getDrawable(R.drawable.interaction_evaluation_yuyinico);
            drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
            stringBuilder.setSpan(new CenteredImageSpan(drawable1), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // The highlight runs from i to i + parkName.length(): with isVoice and parkName "Park"
        // that is 3 to 7.
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.interaction_evaluation_FE4B3A)), i, i + parkName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        content.setText(stringBuilder);
    }

    /**
     * Shows defalutContent capped at 100 chars and highlights only the first match of keyword in
     * it.
     */
    public static void setHighlightedText(Context context, TextView content, String keyword, String defalutContent, boolean isVoice) {
        SpannableStringBuilder stringBuilder;
        if (isVoice) {
            stringBuilder = new SpannableStringBuilder("   ");
        } else {
            stringBuilder = new SpannableStringBuilder("");
        }
        if (!TextUtils.isEmpty(defalutContent)) {
            if (defalutContent.length() < 100) {
                stringBuilder.append(defalutContent);
            } else {
                stringBuilder.append(defalutContent.substring(0, 100) + "...");
            }
        }
        if (isVoice) {
            Drawable drawable1 = context.getResources().getDrawable(R.drawable.interaction_evaluation_yuyinico);
            drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
            stringBuilder.setSpan(new CenteredImageSpan(drawable1), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // keyword is compiled as a regular expression, so characters such as "." or "(" act as
        // regex syntax and an invalid pattern throws PatternSyntaxException.
        Pattern p = Pattern.compile(keyword);
        // Matches against the full defalutContent, which must be non-null, not against the
        // truncated builder text.
        Matcher m = p.matcher(defalutContent);
        if (m.find()) {
            // Offsets shift by 3 when isVoice is set, to skip the reserved spaces.
            int start = m.start() + (isVoice ? 3 : 0);
            int end = m.end() + (isVoice ? 3 : 0);
            // Drops a match beyond the shown text: in 200-char content cut to 103 chars, a match
            // at 120 gives no span.
            if (start < stringBuilder.length() && end <= stringBuilder.length()) {
                stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.interaction_evaluation_FE4B3A)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        content.setText(stringBuilder);
    }

    /**
     * Same as setTopicSpannable, except the cut triggers on reaching areaMaxCount, not only on
     * exceeding it, and type selects the ellipsis form.
     */
    public static void setTopicTextWithLimit(Context context, TextView content, List<TopicInfoListBean> topicInfoList, String defaultContent, boolean isVoice, int areaMaxCount, int type) {
        String str = "";
        SpannableStringBuilder stringBuilder;
        if (isVoice) {
            stringBuilder = new SpannableStringBuilder("   ");
            str = "   ";
        } else {
            stringBuilder = new SpannableStringBuilder(str);
        }
        if (!CollectionUtil.isEmpty(topicInfoList)) {
            for (int o = 0; o < topicInfoList.size(); o++) {
                TopicInfoListBean topicInfoListBean = topicInfoList.get(o);
                int topictagId = topicInfoListBean.tagId;
                String topicTag = topicInfoListBean.name;
                //对内容解码
                String topicContent = CryptoUtils.decryptWithPrimaryKey(topicInfoListBean.content);
                if (topictagId > 0) {
                    int i = str.length();
                    str = str + topicTag;
                    stringBuilder.append(topicTag);
                    stringBuilder.length();
                    stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.interaction_evaluation_FE4B3A)), i, i + topicTag.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                if (!TextUtils.isEmpty(topicContent)) {
                    int i = str.length();
                    str = str + topicContent;
                    stringBuilder.append(topicContent);
                    stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.interaction_evaluation_222222)), i, i + topicContent.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                // 达到最大字数时追加省略号并停止拼接
                if (stringBuilder.length() >= areaMaxCount) {
                    // Type 2 appends "... " with a trailing space; every other type appends "...".
                    if (2 == type) {
                        stringBuilder.delete(areaMaxCount, stringBuilder.length());
                        stringBuilder.append("... ");
                        break;
                    }
                    stringBuilder.delete(areaMaxCount, stringBuilder.length());
                    stringBuilder.append("...");
                    break;
                }
            }
        } else if (!TextUtils.isEmpty(defaultContent)) {
            // Default content always gets "..." here, even under 100 chars; both type branches
            // append the same text.
            if (defaultContent.length() < 100) {
                if (2 == type) {
                    stringBuilder.append(defaultContent + "...");
                } else {
                    stringBuilder.append(defaultContent + "...");
                }
            } else {
                if (2 == type) {
                    stringBuilder.append(defaultContent.substring(0, 100) + "...");

                } else {
                    stringBuilder.append(defaultContent.substring(0, 100) + "...");
                }
            }
        }
        if (isVoice) {
            Drawable drawable1 = context.getResources().getDrawable(R.drawable.interaction_evaluation_yuyinico);
            drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
            stringBuilder.setSpan(new CenteredImageSpan(drawable1), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        content.setText(stringBuilder);
    }


    /**
     * 是否快速双击
     *
     * @return
     */
    public static boolean isFastDoubleClick() {
        // Returns true when less than 1000 ms have passed since the previous call. lastClickTime
        // is updated on every call, fast or not, so with calls at t, t+600 and t+1700 the results
        // are false, true and false. Each call is logged at error level.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean isFastDoubleClick = false;
        if (timeD < FAST_CLICK_INTERVAL) {
            isFastDoubleClick = true;
        }
        lastClickTime = time;
        Log.e("df==", "isFastDoubleClick:" + isFastDoubleClick);
        return isFastDoubleClick;
    }

    public static void openUrlOrScheme(Activity activity, String mCurrentUrl) {
        // Empty URLs and finishing or null activities are ignored.
        if (StringUtils.isEmpty(mCurrentUrl)) {
            return;
        }

        if (activity == null || activity.isFinishing()) {
            return;
        }

        // http and https are matched case-insensitively and open in the in-app WebView.
        if (mCurrentUrl.toLowerCase().startsWith("http://") || mCurrentUrl.toLowerCase().startsWith("https://")) {
            WebViewLauncher.open(activity, mCurrentUrl);
        } else if (mCurrentUrl.startsWith("sampleapp.router://")) {
            Router2.build(mCurrentUrl).go(activity);
        }
    }

    /**
     * Only a null check; visibility and attachment are not inspected.
     */
    public static boolean isViewPresent(View view) {
        if (view != null) {
            return true;
        } else {
            return false;
        }
    }


}
