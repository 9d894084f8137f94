/*
 * Slides a view in or out with animation resources. showPushUp makes the view visible first and
 * then plays the enter animation, while hidePushDown plays the exit animation and hides the view
 * only when it ends, so the view stays drawn while it moves.
 */
package presenter2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralvadex.shortvideo.R;

public class ViewAnimations {
    public static void showPushUp(final View view) {
        view.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.interaction_base_push_up_in_300);
        // Fill-after keeps the view at the animation's final frame instead of snapping back to its
        // starting transform.
        animation.setFillAfter(true);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public static void hidePushDown(final View view) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.interaction_base_push_up_out_300);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Switching to GONE only here keeps the view on screen for the whole exit; GONE
                // also frees its layout space.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
