/*
 * Shows text with the characters at indices 3 to 6 replaced by '*', keeping its length. For
 * example, "13812345678" is displayed as "138****5678".
 */
package com.ralvadex.news.untils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 将文本中下标 3 到 6 的字符显示为 '*'
 */
public class MaskTransformationMethod extends PasswordTransformationMethod{

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    private class MaskedCharSequence implements CharSequence{

        private CharSequence source;

        MaskedCharSequence(CharSequence source){
            this.source = source;
        }
        @Override
        public char charAt(int index) {
            if (index == 3 || index == 4 || index == 5 || index == 6){
                return '*';
            }
            return source.charAt(index);
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Copying this, not source, into the StringBuilder keeps the masked characters in any
            // subsequence.
            return new StringBuilder(this).subSequence(start,end);
        }
    }
}
