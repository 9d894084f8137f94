/*
 * Extends the shared voice player so that its width, animation and time label depend on the clip
 * length in seconds. updateVoice stores the URL, picks one of four size tiers with a matching
 * animation file, and then writes the duration label. resizeLayout applies the chosen sizes
 * through the inherited contentLayout and lottieView layout params.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralvadex.funcvoice.KoBeiVoiceView;

public class NewsKouBeiVoiceView extends KoBeiVoiceView {
    public NewsKouBeiVoiceView(@NonNull Context context) {
        super(context);
    }

    public NewsKouBeiVoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsKouBeiVoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateVoice(final int second, String url) {
        this.voiceUrl = url;
        // The tiers by duration are: up to 10 s gives a 76 dp container and a 10 dp animation; up
        // to 30 s gives 88 and 22; up to 60 s gives 100 and 34; anything longer gives 120 and 46.
        // Zero or negative values fall into the first tier.
        if (second <= 10) {
            resizeLayout(76, 10);
            this.lottieView.setAnimation("voice_yuyin1.json");
        } else if (second <= 30) {
            resizeLayout(88, 22);
            this.lottieView.setAnimation("voice_yuyin2.json");
        } else if (second <= 60) {
            resizeLayout(100, 34);
            this.lottieView.setAnimation("voice_yuyin3.json");
        } else {
            resizeLayout(120, 46);
            this.lottieView.setAnimation("voice_yuyin4.json");
        }
        // Up to 60 seconds the label shows seconds only, so 60 shows 60''. Longer clips are split
        // into minutes and seconds, so 75 gives 1 minute with 15 left over and shows 1'15''.
        if (second <= 60) {
            this.timeText.setText(second + "''");
            return;
        }
        int min = second / 60;
        this.timeText.setText(min + "'" + (second % 60) + "''");
    }

    private void resizeLayout(int containerDp, int imageDp) {
        // Each params object is checked for null, because a view with no layout params yet has
        // nothing to resize. The height is fixed at 32 dp for both views.
        ViewGroup.LayoutParams containerParam = this.contentLayout.getLayoutParams();
        if (containerParam != null) {
            containerParam.width = dpToPx(containerDp);
            containerParam.height = dpToPx(32);
            this.contentLayout.setLayoutParams(containerParam);
        }
        // The cast requires the lottieView's params to be RelativeLayout.LayoutParams; any other
        // params class throws here.
        RelativeLayout.LayoutParams imageParam = (RelativeLayout.LayoutParams) this.lottieView.getLayoutParams();
        if (imageParam != null) {
            imageParam.width = dpToPx(imageDp);
            imageParam.height = dpToPx(32);
            this.lottieView.setLayoutParams(imageParam);
        }
    }
}
