/*
 * Wires phone-number EditTexts to clear icons, optional content callbacks and masking of the
 * middle digits. Each bind method installs three things: a text watcher that shows the clear icon
 * only while the field is focused and non-empty, a focus listener that restores the real number on
 * focus and masks it on blur through applyMode, and a click handler on the icon that empties the
 * field. The real number lives in the static cachedPhone, which every bound field reads and
 * writes, so two masked fields bound at the same time share one cached number.
 */
package com.ralvadex.carmodel.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.StringUtils;

public class PhoneInputUtils {
    /**
     * applyMode takes MODE_SHOW to put the real number back and MODE_HIDE to mask it. Its return
     * value, stored in lastMode, names the opposite of the mode just applied.
     */
    public static final int MODE_SHOW = 1;
    public static final int MODE_HIDE = 0;
    /**
     * Unmasked number behind a masked field. applyMode sets it when hiding, and every clear click
     * resets it to an empty string. It is static, so all fields bound through this class share it.
     */
    public static String cachedPhone;
    public static int lastMode;
    /**
     * plainEditText only gets the clear icon; editText also gets masking on focus changes. No view
     * may be null; a null context only skips masking.
     */
    public static void bindInputFields(final Context cxt, final EditText plainEditText, final EditText editText, final ImageView iv_clear_plain, final ImageView iv_clear) {
        // Runs after every change, including the setText calls made by applyMode and by the clear
        // icon, so icon visibility is worked out again after masking and clearing too.
        plainEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 0) {
                        // Focus is checked because the text also changes while the field is
                        // unfocused, such as the mask written on blur, and the icon must stay
                        // hidden then.
                        if (plainEditText.hasFocus()) {
                            iv_clear_plain.setVisibility(View.VISIBLE);
                        } else { //无焦点时清除图标不显示
                            iv_clear_plain.setVisibility(View.GONE);
                        }
                    } else {
                        iv_clear_plain.setVisibility(View.GONE);

                    }
                } else {

                    iv_clear_plain.setVisibility(View.GONE);
                }
            }
        });

        // Same watcher logic for the masked field. Because applyMode rewrites this field on focus
        // changes, this watcher also runs on blur and on refocus.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 0) {
                        if (editText.hasFocus()) {
                            iv_clear.setVisibility(View.VISIBLE);
                        } else { //无焦点时清除图标不显示
                            iv_clear.setVisibility(View.GONE);
                        }
                    } else {
                        iv_clear.setVisibility(View.GONE);
                    }
                } else {

                    iv_clear.setVisibility(View.GONE);
                }

            }
        });

        /*
         * 对单个文本框获得焦点的操作
         */
        plainEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus with empty text leaves the icon's visibility as it is.
                if (hasFocus) {
                    //单个获得焦点时 如果有字符 清除按钮才显示
                    if (!StringUtils.isEmpty(plainEditText.getText().toString())) {
                        iv_clear_plain.setVisibility(View.VISIBLE);
                    }

                } else {
                    //失去焦点清除按钮也消失
                    iv_clear_plain.setVisibility(View.GONE);
                }
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (cxt != null) {
                        // Restoring the real number first means the emptiness check below reads
                        // the unmasked text. A masked and an unmasked number are both non-empty,
                        // so the icon decision comes out the same either way.
                        applyMode(cxt, editText,MODE_SHOW);
                    }
                    //单个获得焦点时 如果有字符 清除按钮才显示
                    if (!StringUtils.isEmpty(editText.getText().toString())) {
                        iv_clear.setVisibility(View.VISIBLE);
                    }

                } else {
                    //失去焦点清除按钮也消失
                    iv_clear.setVisibility(View.GONE);
                    if (cxt != null) {
                        // Masking runs after the icon is hidden. Its setText fires the watcher,
                        // which sees no focus and keeps the icon hidden.
                        applyMode(cxt, editText, MODE_HIDE);
                    }
                }
            }
        });

        /*
         * 点击清除按钮时操作
         */
        iv_clear_plain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除文本
                plainEditText.setText("");
            }
        });

        /*
             * 点击清除按钮时操作
             */
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除文本
                editText.setText("");
                // With the cache cleared, a later applyMode(MODE_SHOW) compares the field against
                // maskPhone(""), which is "", so the previous number cannot come back.
                cachedPhone = "";
                if (cxt != null) {
                    // Re-applies the unmasked mode. With an empty cache and an empty field this
                    // writes "" again and sets lastMode to MODE_HIDE.
                    applyMode(cxt, editText, MODE_SHOW);
                }
            }
        });
    }

    /**
     * Same icon and masking behaviour as the editText half of bindInputFields, but iv_clear and
     * binder may be null and every use of them is checked. binder receives the field's text after
     * each change.
     */
    public static void bindInput(final Context cxt, final EditText editText, final ImageView iv_clear, final ContentBinder binder) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 0) {
                        if (iv_clear != null && editText.hasFocus()) {
                            iv_clear.setVisibility(View.VISIBLE);
                        } else { //无焦点时清除图标不显示
                            if (iv_clear != null) {
                                iv_clear.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (iv_clear != null) {
                            iv_clear.setVisibility(View.GONE);
                        }

                    }
                } else {
                    if (iv_clear != null) {
                        iv_clear.setVisibility(View.GONE);
                    }
                }

                if (binder != null ) {
                    Editable content = editText.getText();
                    if (content != null) {
                        // binder also sees text written by applyMode, so after blur it receives
                        // the masked form, for example 123****8901 instead of 12345678901.
                        binder.bindInput(editText, content.toString());
                    }
                }
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //单个获得焦点时 如果有字符 清除按钮才显示
                    if (cxt != null) {
                        applyMode(cxt, editText,MODE_SHOW);
                    }
                    if (!StringUtils.isEmpty(editText.getText().toString())) {
                        if (iv_clear != null) {
                            iv_clear.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    //失去焦点清除按钮也消失
                    if (iv_clear != null) {
                        iv_clear.setVisibility(View.GONE);
                    }
                    if (cxt != null) {
                        applyMode(cxt, editText, MODE_HIDE);
                    }

                }
            }
        });

        /*
         * 点击清除按钮时操作
         */
        if (iv_clear != null) {
            iv_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //清除文本
                    editText.setText("");
                    cachedPhone = "";
                    if (cxt != null) {
                        applyMode(cxt, editText, MODE_SHOW);
                    }
                }
            });
        }

    }



    /**
     * Like bindInput, plus a placeholder view that is hidden while the field has focus and shown
     * otherwise. Here iv_clear and placeholder are used without null checks, so both must be real
     * views, while binder may still be null.
     */
    public static void bindInputWithView(final Context cxt, final EditText editText, final ImageView iv_clear, final ContentBinder binder, final TextView placeholder) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 0) {
                        if (editText.hasFocus()) {
                            iv_clear.setVisibility(View.VISIBLE);
                        } else { //无焦点时清除图标不显示
                            iv_clear.setVisibility(View.GONE);
                        }
                    } else {
                        iv_clear.setVisibility(View.GONE);

                    }
                } else {

                    iv_clear.setVisibility(View.GONE);
                }

                if (binder != null ) {
                    Editable content = editText.getText();
                    if (content != null) {
                        binder.bindInput(editText, content.toString());
                    }
                }
            }
        });


        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    placeholder.setVisibility(View.GONE);
                    if (cxt != null) {
                        applyMode(cxt, editText,MODE_SHOW);
                    }
                    //单个获得焦点时 如果有字符 清除按钮才显示
                    if (!StringUtils.isEmpty(editText.getText().toString())) {
                        iv_clear.setVisibility(View.VISIBLE);
                    }

                } else {
                    placeholder.setVisibility(View.VISIBLE);
                    //失去焦点清除按钮也消失
                    iv_clear.setVisibility(View.GONE);
                    if (cxt != null) {
                        applyMode(cxt, editText, MODE_HIDE);
                    }
                }
            }
        });

        /*
             * 点击清除按钮时操作
             */
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除文本
                editText.setText("");
                cachedPhone = "";
                if (cxt != null) {
                    applyMode(cxt, editText, MODE_SHOW);
                }
            }
        });

    }


    /**
     * 切换手机号的明文/密文显示
     * @param mode 0 ---显示*的模式 1---显示原始电话
     */
    public static int applyMode(Context cxt, EditText editText, int mode) {
        // Showing writes cachedPhone into the field when the field holds its masked copy, and
        // returns MODE_HIDE. Hiding an empty field
        // changes nothing and returns MODE_HIDE. Otherwise the text is cached unless it already
        // contains '*', so re-hiding a masked field keeps the real number. The field then shows
        // the mask and MODE_SHOW is returned.
        if (MODE_SHOW == mode) {
            lastMode = MODE_HIDE;
            //设置为真实模式
            if (cachedPhone != null && editText.getText().toString().trim().equals(maskPhone(cachedPhone))) {
                // Only an exact match with the mask of the cache is replaced. With cachedPhone
                // 12345678901, a field reading 123****8901 becomes 12345678901, while text the
                // user changed after masking is left as typed.
                editText.setText(cachedPhone);
            }
        }
        else {

            // Trimmed text is compared, so a field holding only spaces counts as empty.
            String phone = editText.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                return MODE_HIDE;
            }
            else {
                if (!StringUtils.isEmpty(phone) && !phone.contains("*")) {
                    cachedPhone = phone;
                }
                // The mask is built from cachedPhone, not from the field's text, so a field
                // holding some other text with '*' is overwritten by the mask of the cached
                // number.
                editText.setText(maskPhone(cachedPhone));
                lastMode = MODE_SHOW;

            }
        }

        return lastMode;
    }

    /**
     * phone must not be null. From seven characters up, characters 3 to 6 become four asterisks
     * and the rest stays: 12345678901 gives 123****8901, and 1234567 gives 123****. Shorter input
     * comes back unchanged.
     */
    public static String maskPhone(String phone) { //遮盖手机号
        if(phone.length() >= 7) {
            return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        }
        else {
            return phone;
        }

    }
}
