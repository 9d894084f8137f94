/*
 * A pull-to-refresh header for the SmartRefresh layout. It changes its title text as the refresh
 * state changes, and it plays a PNG-sequence loading animation in the progress image while
 * refreshing. setRefreshType picks between two layouts. HEADER centres the text and shows the
 * progress image. FLOOR hides the progress image, shows the optional pack image and pack text, and
 * slides and scales the pack image as the user pulls. The state texts are static fields, so every
 * instance shares them.
 */
package com.ralvadex.libcommon.widgets.ptr;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.pngseq.PngSeq;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.ui.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.drarono.root.image.ImageLoaderFacade;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class YcNewsClassicsHeader extends RelativeLayout implements RefreshHeader {
    /**
     * These texts are static, so changing one affects every header instance. dateFormat is built
     * from lastUpdateFormat when each instance is constructed, so later edits to the format only
     * reach headers created afterwards.
     */
    public static String pullDownText = "下拉刷新";
    public static String refreshingText = "刷新中";
    public static String releaseToRefreshText = "松开刷新";
    public static String loadingText = "正在加载";
    public static String refreshCompleteText = "刷新完成";
    public static String refreshFailedText = "刷新失败";
    public static String lastUpdateFormat = "上次更新 M-d HH:mm";
    /**
     * The pull percent at which the pack image reaches full travel and full size. For example, a
     * pull of 0.2 maps to a progress of 0.5.
     */
    public static final float pullThreshold = 0.4f;
    public static final float overdragScale = 1.3f;

    /**
     * The colour handed to the refresh kernel in onInitialized as the header background.
     */
    protected int backgroundColor;
    protected RefreshKernel refreshKernel;
    protected String lastUpdateKey = "LAST_UPDATE_TIME";
    protected SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    protected Date lastUpdateTime;
    protected DateFormat dateFormat = new SimpleDateFormat(lastUpdateFormat, Locale.CHINA);
    protected int duration = 500;
    /**
     * Top padding in pixels, applied only when the height measure spec is not EXACTLY.
     */
    protected int topPadding = 20;
    protected TextView titleView;
    protected ImageView progressView;
    protected SharedPreferences preferences;
    protected boolean enabled = true;
    public String floorText = "松开进入二楼";
    public String packUrl = "";
    public String packContent = "";
    /**
     * The pack image moves right by halfWidth * progress - offsetX. Both values are computed once,
     * at construction, from the screen width and dp conversion.
     */
    int halfWidth = ResourceUtils.getScreenWidth() / 2;
    int offsetY = ResourceUtils.dp2px(0.0F);
    int offsetX = ResourceUtils.dp2px(4.0F);
    /**
     * Decides whether RefreshReleased makes the progress image visible again.
     */
    private boolean progressVisible = true;
    /**
     * Created on the first Refreshing state and reused afterwards. stopLoadingAnim and
     * onDetachedFromWindow stop it.
     */
    private PngSeq.Player animSequence;
    private ImageView packImageView;
    private TextView packTextView;
    private LinearLayout textContent;
    private RefreshType refreshType = RefreshType.HEADER;
    /**
     * A value of 0 means not yet measured. getMaxWidth fills it lazily, and updateMaxWidth
     * overwrites it only when both of its widths are positive.
     */
    private int cachedMaxWidth = 0;


    public YcNewsClassicsHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public YcNewsClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public YcNewsClassicsHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public YcNewsClassicsHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Inflates the layout into this view and caches the child views that the state and type
     * methods update later. The progress image gets a top margin equal to the status bar height,
     * and it starts on the static first frame.
     */
    private void initView(final Context context, AttributeSet attrs) {
        View layout = inflate(getContext(), R.layout.ui_view_yc_news_refresh_header, this);
        progressView = layout.findViewById(R.id.ui_refresh_progress);
        // The cast needs the progress view to be a direct child of this RelativeLayout.
        LayoutParams params = (LayoutParams) progressView.getLayoutParams();
        params.setMargins(0, ResourceUtils.getStatusBarHeight(), 0, 0);
        progressView.setImageResource(R.drawable.ui_ptr_l_0);
        titleView = layout.findViewById(R.id.ui_refresh_title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setText(pullDownText);

        packImageView = layout.findViewById(R.id.ui_refresh_pack_image);
        packTextView = layout.findViewById(R.id.ui_refresh_pack_text);
        textContent = layout.findViewById(R.id.ui_refresh_text_content);

        // In the layout editor the header previews the refreshing text instead of the pull-down
        // text.
        if (isInEditMode()) {
            titleView.setText(refreshingText);
        }
    }

    /**
     * A null or empty argument falls back to the default floor text. The cached width is then
     * recomputed because the floor text competes with the release text.
     */
    public void setRefreshFloorText(String floorText) {
        if (TextUtils.isEmpty(floorText)) {
            floorText = "松开进入二楼";
        }
        this.floorText = floorText;
        updateMaxWidth();
    }

    public void setProgressVisible(boolean show) {
        progressVisible = show;
        // INVISIBLE rather than GONE keeps the progress image's space in the layout, so the text
        // does not shift.
        int visible = show ? VISIBLE : INVISIBLE;
        progressView.setVisibility(visible);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY height drops the top padding. Any other mode adds topPadding pixels above the
        // content.
        boolean isPortrait = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        if (isPortrait) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), topPadding, getPaddingRight(), 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int height, int extraHeight) {
        this.refreshKernel = refreshKernel;
        this.refreshKernel.requestDrawBackgoundForHeader(backgroundColor);
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        applyPullOffset(percent);
    }

    /**
     * Moves the pack image only in FLOOR mode. Example: a percent of 0.1 gives progress 0.25,
     * which gives scale 0.75 and translationX = halfWidth * 0.25 - offsetX. At a percent of 0.4 or
     * more, progress is 1, scale is 1 and the image sits at halfWidth - offsetX.
     */
    private void applyPullOffset(float percent) {
        try {
            if (refreshType == RefreshType.FLOOR) {
                final float xyProgress = getPullProgress(percent);
                final float scale = clampScale(xyProgress);
                packImageView.setTranslationX(halfWidth * xyProgress - offsetX);
                packImageView.setTranslationY(offsetY * xyProgress);
                packImageView.setScaleX(scale);
                packImageView.setScaleY(scale);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 显示松开刷新 整个文字的长度
     */
    private int getMaxWidth() {
        // Measures the release text once with the title's paint and caches the result. If there is
        // no title view, it uses 260 instead.
        if (cachedMaxWidth <= 0) {
            if (titleView != null) {
                Rect bounds = new Rect();
                TextPaint paint = titleView.getPaint();
                paint.getTextBounds(releaseToRefreshText, 0, releaseToRefreshText.length(), bounds);
                cachedMaxWidth = bounds.width();
            } else {
                cachedMaxWidth = 260;
            }
        }
        return cachedMaxWidth;
    }

    private void updateMaxWidth() {
        // Both widths start at 0, so the cache changes only when pack text has actually been
        // measured.
        int packTextWidth = 0, floorWidth = 0;
        if (!TextUtils.isEmpty(packContent) && packTextView != null) {
            Rect bounds1 = new Rect();
            TextPaint paint1 = packTextView.getPaint();
            paint1.getTextBounds(packContent, 0, packContent.length(), bounds1);
            packTextWidth = bounds1.width();
        }

        // The branch compares character counts, not pixel widths, and then measures the longer
        // string with the title's paint. Null texts count as empty.
        if (getOrEmpty(floorText).length() > getOrEmpty(releaseToRefreshText).length()) {
            Rect bounds2 = new Rect();
            TextPaint paint2 = titleView.getPaint();
            paint2.getTextBounds(getOrEmpty(floorText), 0, getOrEmpty(floorText).length(), bounds2);
            floorWidth = bounds2.width();
        } else {
            Rect bounds2 = new Rect();
            TextPaint paint2 = titleView.getPaint();
            paint2.getTextBounds(getOrEmpty(releaseToRefreshText), 0, getOrEmpty(releaseToRefreshText).length(), bounds2);
            floorWidth = bounds2.width();
        }

        // With empty pack content, packTextWidth stays 0 and the previous cached width is kept.
        if (packTextWidth > 0 && floorWidth > 0) {
            if (packTextWidth > floorWidth) {
                cachedMaxWidth = packTextWidth;
            } else {
                cachedMaxWidth = floorWidth;
            }
        }

    }


    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The animation is stopped before the result text is set, whichever outcome is reported.
        stopLoadingAnim();
        if (success) {
            titleView.setText(refreshCompleteText);
        } else {
            titleView.setText(refreshFailedText);
        }
        return 0;
    }


    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // A Refreshing state only starts the animation. The refreshing text shown there was
        // already set by RefreshReleased.
        switch (newState) {
            case None:
                // Stops the animation and then deliberately runs the PullDownToRefresh case.
                stopLoadingAnim();
                // falls through to reset the pull-down text
            case PullDownToRefresh: //下拉刷新
                titleView.setText(pullDownText);
                break;
            case Refreshing:  //刷新中
                startLoadingAnim();
                break;
            case RefreshReleased:
                titleView.setText(refreshingText);
                // In FLOOR mode the progress image stays hidden even after release.
                if (progressVisible && refreshType == RefreshType.HEADER) {
                    progressView.setVisibility(VISIBLE);
                }
                break;
            case ReleaseToRefresh:
                titleView.setText(releaseToRefreshText);
                break;
            case ReleaseToTwoLevel:
                titleView.setText(floorText);
                break;
            case Loading:
                // GONE, unlike setProgressVisible's INVISIBLE, also frees the image's space while
                // loading.
                progressView.setVisibility(GONE);
                titleView.setText(loadingText);
                break;
        }
    }


    private void startLoadingAnim() {
        try {
            // The player is built once and bound to progressView. If building or starting it
            // throws, the static first frame is restored instead.
            if (animSequence == null) {
                animSequence = PngSeq.create(R.array.loading_ptr_anim, 16).into(progressView);
            }
            if (animSequence != null) {
                animSequence.start();
            }
        } catch (Throwable throwable) {
            if (progressView != null) {
                progressView.setImageResource(R.drawable.ui_ptr_l_0);
            }
        }
    }

    private void stopLoadingAnim() {
        try {
            if (animSequence != null) {
                animSequence.stop();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation so it does not keep running after the view leaves the window.
        stopLoadingAnim();
    }

    public void setRefreshType(RefreshType refreshType) {
        this.refreshType = refreshType;
        updateLayoutForType();
    }

    /**
     * Reapplies every mode-dependent setting, so switching types back and forth restores each
     * layout. HEADER centres the text block and hides the pack views. FLOOR places the text to the
     * right of the view with id center. In FLOOR mode the pack views show only when their URL or
     * content is non-empty.
     */
    private void updateLayoutForType() {
        if (RefreshType.HEADER == refreshType) {
            if (textContent != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textContent.getLayoutParams();
                params.addRule(CENTER_HORIZONTAL);
                params.removeRule(RIGHT_OF);
            }
            if (packImageView != null) {
                packImageView.setVisibility(GONE);
            }
            if (packTextView != null) {
                packTextView.setVisibility(GONE);
            }
            if (progressView != null) {
                progressView.setVisibility(VISIBLE);
            }
            if (titleView != null){
                titleView.setTextColor(Color.parseColor("#a7a7a7"));
            }

        } else if (RefreshType.FLOOR == refreshType) {
            // These calls also run here so that a URL or content set before the switch to FLOOR
            // takes effect now.
            updatePackImage();
            updatePackText();
            if (progressView != null) {
                progressView.setVisibility(GONE);
            }
            if (textContent != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textContent.getLayoutParams();
                params.removeRule(CENTER_HORIZONTAL);
                params.addRule(RIGHT_OF, R.id.center);
            }
            if (titleView != null){
                titleView.setTextColor(Color.parseColor("#222222"));
            }
            if (packTextView != null){
                packTextView.setTextColor(Color.parseColor("#222222"));
            }
        }
    }

    /**
     * The URL can be set before or after the type changes to FLOOR. The image loads as soon as
     * both conditions hold.
     */
    public void setPackUrl(String url) {
        this.packUrl = url;
        updatePackImage();
    }

    private void updatePackImage() {
        // The pack image is loaded and shown only when the URL is non-empty and the mode is FLOOR.
        // In every other case it is hidden.
        if (!TextUtils.isEmpty(packUrl) && refreshType == RefreshType.FLOOR) {
            if (packImageView != null) {
                ImageLoaderFacade.load(packUrl).into(packImageView);
                packImageView.setVisibility(VISIBLE);
            }
        } else {
            if (packImageView != null) {
                packImageView.setVisibility(GONE);
            }
        }
    }

    private void updatePackText() {
        if (!TextUtils.isEmpty(packContent) && refreshType == RefreshType.FLOOR) {
            if (packTextView != null) {
                packTextView.setText(packContent);
                packTextView.setVisibility(VISIBLE);
            }
        } else {
            if (packTextView != null) {
                packTextView.setVisibility(GONE);
            }
        }
    }

    /**
     * Updates the visible pack text first, then the cached width that depends on it.
     */
    public void setPackContent(String content) {
        packContent = content;
        updatePackText();
        updateMaxWidth();
    }

    public String getOrEmpty(String newText) {
        return getOrDefault(newText, "");
    }

    /**
     * Returns defText for both null and empty input.
     */
    public String getOrDefault(String newText, String defText) {
        if (TextUtils.isEmpty(newText)) {
            return defText;
        }
        return newText;
    }

    /**
     * Maps progress 0 to 1 onto a scale from 0.5 to 1. For example, 0 gives 0.5 and 0.3 gives 0.8,
     * and anything from 0.5 upward is clamped to 1. The scale never drops below 0.5 because
     * getPullProgress never returns a negative value.
     */
    private float clampScale(float xyProgress) {
        float scale = xyProgress + 0.5f;
        if (scale >= 1) {
            scale = 1;
        }
        return scale;
    }

    /**
     * A linear map from 0 to pullThreshold onto 0 to 1, clamped at both ends. For example, a
     * percent of -0.1 gives 0 and a percent of 0.6 gives 1.
     */
    private float getPullProgress(float percent) {
        if (percent >= pullThreshold) {
            return 1;
        } else if (percent <= 0) {
            return 0;
        } else {
            return percent / pullThreshold;
        }
    }

    /**
     * Releasing does not move the pack image. It keeps the position from the last onPullingDown.
     */
    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /**
     * Returning false reports that this header does not support horizontal drag. onHorizontalDrag
     * is empty.
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onRefreshReleased(RefreshLayout refreshLayout, int footerHeight, int extendHeight) {

    }

    /**
     * HEADER is the plain centred refresh header. FLOOR is the second-floor layout with the pack
     * image and text.
     */
    public enum RefreshType {
        HEADER, FLOOR;
    }
}
