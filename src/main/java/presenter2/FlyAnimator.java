/*
 * Flies a small image from one view to another along a curved path over the activity window.
 * Callers set the source view, target view and image resource through chained setters, then call
 * start. start adds a temporary ImageView to the decor view, moves it along a quadratic path for
 * one second at constant speed, and removes it before calling the listener. The context must be an
 * Activity, since the decor view is read from its window.
 */
package presenter2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * function: 实现飞入小动画
 */
public class FlyAnimator {

    private Context context;
    private View fromView;
    private View toView;
    private ViewGroup container;

    private int imageResId;
    private PathMeasure pathMeasure;
    /**
     * Reused on every frame to receive the x and y of the current point on the path.
     */
    private float[] position = new float[2];

    public FlyAnimator(Context context) {
        this.context = context;
    }

    public FlyAnimator setFromView(View fromView) {
        this.fromView = fromView;
        return this;
    }

    public FlyAnimator setToView(View toView) {
        this.toView = toView;
        return this;
    }

    public FlyAnimator setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public void start(final OnFlyEndListener listener) {

        // Both views and the context must be set before start; otherwise it throws at once, before
        // anything is added.
        if (fromView == null || toView == null || context == null) {
            throw new NullPointerException("=====FlyAnim空指针异常============");
        }

        // 构建飞行图片imageView
        final ImageView imageView = new ImageView(context);
        imageView.setImageResource(imageResId);
        // The flying image is 6 dp square. If imageResId was never set, it is still 0.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dip2px(context, 6), DensityUtils.dip2px(context, 6));

        container = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        container.addView(imageView, params);

        int[] loc = new int[2];
        container.getLocationInWindow(loc);
        // Window positions are shifted by the container's own origin, so every coordinate below is
        // relative to the decor view.
        int containerLeft = loc[0];
        int containerTop = loc[1];

        int[] startLoc = new int[2];
        fromView.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        toView.getLocationInWindow(endLoc);

        // The path starts at the centre of fromView and ends on the top edge of toView, one fifth
        // of the way across. Integer division rounds down, so a width of 101 gives 50. For
        // example, fromView at window x 300 with width 100 and the container at 0 gives startX
        // 350.
        float startX = startLoc[0] - containerLeft + fromView.getWidth() / 2;
        float startY = startLoc[1] - containerTop + fromView.getHeight() / 2;
        float toX = endLoc[0] - containerLeft + toView.getWidth() / 5;
        float toY = endLoc[1] - containerTop;
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits halfway across at the starting height, so the path leaves
        // horizontally and then bends toward the target.
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        pathMeasure = new PathMeasure(path, false);

        // Animating the distance along the path from 0 to its full length with a linear
        // interpolator gives constant speed along the curve, not along x.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(1000);

        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {

                // 获取当前点坐标
                float value = (Float) animator.getAnimatedValue();
                // 获取当前点坐标封装到position
                pathMeasure.getPosTan(value, position, null);

                // 让小球跟着当前点坐标移动
                imageView.setTranslationX(position[0]);
                imageView.setTranslationY(position[1]);

            }
        });

        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The image is removed from the container before the listener runs, and a null
                // listener is simply skipped.
                container.removeView(imageView);
                if (listener != null) {
                    listener.onFlyEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public interface OnFlyEndListener {
        void onFlyEnd();
    }
}
