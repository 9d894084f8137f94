/*
 * Wraps an inner SmartRefreshLayout header and adds a "second floor" stage that opens when the
 * pull goes past twoLevelRate. Every refresh callback is forwarded to the inner header, which is
 * either the first child implementing RefreshHeader or a RefreshHeaderWrapper around this view.
 * onInitialized hands the inner header a dynamic proxy of the RefreshKernel instead of the real
 * kernel. invoke uses that proxy to catch the header's background-colour request and keep it in
 * backgroundPaint, which drawChild paints behind the header. moveHeader keeps translationY in step
 * with the pull offset, and finishTwoLevel closes the floor and later parks the decor image above
 * the screen again.
 */
package com.ralvadex.news.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.untils.NewsTools;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.impl.RefreshHeaderWrapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

@SuppressLint("RestrictedApi")
public class TwoLevelHeader extends FrameLayout implements RefreshHeader, InvocationHandler {
    protected int backgroundAlpha;//背景透明度
    /**
     * Last offset passed to moveHeader; drawChild uses it as the height of the background
     * rectangle.
     */
    protected int translationY;//头部滚动偏移
    protected int headerHeight;//头部高度
    /**
     * Percent from the previous onPullingDown call, so state changes fire only when a threshold is
     * crossed.
     */
    protected float lastPercent = 0;//最后一次滚动百分比
    protected float maxDragRate = 2.5f;//最大拉动倍率
    protected float twoLevelRate = 1.8f;//触发二楼的百分比
    protected float refreshRate = 1f;//触发刷新的百分比
    protected boolean enableTwoLevel = true;//是否允许触发二楼
    protected boolean blockTouchWhenRefreshing = true;//在加载时屏蔽点击等事件(默认屏蔽)
    protected int floorDuration = 1000;//二楼动画时长
    /**
     * The kernel method that takes one int and returns RefreshKernel, captured by invoke during
     * onInitialized.
     */
    protected Method colorSetterMethod;//反射获取的刷新布局背景setter
    protected Paint backgroundPaint;//刷新布局背景（画笔）
    protected RefreshKernel mRefreshKernel;//刷新内核
    protected RefreshHeader mRefreshHeader;//刷新头
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.FixedBehind;//刷新头部的显示样式
    /**
     * When null, a released two-level pull always opens the floor.
     */
    protected TwoLevelStartCheck mTwoLevelListener;
    private boolean initialized;
    private ImageView headerTwoLevel;
    private ImageView decorTwoLevel;

