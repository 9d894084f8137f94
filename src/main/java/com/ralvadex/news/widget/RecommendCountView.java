/*
 * A banner that shows a line of recommendation text, either a fixed "recommending" message or a
 * count of newly loaded news, in a TextView. After a count is shown, the text fades out and the
 * whole banner hides itself. Callers call showRecommendingText while loading, then
 * setUpdateNewsCount when results arrive.
 */
package com.ralvadex.news.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.ToastSpokesManView;

public class RecommendCountView extends LinearLayout {
    private Context mContext;
    @BindView(R.id.recommendCountTv)
    ToastSpokesManView mRecommendCountTv;

    public RecommendCountView(Context context) {
        super(context);
        initView(context);
    }

    public RecommendCountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void initView(Context context) {
        mContext = context;
        // Passing true for attachToRoot puts the layout's children straight under this
        // LinearLayout; this must run before ButterKnife.bind so the recommendCountTv child exists
        // to be bound.
        LayoutInflater.from(context).inflate(R.layout.news_recommend_count, this, true);
        ButterKnife.bind(this);

        setBackgroundColor(ResourceUtils.getColor(R.color.news_color_00000000));

    }

    /**
     * 展示正在推荐文字
     */
    public void showRecommendingText() {
        mRecommendCountTv.setText("正在为您推荐");
        // Restores full opacity, since an earlier fade from setUpdateNewsCount may have left the
        // text at alpha 0.
        mRecommendCountTv.setAlpha(1.0f);
    }

    /**
     * 设置并且更新推荐新闻数据
     */
    public void setUpdateNewsCount(int size) {

        // Resets alpha first so a repeated call is visible again even if the previous fade had
        // finished.
        mRecommendCountTv.setAlpha(1.0f);

        String msg;
        // A size of 0 picks the "none" string; any other value, negative included, is passed as
        // the argument of the count string.
        if (size == 0) {
            msg = ResourceUtils.getString(R.string.news_recommend_none);
        } else {
            msg = String.valueOf(ResourceUtils.getString(R.string
                    .news_recommend_count, size));
        }
        mRecommendCountTv.setText(msg);
        // animate() hands back the text view's own ViewPropertyAnimator, so the setListener call
        // below replaces any listener set by an earlier call.
        ViewPropertyAnimator animator = mRecommendCountTv.animate();

        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // setTag and setVisibility here act on this banner, not on the text view, so the
                // whole banner is removed from layout after 1000 ms delay plus 1000 ms fade.
                setTag(false);
                setVisibility(GONE);
            }
        }).setStartDelay(1000).alpha(0).setDuration(1000).start();
    }
}
