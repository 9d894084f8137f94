/*
 * Draws a rating gauge: a background arc, a gradient arc that grows to the score's share of the
 * sweep, a filled dot at that arc's end, and the score with its unit in the centre, or "暂无评分"
 * while the shown score is not above zero. initAttrs reads the styled attributes and builds the
 * paints. onLayout sizes a square arc box from the view width, builds the rotated sweep gradient
 * and starts the animation. The animator writes score and currentSweep on each frame and
 * invalidates, and onDraw only reads those fields.
 */
package com.ralvadex.carmodel.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.CommonUtils;

/**
 * 空心渐变圆弧+点动画
 *
 */
public class EvaluatePointView extends View {
    /**
     * Three gradient stops for the progress arc, placed by the position array built in onLayout;
     * SweepGradient needs that array to be the same length.
     */
    private int[] gradientColors = new int[]{Color.parseColor("#ff8441"), Color.parseColor("#ff281f"), Color.parseColor("#ff4b3b")};
    //最大评分
    private float maxScore = 10f;
    //获取评分
    private float giveScore;
    //实际评分
    private float score;
    //起始角度
    private float startAngle;
    //扫描角度
    private float sweepAngle;
    //实际外接矩形
    private RectF rectF;
    //实际绘制圆圈的角度
    private float currentSweep;
    //路径
    private Path path;
    //点的半径
    private float pointRadius = 15;
    /**
     * Rebuilt on each layout pass that changes the view's bounds, centred on getWidth()/2.
     */
    private SweepGradient sweepGradient;
    //旋转矩阵
    private Matrix translateMatrix;
    //评分动画
    private ValueAnimator animator;

    //圆弧经过路径的总长度和点的坐标以及角度的正切值
    private PathMeasure pathMeasure;
    /**
     * Filled in place by getPosTan on every frame; pointPos gets the arc's end point, and tan is
     * written but not read here.
     */
    private float[] pointPos = new float[2], tan = new float[2];

    //阴影
    private int shadowRadius;
    //画笔
    private Paint circleBgPaint, circlePaint, textPaint, unitPaint;

    //字体大小
    private int textSize, unitTextSize;
    //圆圈颜色和圆点颜色,背景颜色
    private int circleColor, circleBgColor;
    //字体颜色.单位颜色
    private int textColor, unitTextColor;
    //圆圈宽度
    private int circleWidth;
    //测试文本区域
    private Rect textRect;

    //分文本
    private String pointUnit;

    public EvaluatePointView(Context context) {
        super(context);
        initAttrs(context, null, 0);
    }

    public EvaluatePointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    public EvaluatePointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    private void initAttrs(final Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs is null for the code-only constructor, and then every value below takes its
        // default.
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.carmodel_EvaluatePointView);
        //圆圈背景颜色
        circleBgColor = typedArray.getColor(R.styleable.carmodel_EvaluatePointView_carmodel_circle_bg_color,
                Color.parseColor("#eeeeee"));
        //圆圈颜色
        circleColor = typedArray.getColor(R.styleable.carmodel_EvaluatePointView_carmodel_circle_color,
                Color.parseColor("#FF4081"));

        //字体颜色
        textColor = typedArray.getColor(R.styleable.carmodel_EvaluatePointView_carmodel_text_color,
                Color.parseColor("#222222"));
        unitTextColor = typedArray.getColor(R.styleable.carmodel_EvaluatePointView_carmodel_unit_text_color,
                Color.parseColor("#222222"));
        //起始角度
        startAngle = typedArray.getFloat(R.styleable.carmodel_EvaluatePointView_carmodel_start_angle, 135);
        //角度
        sweepAngle = typedArray.getFloat(R.styleable.carmodel_EvaluatePointView_carmodel_sweep_angle, 270);
        //圆圈宽度
        circleWidth =
                typedArray.getDimensionPixelSize(R.styleable.carmodel_EvaluatePointView_carmodel_circle_width, 10);
        //字体大小
        textSize = typedArray.getDimensionPixelSize(R.styleable.carmodel_EvaluatePointView_carmodel_text_size,
                dpToPx(40));

