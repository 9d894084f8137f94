/*
 * Static helpers for the clues screens: cancelling async work, checking whether a context,
 * fragment or thread can be used, converting dp to pixels, lenient number parsing, joining labels,
 * checking lead-form fields, and showing a dismissible popup built from one shared layout. The
 * class keeps no state between calls, so the methods can be called in any order. Each form check
 * stops at the first field that fails, shows one toast for it and returns false. The popup methods
 * return the shown PopupWindow so the caller can later pass it to dismissPopup.
 */
package com.ralvadex.clues.utils;

import presenter2.PhoneValidator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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

import com.ralvadex.clues.R;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Future;

public class CommonUtils {
    private static final String TAG = "O000OOo";
    
    /**
     * Cancels only a task whose status is RUNNING and that is not already cancelled. A null,
     * PENDING or FINISHED task is left alone, and z is passed through as mayInterruptIfRunning.
     */
    public static void cancelTask(AsyncTask asyncTask, boolean z) {
        if (asyncTask != null && !asyncTask.isCancelled() && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            asyncTask.cancel(z);
        }
    }

    /**
     * Skips null, cancelled or completed futures, so cancel is only tried on work that is still
     * pending or running. z is passed through as mayInterruptIfRunning.
     */
    public static void cancelFuture(Future future, boolean z) {
        if (!(future == null || future.isCancelled() || future.isDone())) {
            future.cancel(z);
        }
    }

    /**
     * Only requests a collection and a finalization pass; the runtime decides whether anything is
     * actually freed.
     */
    public static void collectGarbage() {
        System.gc();
        System.runFinalization();
    }

