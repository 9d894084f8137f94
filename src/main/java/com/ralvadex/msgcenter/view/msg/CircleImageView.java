/*
 * Draws its image as a circle, with optional border and outer stroke rings and an optional badge
 * bitmap in the bottom-right corner. Every image setter turns its input into imageBitmap and calls
 * updateShader. updateShader rebuilds the paints, the three radii and a center-crop shader matrix.
 * onDraw only paints circles from that cached state. Shader work asked for during the superclass
 * constructor is postponed until init runs. onMeasure forces a square based on the width.
 */
package com.ralvadex.msgcenter.view.msg;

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
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.msgcenter.R;

@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {

    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    private static final int IDENTIFY_V = 1;
    private static final int IDENTIFY_NONE = 0;
    /**
     * Both badge drawables are loaded once, when the class loads, and shared by every instance.
     * The cast requires the resource to decode as a BitmapDrawable.
     */
    private static BitmapDrawable vIconPrimary = (BitmapDrawable) ResourceUtils.getDrawable(R.drawable.msg_ico_v_big);
    private static BitmapDrawable vIconSecondary = (BitmapDrawable) ResourceUtils.getDrawable(R.drawable.msg_ico_v_big);

    private final RectF drawRect = new RectF();
    private final RectF borderRect = new RectF();
    private final RectF contentRect = new RectF();

    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint borderStrokePaint = new Paint();

    private int borderColor = DEFAULT_BORDER_COLOR;
    private int borderWidth = 0;
    private int borderStrokeColor = DEFAULT_BORDER_COLOR;
    private int borderStrokeWidth = 0;

    /**
     * Bottom-right badge square, recomputed in onSizeChanged from the view's width.
     */
    private Rect identifyRect = new Rect();

    private Bitmap identifyBitmap;
    private Bitmap imageBitmap;
    private Drawable identifyDrawable;
    private Bitmap placeholderBitmap;

    private boolean showIdentify = false;//是否显示头像 v
    private boolean identifyFlag = false;

    private float circleRadius;
    private float borderStrokeRadius;
    private float borderRadius;

    private BitmapShader shader;

    private int bitmapWidth;
    private int bitmapHeight;

    private int paddingLeft;
    private int paddingBottom;
    private int paddingRight;
    private int paddingTop;

    /**
     * Set when updateShader is called before init. While the superclass constructor runs, the
     * final Paint and RectF fields are not yet assigned, so shader work must wait. init then
     * replays it once.
     */
    private boolean needsShaderUpdate;
    private boolean initialized;

    public CircleImageView(Context context, int borderColor, int borderWidth) {
        super(context);
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        init();
    }

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads both rings' width and color plus an optional badge drawable from XML. That drawable
     * must be a BitmapDrawable, because init casts it.
     */
    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.circleImageView);
        borderWidth = a.getDimensionPixelSize(R.styleable.circleImageView_border_width, 0);
        borderColor = a.getColor(R.styleable.circleImageView_border_color, DEFAULT_BORDER_COLOR);
        borderStrokeWidth = a.getDimensionPixelSize(R.styleable.circleImageView_border_stroke_width, 0);
        borderStrokeColor = a.getColor(R.styleable.circleImageView_border_stroke_color, DEFAULT_BORDER_COLOR);
        identifyDrawable = a.getDrawable(R.styleable.circleImageView_v_identify_drawable);
        a.recycle();

        init();
    }

    /**
     * Order matters here. The scale type goes through super because this class's own setScaleType
     * never applies it. The badge is switched on before the XML drawable, if any, replaces the
     * default icon bitmap.
     */
    private void init() {
        super.setScaleType(DEFAULT_SCALE_TYPE);
        initialized = true;
        if (needsShaderUpdate) {
            updateShader();
            needsShaderUpdate = false;
        }
        setIndentify(IDENTIFY_V);
        if (identifyDrawable != null) {
            identifyBitmap = ((BitmapDrawable) identifyDrawable).getBitmap();
        } else {
            identifyBitmap = vIconPrimary.getBitmap();
        }
        // Padding is captured only here. Later padding changes are not seen by updateShader or
        // updateShaderMatrix.
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
    }

    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    /**
     * Throws for anything except CENTER_CROP and otherwise does nothing. The shader matrix already
     * does a center crop.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    /**
     * Type 1 shows the primary badge and 2 the secondary. Any other value, such as IDENTIFY_NONE,
     * hides the badge but keeps the last bitmap.
     */
    public void setIndentify(int indentifyType) {
        switch (indentifyType) {
            case IDENTIFY_V:
                this.showIdentify = true;
                identifyBitmap = vIconPrimary.getBitmap();
                break;

            case 2:
                this.showIdentify = true;
                identifyBitmap = vIconSecondary.getBitmap();
                break;

            default:
                this.showIdentify = false;
                break;
        }

        this.invalidate();
    }

    @Deprecated
    public void setIndentify(boolean flag) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable set, nothing is drawn at all, not even the rings.
        if (getDrawable() == null) {
            return;
        }
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |
                Paint.FILTER_BITMAP_FLAG));

        // Paint order is image, then border ring, then outer stroke ring, then badge. Each ring
        // therefore covers the image's edge, and the badge sits on top of everything. The centres
        // use integer halves of the view size.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleRadius, imagePaint);
        if (borderWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
        }
        if (borderStrokeWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderStrokeRadius, borderStrokePaint);
        }

        if (this.showIdentify && identifyBitmap != null) {
            drawIdentify(canvas);
        }
    }

    private void drawIdentify(Canvas canvas) {
        canvas.drawBitmap(identifyBitmap, null, identifyRect, imagePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
        // Example: w = 100 gives bound = 39, so the badge fills (61, 61, 100, 100). The badge size
        // follows the width even if the height differs.
        int bound = (int) (w * 0.39f);
        identifyRect.set(w - bound, h - bound, w, h);
    }

    public int getBorderColor() {
        return borderColor;
    }

    /**
     * A color change only touches the paint, so no radius or shader rebuild is needed. An equal
     * value returns early without invalidating.
     */
    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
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

    /**
     * Width changes move the radii, so the full updateShader runs. Before any image is set it
     * returns early, and the new width applies on the next image or size change.
     */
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

    /**
     * Each image setter keeps imageBitmap in step with ImageView's drawable, because the shader
     * draws imageBitmap, not the drawable.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        imageBitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        imageBitmap = toBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        imageBitmap = toBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        imageBitmap = toBitmap(getDrawable());
        updateShader();
    }

    /**
     * A BitmapDrawable yields its own bitmap. A ColorDrawable is rendered into a 1×1 bitmap. Any
     * other drawable is rendered at its intrinsic size. If bitmap creation or drawing throws, for
     * example on a non-positive intrinsic size, null is returned, and updateShader then leaves the
     * paints and radii as they were.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Rebuilds all geometry from the current size, so it is also called from onSizeChanged. Before
     * layout, getWidth() is 0 and the radii come out at zero or below.
     */
    private void updateShader() {
        if (!initialized) {
            needsShaderUpdate = true;
            return;
        }

        if (null == imageBitmap) {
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

        this.contentRect.set(paddingLeft, paddingTop, getWidth() - paddingRight, getHeight()
                - paddingBottom); // 底层stroke

        // Example: a 100×100 view with no padding, stroke width 4 and border width 6.
        // borderStrokeRadius is (100 − 4) / 2 = 48, so the stroke spans radii 46 to 50. borderRect
        // is 92 wide, so borderRadius is (92 − 6) / 2 = 43 and the border spans 40 to 46, just
        // inside the stroke.
        this.borderStrokeRadius = Math.min((this.contentRect.height() - borderStrokeWidth) / 2.0f,
                (this.contentRect.width() - borderStrokeWidth) / 2.0f);

        this.borderRect.set(borderStrokeWidth, borderStrokeWidth, getWidth() - borderStrokeWidth, getHeight() - borderStrokeWidth);
        this.borderRadius = Math.min((this.borderRect.height() - borderWidth - paddingTop - paddingBottom) / 2.0f,
                (this.borderRect.width() - borderWidth - paddingLeft - paddingRight) / 2.0f);

        this.drawRect.set(paddingLeft, paddingTop, getWidth() - paddingRight, getHeight()
                - paddingBottom);

        // The integer division happens before the float cast, so an odd size of 101 gives radius
        // 50. The image circle ignores both ring widths and is covered by them.
        this.circleRadius = (float) Math.min(
                (getHeight() - paddingTop - paddingBottom) / 2,
                (getWidth() - paddingLeft - paddingRight) / 2);

        updateShaderMatrix();
        invalidate();
    }

    /**
     * Center-crop scale: the factor makes the bitmap cover drawRect on both axes, and the overflow
     * is centred. Example: a 200×100 bitmap in a 100×100 rect has 200·100 > 100·100, so the scale
     * is 100/100 = 1. dx is (100 − 200) × 0.5 = −50 and dy is 0, so the middle 100 columns show.
     */
    private void updateShaderMatrix() {
        float scale;
        shaderMatrix.set(null);

        if (bitmapWidth * drawRect.height() > drawRect.width() * bitmapHeight) {
            scale = drawRect.height() / bitmapHeight;
        } else {
            scale = drawRect.width() / bitmapWidth;
        }

        float dx = (drawRect.width() + paddingLeft + paddingRight - bitmapWidth * scale) * 0.5f;
        float dy = (drawRect.height() + paddingTop + paddingBottom - bitmapHeight * scale) * 0.5f;

        shaderMatrix.setScale(scale, scale);
        // Adding 0.5 before the int cast rounds the offset to the nearest pixel.
        shaderMatrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        shader.setLocalMatrix(shaderMatrix);
    }

    /**
     * getDefaultSize(0, spec) returns the spec size for AT_MOST or EXACTLY and 0 for UNSPECIFIED.
     * ImageView's onMeasure then sets the final size from two exact width specs. The view always
     * ends up square at the resolved width, and the first call's height is overwritten.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        int size = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        super.onMeasure(size, size);
    }

    /**
     * The filter goes to all three paints, because onDraw paints with them rather than through
     * ImageView's drawable. It is also passed on to super.
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
        imagePaint.setColorFilter(cf);
        borderPaint.setColorFilter(cf);
        borderStrokePaint.setColorFilter(cf);
        super.setColorFilter(cf);
    }

}
