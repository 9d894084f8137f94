package com.ralvadex.libinteraction_qa.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Caps how many characters an input takes.
 */
public class EditTextLimiter {

    public static void limit(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
