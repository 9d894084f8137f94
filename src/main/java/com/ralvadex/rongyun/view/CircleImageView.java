/*
 * Draws its image cropped to a circle, optionally ringed by two concentric borders, and forces
 * itself square. Each image setter turns the incoming drawable into a bitmap. updateShader then
 * wraps that bitmap in a BitmapShader, configures the three paints, derives the three radii from
 * size, padding and border widths, and builds a center-crop matrix, so onDraw only paints circles
 * with those values. The setupDone and pendingUpdate flags defer this work during construction,
 * and onSizeChanged reruns it once the real size is known.
 */
package com.ralvadex.rongyun.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralvadex.rongyun.R;

@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {

    /**
     * 默认常量
     */
    private static final int DEFAULT_BORDER_WIDTH = 0;
    private static final int DEFAULT_BORDER_STROKE_WIDTH = 1;
    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private final RectF drawableRect = new RectF();
    private final RectF borderRect = new RectF();
    private final RectF viewRect = new RectF();

    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint borderStrokePaint = new Paint();

    private int borderColor = DEFAULT_BORDER_COLOR;
    private int borderWidth = DEFAULT_BORDER_WIDTH;

    private int borderStrokeColor = DEFAULT_BORDER_COLOR;
    /**
     * A width of 0 makes onDraw skip that ring; the border ring is placed just inside the stroke
     * ring.
     */
    private int borderStrokeWidth = DEFAULT_BORDER_WIDTH;

    private Bitmap imageBitmap;
    /**
     * initialDrawable comes from the rong_v_identify_drawable attribute; init keeps its bitmap in
     * sourceBitmap, which drawImage paints into bitmapDestRect.
     */
    private Drawable initialDrawable;
    private Bitmap sourceBitmap;
    private BitmapShader shader;

    private int bitmapWidth;
    private int bitmapHeight;

    private float borderRadius;
    private float borderStrokeRadius;

    private float circleRadius;

    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    /**
     * Overridden image setters can run from the ImageView constructor, before this class's field
     * initialisers have created the paints and rects, so until init sets setupDone, updateShader
     * only records pendingUpdate.
     */
    private boolean setupDone;
    private boolean pendingUpdate;

    private Rect bitmapDestRect = new Rect();

    private boolean drawBitmapEnabled = false;

    private Bitmap unusedBitmap;
    private boolean unusedFlag = false;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, int borderColor, int borderSize) {
        super(context);

        this.borderWidth = borderSize;
        this.borderColor = borderColor;

        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.rong_circleImageView);

        this.borderWidth = a.getDimensionPixelSize(R.styleable.rong_circleImageView_rong_border_width, DEFAULT_BORDER_WIDTH);
        this.borderColor = a.getColor(R.styleable.rong_circleImageView_rong_border_color, DEFAULT_BORDER_COLOR);
        this.borderStrokeWidth = a.getDimensionPixelSize(R.styleable.rong_circleImageView_rong_border_stroke_width,
                DEFAULT_BORDER_WIDTH);
        this.borderStrokeColor = a.getColor(R.styleable.rong_circleImageView_rong_border_stroke_color,
                DEFAULT_BORDER_COLOR);

        initialDrawable = a.getDrawable(R.styleable.rong_circleImageView_rong_v_identify_drawable);



        a.recycle();

        init();
    }

    private void init() {
        super.setScaleType(DEFAULT_SCALE_TYPE);
        setupDone = true;
        if (pendingUpdate) {
            // The replayed update runs while the width is still 0 and before the padding is cached
            // below, so onSizeChanged recomputes the geometry after layout.
            updateShader();
            pendingUpdate = false;
        }

        if (initialDrawable != null) {
            // This cast requires the attribute to reference a bitmap drawable; any other drawable
            // type throws ClassCastException here.
            sourceBitmap = ((BitmapDrawable) initialDrawable).getBitmap();
        }

        // Padding is read once, here, so later padding changes do not reach the radii that
        // updateShader computes.
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
    }

    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Only CENTER_CROP passes, and it changes nothing because init already set it; any other
        // value throws IllegalArgumentException.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a drawable nothing is drawn, not even the borders.
        if (getDrawable() == null) {
            return;
        }

        // Circles are centred on the whole view rather than the padded area, using integer halves,
        // so a 101 px wide view centres at x = 50; the rings are drawn after the image, on top of
        // it.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleRadius, imagePaint);
        if (borderWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
        }

        if (borderStrokeWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderStrokeRadius, borderStrokePaint);
        }

        if (drawBitmapEnabled && sourceBitmap != null) {
            drawImage(canvas);
        }
    }

    private void drawImage(Canvas canvas) {
        canvas.drawBitmap(sourceBitmap, null, bitmapDestRect, imagePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
        // This is a square corner area 38% of the width, anchored bottom-right: a 100 x 100 view
        // gives thumbWidth 38 and the rect (62, 62, 100, 100).
        int thumbWidth = (int) (w * 0.38f);
        bitmapDestRect.set(w - thumbWidth, h - thumbWidth, w, h);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        // A colour change only needs the paint and a redraw, while the width setters go through
        // updateShader because a new width moves the radii.
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public int getBorderStrokeColor() {
        return borderStrokeColor;
    }

    public void setBorderStrokeColor(int borderStrokeColor) {
        if (borderStrokeColor == this.borderStrokeColor) {
            return;
        }

        this.borderStrokeColor = borderStrokeColor;
        borderStrokePaint.setColor(this.borderStrokeColor);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        updateShader();
    }

    public int getBorderStrokeWidth() {
        return borderStrokeWidth;
    }

    public void setBorderStrokeWidth(int borderStrokeWidth) {
        if (borderStrokeWidth == this.borderStrokeWidth) {
            return;
        }
        this.borderStrokeWidth = borderStrokeWidth;
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        imageBitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        imageBitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        imageBitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        imageBitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is used directly.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                // A colour needs only one pixel, which the CLAMP shader stretches over the whole
                // circle.
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                // A drawable without an intrinsic size reports -1, which makes createBitmap throw,
                // so the catch returns null and no image is shaded.
                bitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        BITMAP_CONFIG
                );
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Throwable e) {
            return null;
        }
    }

    private void updateShader() {
        if (!setupDone) {
            pendingUpdate = true;
            return;
        }
        // Without a bitmap there is nothing to shade, and updateShaderMatrix needs a shader, so
        // the method stops here.
        if (imageBitmap == null) {
            return;
        }

        shader = new BitmapShader(imageBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);


        borderStrokePaint.setStyle(Paint.Style.STROKE);
        borderStrokePaint.setAntiAlias(true);
        borderStrokePaint.setColor(borderStrokeColor);
        borderStrokePaint.setStrokeWidth(borderStrokeWidth);


        bitmapHeight = imageBitmap.getHeight();
        bitmapWidth = imageBitmap.getWidth();

        viewRect.set(paddingLeft, paddingTop, getWidth() - paddingRight, getHeight() - paddingBottom);

        // Worked case, 100 x 100 view, no padding, stroke 2, border 4: the stroke radius is (100 -
        // 2) / 2 = 49, so the stroke spans 48 to 50; borderRect is inset to 96 px, giving (96 - 4)
        // / 2 = 46, a ring from 44 to 48; circleRadius is 100 / 2 = 50.
        borderStrokeRadius = Math.min((viewRect.height() - borderStrokeWidth) / 2, (viewRect.width() - borderStrokeWidth) / 2);

        borderRect.set(borderStrokeWidth, borderStrokeWidth, getWidth() - borderStrokeWidth, getHeight() - borderStrokeWidth);

        borderRadius = Math.min((borderRect.height() - borderWidth - paddingTop - paddingBottom) / 2, (borderRect.width() - borderWidth - paddingLeft - paddingRight) / 2);

        drawableRect.set(paddingLeft, paddingTop, getWidth() - paddingRight, getHeight() - paddingBottom);

        // The division is done in int arithmetic before the value is widened to float, so odd
        // sizes round down: 101 px gives 50.
        circleRadius = Math.min((getHeight() - paddingTop - paddingBottom) / 2, (getWidth() - paddingLeft - paddingRight) / 2);

        updateShaderMatrix();
        invalidate();
    }

    private void updateShaderMatrix() {
        shaderMatrix.set(null);

        float scale;
        // Center-crop compares aspect ratios by cross-multiplying and scales by the side that
        // makes the other overflow, so the bitmap covers drawableRect. For a 200 x 100 bitmap in a
        // 100 x 100 rect, scale is 1 and dx = (100 - 200) * 0.5 = -50, and (int)(-50 + 0.5f) = -49
        // shifts it so the middle columns show.
        if (bitmapWidth * drawableRect.height() > drawableRect.width() * bitmapHeight) {
            scale = drawableRect.height() / bitmapHeight;
        } else {
            scale = drawableRect.width() / bitmapWidth;
        }

        // Adding the padding back centres the bitmap on the whole view width, matching the circle
        // centre used in onDraw.
        float dx = (drawableRect.width() + paddingLeft + paddingRight - bitmapWidth * scale) * 0.5f;
        float dy = (drawableRect.height() + paddingTop + paddingBottom - bitmapHeight * scale) * 0.5f;

        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));

        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so a view measured 120 px wide ends up 120
        // x 120 whatever height was requested.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        int widthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }


    @Override
    public void setColorFilter(ColorFilter cf) {
        // The filter is set on all three paints, so the borders are tinted along with the image.
        imagePaint.setColorFilter(cf);
        borderPaint.setColorFilter(cf);
        borderStrokePaint.setColorFilter(cf);
        super.setColorFilter(cf);
    }
}
