package presenter2;

import android.animation.Animator;
import android.view.View;

/**
 * 专门用于生成View Animator的接口类
 */

public interface ViewAnimator {

    /**
     * 用于创建Animators来实现View的初始化动画
     *
     * @param view view
     * @return Animator list
     */
    Animator[] createAnimators(final View view);
}
