/*
 * Wires EditText fields to a clear icon and, for phone fields, to a mask that hides the middle
 * digits while the field is unfocused. Each bind method adds a text watcher that shows the icon
 * only when the field has both text and focus, and a focus listener that updates the icon. It also
 * adds a click listener on the icon that empties the field. In the masking variants the focus
 * listener restores the number on focus and masks it on blur. The real number and the mask state
 * live in static fields shared by every bound field in the process, so only one saved number is
 * held at a time.
 */
package com.ralvadex.clues.utils;

import presenter2.CardActionCallback;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.StringUtils;

public class EditTextClearHelper {
    /**
     * Set to 1 when togglePhoneMask masks a field and to 0 when it restores one; an empty field in
     * save mode leaves it unchanged.
     */
    public static int maskState;
    /**
     * Holds the unmasked number from the last save; togglePhoneMask writes it back on restore, and
     * the phone clear icons reset it to empty.
     */
    public static String savedPhone;
    /**
     * Values for the mode argument of togglePhoneMask; the bind methods pass the literals 1 and 0
     * rather than these constants.
     */
    public static final int MODE_RESTORE = 1;
    public static final int MODE_SAVE = 0;

    /**
     * Plain clear-icon binding with no masking; after each text change the callback receives the
     * full text through showText.
     */
    public static void bindTextWatcher(Context context, final EditText editText, final ImageView imageView, final CardActionCallback callback) {
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    imageView.setVisibility(View.GONE);
                } else if (editable.length() > 0) {
                    // Text alone is not enough, because the icon also needs focus, so text set on
                    // an unfocused field leaves the icon hidden.
                    if (editText.hasFocus()) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                }
                if (callback != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        callback.showText(text.toString());
                    }
                }
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean z) {
                String obj = editText.getText().toString();
                // z is true when focus is gained; an empty field still shows no icon, and any loss
                // of focus hides it.
                if (z) {
                    if (!StringUtils.isEmpty(obj)) {
                        imageView.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                imageView.setVisibility(View.GONE);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Emptying the text fires the watcher above, which hides the icon and passes an
                // empty string to the callback.
                editText.setText("");
            }
        });
    }

    /**
     * Masking variant in which context and imageView may both be null: a null context turns
     * masking off, and a null imageView skips every icon update.
     */
    public static void bindOptionalWatcher(Context context, final EditText editText, final ImageView imageView, final CardActionCallback callback) {
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                } else if (editable.length() > 0) {
                    if (imageView != null) {
                        if (editText.hasFocus()) {
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                    }
                } else if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                if (callback != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // togglePhoneMask also calls setText, so this also runs on focus changes:
                        // the callback gets the masked text on blur and the restored number on
                        // focus.
                        callback.bindEditText(editText, text.toString());
                    }
                }
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean z) {
                if (z) {
                    if (context != null) {
                        // Restores first so that the field holds the real number before the user
                        // edits it.
                        EditTextClearHelper.togglePhoneMask(context, editText, 1);
                    }
                    // read after restoring, so the unmasked number is checked
                    String obj = editText.getText().toString();
                    if (!StringUtils.isEmpty(obj) && imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                // Saving on blur: the typed number goes into savedPhone and the field shows its
                // masked form.
                if (context != null) {
                    EditTextClearHelper.togglePhoneMask(context, editText, 0);
                }
            }
        });
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    editText.setText("");
                    // savedPhone is cleared first so that the following restore writes an empty
                    // string and sets maskState to 0, and the next blur then finds empty text and
                    // does not mask.
                    EditTextClearHelper.savedPhone = "";
                    if (context != null) {
                        EditTextClearHelper.togglePhoneMask(context, editText, 1);
                    }
                }
            });
        }
    }

    /**
     * Works like bindOptionalWatcher, but imageView and textView are used without null checks;
     * textView is shown only while the field lacks focus.
     */
    public static void bindWithPlaceholder(Context context, final EditText editText, final ImageView imageView, final CardActionCallback callback, final TextView textView) {
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    imageView.setVisibility(View.GONE);
                } else if (editable.length() > 0) {
                    if (editText.hasFocus()) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                }
                if (callback != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        callback.bindEditText(editText, text.toString());
                    }
                }
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean z) {
                if (z) {
                    // The placeholder text is hidden while the user edits and shown again on blur.
                    textView.setVisibility(View.GONE);
                    if (context != null) {
                        EditTextClearHelper.togglePhoneMask(context, editText, 1);
                    }
                    String obj = editText.getText().toString();
                    if (!StringUtils.isEmpty(obj)) {
                        imageView.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                if (context != null) {
                    EditTextClearHelper.togglePhoneMask(context, editText, 0);
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                editText.setText("");
                EditTextClearHelper.savedPhone = "";
                if (context != null) {
                    EditTextClearHelper.togglePhoneMask(context, editText, 1);
                }
            }
        });
    }

    /**
     * Binds a name field and a phone field together; only the phone field is masked, and neither
     * field reports to a callback.
     */
    public static void bindTwoFields(Context context, final EditText nameEditText, final EditText phoneEditText, final ImageView nameClearIcon, final ImageView phoneClearIcon) {
        nameEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    nameClearIcon.setVisibility(View.GONE);
                } else if (editable.length() > 0) {
                    if (nameEditText.hasFocus()) {
                        nameClearIcon.setVisibility(View.VISIBLE);
                    } else {
                        nameClearIcon.setVisibility(View.GONE);
                    }
                } else {
                    nameClearIcon.setVisibility(View.GONE);
                }
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        phoneEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    phoneClearIcon.setVisibility(View.GONE);
                } else if (editable.length() > 0) {
                    if (phoneEditText.hasFocus()) {
                        phoneClearIcon.setVisibility(View.VISIBLE);
                    } else {
                        phoneClearIcon.setVisibility(View.GONE);
                    }
                } else {
                    phoneClearIcon.setVisibility(View.GONE);
                }
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        nameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean z) {
                String obj = nameEditText.getText().toString();
                if (z) {
                    if (!StringUtils.isEmpty(obj)) {
                        nameClearIcon.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                nameClearIcon.setVisibility(View.GONE);
            }
        });
        phoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean z) {
                if (z) {
                    if (context != null) {
                        // Restores the saved number on focus, as in bindOptionalWatcher, before
                        // checking whether the icon should show.
                        EditTextClearHelper.togglePhoneMask(context, phoneEditText, 1);
                    }
                    String obj = phoneEditText.getText().toString();
                    if (!StringUtils.isEmpty(obj)) {
                        phoneClearIcon.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                phoneClearIcon.setVisibility(View.GONE);
                if (context != null) {
                    EditTextClearHelper.togglePhoneMask(context, phoneEditText, 0);
                }
            }
        });
        nameClearIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The name field shares no static state, so clearing it needs no reset of
                // savedPhone or the mask.
                nameEditText.setText("");
            }
        });
        phoneClearIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                phoneEditText.setText("");
                EditTextClearHelper.savedPhone = "";
                if (context != null) {
                    EditTextClearHelper.togglePhoneMask(context, phoneEditText, 1);
                }
            }
        });
    }

    // Mode 1 puts the saved number back; otherwise the typed number is saved and shown masked.
    public static int togglePhoneMask(Context context, EditText editText, int i) {
        // Returns the resulting mask state, 1 when masked. Empty text in save mode returns 0,
        // clears savedPhone and leaves maskState untouched.
        if (1 == i) {
            // Restoring writes savedPhone even when it is empty, so a field cleared by its icon
            // stays empty.
            maskState = 0;
            editText.setText(savedPhone);
        } else {
            String trim = editText.getText().toString().trim();
            // The field text is not replaced here, so input that is only whitespace stays as
            // typed.
            if (StringUtils.isEmpty(trim)) {
                savedPhone = "";
                return 0;
            }
            // Text that contains '*' is already masked, so savedPhone keeps the earlier number:
            // blurring twice with '123****8901' on screen still masks the saved '12345678901'.
            if (!StringUtils.isEmpty(trim) && !trim.contains("*")) {
                savedPhone = trim;
            }
            // savedPhone is masked rather than trim, so text that contains '*' is replaced by the
            // mask of the last saved number.
            editText.setText(maskPhone(savedPhone));
            maskState = 1;
        }
        return maskState;
    }

    // Replaces characters 4 to 7 with asterisks.
    public static String maskPhone(String str) {
        // For example, '12345678901' becomes '123' + '****' + '8901' = '123****8901', and
        // '1234567' becomes '123****'. Shorter strings come back unchanged, and str must not be
        // null because length() is called on it.
        if (str.length() >= 7) {
            return str.substring(0, 3) + "****" + str.substring(7, str.length());
        }
        return str;
    }
}
