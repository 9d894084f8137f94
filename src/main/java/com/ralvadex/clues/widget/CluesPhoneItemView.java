/*
 * Provides the mobile number row. bind first wires the field and the clear icon to the callback
 * through EditTextClearHelper, then looks for a number to pre-fill: the bean's phone, else the one
 * stored in CluesBundle, else the logged-in account's. A number that is found goes whole into
 * EditTextClearHelper.savedPhone and is shown masked. Code that needs the real number must
 * therefore read savedPhone, not the field.
 */
package com.ralvadex.clues.widget;

import presenter2.CardActionCallback;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.utils.EditTextClearHelper;
import com.ralvadex.clues.utils.LoginHelper;
import com.ralvadex.libcommon.tools.BundleBuilder;

/**
 * Mobile input row. Each change reaches the callback's bindEditText; a number filled in for the
 * user (the given one, the one saved after the last form, or the account's) shows masked, and the
 * full number stays in EditTextClearHelper.savedPhone.
 */
public class CluesPhoneItemView extends LinearLayout {

    private EditText phoneEditText;
    private ImageView clearImage;

    public CluesPhoneItemView(Context context) {
        this(context, null);
    }

    public CluesPhoneItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CluesPhoneItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = View.inflate(getContext(), R.layout.clues_phone_item, this);
        phoneEditText = (EditText) rootView.findViewById(R.id.clues_edittext_mobile);
        clearImage = (ImageView) rootView.findViewById(R.id.clues_iv_phone_close);
    }

    public void bind(Context context, CluesUserInfo cluesData, CardActionCallback listener) {
        EditTextClearHelper.bindOptionalWatcher(context, phoneEditText, clearImage, listener);
        String phone = cluesData.phone;
        // Each fallback runs only when the step before gave null or an empty string.
        if (TextUtils.isEmpty(phone)) {
            phone = BundleBuilder.of(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_MOBILE");
        }
        // The account's number is asked for only while logged in.
        if (TextUtils.isEmpty(phone) && LoginHelper.isLoggedIn()) {
            phone = LoginHelper.getMobileNumber();
        }
        // If no number is found, the field is left as it was and savedPhone keeps any earlier
        // value.
        if (!TextUtils.isEmpty(phone)) {
            EditTextClearHelper.savedPhone = phone;
            phoneEditText.setText(EditTextClearHelper.maskPhone(phone));
        }
    }
}
