// Stand-in for the RongCloud IMKit (not served): readies a text's emoji for showing. The
// platform draws emoji itself, so the text is kept as it is.
package io.rong.imkit.emoticon;

import android.text.SpannableStringBuilder;

public class AndroidEmoji {
    public static CharSequence ensure(String input) {
        return input == null ? null : new SpannableStringBuilder(input);
    }
}
