/*
 * Wraps Activity.overridePendingTransition with fixed pairs of enter and exit animation resources,
 * so screen changes share the same effects; per Android's rules, each method only takes effect
 * when called right after startActivity or finish.
 */
package com.ralvadex.news.untils;

import android.app.Activity;

import com.ralvadex.news.R;

/**
 * 为不同页面跳转统一切换效果
 */

public class ActivityTransitions {

	/**
	 * The incoming screen slides in from the right while the current one runs the stack push
	 * animation; slideOutToRight is the matching pair for going back.
	 */
	public static void slideInFromRight(Activity activity) {
		activity.overridePendingTransition(R.anim.slide_right_in, R.anim.stack_push);
	}

	public static void slideOutToRight(Activity activity) {
		activity.overridePendingTransition(R.anim.stack_pop, R.anim.slide_right_out);
	}

	/**
	 * The do_nothing resource keeps the other screen still, so only the entering or leaving page
	 * moves.
	 */
	public static void slideUpEnter(Activity activity){
		activity.overridePendingTransition(R.anim.slide_up_enter, R.anim.do_nothing);
	}

	public static void slideDownExit(Activity activity){
		activity.overridePendingTransition(R.anim.do_nothing, R.anim.slide_down_exit);
	}

	public static void slideDownEnter(Activity activity){
		activity.overridePendingTransition(R.anim.slide_down_enter, R.anim.do_nothing);
	}

	public static void slideUpExit(Activity activity){
		activity.overridePendingTransition(R.anim.do_nothing, R.anim.slide_up_exit);
	}

	public static void noTransition(Activity activity){
		activity.overridePendingTransition(R.anim.do_nothing,R.anim.do_nothing);
	}

	/**
	 * 淡入
	 * @param activity
	 */
	public static void fadeIn(Activity activity){
		activity.overridePendingTransition(R.anim.news_fade_in, R.anim.news_fade_out);
	}

	/**
	 * 慢速淡入
	 * @param activity
	 */
	public static void fadeInSlow(Activity activity){
		activity.overridePendingTransition(R.anim.news_fade_800, R.anim.news_fade_out);
	}

	/**
	 * 淡出淡入
	 * @param activity
	 */
	public static void fadeOutIn(Activity activity){
		// Uses the fadeIn pair the other way round: the entering screen gets the fade-out resource
		// and the leaving one the fade-in resource.
		activity.overridePendingTransition(R.anim.news_fade_out, R.anim.news_fade_in);
	}
}
