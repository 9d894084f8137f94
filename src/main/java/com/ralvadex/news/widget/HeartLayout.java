/*
 * Displays a like button with a running count and, for each tap, a randomly chosen heart icon that
 * floats upward along an animated path. initView reads icon sizes, inflates the layout and turns
 * taps on img_top into an RxJava stream. Each tap adds a heart immediately, while the debounced
 * stream reports the accumulated pendingCount to a HeartSendListener after five seconds without
 * taps. onMeasure sets the horizontal start point, and addHeart rebuilds the path animator from
 * the styled attributes before every heart. Reports stay cumulative until resetPendingCount is
 * called.
 */
package com.ralvadex.news.widget;

import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class HeartLayout extends RelativeLayout {
    /**
     * Holds seven drawables; addHeart picks one with nextInt(7), which yields indexes 0 to 6.
     */
    private static int[] heartIcons = {R.drawable.news_ic_live_zan_icon0, R.drawable.news_ic_live_zan_icon1,
            R.drawable.news_ic_live_zan_icon2,
            R.drawable.news_ic_live_zan_icon3, R.drawable.news_ic_live_zan_icon4,
            R.drawable.news_ic_live_zan_icon5, R.drawable.news_ic_live_zan_icon6};
    private Random random = new Random();

    private AttributeSet attrs = null;
    private int defStyle = 0;

    private int startX;//起始X

    private int pathHeight;//路径动画曲线所占的高度

    private int iconWidth;//icon的宽

    private int iconHeight;//icon的高

    private int endOffset;//终点偏差

    private AbstractPathAnimator animator;

    private TextView zanCountView;

    private int zanCount = 0;

    private int liveId;

    /**
     * Counts taps not yet reported as sent. Both the debounced report and flushPendingCount read
     * it without clearing it.
     */
    private int pendingCount = 0;

    private HeartSendListener listener;

    private static final int FIRST_MSG_ID = 2000;

    private static final int SECOND_MSG_ID = 2001;

    /**
     * Sets the quiet period before a batch is reported. For taps at 0s, 2s and 4s, one report
     * arrives at about 9s carrying 3, plus any count not yet reset.
     */
    private static final int CLICK_DEBOUNCE_MS = 5000;

    public HeartLayout(Context context) {
        super(context);
        initView(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        initView(context);
    }

    public HeartLayout setListener(HeartSendListener listener) {
        this.listener = listener;
        return this;
    }

    private int localClickCount;

    public HeartLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.attrs = attrs;
        this.defStyle = defStyle;
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater.from(context)
                .inflate(R.layout.news_view_heartview, this);
        final ImageView topImage = (ImageView) findViewById(R.id.img_top);
        // Both bitmaps are decoded only to read their sizes and are recycled right after. The path
        // height is the base icon's height plus half the heart icon's width.
        final Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.news_ic_live_zan_icon0);
        final Bitmap icon1 = BitmapFactory.decodeResource(getResources(), R.drawable.news_ic_live_zan);
        zanCountView = (TextView) findViewById(R.id.coount_bottom);
        iconWidth = icon.getWidth();
        iconHeight = icon.getHeight();
        pathHeight = icon1.getHeight() + iconWidth / 2;
        endOffset = iconHeight;
        icon.recycle();
        icon1.recycle();
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // The click listener is installed when the stream is subscribed at the end of this
                // chain, so taps are captured from construction on.
                topImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addHeart();
                        emitter.onNext(v);
                    }
                });
            }

        }).debounce(CLICK_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   // Runs on the main thread once the debounce fires; a zero count
                                   // sends nothing.
                                   if (pendingCount != 0) {
                                       if (listener != null) {
                                           listener.onHeartsSent(pendingCount);
                                       }
                                   }
                               }
                           },
                        new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handleError((Throwable) o);
                            }

                            public void handleError(Throwable e) throws Exception {
                            }
                        });
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }


    private void initAnimator(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HeartLayout, defStyle, 0);

        //设置终点的偏差值的限定范围
        if (endOffset <= startX && endOffset >= 0) {
            endOffset -= 10;
        } else if (endOffset >= -startX && endOffset <= 0) {
            endOffset += 10;
        } else {
            endOffset = startX;
        }
        // A new animator is built for every heart, so it picks up the latest startX and endOffset.
        animator = new PathFlyAnimator(AbstractPathAnimator.Config.fromTypeArray(a, startX, pathHeight, endOffset, iconHeight, iconWidth));

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Centers the start point horizontally using iconHeight as the offset; a width of 300 with
        // iconHeight 40 gives startX 130.
        startX = getMeasuredWidth() / 2 - iconHeight / 2;
    }

    public AbstractPathAnimator getAnimator() {
        return animator;
    }

    public void setAnimator(AbstractPathAnimator animator) {
        // Replacing the animator first clears everything currently shown.
        clearAnimation();
        this.animator = animator;
    }

    @Override
    public void clearAnimation() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        // removeAllViews drops every child, including img_top and the count text inflated in
        // initView, not only the flying hearts.
        removeAllViews();
    }

    public void addHeart() {
        // zanCount, pendingCount and localClickCount each rise by one per tap, and the count text
        // is refreshed before the heart animates.
        zanCount++;
        pendingCount++;
        localClickCount++;
        zanCountView.setText(ResourceUtils.formatCount(zanCount));

        ImageView heart = new ImageView(getContext());
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), heartIcons[random.nextInt(7)]);
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);

        heart.setImageDrawable(drawable);
        initAnimator(attrs, defStyle);
        animator.animateView(heart, HeartLayout.this);
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
        zanCountView.setText(ResourceUtils.formatCount(zanCount));
    }

    public void setSocketZanCount(int zanCount) {

        // Server counts can only raise the shown number: with 12 shown, 10 is ignored and 15
        // replaces it.
        if (zanCount > this.zanCount) {
            setZanCount(zanCount);
        }
    }

    public void flushPendingCount() {
        if (pendingCount != 0) {
            if (listener != null) {
                listener.onHeartsSent(pendingCount);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reports unsent taps when the view leaves the window, since the debounce may not have
        // fired yet. The count is not cleared here.
        flushPendingCount();
    }

    public void resetPendingCount() {
        pendingCount = 0;
    }

    public interface HeartSendListener {
        void onHeartsSent(int heartCount);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the view becomes INVISIBLE rather than GONE, so it keeps its layout space.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(INVISIBLE);
        }
    }

}