    public TwoLevelHeader(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public TwoLevelHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TwoLevelHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TwoLevelHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public ImageView getDecorTwoLevel() {
        return decorTwoLevel;
    }

    public ImageView getHeaderTwoLevel() {
        return headerTwoLevel;
    }

    /**
     * The decor image loads the url as given, while an empty url gives the header image the white
     * colour resource instead.
     */
    public void setImageDrawable(String url) {
        if (decorTwoLevel != null) {
            ImageLoader.loadLightBig(url, 0, decorTwoLevel);
        }
        if (headerTwoLevel != null) {
            if (TextUtils.isEmpty(url)) {
                headerTwoLevel.setImageResource(R.color.news_comm_color_FFFFFF);
            } else {
                ImageLoader.loadLightBig(url, 0, headerTwoLevel);
            }
        }
    }

    /**
     * The first child implementing RefreshHeader becomes the inner header and is brought to the
     * front so it draws above its siblings. With no such child, this view wraps itself.
     * headerTwoLevel stays null if the layout has no floorContent view.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mRefreshHeader = (RefreshHeader) child;
                bringChildToFront(child);
                break;
            }
        }
        if (mRefreshHeader == null) {
            mRefreshHeader = new RefreshHeaderWrapper(this);
        }
        headerTwoLevel = (ImageView) findViewById(R.id.floorContent);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mSpinnerStyle = SpinnerStyle.MatchLayout;
        if (mRefreshHeader == null) {
            mRefreshHeader = new RefreshHeaderWrapper(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mSpinnerStyle = SpinnerStyle.FixedBehind;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRefreshHeader.getView() == this) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                mRefreshHeader.getView().measure(widthMeasureSpec, heightMeasureSpec);
                int height = mRefreshHeader.getView().getMeasuredHeight();
                setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean isEditMode = isInEditMode();
        // Fills from the top down to the header's top plus the current pull offset; in the layout
        // editor the full header height is used. Drawing before super places the colour behind the
        // header.
        if (child == mRefreshHeader.getView() && backgroundPaint != null) {
            canvas.drawRect(0, 0, getWidth(), (isEditMode ? headerHeight : translationY) + child.getTop(), backgroundPaint);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result = null;
        if (mRefreshKernel != null) {
            if (method.equals(colorSetterMethod)) {
                int color = (int) args[0];
                if (color == Color.TRANSPARENT) {
                    //透明了
                    backgroundPaint = null;
                } else {
                    if (backgroundPaint == null) {
                        backgroundPaint = new Paint();
                    }
                    backgroundPaint.setColor(color);
                    // Keeps the alpha byte, for example 0x80FF0000 gives 128, so fade animations
                    // can scale it later.
                    backgroundAlpha = (color & 0xff000000) >>> 24;
                }
                result = proxy;
            } else {
                result = method.invoke(mRefreshKernel, args);
            }
        }
        if (method.getReturnType().equals(RefreshKernel.class)) {
            // The probe call from onInitialized arrives before mRefreshKernel is set, which is how
            // the colour setter is picked out from the other kernel methods.
            if (mRefreshKernel == null && colorSetterMethod == null) {//反射获取背景色设置方法
                Class[] types = method.getParameterTypes();
                if (types.length == 1 && types[0].equals(int.class)) {
                    colorSetterMethod = method;
                }
            }
            result = proxy;
        }

        return result;
    }

    @Override
    public void onInitialized(@NonNull final RefreshKernel kernel, final int height, int extendHeight) {
        // Guards against a second call shifting the top margin again or replacing the kernel.
        if (initialized) return;
        if (!isInEditMode() && mRefreshHeader.getSpinnerStyle() == SpinnerStyle.Translate) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mRefreshHeader.getView().getLayoutParams();
            // A Translate header starts one header height above the top, so moveHeader's
            // translation brings it into view.
            lp.topMargin -= height;
            mRefreshHeader.getView().setLayoutParams(lp);
        }
        RefreshKernel proxy = (RefreshKernel) Proxy.newProxyInstance(RefreshKernel.class.getClassLoader(), new Class[]{RefreshKernel.class}, this);
        // Probe call whose only effect is to record colorSetterMethod in invoke; it must run
        // before mRefreshKernel is assigned.
        proxy.requestDrawBackgoundForHeader(0);

        headerHeight = height;
        mRefreshKernel = kernel;
        mRefreshKernel.requestFloorDuration(floorDuration);
        initialized = true;
        // The inner header gets the proxy, so its colour request ends up in backgroundPaint rather
        // than in the layout.
        mRefreshHeader.onInitialized(proxy, height, extendHeight);
        mRefreshKernel.requestHeaderNeedTouchEventWhenRefreshing(!blockTouchWhenRefreshing);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && backgroundPaint != null) {
            // Only registered if the inner header set a non-transparent colour during its own
            // onInitialized. While the header view's alpha animates, this scales the paint alpha
            // to match, for example 0.5 × 128 = 64.
            mRefreshHeader.getView().animate().setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.getAnimatedValue() instanceof Float) {
                        backgroundPaint.setAlpha((int) (mRefreshHeader.getView().getAlpha() * backgroundAlpha));
                    }
                }
            });
        }
    }

    /**
     * 刷新的状态发生改变
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(refreshLayout, oldState, newState);
            switch (newState) {
                case TwoLevelReleased:
                    if (mRefreshHeader.getView() != TwoLevelHeader.this) {
                        // Fades the inner header out over half the floor duration, 500 ms with the
                        // default 1000.
                        mRefreshHeader.getView().animate().alpha(0).setDuration(floorDuration / 2);
                    }
                    if (mRefreshKernel != null) {
                        TwoLevelStartCheck check = mTwoLevelListener;
                        // Passing false tells the kernel not to open the floor when the listener
                        // rejects it.
                        mRefreshKernel.startTwoLevel(check == null || check.canStartTwoLevel(refreshLayout));
                    }
                    break;
                case TwoLevelFinish:
                    if (mRefreshHeader.getView() != TwoLevelHeader.this) {
                        mRefreshHeader.getView().animate().alpha(1).setDuration(floorDuration / 2);
                    }
                    break;
                case PullDownToRefresh://开始下拉
                    //重置状态
                    if (mRefreshHeader.getView().getAlpha() == 0 && mRefreshHeader.getView() != TwoLevelHeader.this) {
                        mRefreshHeader.getView().setAlpha(1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 下拉过程中，根据下拉百分比切换刷新/二楼状态
     *
     * @param percent      下拉的百分比
     * @param offset       下拉的像素偏移量
     * @param headerHeight 原始Head高度（内容高度）
     * @param extendHeight 扩展高度
     */
    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        moveHeader(offset);
        mRefreshHeader.onPullingDown(percent, offset, headerHeight, extendHeight);
        // With the defaults of 1.8 and 1, going from 1.5 to 1.9 gives ReleaseToTwoLevel. Dropping
        // from 2.0 to 0.8 gives PullDownToRefresh, and 2.0 to 1.2 gives ReleaseToRefresh. The
        // below-refreshRate test must come before the below-twoLevelRate test, because any percent
        // under 1 is also under 1.8.
        if (lastPercent < twoLevelRate && percent >= twoLevelRate && enableTwoLevel) {
            mRefreshKernel.setState(RefreshState.ReleaseToTwoLevel);
        } else if (lastPercent >= twoLevelRate && percent < refreshRate) {
            mRefreshKernel.setState(RefreshState.PullDownToRefresh);
        } else if (lastPercent >= twoLevelRate && percent < twoLevelRate) {
            mRefreshKernel.setState(RefreshState.ReleaseToRefresh);
        }
        lastPercent = percent;
    }

