/*
 * Looks up a phone number for a record through CarGetPhoneNumModel and then places a call, falling
 * back to a caller-supplied number when the lookup fails or returns nothing usable. Each request
 * method stores the activity, phone type and fallback number in fields, creates the shared model
 * on first use, and passes itself as the callback with the TYPE_PHONE tag. onRequestSuccess and
 * onRequestFail then read those fields and call dialNumber. dialNumber opens the dialer for
 * certain device brands; otherwise it asks for the call permission and either places the call or
 * shows a dialog that leads to the app settings.
 */
package com.ralvadex.clues.view.dialog;

import presenter2.CarModelView;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralvadex.carmodel.bean.PhoneData;
import com.ralvadex.clues.model.CarGetPhoneNumModel;
import com.ralvadex.clues.utils.DeviceInfo;
import com.ralvadex.clues.utils.LocationHelper;
import com.ralvadex.libcommon.permission.PermissionCallback;
import com.ralvadex.libcommon.permission.Permissions;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneDialHelper implements CarModelView {

    /**
     * Tag passed to the model and matched in the callbacks to recognise phone results.
     */
    public static final String TYPE_PHONE = "phone";


    /**
     * Created on the first request and reused by later ones.
     */
    private CarGetPhoneNumModel phoneModel;

    private Activity mActivity;
    /**
     * Number dialled when the lookup fails, returns a result other than 1, or returns an empty
     * value; if this is empty too, a toast is shown instead of a call.
     */
    private String fallbackNumber;
    /**
     * Sent with every request as last given to setSource; null if setSource was never called.
     */
    private String source;
    /**
     * The permission-denied dialog, kept so dismissDialog can close it.
     */
    private Dialog dialog;
    private int phoneType;
    private DialogButton buttonSpec;

    /**
     * 一加手机
     */
    public static final String BRAND_ONEPLUS = "OnePlus";
    /**
     * vivo手机
     */
    public static final String BRAND_VIVO = "vivo";
    /**
     * 小米手机 当设备型号为 MI 9 系统拨号
     */
    public static final String BRAND_XIAOMI = "Xiaomi";

    public void requestPhone(@NonNull Activity activity, @NonNull String id, @NonNull int phoneType, @NonNull String fallbackNumber, String carId, String pfrom, String crgn, String ptitle) {
        // Example: with fallbackNumber "123-456" and a result of 1 carrying an empty retValue,
        // onRequestSuccess dials "123-456".
        this.fallbackNumber = fallbackNumber;
        this.mActivity = activity;
        this.phoneType = phoneType;
        if (phoneModel == null) {
            phoneModel = new CarGetPhoneNumModel();
        }
        phoneModel.getPhone(TYPE_PHONE, this, id, phoneType, source, carId, fallbackNumber, pfrom, crgn, ptitle);
    }

    public void requestPhoneWithoutFallback(@NonNull Activity activity, @NonNull String id, @NonNull int phoneType, @NonNull String defaultTel, String carId, String pfrom, String crgn, String ptitle) {
        // An empty fallback makes any failed or empty lookup end in the retry toast instead of a
        // call.
        this.fallbackNumber = "";
        this.mActivity = activity;
        this.phoneType = phoneType;
        if (phoneModel == null) {
            phoneModel = new CarGetPhoneNumModel();
        }
        // defaultTel goes in the slot the other requests use for the fallback number, with carId
        // ahead of it.
        phoneModel.getPhone(TYPE_PHONE, this, id, phoneType, source, carId, defaultTel, pfrom, crgn, ptitle);
    }

    public void requestType2Phone(@NonNull Activity activity, @NonNull String id, @NonNull String dealerId, @NonNull String fallbackNumber, String carId, String pfrom, String crgn, String ptitle) {
        this.fallbackNumber = fallbackNumber;
        this.mActivity = activity;
        this.phoneType = phoneType;
        if (phoneModel == null) {
            phoneModel = new CarGetPhoneNumModel();
        }
        // The dealer id goes to the type-2 lookup; results come back through the same TYPE_PHONE
        // callbacks.
        phoneModel.getType2Phone(TYPE_PHONE, this, id, dealerId, source, carId, fallbackNumber, pfrom, crgn, ptitle);
    }

    public void requestPhoneSimple(@NonNull Activity activity, @NonNull String id, @NonNull int phoneType, String carId, String pfrom, String crgn, String ptitle) {
        this.mActivity = activity;
        this.phoneType = phoneType;
        if (phoneModel == null) {
            phoneModel = new CarGetPhoneNumModel();
        }
        // An empty default number is sent; the fallbackNumber field keeps whatever an earlier
        // request set, and that is what the callbacks dial on failure.
        phoneModel.getPhone(TYPE_PHONE, this, id, phoneType, source, carId, "", pfrom, crgn, ptitle);

    }

    @Override
    public void onRequestSuccess(String str, Object obj) {
        // Only the TYPE_PHONE tag is handled; other tags do nothing.
        switch (str) {
            case TYPE_PHONE:
                // A null result dials nothing, not even the fallback.
                if (obj == null) {
                    return;
                }
                // Results of any other type are ignored as well.
                if (obj instanceof PhoneData) {
                    PhoneData phoneData = (PhoneData) obj;
                    // A result of 1 with a non-empty retValue dials the returned number; every
                    // other case dials the fallback.
                    if (phoneData.getResult() == 1) {
                        String retValue = phoneData.getRetValue();
                        if (!TextUtils.isEmpty(retValue)) {
                            dialNumber(retValue);
                        } else {
                            dialNumber(fallbackNumber);
                        }
                    } else {
                        dialNumber(fallbackNumber);
                    }
                }
        }
    }

    public void dialNumber(final String number) {
        // Empty or null numbers show a retry toast and stop.
        if (TextUtils.isEmpty(number)) {
            ToastUtils.show("请稍后再试");
            return;
        }
        String brand = DeviceInfo.getBrand();
        String model = DeviceInfo.getModel();
        // Brand matching ignores case; this brand, and the one model checked below, get the dialer
        // screen with the number filled in, which needs no call permission.
        if (BRAND_ONEPLUS.equalsIgnoreCase(brand)){
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            mActivity.startActivity(intent);
            return;
        }
        //处理小米的电话
        if (BRAND_XIAOMI.equalsIgnoreCase(brand) && model.equals("MI 9")){
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            mActivity.startActivity(intent);
            return;
        }
        // All other devices request CALL_PHONE and, once it is granted, place the call at once
        // with ACTION_CALL.
        Permissions.with(mActivity).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> list) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + number));
                mActivity.startActivity(intent);
            }

            @Override
            public void onDenied(List<String> list) {
                // Denial shows a two-button dialog: the first button only supplies its text, and
                // the second opens the app settings and then dismisses.
                dialog = DialogBuilder.create().setMessage("您可以进入设置界面开启该权限").setButtons(new DialogButton() {
                    @Override
                    public String text() {
                        return "取消";
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return "进入设置";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                LocationHelper.openAppSettings((Context) mActivity);
                                dialog.dismiss();
                            }
                        };
                    }
                }).build(mActivity);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                // Back press cannot cancel it, so the user must pick a button.
                dialog.setCancelable(false);
                dialog.show();
            }
        }, Manifest.permission.CALL_PHONE);
    }

    /**
     * Does nothing when no dialog exists; otherwise closes it if it is visible and drops the
     * reference.
     */
    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    @Override
    public void onRequestFail(String str, Throwable th) {
        // A failed TYPE_PHONE request dials the stored fallback, which shows the toast when the
        // fallback is empty.
        switch (str) {
            case TYPE_PHONE:
                dialNumber(fallbackNumber);
        }
    }

    @Override
    public void onRequestStart(String str) {
    }

    boolean isValidNumber(String number) {
        // Matches only strings made wholly of digits and hyphens, for example "010-1234" is true
        // and "12 34" is false. An empty string fails because the pattern needs at least one
        // character, and a null number throws from matcher.
        String regEx = "[0-9-]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(number);
        if (m.matches()) {
            return true;
        } else
            return false;
    }

    /**
     * Stored and sent unchanged with each later request.
     */
    public void setSource(String source) {
        this.source = source;
    }

    /*
     申请拨打电话 OR type2拨号
     */

    public void requestPhoneOrType2(Activity activity, String id, String phoneId, int phoneType, String fallbackNumber, String carId, String pfrom, String crgn, String ptitle) {
        // State is stored the same way as in the other requests before the lookup is chosen below.
        this.fallbackNumber = fallbackNumber;
        this.mActivity = activity;
        this.phoneType = phoneType;
        if (phoneModel == null) {
            phoneModel = new CarGetPhoneNumModel();
        }

        // Type 1 looks up by phoneId. Any other type uses getType2Phone with id, passing phoneId
        // as the dealerId argument.
        if (1 == phoneType) {
            phoneModel.getPhone(TYPE_PHONE, this, phoneId, phoneType, source, carId, fallbackNumber, pfrom, crgn, ptitle);
        } else {
            // Both lookups report through the same TYPE_PHONE callbacks, so dialling and the
            // fallback work the same either way.
            phoneModel.getType2Phone(TYPE_PHONE, this, id, phoneId, source, carId, fallbackNumber, pfrom, crgn, ptitle);
        }
    }
}
