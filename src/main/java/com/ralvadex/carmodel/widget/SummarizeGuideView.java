/*
 * Horizontal guide strip holding an animation, a hand image and a text. Showing it through
 * setGuideVisibility starts a 4-second timer that hides it again. Hiding it cancels the animation
 * and bumps hideGeneration, so a timer still pending from an earlier showing does nothing when it
 * fires. dismissGuide stores true under the given key in CarModelBundle before hiding.
 */
package com.ralvadex.carmodel.widget;

import presenter2.ResultObserver;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.MainScheduler;

import java.util.concurrent.TimeUnit;

public class SummarizeGuideView extends LinearLayout {
    @BindView(R2.id.carmodel_lav_guide_anim)
    LottieAnimationView mLottieAnimationView;

    @BindView(R2.id.carmodel_fl_guide_group)
    FrameLayout mFlGuideGroup;
    @BindView(R2.id.carmodel_iv_guide_hand)
    ImageView mIvGuideHand;
    @BindView(R2.id.carmodel_tv_guide_text)
    TextView mTvGuideText;

    private Context context;

    public SummarizeGuideView(@NonNull Context context) {
        this(context, null);
    }

    public SummarizeGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SummarizeGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding((int) context.getResources().getDimension(R.dimen.x20), 0, (int) context.getResources().getDimension(R.dimen.x20), 0);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_view_summarize_guide, this);
        // inflate with a parent returns that parent, so root is this view and the bind call fills
        // its own annotated fields.
        ButterKnife.bind(root);
    }

    public void setText(String text) {
        // A null text is shown as empty.
        if (mTvGuideText != null) {
            mTvGuideText.setText(text == null ? "" : text);
        }
    }

    public void setGuideVisibility(Context context, int visible) {
        if (visible == VISIBLE) {
            delayHide(context);
        } else {
            stopAnimation();
        }
        setVisibility(visible);
    }

    public void dismissGuide(Context context, String key) {
        // The flag is put first and save() is called after, both before the guide hides.
        BundleBuilder.of(CarModelBundle.class).putBoolean(key, true);
        BundleBuilder.of(CarModelBundle.class).save();
        setGuideVisibility(context, GONE);
    }

    /**
     * True from the start of a hide timer until stopAnimation runs; it blocks a second timer while
     * one is pending.
     */
    private boolean isGuideShowing;

    // Changes whenever a pending hide timer is stopped, so older timers can tell they are stale.
    private int hideGeneration;

    // hides the guide automatically after 4 seconds
    private void delayHide(Context context) {

        // A repeated VISIBLE call starts no new timer, so the first timer still decides when the
        // guide hides.
        if (isGuideShowing) {
            return;
        }
        // Worked case: shown at 0 s with generation 0, hidden at 1 s (generation becomes 1), shown
        // again at 2 s. The first timer fires at 4 s, sees 0 ≠ 1 and returns, and the second one
        // hides the view at 6 s.
        final int generation = hideGeneration;
        io.reactivex.Observable.timer(4000L, TimeUnit.MILLISECONDS).observeOn(MainScheduler.mainThread()).subscribe(
                new ResultObserver() {
                    @Override
                    public void handleSuccess(Object item) {
                        onTimeout((Long) item);
                    }

                    // Timer errors are dropped.
                    @Override
                    public void handleError(Throwable error) {
                    }

                    public void onTimeout(Long result) {
                        if (generation != hideGeneration) {
                            return;
                        }
                        setGuideVisibility(context, GONE);
                    }
                });
        isGuideShowing = true;
    }

    private void stopAnimation() {
        // Hiding a guide that is not showing changes nothing, so the generation moves only when a
        // timer may be pending.
        if (!isGuideShowing) {
            return;
        }

        mLottieAnimationView.cancelAnimation();
        hideGeneration++;
        isGuideShowing = false;
    }
}