        //单位字体大小
        unitTextSize = typedArray.getDimensionPixelSize(R.styleable.carmodel_EvaluatePointView_carmodel_unit_text_size,
                dpToPx(15));
        //阴影宽度
        shadowRadius =
                typedArray.getDimensionPixelSize(R.styleable.carmodel_EvaluatePointView_carmodel_shadow_radius, 20);
        //点的半径
        pointRadius =
                typedArray.getDimensionPixelSize(R.styleable.carmodel_EvaluatePointView_carmodel_point_radius, 15);
        //分值单位
        pointUnit = typedArray.getString(R.styleable.carmodel_EvaluatePointView_carmodel_point_unit);
        //最大评分
        maxScore = typedArray.getFloat(R.styleable.carmodel_EvaluatePointView_carmodel_max_score, 10f);
        //获取评分
        giveScore = typedArray.getFloat(R.styleable.carmodel_EvaluatePointView_carmodel_give_score, 0);
        // All values are read before recycle, since the TypedArray must not be used after it.
        typedArray.recycle();
        if (TextUtils.isEmpty(pointUnit)) {
            pointUnit = "分";
        }

        // A round-capped stroke with a glow in circleColor; the shader set in onLayout replaces
        // its plain colour, and onDraw switches its style to FILL for the dot.
        circlePaint = new Paint();
        circlePaint.setColor(circleColor);
        circlePaint.setAntiAlias(true);
        //设置画笔为空心宽度为圆圈宽度
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(circleWidth);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        //设置阴影
        circlePaint.setShadowLayer(shadowRadius, 0, 0, circleColor);

        circleBgPaint = new Paint();
        circleBgPaint.setColor(circleBgColor);
        circleBgPaint.setAntiAlias(true);
        //设置画笔为空心宽度为圆圈宽度
        circleBgPaint.setStyle(Paint.Style.STROKE);
        circleBgPaint.setStrokeWidth(circleWidth);
        circleBgPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        translateMatrix = new Matrix();
        rectF = new RectF();
        path = new Path();
        pathMeasure = new PathMeasure();
        unitPaint = new Paint();
        unitPaint.setColor(unitTextColor);
        unitPaint.setAntiAlias(true);
        // Left-aligned, so the unit text starts exactly at the x that onDraw passes.
        unitPaint.setTextAlign(Paint.Align.LEFT);
        unitPaint.setTextSize(unitTextSize);
        unitPaint.setFakeBoldText(true);
        textRect = new Rect();

