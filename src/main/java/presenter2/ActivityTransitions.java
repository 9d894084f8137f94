/*
 * Static helpers that set the enter and exit animations for the next activity switch through
 * overridePendingTransition. Each pairs a slide for the screen that moves with a push, pop or
 * do_nothing animation for the other, and must run right after startActivity or finish to affect
 * that switch.
 */
package presenter2;

import android.app.Activity;

import com.ralvadex.shortvideo.R;

public class ActivityTransitions {
    public static void enterFromRight(Activity a) {
        a.overridePendingTransition(R.anim.slide_right_in, R.anim.stack_push);
    }

    public static void exitToRight(Activity a) {
        a.overridePendingTransition(R.anim.stack_pop, R.anim.slide_right_out);
    }

    public static void enterFromBottom(Activity a) {
        a.overridePendingTransition(R.anim.slide_up_enter, R.anim.do_nothing);
    }

    public static void exitToBottom(Activity a) {
        a.overridePendingTransition(R.anim.do_nothing, R.anim.slide_down_exit);
    }

    public static void enterFromTop(Activity a) {
        a.overridePendingTransition(R.anim.slide_down_enter, R.anim.do_nothing);
    }

    public static void exitToTop(Activity a) {
        a.overridePendingTransition(R.anim.do_nothing, R.anim.slide_up_exit);
    }

    /**
     * Both sides use do_nothing, so the switch happens with no visible motion.
     */
    public static void noTransition(Activity a) {
        a.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }
}