    /**
     * 手指释放之后的回弹过程
     *
     * @param percent      下拉的百分比
     * @param offset       下拉的像素偏移量
     * @param headerHeight 原始Head高度（内容高度）
     * @param extendHeight 扩展高度
     */
    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
        moveHeader(offset);
        mRefreshHeader.onReleasing(percent, offset, headerHeight, extendHeight);
    }

    /**
     * Skips the work when the offset is unchanged. A Scale header is laid out again with its
     * height clamped at zero, and other styles are left in place. The redraw is requested only
     * when a background is painted, since drawChild's rectangle depends on translationY.
     */
    protected void moveHeader(int offset) {

        if (translationY != offset) {
            translationY = offset;
            switch (mRefreshHeader.getSpinnerStyle()) {
                case Translate:
                    mRefreshHeader.getView().setTranslationY(offset);
                    break;
                case Scale:
                    View headerView = mRefreshHeader.getView();
                    headerView.layout(headerView.getLeft(), headerView.getTop(), headerView.getRight(), headerView.getTop() + Math.max(0, offset));
                    break;
                default:
                    break;
            }
            if (backgroundPaint != null) {
                invalidate();
            }
        }
    }

    /**
     * 手指松开，刷新被触发
     *
     * @param refreshLayout 刷新布局
     * @param height        原始Head高度（内容高度）
     * @param extendHeight  扩展高度
     */
    @Override
    public void onRefreshReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
        mRefreshHeader.onRefreshReleased(refreshLayout, height, extendHeight);
    }

    /**
     * 开始刷新动画
     *
     * @param refreshLayout 刷新布局
     * @param height        原始Head高度（内容高度）
     * @param extendHeight  扩展高度
     */
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        mRefreshHeader.onStartAnimator(refreshLayout, height, extendHeight);
    }

    /**
     * 结束刷新动画
     *
     * @param success 数据是否成功刷新 或 加载
     * @return 结束动画持续的时间
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The duration returned comes from the inner header.
        return mRefreshHeader.onFinish(refreshLayout, success);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return mRefreshHeader.isSupportHorizontalDrag();
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        mRefreshHeader.onHorizontalDrag(percentX, offsetX, offsetMax);
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }


    /**
     * 设置刷新布局
     */
    public TwoLevelHeader setRefreshHeader(RefreshHeader refreshHeader) {
        // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT.
        return setRefreshHeader(refreshHeader, -1, -2);
    }

    /**
     * 设置刷新布局
     */
    public TwoLevelHeader setRefreshHeader(RefreshHeader refreshHeader, int width, int height) {
        if (refreshHeader != null) {
            if (mRefreshHeader != null) {
                removeView(mRefreshHeader.getView());
            }
            mRefreshHeader = refreshHeader;
            // A FixedBehind header is inserted at index 0 so it draws beneath the other children;
            // any other style is appended.
            if (mRefreshHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind) {
                addView(mRefreshHeader.getView(), 0, new LayoutParams(width, height));
            } else {
                addView(mRefreshHeader.getView(), width, height);
            }
        }
        return this;
    }

    /**
     * 设置 最大拉动倍率 （默认 2.5f，高度是Header的倍数）
     */
    public TwoLevelHeader setMaxDragRate(float rate) {

        if (maxDragRate != rate) {
            maxDragRate = rate;
            if (mRefreshKernel != null) {
                mRefreshKernel.getRefreshLayout().setHeaderMaxDragRate(maxDragRate);
            }
        }
        return this;
    }

    /**
     * 设置 是否开启在刷新时触摸穿透
     */
    public TwoLevelHeader setNeedTouchWhenRefreshing(boolean open) {
        // Stored inverted so onInitialized can pass the same choice to a kernel that arrives
        // later.
        blockTouchWhenRefreshing = !open;
        if (mRefreshKernel != null) {
            mRefreshKernel.requestHeaderNeedTouchEventWhenRefreshing(open);
        }
        return this;
    }

    /**
     * 设置 触发二楼的百分比（默认 1.8f，高度是Header的倍数）
     */
    public TwoLevelHeader setTwoLevelRate(float rate) {
        // Read on the next onPullingDown call, so it applies from the next threshold check.
        twoLevelRate = rate;
        return this;
    }

    /**
     * 设置 触发刷新的百分比（默认 1f，高度是Header的倍数）
     */
    public TwoLevelHeader setRefreshRate(float rate) {
        refreshRate = rate;
        return this;
    }

    /**
     * 设置 是否允许触发二楼
     */
    public TwoLevelHeader setEnableTwoLevel(boolean enable) {
        enableTwoLevel = enable;
        // Each call with true removes the current decor ImageView, then adds a new one and
        // repoints decorTwoLevel at it.
        if (enable) {
            hideDecorImage();
            showDecorImage();
        } else {
            hideDecorImage();
        }
        return this;
    }

    /**
     * 设置二楼监听
     */
    public TwoLevelHeader setTwoLevelListener(TwoLevelStartCheck twoLevelListener) {
        mTwoLevelListener = twoLevelListener;
        return this;
    }

    /**
     * Needs the context to be an Activity whose decor view is a FrameLayout. The image is shifted
     * up by the full screen height so it sits out of view. Being clickable, it consumes touches
     * that land on it.
     */
    private void showDecorImage() {
        Activity activity = (Activity) getContext();
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        decorTwoLevel = new ImageView(getContext());
        decorTwoLevel.setScaleType(ImageView.ScaleType.CENTER_CROP);
        decorTwoLevel.setClickable(true);
        int screenHeightWithVirtual = NewsTools.getScreenHeightWithVirtual(activity);
        decorTwoLevel.setTranslationY(-screenHeightWithVirtual);
        decorView.addView(decorTwoLevel);
    }

    private void hideDecorImage() {
        if (decorTwoLevel != null) {
            Activity activity = (Activity) getContext();
            FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
            decorView.removeView(decorTwoLevel);
        }
    }

    /**
     * 结束二楼刷新
     */
    public TwoLevelHeader finishTwoLevel() {
        //背景动画，位移延时回弹
        if (decorTwoLevel != null) {
            // Waits for floorDuration before moving the image back above the screen, so it stays
            // visible while the floor closes.
            decorTwoLevel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity activity = (Activity) decorTwoLevel.getContext();
                    //重置位移
                    int screenHeightWithVirtual = NewsTools.getScreenHeightWithVirtual(activity);
                    decorTwoLevel.setTranslationY(-screenHeightWithVirtual);
                }
            }, floorDuration);
        }
        // Posts to the looper of the calling thread. Anything thrown, including when no kernel is
        // set yet, is caught and printed.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    //结束二楼
                    mRefreshKernel.finishTwoLevel();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        return this;
    }

    public void init(Context context, AttributeSet attrs) {

    }

    /**
     * Consulted when a two-level pull is released, and decides whether the floor opens.
     */
    public interface TwoLevelStartCheck {
        boolean canStartTwoLevel(RefreshLayout refreshLayout);
    }

}
