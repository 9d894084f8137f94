/*
 * Static helpers for the car-model screens: cancelling async work, checking thread, context,
 * fragment and network state, converting dp to pixels, lenient number parsing, building styled
 * TextView text from topic lists, opening URLs and showing tip popups that have a close button.
 * The span builders share one approach: a plain String mirrors the SpannableStringBuilder's text,
 * so its length gives the start index of each colour span. An optional three-space prefix reserves
 * index 0 for an icon span that is attached after the text is built. Text is cut either at a
 * caller-supplied maxLength or at a fixed 100 characters and then ends in an ellipsis. The only
 * mutable shared state is the last click time used by the double-click guard.
 */
package com.ralvadex.carmodel.utils;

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
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.widget.VerticalCenterImageSpan;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    private static final String TAG = "ooooooo";
    /**
     * Time in milliseconds of the previous isFastDoubleClick call, shared by all callers. It
     * starts at 0, so the first call sees a huge gap and reports false; every call overwrites it.
     */
    private static long lastClickTime;

    /**
     * Window in milliseconds: a second isFastDoubleClick call that comes sooner than this counts
     * as a double click.
     */
    private static final int FAST_CLICK_INTERVAL = 1000;

    /**
     * Cancels only a task whose status is RUNNING and that is not already cancelled. A PENDING or
     * FINISHED task, or null, is left untouched.
     */
    public static void cancelTask(AsyncTask asyncTask, boolean mayInterruptIfRunning) {
        if (asyncTask != null && !asyncTask.isCancelled() && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            asyncTask.cancel(mayInterruptIfRunning);
        }
    }

    /**
     * Skips null futures and futures that are already cancelled or done, so cancel is only
     * requested on work that can still be stopped.
     */
    public static void cancelFuture(Future future, boolean mayInterruptIfRunning) {
        if (future != null && !future.isCancelled() && !future.isDone()) {
            future.cancel(mayInterruptIfRunning);
        }
    }

    /**
     * Requests a collection and then a finalization pass; both are hints to the runtime, and
     * neither is guaranteed to free memory before returning.
     */
    public static void runGc() {
        System.gc();
        System.runFinalization();
    }

    /**
     * Compares loopers: a thread without a looper gets null from myLooper and so reports false.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Null is not alive, and an Activity is alive only while it is not finishing. Any other
     * context, such as an Application or a Service, is treated as alive.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing();
        } else {
            return true;
        }
    }

    /**
     * A fragment counts as alive only when it is non-null and neither detached nor being removed.
     */
    public static boolean isFragmentAlive(Fragment fragment) {
        return fragment != null && !fragment.isDetached() && !fragment.isRemoving();
    }

    /**
     * Null input throws. An Application is returned as is; any other context yields its
     * application context, falling back to the given context when that is null.
     */
    public static Context getAppContext(Context context) {
        if (context == null) {
            throw new NullPointerException("mContext must be not null");
        } else if (!(context instanceof Application)) {
            Context appContext = context.getApplicationContext();
            return appContext != null ? appContext : context;
        } else {
            return context;
        }
    }

    /**
     * Checks the WRITE_EXTERNAL_STORAGE grant after passing the context to
     * ObjectUtils.requireNonNull with a fixed message.
     */
    public static boolean hasStoragePermission(Context context) {
        ObjectUtils.requireNonNull(context, "mContext==null");
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Appends the brand followed by the suffix literal and a space, then the model. An empty brand
     * gives just the model, and two empty inputs give "".
     */
    public static String joinModelName(String brand, String model) {
        String modelName = "";
        if (!TextUtils.isEmpty(brand)) {
            modelName += brand + "款 ";
        }
        if (!TextUtils.isEmpty(model)) {
            modelName += model;
        }
        return modelName;
    }

    /**
     * Example: "a" and "b" give "a b". A prefix alone keeps its trailing space ("a "), a suffix
     * alone gets no leading space, and two empty inputs give "".
     */
    public static String joinWithSpace(String prefix, String suffix) {
        String result = "";
        if (!TextUtils.isEmpty(prefix)) {
            result += prefix + ' ';
        }
        if (!TextUtils.isEmpty(suffix)) {
            result += suffix;
        }
        return result;
    }

    /**
     * Uses the system display metrics, not a context's, and truncates toward zero. Example: 13 dp
     * at density 2.75 is 35.75, which becomes 35.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, Resources.getSystem().getDisplayMetrics());
    }
    /**
     * Same conversion as dpToPx but keeps the fraction, so 13 dp at density 2.75 stays 35.75.
     */
    public static float dpToPxFloat(float dp) {

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * True only when an active network exists and its type is Wi-Fi; no active network gives
     * false.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean startsWithIgnoreCase(String str, String prefix) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(prefix)) {
            return false;
        }
        int length = prefix.length();
        if (str.length() > length) {
            str = str.substring(0, length);
        }
        return str.equalsIgnoreCase(prefix);
    }

    /**
     * Blocks on network I/O until the whole stream is decoded. Returns null when the connection or
     * read fails or when BitmapFactory cannot decode the data.
     */
    public static Bitmap downloadBitmap(String urlString) {
        Bitmap bitmap = null;
        URLConnection urlConnection = null;
        InputStream in = null;
        try {
            // MalformedURLException is an IOException, so a bad address also lands in the catch
            // below and yields null.
            URL url = new URL(urlString);
            urlConnection = url.openConnection();
            in = new BufferedInputStream(urlConnection.getInputStream());
            bitmap = BitmapFactory.decodeStream(in);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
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
     * Returns 0 for empty, null or unparseable input, so "0" and failure cannot be told apart;
     * "12a" gives 0.
     */
    public static int parseIntSafe(String str) {
        int price = 0;
        if (!TextUtils.isEmpty(str)) {
            try {
                price = Integer.parseInt(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return price;
    }

    public static long parseLongSafe(String str) {
        long price = 0;
        if (!TextUtils.isEmpty(str)) {
            try {
                price = Long.parseLong(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return price;
    }

    /**
     * Strips the three unit suffixes before parsing, longest first: removing the bare single
     * character first would leave the second character of the two-character forms behind and make
     * the parse fail. Example: "12.5" plus the "起" form becomes "12.5", giving 12.5f. Failure or
     * empty input gives 0.0f.
     */
    public static float parseFloatSafe(String str) {
        float price = 0.0f;
        if (!TextUtils.isEmpty(str)) {
            try {
                str = str.replace("万元", "");
                str = str.replace("万起", "");
                str = str.replace("万", "");
                price = Float.parseFloat(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return price;
    }

    /**
     * Same suffix stripping and zero fallback as parseFloatSafe, with double precision.
     */
    public static double parseDoubleSafe(String str) {
        double price = 0.0;
        if (!TextUtils.isEmpty(str)) {
            try {
                str = str.replace("万元", "");
                str = str.replace("万起", "");
                str = str.replace("万", "");
                price = Double.parseDouble(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return price;
    }

    /**
     * An empty list shows defaultText, or hides the view when defaultText is empty too. Otherwise
     * each topic adds a coloured name line (only when tagId > 0) and a content line; a trailing
     * newline stays at the end.
     */
    public static void setTopicText(Context context, TextView textView, List<TopicInfoListBean> topicInfoListBeans, String defaultText) {
        if (CollectionUtils.isEmpty(topicInfoListBeans)) {
            if (!TextUtils.isEmpty(defaultText)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(defaultText);
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.VISIBLE);
            // Mirrors the builder's text so content.length() gives the index where the next name
            // starts.
            String content = "";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
            if (!CollectionUtils.isEmpty(topicInfoListBeans)) {
                for (int i = 0; i < topicInfoListBeans.size(); i++) {
                    TopicInfoListBean beans = topicInfoListBeans.get(i);
                    int tagId = beans.tagId;
                    String name = beans.name;
                    // Each topic's content passes through CryptoUtils.applyPrimaryKey before it is
                    // shown or checked for emptiness.
                    String textContent = CryptoUtils.applyPrimaryKey(beans.content);
                    if (tagId > 0) {
                        int starIndex = content.length();
                        content += name + "\n";
                        spannableStringBuilder.append(name + "\n");
                        // The span covers the name only, not its newline. Example: after a first
                        // entry of 6 characters, a 4-character name is coloured over 6..10.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a)), starIndex,
                                starIndex + name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    if (!TextUtils.isEmpty(textContent)) {
                        content += textContent + "\n";
                        spannableStringBuilder.append(textContent + "\n");
                    }
                }
            }
            textView.setText(spannableStringBuilder);
        }
    }

    /**
     * Builds one run of text: tagged names in carmodel_c_FE4b3a followed by content in
     * carmodel_c_222222. The run is cut once it passes maxLength. defaultText is used only when
     * the list is empty, capped at 100 characters plus "...".
     */
    public static void setTopicTextWithIcon(Context context, TextView textView, List<TopicInfoListBean> topicInfoListBeans, String defaultText, boolean needIcon, int maxLength) {
        SpannableStringBuilder spannableStringBuilder;
        String content = "";
        if (needIcon) {
            // The three spaces mirror the builder's prefix so span indexes stay aligned; index 0
            // later carries the icon.
            content = "   ";
            spannableStringBuilder = new SpannableStringBuilder("   ");
        } else {
            spannableStringBuilder = new SpannableStringBuilder("");
        }
        if (!CollectionUtils.isEmpty(topicInfoListBeans)) {
            for (int i = 0; i < topicInfoListBeans.size(); i++) {
                TopicInfoListBean beans = topicInfoListBeans.get(i);
                int tagId = beans.tagId;
                String name = beans.name;
                String textContent = CryptoUtils.applyPrimaryKey(beans.content);
                if (tagId > 0) {
                    int starIndex = content.length();
                    content += name;
                    spannableStringBuilder.append(name);
                    int currentTotalLength = spannableStringBuilder.length();
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a)), starIndex,
                            starIndex + name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                if (!TextUtils.isEmpty(textContent)) {
                    int starIndex = content.length();
                    content += textContent;
                    spannableStringBuilder.append(textContent);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carmodel_c_222222)), starIndex,
                            starIndex + textContent.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                // Checked after each topic, so one long topic can overshoot before the cut.
                // Example: maxLength 20 with length 26 deletes 20..26, appends "..." for a length
                // of 23, and stops the loop.
                if (spannableStringBuilder.length() > maxLength) {
                    spannableStringBuilder.delete(maxLength, spannableStringBuilder.length());
                    spannableStringBuilder.append("...");
                    break;
                }

            }

        } else if (!TextUtils.isEmpty(defaultText)) {
            // Shorter text is appended whole; text of 100 characters or more keeps its first 100
            // plus "...".
            if (defaultText.length() < 100) {//不足100添加
                spannableStringBuilder.append(defaultText);
            } else {
                spannableStringBuilder.append(defaultText.substring(0, 100) + "...");
            }
        }
        if (needIcon) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.carmodel_dianping_yuyinico);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The icon span sits on the first of the three reserved spaces. Without needIcon there
            // is no prefix, and the span would cover the first text character instead.
            spannableStringBuilder.setSpan(new VerticalCenterImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textView.setText(spannableStringBuilder);
    }

    /**
     * Shows the title in carmodel_c_FE4b3a followed by the content, which is capped at 100
     * characters plus "...". The optional icon takes index 0 of a three-space prefix.
     */
    public static void setTitleText(Context context, TextView textView, String title, String textContent, boolean needIcon) {
        String content = "";
        SpannableStringBuilder spannableStringBuilder;
        if (needIcon) {
            content = "   ";
            spannableStringBuilder = new SpannableStringBuilder("   ");
        } else {
            spannableStringBuilder = new SpannableStringBuilder("");
        }

        // 0 without the icon and 3 with it, which is exactly where the title begins in the
        // builder.
        int starIndex = content.length();
        spannableStringBuilder.append(title);
        if (!TextUtils.isEmpty(textContent)) {
            if (textContent.length() < 100) {//不足100添加
                spannableStringBuilder.append(textContent);
            } else {
                spannableStringBuilder.append(textContent.substring(0, 100) + "...");
            }
        }
        if (needIcon) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.carmodel_dianping_yuyinico);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableStringBuilder.setSpan(new VerticalCenterImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // Set after the content is appended, so the span covers only the title's characters.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a)), starIndex,
                starIndex + title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    /**
     * Shows textContent (capped at 100 characters plus "...") and colours only the first regex
     * match. The icon prefix shifts every match position by 3.
     */
    public static void highlightKeyword(Context context, TextView textView, String regex, String textContent, boolean needIcon) {
        SpannableStringBuilder spannableStringBuilder;
        if (needIcon) {
            spannableStringBuilder = new SpannableStringBuilder("   ");
        } else {
            spannableStringBuilder = new SpannableStringBuilder("");
        }
        if (!TextUtils.isEmpty(textContent)) {
            if (textContent.length() < 100) {//不足100添加
                spannableStringBuilder.append(textContent);
            } else {
                spannableStringBuilder.append(textContent.substring(0, 100) + "...");
            }
        }
        if (needIcon) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.carmodel_dianping_yuyinico);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableStringBuilder.setSpan(new VerticalCenterImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // The pattern is compiled on every call and run against the untruncated textContent, so
        // match indexes can lie beyond the shown text.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(textContent);
        if (matcher.find()) {
            // Maps positions in textContent to positions in the builder: with the icon, a match at
            // 5..9 becomes 8..12.
            int start = matcher.start() + (needIcon ? 3 : 0);
            int end = matcher.end() + (needIcon ? 3 : 0);
            // Skips matches that fall outside the shown text. Example: 150-character content with
            // the icon gives a builder length of 106, so a match at 120..124 (shifted to 123..127)
            // is not coloured.
            if (start < spannableStringBuilder.length() && end <= spannableStringBuilder.length()) {
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a));
                spannableStringBuilder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableStringBuilder);
    }

    /**
     * Like setTopicTextWithIcon, but the cut happens once the length reaches maxLength. When
     * actionType is 2, the ellipsis is followed by a space and a four-character label in
     * carmodel_c_3377FF. The defaultText path always ends in an ellipsis, even for short text.
     */
    public static void setTopicTextWithAction(Context context, TextView textView, List<TopicInfoListBean> topicInfoListBeans, String defaultText, boolean needIcon, int maxLength, int actionType) {
        SpannableStringBuilder spannableStringBuilder;
        String content = "";
        if (needIcon) {
            content = "   ";
            spannableStringBuilder = new SpannableStringBuilder("   ");
        } else {
            spannableStringBuilder = new SpannableStringBuilder("");
        }
        if (!CollectionUtils.isEmpty(topicInfoListBeans)) {
            for (int i = 0; i < topicInfoListBeans.size(); i++) {
                TopicInfoListBean beans = topicInfoListBeans.get(i);
                int tagId = beans.tagId;
                String name = beans.name;
                String textContent = CryptoUtils.applyPrimaryKey(beans.content);
                if (tagId > 0) {
                    int starIndex = content.length();
                    content += name;
                    spannableStringBuilder.append(name);
                    int currentTotalLength = spannableStringBuilder.length();
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a)), starIndex,
                            starIndex + name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                if (!TextUtils.isEmpty(textContent)) {
                    int starIndex = content.length();
                    content += textContent;
                    spannableStringBuilder.append(textContent);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carmodel_c_222222)), starIndex,
                            starIndex + textContent.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                // Uses >= here, so text of exactly maxLength characters is also cut and gets an
                // ellipsis.
                if (spannableStringBuilder.length() >= maxLength) {
                    if (2 == actionType) {
                        spannableStringBuilder.delete(maxLength, spannableStringBuilder.length());
                        spannableStringBuilder.append("... 继续完善");
                        // The label is the last 4 characters. Example: maxLength 20 gives 20 + 3 +
                        // 1 + 4 = 28 characters, with the span at 24..28.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carmodel_c_3377FF)), spannableStringBuilder.length() - 4,
                                spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else {
                        spannableStringBuilder.delete(maxLength, spannableStringBuilder.length());
                        spannableStringBuilder.append("...");
                    }
                    break;
                }
            }
        } else if (!TextUtils.isEmpty(defaultText)) {
            // Short defaultText still gets the ellipsis, plus the label when actionType is 2; the
            // 100-character cap applies as in the other builders.
            if (defaultText.length() < 100) {//不足100添加
                if (2 == actionType) {
                    spannableStringBuilder.append(defaultText + "... 继续完善");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carmodel_c_3377FF)), spannableStringBuilder.length() - 4,
                            spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    spannableStringBuilder.append(defaultText + "...");
                }

            } else {
                if (2 == actionType) {
                    spannableStringBuilder.append(defaultText.substring(0, 100) + "... 继续完善");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carmodel_c_3377FF)), spannableStringBuilder.length() - 4,
                            spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    spannableStringBuilder.append(defaultText.substring(0, 100) + "...");
                }
            }
        }
        if (needIcon) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.carmodel_dianping_yuyinico);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableStringBuilder.setSpan(new VerticalCenterImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        textView.setText(spannableStringBuilder);
    }


    /**
     * Each call records its own time, so a steady series of taps 700 ms apart keeps returning
     * true. Example: calls at 0 ms and 500 ms give true for the second; a third at 1200 ms is 700
     * ms after the second and also gives true.
     */
    public static boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastDoubleClick = (currentTime - lastClickTime) < FAST_CLICK_INTERVAL;
        lastClickTime = currentTime;
        Log.e("df==", "isFastDoubleClick:" + isFastDoubleClick);
        return isFastDoubleClick;
    }
    /**
     * 跳转到WebView页面
     *
     * @param url 加载的url
     */
    public static void openUrl(Activity context, String url) {
        // Empty URLs and finishing or null activities are ignored. http and https are matched in
        // any case and open a WebView; the app scheme is matched case-sensitively and goes through
        // Router2. Any other URL does nothing.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        if (context != null && !context.isFinishing()) {
            if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                WebViewLauncher.open(context, url);
            } else if (url.startsWith("ralvadex.yicheapp://")) {
                Router2.build(url).go(context);
            }
        }
    }

    /**
     * True when any character lies in the CJK Unified Ideographs range U+4E00 to U+9FA5; find
     * stops at the first hit.
     */
    public static boolean containsChinese(String input) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(input);
        return m.find();
    }

    /**
     * 判断手机是否连接5G网络
     */
    public static boolean is5GNetwork(Context context) {
        // Compares the reported data network type with NR; a missing TelephonyManager gives false.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            return tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_NR;
        }
        return false;
    }

    /**
     * Inflates the tip layout into a wrap-content popup that outside taps do not dismiss; only the
     * close icon dismisses it. The popup is anchored to view and returned so the caller can
     * dismiss it later.
     */
    public static PopupWindow showTipPopup(Activity context, ViewGroup contentView, ImageView view) {
        View popView = View.inflate(context, R.layout.carmodel_brl_background, null);
        ImageView ivClose = popView.findViewById(R.id.clues_iv_close);
        final PopupWindow pw = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setOutsideTouchable(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pw != null && pw.isShowing()) {
                    pw.dismiss();
                }
            }
        });
        // Anchors 128 dp to the left of and 2 dp above the drop-down position, aligned with
        // Gravity.RIGHT.
        pw.showAsDropDown(view, -CommonUtils.dpToPx(128), -CommonUtils.dpToPx(2), Gravity.RIGHT);
        return pw;
    }

    /**
     * Shows the tip below contentView, shifted up 13 dp. Once the content has been laid out, the
     * arrow's left margin is moved to 4/5 of the content width.
     */
    public static PopupWindow showTipPopupWithArrow(Activity context, ViewGroup contentView) {
        View popView = View.inflate(context, R.layout.carmodel_brl_background, null);
        ImageView ivClose = popView.findViewById(R.id.clues_iv_close);
        ImageView arrowView = popView.findViewById(R.id.clues_sanjiao);
        LinearLayout layout = popView.findViewById(R.id.clues_ll_content);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        // Read before the popup is shown, when the view has not been measured yet; the real width
        // is only available inside the layout listener below.
        int reHeight = layout.getMeasuredHeight();
        int reWidth = layout.getMeasuredWidth();
        int layoutHeight = layoutParams.height;
        int layoutWidth = layoutParams.width;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density; // 获取分辨率

        final PopupWindow pw = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setOutsideTouchable(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pw != null && pw.isShowing()) {
                    pw.dismiss();
                }
            }
        });

        pw.showAsDropDown(contentView, 0, -CommonUtils.dpToPx(13), Gravity.RIGHT);

        int measuredHeight = layout.getMeasuredHeight();
        int measuredWidth = layout.getMeasuredWidth();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        int paHeight = layoutParams.height;
        int paWidth = layoutParams.width;
        // Runs after the popup's first layout pass, which is the first point where the content
        // width is known.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the arrow is positioned once, not on every later layout pass.
                layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int measuredHeight = layout.getMeasuredHeight();
                int measuredWidth = layout.getMeasuredWidth();

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                int paHeight = layoutParams.height;
                int paWidth = layoutParams.width;
                RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
                // place the arrow at four fifths of the content width
                arrowParams.leftMargin = measuredWidth * 4 / 5 + dpToPx(1);
                // Example: a measured width of 200 px with dpToPx(1) = 3 gives a left margin of
                // 163 px.
                arrowView.setLayoutParams(arrowParams);
            }
        });
        return pw;
    }

    public static PopupWindow showTipPopupInput(Activity context, ImageView view) {
        View popView = View.inflate(context, R.layout.carmodel_brl_background, null);
        ImageView ivClose = popView.findViewById(R.id.clues_iv_close);
        final PopupWindow pw = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setOutsideTouchable(false);
        // Lets the popup coexist with the soft keyboard, with the window resizing around the
        // keyboard instead of being covered by it.
        pw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pw != null && pw.isShowing()) {
                    pw.dismiss();
                }
            }
        });
        pw.showAsDropDown(view, -CommonUtils.dpToPx(128), -CommonUtils.dpToPx(2), Gravity.RIGHT);
        return pw;
    }

    /**
     * Null-safe; dismisses only a popup that is currently showing.
     */
    public static void dismissPopup(PopupWindow pw) {
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
    }

    public static boolean isNotNull(View view) {
        return view != null;
    }
}