        //关闭硬件加速，阴影需要软件绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * A width not fixed by the parent becomes 150 px, capped by the available size under AT_MOST.
     * A non-exact height copies that width under AT_MOST, capped by the available height, and is
     * 150 px when unspecified; wrap_content in a 400 by 1000 px AT_MOST space measures 150 by 150.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = Math.min(150, widthSize);
            } else {
                widthSize = 150;
            }
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(widthSize, heightSize);
            } else {
                heightSize = 150;
            }
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Every layout pass recomputes the arc box and restarts the animation, so a relayout replays
     * the score from the start.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Insets the box by the shadow radius plus half the stroke so both fit in the view;
        // shadowRadius 20, circleWidth 10 and width 300 give 25 to 275. circleWidth / 2 is integer
        // division, so 11 also insets by 5.
        rectF.left = shadowRadius + circleWidth / 2;
        rectF.top = shadowRadius + circleWidth / 2;
        rectF.right = getWidth() - shadowRadius - circleWidth / 2;
        // The bottom is taken from the width too, so the box is a square sized by the width; extra
        // height stays empty and a shorter view cuts off the lower arc.
        rectF.bottom = getWidth() - shadowRadius - circleWidth / 2;
        //设置渐变，起始颜色，中间颜色，结束颜色，位置数组。以中心点坐标为圆心
        if (sweepGradient == null || changed) {
            // SweepGradient starts at 3 o'clock, and the 90° rotation below moves its zero to the
            // bottom. With the default startAngle 135 the stops are 0.125, 0.5 and 0.875, i.e.
            // 45°, 180° and 315° past the bottom, landing on 135°, 270° (the top) and 405°: the
            // two ends and the middle of the default 270° arc.
            sweepGradient = new SweepGradient(getWidth() / 2, getWidth() / 2, gradientColors, new float[]{(startAngle - 90) / 360, 0.5f, 1 - (startAngle - 90) / 360});
            //设置渐变
            circlePaint.setShader(sweepGradient);
            //设置旋转矩阵
            translateMatrix.setRotate(90, getWidth() / 2, getWidth() / 2);
            sweepGradient.setLocalMatrix(translateMatrix);
        }
        //进行动画
        startAnimation();
    }

    /**
     * Draws the background arc, the progress arc, the end dot and then the text, so each covers
     * the one before; the dot sits at the end of an arc path of currentSweep measured with
     * pathMeasure.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //默认背景是空心灰色弧
        canvas.drawArc(rectF, startAngle, sweepAngle, false, circleBgPaint);
        //实际绘制扫描角度
        circlePaint.setStyle(Paint.Style.STROKE);
        // The style is set back here because the previous frame's dot left circlePaint in FILL.
        canvas.drawArc(rectF, startAngle, currentSweep, false, circlePaint);
        //圆圈下的点
        circlePaint.setStyle(Paint.Style.FILL);
        //重置路径
        path.reset();
        //添加点移动的路径
        path.addArc(rectF, startAngle, currentSweep);
        //将路径赋值给测量类，false不封闭
        pathMeasure.setPath(path, false);
        //获取路径终点的坐标以及正切值
        pathMeasure.getPosTan(pathMeasure.getLength() * 1.0f, pointPos, tan);
        //绘制圆圈下的点
        canvas.drawCircle(pointPos[0], pointPos[1], pointRadius, circlePaint);
        //绘制文本
        if (score > 0) {
            //绘制分数
            canvas.drawText(score + "", getWidth() / 2 - unitTextSize / 2, getWidth() / 2 + CommonUtils.dpToPx(10), textPaint);
            //绘制单位文本
            float textWidth = textPaint.measureText(score + "");
            // The score is centred half a unitTextSize left of the centre and the unit starts half
            // the score's width right of it, which leaves a gap of unitTextSize / 2. With centre
            // 150, unitTextSize 40 and a score 60 px wide, the score spans 100 to 160 and the unit
            // starts at 180.
            canvas.drawText(pointUnit, getWidth() / 2 + textWidth / 2, getWidth() / 2 + CommonUtils.dpToPx(10), unitPaint);
        } else {
            // With the default maxScore of 10, a giveScore of 0 keeps the score at 0 on every
            // frame, so this text shows. It is drawn left-aligned with unitPaint from
            // CommonUtils.dpToPx(26) left of the centre.
            canvas.drawText("暂无评分", getWidth() / 2 - CommonUtils.dpToPx(26), getWidth() / 2 + CommonUtils.dpToPx(10), unitPaint);

        }
    }

    public void setScore(float score) {
        giveScore = score;
        startAnimation();
    }

    /**
     * Only stored. The end fraction picks it up at the next startAnimation, while a running
     * listener reads it on each frame for the displayed score.
     */
    public void setMaxScore(float maxScore) {
        this.maxScore = maxScore;
    }

    private void startAnimation() {
        // Animates the fraction of the arc, from 0.001 up to giveScore/maxScore; 8.5 of 10 gives
        // 0.85. Each call cancels the previous animator and creates a new one.
        if (animator != null) {
            // Cancelling first stops the old animator from writing score and currentSweep
            // alongside the new one.
            animator.cancel();
        }
        // Starting at 0.001 gives the first frame a small non-zero sweep, 0.27° with the default
        // 270°, for the path the dot is measured on.
        animator = ValueAnimator.ofFloat(0.001f, giveScore / maxScore);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float percentage = (float) valueAnimator.getAnimatedValue();
                // Rounds to one decimal: maxScore 10 and percentage 0.853 give Math.round(85.3) =
                // 85, then 8.5.
                score = (float) Math.round(maxScore * 10 * percentage) / 10;
                // The same fraction of sweepAngle: 0.85 of 270 is 229.5°.
                currentSweep = sweepAngle * percentage;
                invalidate();
            }
        });
        // Every run lasts 1.5 s whatever the score, so a higher score grows the arc faster on
        // average.
        animator.setDuration(1500);
        animator.start();
    }

    /**
     * The int cast truncates the float from applyDimension, so 40.5 px becomes 40.
     */
    private int dpToPx(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getContext().getResources().getDisplayMetrics());
    }
}
