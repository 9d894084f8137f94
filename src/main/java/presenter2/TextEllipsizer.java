/*
 * Measures TextView text against the view's width and cuts it to about two lines with a trailing
 * ellipsis. In shrink mode setTextWithSuffix reserves room for a drawable and appends a character
 * that an ImageSpan draws as that drawable. A ClickableSpan on the same character is routed by
 * SpanClickMovementMethod to SpanClickListener.onSuffixClick. The width helpers read getWidth, so
 * results only hold after the view has been laid out.
 */
package presenter2;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;

/**
 * 计算判断TextView中的字体是否为省略字体
 */

public class TextEllipsizer {
    /** Returns textView's available content width. */
    private static int getContentWidth(TextView textView) {
        return textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
    }
    /** Returns true if text view's text is ellipsized, or false if not. */
    public static boolean isEllipsized(TextView textView) {
        // Compares the full text, measured as a single line, with one line's content width, so
        // text that merely wraps to a second line still counts.
        return textView.getPaint().measureText(textView.getText().toString()) > getContentWidth(textView);
    }

    /**
     * Returns true if text's width exceeds the max reserved number of lines of test view, or false if not.
     */
    public static boolean needsEllipsis(final TextView textView, final String text) {
        final CharSequence ellipsized = ellipsize(text, textView, null);
        // TextUtils.ellipsize returns the text unchanged when it fits, so a shorter result means
        // the two-line width was exceeded.
        return ellipsized.length() < text.length();
    }

    /** Returns the ellipsized text, using the available width without fill width. */
    @NonNull
    private static CharSequence ellipsize(final String text, final TextView textView, @Nullable final Drawable fill) {
        return TextUtils.ellipsize(text, textView.getPaint(), getAvailableWidth(textView, fill), TextUtils.TruncateAt.END);
    }

    /** Returns the available width for two lines of text view's text with given fill width. */
    private static float getAvailableWidth(final TextView textView, @Nullable final Drawable fill) {
        // If drawables are set on a view, view's contentWidth should not include drawable width.

        final int leftPadding = textView.getPaddingLeft();
        final int rightPadding = textView.getPaddingRight();
        final float txtSize = textView.getTextSize();
        // The width is two lines of content width, less one text size and the fill's intrinsic
        // width. For example, width 300, padding 10 and 10 and text size 40 give 280 * 2 - 40 =
        // 520, and a 24-wide fill leaves 496.
        final float availableWidth = (textView.getWidth() - leftPadding - rightPadding) * 2 - txtSize - (fill == null ? 0 : fill.getIntrinsicWidth());
        return availableWidth;
    }

    public static void setTextWithSuffix(boolean isShrink,String str, TextView tvDesc, SpanClickListener spanClickListener){
        if (isShrink) {
            // The cut text gets " " plus "." appended; that final dot is the character the image
            // and click spans cover.
            CharSequence text = ellipsize(str, tvDesc, ResourceUtils.getDrawable(R.drawable.shortvideo_combine_shape))+" .";
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            ImageSpan imgSpan = new ImageSpan(tvDesc.getContext(), BitmapFactory.decodeResource(ResourceUtils.getResources(), R.drawable.shortvideo_combine_shape));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    spanClickListener.onSuffixClick();
                }
            };
            // Both spans cover the same last character, so a tap on the drawn image reaches the
            // ClickableSpan.
            builder.setSpan(imgSpan, text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(clickableSpan, text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvDesc.setText(builder);
            tvDesc.setMovementMethod(SpanClickMovementMethod.getInstance());
            // These run after setMovementMethod, which makes a TextView focusable and clickable,
            // so the view does not keep those settings.
            tvDesc.setFocusable(false);
            tvDesc.setClickable(false);
            tvDesc.setLongClickable(false);
        } else {
            // Without shrink the text is still cut to the two-line width, with no fill reserved.
            CharSequence text = ellipsize(str, tvDesc, null);
            tvDesc.setText(text);
        }
    }

    /**
     * Handles only taps on ClickableSpans; one shared instance is created on first use.
     */
    static class SpanClickMovementMethod extends BaseMovementMethod {

        private static SpanClickMovementMethod instance;

        public static SpanClickMovementMethod getInstance() {
            if (instance == null) {
                instance = new SpanClickMovementMethod();
            }
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

            int action = event.getActionMasked();

            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Turns view coordinates into layout coordinates by removing the total padding and
                // adding the scroll offset. The line and character offset under the touch are then
                // found from these.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                if (link.length > 0) {
                    // On up, the first span under the finger is clicked; on down, its range is
                    // selected. Either way the event is consumed.
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    } else {
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));
                    }
                    return true;
                } else {
                    // With no span under the touch, any selection is cleared and false leaves the
                    // event unhandled.
                    Selection.removeSelection(buffer);
                }
            }

            return false;
        }

        @Override
        public void initialize(TextView widget, Spannable text) {
            Selection.removeSelection(text);
        }

    }

    public interface SpanClickListener{
        void onSuffixClick();
    }
}
