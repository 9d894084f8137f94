/*
 * Starts a PraiseAnimator on a view, with an offset read from the x6 dimension; a null context,
 * activity or view does nothing, and exceptions are swallowed.
 */
package com.ralvadex.interaction_evaluation.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ralvadex.funcanim.PraiseAnimator;
import com.ralvadex.interaction_evaluation.R;

public class ViewAnimHelper {
    public static void animateView(Context context, View view) {
        if (context != null && view != null) {
            try {
                int offset = (int) context.getResources().getDimension(R.dimen.x6);
                new PraiseAnimator(context).start(view, 0, offset);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Java picks this overload over the Context one when the argument is typed Activity. It defers
     * the start through view.post, and an exception inside the posted run is not caught by this
     * try.
     */
    public static void animateView(final Activity activity, final View view) {
        if (activity != null && view != null) {
            try {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        int offset = (int) activity.getResources().getDimension(R.dimen.x6);
                        new PraiseAnimator(activity).start(view, 0, offset);
                    }
                });
            } catch (Exception e) {
            }
        }
    }
}