    /**
     * A background thread without a looper gets null from myLooper, so it returns false here.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * A non-Activity context, such as the application context, counts as valid whenever it is
     * non-null. An Activity counts only until it starts finishing.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            return !((Activity) context).isFinishing();
        }
        return true;
    }

    public static boolean isFragmentAlive(Fragment fragment) {
        return fragment != null && !fragment.isDetached() && !fragment.isRemoving();
    }

    /**
     * An Application is returned unchanged. Any other context is replaced by its application
     * context, falling back to the given context if that is null. Null input throws instead of
     * returning null.
     */
    public static Context getAppContext(Context context) {
        if (context == null) {
            throw new NullPointerException("mContext must be not null");
        } else if (!(context instanceof Application)) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                return applicationContext;
            }
            return context;
        } else {
            return context;
        }
    }

    public static boolean hasStoragePermission(Context context) {
        ObjectUtils.requireNonNullWithMessage(context, "mContext==null");
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so this is true only when
        // write-external-storage has been granted.
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    /**
     * The first part gets the suffix 款 plus a space, e.g. ("2020", "1.5T") gives "2020款 1.5T". An
     * empty second part leaves "2020款 " with its trailing space, and an empty first part gives
     * just the second.
     */
    public static String joinWithUnit(String first, String second) {
        String result = "";
        if (!TextUtils.isEmpty(first)) {
            result = first + "款 ";
        }
        if (!TextUtils.isEmpty(second)) {
            result = result + second;
        }
        return result;
    }

    /**
     * Same rules as joinWithUnit with a plain space: ("a", "b") gives "a b", ("a", "") gives "a ",
     * and two empties give "".
     */
    public static String joinWithSpace(String first, String second) {
        String result = "";
        if (!TextUtils.isEmpty(first)) {
            result = first + " ";
        }
        if (!TextUtils.isEmpty(second)) {
            result = result + second;
        }
        return result;
    }

    /**
     * The int cast truncates toward zero, e.g. 13dp at density 2.75 is 35.75, which becomes 35. It
     * uses the system display metrics rather than an activity's resources.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Same conversion as dpToPx but keeps the fraction, e.g. 1.5dp at density 3 gives 4.5.
     */
    public static float dpToPxFloat(float f) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * If s is shorter than prefix, the whole of s is compared and cannot match, e.g. ("ab", "abc")
     * is false. Empty or null input is always false.
     */
    public static boolean startsWithIgnoreCase(String s, String prefix) {
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(prefix)) {
            return false;
        }
        // Cutting s to the prefix length lets equalsIgnoreCase compare only the start, e.g.
        // ("Hello", "he") compares "He" with "he" and matches.
        return (s.length() > prefix.length() ? s.substring(0, prefix.length()) : s).equalsIgnoreCase(prefix);
    }

    /**
     * Blocking network read; on the main thread Android rejects the connection, so callers must
     * run this in the background. It returns null when an IOException occurs or when the bytes do
     * not decode as an image.
     */
    public static Bitmap loadBitmapFromUrl(String str) {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        try {
            inputStream = new URL(str).openConnection().getInputStream();
            bitmap = BitmapFactory.decodeStream(new BufferedInputStream(inputStream));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the connection stream in finally covers the success path, a failed decode
            // and an IOException alike.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Null, empty or malformed text gives 0, e.g. "12a" gives 0, and " 7" also gives 0 because
     * parseInt does not trim spaces.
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
     * Same rules as parseIntSafe. A number outside the long range also falls back to 0.
     */
    public static long parseLongSafe(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Long.parseLong(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static float parseFloatSafe(String str) {
        if (!TextUtils.isEmpty(str)) {
            // Float.parseFloat ignores leading and trailing whitespace, so " 1.5 " gives 1.5,
            // unlike the integer variants. Bad input gives 0.0.
            try {
                return Float.parseFloat(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0.0f;
    }

    public static double parseDoubleSafe(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                // 万起 is stripped before 万, so "12.5万起" becomes "12.5" instead of leaving 起 behind.
                // The number is returned without any scaling.
                return Double.parseDouble(str.replace("万起", "").replace("万", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0.0d;
    }

    /**
     * The checks run in a fixed order and only the first failure is toasted: name, phone present,
     * phone format, at least one dealer id, then the agreement box.
     */
    public static boolean validateSubmitForm(String name, String phone, String dealerIds, boolean agreed) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入姓名");
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return false;
        } else if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        } else if (StringUtils.isEmpty(dealerIds)) {
            ToastUtils.showToast("最少选择1家经销商");
            return false;
        } else if (agreed) {
            return true;
        } else {
            ToastUtils.showToast("请勾选隐私协议");
            return false;
        }
    }

    /**
     * Same order as validateSubmitForm, with a verification-code check added after the
     * phone-format check.
     */
    public static boolean validateFullForm(String name, String phone, String verifyCode, String dealerIds, boolean agreed) {
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入姓名");
            return false;
        } else if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return false;
        } else if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        } else if (StringUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast("请输入手机验证码");
            return false;
        } else if (StringUtils.isEmpty(dealerIds)) {
            ToastUtils.showToast("最少选择1家经销商");
            return false;
        } else if (agreed) {
            return true;
        } else {
            ToastUtils.showToast("请勾选隐私协议");
            return false;
        }
    }

    /**
     * Same as validateFullForm without the dealer check.
     */
    public static boolean validateFormWithCode(String name, String phone, String verifyCode, boolean agreed) {
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入姓名");
            return false;
        } else if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return false;
        } else if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        } else if (StringUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast("请输入手机验证码");
            return false;
        } else if (agreed) {
            return true;
        } else {
            ToastUtils.showToast("请勾选隐私协议");
            return false;
        }
    }

    /**
     * Validates name, phone and privacy agreement.
     */
    public static boolean validateNameAndPhone(String name, String phone, boolean isAgreed) {
        // No verification-code or dealer check here. The order name, phone, format, agreement
        // decides which single toast the user sees when several fields are missing.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return false;
        }
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        if (!isAgreed) {
            ToastUtils.showToast("请勾选隐私协议");
            return false;
        }
        return true;
    }

    /**
     * Inflates the shared popup layout and shows it as a drop-down under viewGroup, right-aligned
     * and raised by 13dp. After the next layout pass it moves the arrow image so its left margin
     * sits at four fifths of the content width plus 1dp.
     */
    public static PopupWindow showBackgroundPopupInGroup(Activity activity, ViewGroup viewGroup) {
        //获得View
        View inflate = View.inflate(activity, R.layout.clues_brl_background, null);
        ImageView imageView = inflate.findViewById(R.id.clues_iv_close);
        final ImageView mask = inflate.findViewById(R.id.clues_sanjiao);
        final LinearLayout ll_content = inflate.findViewById(R.id.clues_ll_content);

        RelativeLayout.LayoutParams imageLp = (RelativeLayout.LayoutParams) ll_content.getLayoutParams();
        int measuredHeight = ll_content.getMeasuredHeight();
        int measuredWidth = ll_content.getMeasuredWidth();
        int height = imageLp.height;
        int width = imageLp.width;

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;

        // WRAP_CONTENT sizes the popup to the inflated layout instead of the screen.
        final PopupWindow popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //点击外部不消失
        popupWindow.setOutsideTouchable(false);

        // Outside touches are not set to dismiss the popup, so this close icon is how the user
        // closes it.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        //数字，偏移，重力
        popupWindow.showAsDropDown(viewGroup, 0, -CommonUtils.dpToPx(13), Gravity.RIGHT);
        int shownHeight = ll_content.getMeasuredHeight();
        int shownWidth = ll_content.getMeasuredWidth();
        RelativeLayout.LayoutParams shownLp = (RelativeLayout.LayoutParams) ll_content.getLayoutParams();
        int shownLpHeight = imageLp.height;
        int shownLpWidth = imageLp.width;

        //检测layout是否完成,传入接口监听
        ll_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so the arrow is placed once and later layout passes
                // do not move it again.
                ll_content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int laidOutHeight = ll_content.getMeasuredHeight();
                int laidOutWidth = ll_content.getMeasuredWidth();
                RelativeLayout.LayoutParams laidOutLp = (RelativeLayout.LayoutParams) ll_content.getLayoutParams();
                int laidOutLpHeight = imageLp.height;
                int laidOutLpWidth = imageLp.width;

                //箭头放在内容宽度的4/5处
                RelativeLayout.LayoutParams nn = (RelativeLayout.LayoutParams) mask.getLayoutParams();
                // E.g. a content width of 250px at density 2 gives 200 + 2 = 202px.
                nn.leftMargin = laidOutWidth * 4 / 5 + CommonUtils.dpToPx(1);
                mask.setLayoutParams(nn);
            }
        });

        return popupWindow;
    }

    /**
     * Anchored to iv_right, shifted 128dp left and 2dp up. Unlike the other popups it asks for
     * input-method focus and resizes for the soft keyboard, so fields inside it can take typing.
     */
    public static PopupWindow showBackgroundPopup(Activity activity, ImageView iv_right) {
        //获得View
        View inflate = View.inflate(activity, R.layout.clues_brl_background, null);
        ImageView imageView = inflate.findViewById(R.id.clues_iv_close);
        final PopupWindow popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //点击外部不消失
        popupWindow.setOutsideTouchable(false);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        //数字，偏移，重力
        popupWindow.showAsDropDown(iv_right, -CommonUtils.dpToPx(128), -CommonUtils.dpToPx(2), Gravity.RIGHT);
        return popupWindow;
    }

    /**
     * Shows the same layout at the same offsets from iv_right as showBackgroundPopup, but without
     * the input-method settings or the arrow repositioning.
     */
    public static PopupWindow showBackgroundPopupInGroupAt(Activity activity, ViewGroup viewGroup, ImageView iv_right) {
        //获得View
        View inflate = View.inflate(activity, R.layout.clues_brl_background, null);
        ImageView imageView = inflate.findViewById(R.id.clues_iv_close);
        final PopupWindow popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //点击外部不消失
        popupWindow.setOutsideTouchable(false);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        //数字，偏移，重力
        popupWindow.showAsDropDown(iv_right, -CommonUtils.dpToPx(128), -CommonUtils.dpToPx(2), Gravity.RIGHT);
        return popupWindow;
    }

    /**
     * Null-safe and can be called repeatedly; a popup that is already dismissed is skipped.
     */
    public static void dismissPopup(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static boolean isViewPresent(View v) {
        return v != null;
    }
}
