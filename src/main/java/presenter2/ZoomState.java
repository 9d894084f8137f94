package presenter2;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ZoomState {
    /**
     * Committed transform that every builder copies first. getBaseMatrix hands out this object
     * itself, so edits made through it skip clamping.
     */
    protected final Matrix baseMatrix = new Matrix();

    // 视图实际可显示区域
    protected RectF contentRect = new RectF();

    // 视图宽度
    protected float viewWidth = 0f;

    // 视图高度
    protected float viewHeight = 0f;

    /**
     * The setters keep each minimum at 1 or more and turn a maximum of 0 into no upper bound.
     */
    private float minScaleY = 1f;
    private float maxScaleY = Float.MAX_VALUE;
    private float minScaleX = 1f;
    private float maxScaleX = Float.MAX_VALUE;

    /**
     * Cached by the latest limitMatrix run; the getters return these values instead of reading
     * baseMatrix.
     */
    private float scaleX = 1f;
    private float scaleY = 1f;

    private float transX = 0f;
    private float transY = 0f;

    /**
     * Pixels by which the translation may run past the content bounds; 0 allows none.
     */
    private float overScrollX = 0f;
    private float overScrollY = 0f;

    /**
     * Reused scratch storage: matrixValues serves clearScaleAndTranslate, tempMatrix serves
     * applyTranslateAndCommit, and valuesBuffer serves limitMatrix.
     */
    protected float[] matrixValues = new float[9];
    protected Matrix tempMatrix = new Matrix();
    protected final float[] valuesBuffer = new float[9];

    /**
     * Insets are read before the size changes, so a resize keeps them. Insets of 10, 20, 30 and 40
     * (left, top, right, bottom) with a size of 1000 by 800 give contentRect (10, 20, 970, 760).
     * On the first call every inset is 0, so the content fills the whole view.
     */
    public void setViewSize(float width, float height) {
        float leftGap  = getContentLeft();
        float topGap   = getContentTop();
        float rightGap = getRightGap();
        float botGap   = getBottomGap();

        viewHeight = height;
        viewWidth = width;
        updateContentRect(leftGap, topGap, rightGap, botGap);
    }

    public boolean isReady() {
        return viewHeight > 0f && viewWidth > 0f;
    }

    /**
     * Takes insets rather than coordinates: the third argument is subtracted from viewWidth for
     * the right edge and the fourth from viewHeight for the bottom, whatever their names.
     */
    public void updateContentRect(
            float contentLeft, float contentTop, float contentBot, float contentRight) {
        contentRect.set(contentLeft, contentTop, viewWidth - contentBot, viewHeight - contentRight);
    }

    public float getContentLeft() {
        return contentRect.left;
    }

    public float getRightGap() {
        return viewWidth - contentRect.right;
    }

    public float getContentTop() {
        return contentRect.top;
    }

    public float getBottomGap() {
        return viewHeight - contentRect.bottom;
    }

    public float getTop() {
        return contentRect.top;
    }

    public float getLeft() {
        return contentRect.left;
    }

    public float getRight() {
        return contentRect.right;
    }

    public float getBottom() {
        return contentRect.bottom;
    }

    public float getContentWidth() {
        return contentRect.width();
    }

    public float getContentHeight() {
        return contentRect.height();
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public CenterPoint getCenter() {
        return CenterPoint.getInstance(contentRect.centerX(), contentRect.centerY());
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public float getMinContentSide() {
        return Math.min(contentRect.width(), contentRect.height());
    }

    /**
     * 获取放大矩阵
     *
     * @param focusX 焦点
     * @param focusY 焦点
     * @return 变化后的矩阵
     */
    public Matrix getZoomInMatrix(float focusX, float focusY) {
        final Matrix matrix = new Matrix();
        applyZoomIn(focusX, focusY, matrix);
        return matrix;
    }

    /**
     * 按固定倍数放大
     */
    public void applyZoomIn(float focusX, float focusY, Matrix matrix) {
        // The result is neither committed nor clamped. Scaling by 1.4 about the focus keeps the
        // focus fixed, so a point 100 px to its right moves to 140 px.
        matrix.reset();
        matrix.set(baseMatrix);
        final float scaleX = 1.4f, scaleY = 1.4f; // 放大固定倍数
        matrix.postScale(scaleX, scaleY, focusX, focusY);
    }

    /**
     * 获取缩小矩阵
     */
    public Matrix getZoomOutMatrix(float focusX, float focusY) {
        final Matrix matrix = new Matrix();
        applyZoomOut(focusX, focusY, matrix);
        return matrix;
    }

    /**
     * 按固定倍数缩小
     */
    public void applyZoomOut(float focusX, float focusY, Matrix matrix) {
        matrix.reset();
        matrix.set(baseMatrix);
        // A point 100 px from the focus moves to 70 px. On commit the scale is clamped back up:
        // 1.2 times 0.7 is 0.84, which is raised to 1 when the minimum is 1.
        final float scaleX = 0.7f, scaleY = 0.7f; // 缩小固定倍数
        matrix.postScale(scaleX, scaleY, focusX, focusY);
    }

    /**
     * 复制当前矩阵，缩放系数为1
     */
    public void applyIdentity(Matrix matrix) {
        matrix.reset();
        matrix.set(baseMatrix);
        // Scaling by 1 changes nothing, leaving an exact copy of baseMatrix.
        matrix.postScale(1, 1, 0, 0);
    }

    /**
     * 根据系数获取矩阵
     *
     * @param scaleX x轴缩放倍数
     * @param scaleY y轴缩放倍数
     */
    public Matrix getScaleMatrix(float scaleX, float scaleY) {
        final Matrix matrix = new Matrix();
        applyScale(scaleX, scaleY, matrix);
        return matrix;
    }

    /**
     * 根据系数对当前矩阵进行缩放
     *
     * @param scaleX x轴缩放倍数
     * @param scaleY y轴缩放倍数
     * @param matrix 变换矩阵
     */
    public void applyScale(float scaleX, float scaleY, Matrix matrix) {
        matrix.reset();
        matrix.set(baseMatrix);
        // Scales about the origin, so the translation scales too: a transX of -100 with a factor
        // of 2 becomes -200.
        matrix.postScale(scaleX, scaleY);
    }

    /**
     * 根据系数按给定点进行缩放
     *
     * @param scaleX x轴缩放倍数
     * @param scaleY y轴缩放倍数
     * @param px     中心点
     * @param py     中心点
     */
    public Matrix getPivotScaleMatrix(
            float scaleX, float scaleY, float px, float py) {
        final Matrix matrix = new Matrix();
        applyPivotScale(scaleX, scaleY, px, py, matrix);
        return matrix;
    }

    /**
     * 根据系数按给定点对当前矩阵进行缩放
     *
     * @param scaleX x轴缩放倍数
     * @param scaleY y轴缩放倍数
     * @param px     中心点
     * @param py     中心点
     * @param matrix 变换矩阵
     */
    public void applyPivotScale(
            float scaleX, float scaleY, float px, float py, Matrix matrix) {
        matrix.reset();
        matrix.set(baseMatrix);
        matrix.postScale(scaleX, scaleY, px, py);
    }

    /**
     * 设置x/y方向上的缩放系数
     */
    public Matrix getSetScaleMatrix(float x, float y) {
        final Matrix matrix = new Matrix();
        applySetScale(x, y, matrix);
        return matrix;
    }

    /**
     * 设置x/y方向上的缩放系数
     */
    public void applySetScale(float x, float y, Matrix matrix) {
        matrix.reset();
        matrix.set(baseMatrix);
        // setScale overwrites every entry, leaving a pure scale with zero translation.
        matrix.setScale(x, y);
    }

    /**
     * 按给定点设置x/y方向上的缩放系数
     */
    public Matrix getSetPivotScaleMatrix(
            float x, float y, float px, float py) {
        final Matrix matrix = new Matrix();
        matrix.set(baseMatrix);
        // Pure scale about (px, py), so transX becomes px * (1 - x): x = 2 with px = 100 gives
        // -100.
        matrix.setScale(x, y, px, py);
        return matrix;
    }

    /**
     * 清除矩阵的平移并将缩放系数置为1
     */
    public Matrix getNormalizedMatrix() {
        final Matrix matrix = new Matrix();
        clearScaleAndTranslate(matrix);
        return matrix;
    }

    /**
     * Copies baseMatrix, forces scale to 1 and translation to 0, and keeps the skew and
     * perspective entries. It resets both minimum scales to 1 but leaves the maximums, baseMatrix
     * and the cached getter values unchanged.
     */
    public void clearScaleAndTranslate(Matrix matrix) {
        // 最小缩放重置为1
        minScaleX = 1f;
        minScaleY = 1f;

        matrix.set(baseMatrix);

        final float[] values = matrixValues;
        for (int i = 0; i < 9; i++) {
            values[i] = 0f;
        }

        matrix.getValues(values);

        values[Matrix.MTRANS_X] = 0f;
        values[Matrix.MTRANS_Y] = 0f;
        values[Matrix.MSCALE_X] = 1f;
        values[Matrix.MSCALE_Y] = 1f;

        matrix.setValues(values);
    }

    /**
     * 根据点距离滑动
     */
    public Matrix getTranslatedMatrix(float[] p) {
        final Matrix matrix = new Matrix();
        applyTranslate(p, matrix);
        return matrix;
    }

    public void applyTranslate(float[] p, Matrix matrix) {
        matrix.reset();
        matrix.set(baseMatrix);

        // Moves point p (x, then y) to the content's top-left corner. With content left 10 and top
        // 20, p = (110, 70) gives a post-translation of (-100, -50).
        final float px = -(p[0] - getContentLeft());
        final float py = -(p[1] - getContentTop());

        matrix.postTranslate(px, py);
    }

    public void applyTranslateAndCommit(float[] p, View view) {
        final Matrix matrix = tempMatrix;
        matrix.reset();
        matrix.set(baseMatrix);

        final float px = -(p[0] - getContentLeft());
        final float py = -(p[1] - getContentTop());

        matrix.postTranslate(px, py);

        commitMatrix(matrix, view, true);
    }

    /**
     * 提交矩阵
     */
    public Matrix commitMatrix(
            Matrix newMatrix, View view, boolean invalidate) {
        // Stores the candidate, clamps baseMatrix in place, optionally redraws, then copies the
        // clamped result back. The returned object is the argument itself and matches what was
        // committed.
        baseMatrix.set(newMatrix);
        limitMatrix(baseMatrix, contentRect);
        if (invalidate) {
            view.invalidate();
        }
        newMatrix.set(baseMatrix);
        return newMatrix;
    }

    /**
     * 提交前限制matrix的缩放与平移范围
     * @param matrix 当前矩阵
     * @param boundsRect 有效边界
     */
    public void limitMatrix(Matrix matrix, RectF boundsRect) {
        // Only the scale and translation entries are read and rewritten; skew and perspective pass
        // through unchanged.
        matrix.getValues(valuesBuffer);
        float x = valuesBuffer[Matrix.MTRANS_X];
        float scaleX = valuesBuffer[Matrix.MSCALE_X];
        float y = valuesBuffer[Matrix.MTRANS_Y];
        float scaleY = valuesBuffer[Matrix.MSCALE_Y];

        scaleX = Math.min(Math.max(minScaleX, scaleX), maxScaleX);
        scaleY = Math.min(Math.max(minScaleY, scaleY), maxScaleY);

        this.scaleX = scaleX;
        this.scaleY = scaleY;

        float offsetWidth = 0;
        float offsetHeight = 0;

        // With null bounds the content size counts as 0, so the translation is limited to the
        // over-scroll alone.
        if (boundsRect != null) {
            offsetWidth = boundsRect.width();
            offsetHeight = boundsRect.height();
        }

        // transX stays within [-width * (scaleX - 1) - overScrollX, overScrollX]. Width 500,
        // scaleX 2 and no over-scroll give [-500, 0], so -600 becomes -500.
        x = Math.min(Math.max(x, -offsetWidth * (this.scaleX - 1) - overScrollX),
                overScrollX);
        // transY uses [-overScrollY, height * (scaleY - 1) + overScrollY]. Height 400, scaleY 1.5
        // and no over-scroll give [0, 200], so -30 becomes 0.
        y = Math.max(Math.min(y, offsetHeight * (this.scaleY - 1) + overScrollY),
                -overScrollY);

        this.transX = x;
        this.transY = y;

        valuesBuffer[Matrix.MTRANS_X] = x;
        valuesBuffer[Matrix.MSCALE_X] = scaleX;
        valuesBuffer[Matrix.MTRANS_Y] = y;
        valuesBuffer[Matrix.MSCALE_Y] = scaleY;
        matrix.setValues(valuesBuffer);
    }

    public void setMinScaleX(float minScaleX) {
        // Values under 1 become 1. baseMatrix is re-clamped at once but no view is invalidated,
        // and the other range setters behave the same way.
        this.minScaleX = minScaleX < 1f ? 1f : minScaleX;
        limitMatrix(baseMatrix, contentRect);
    }

    public void setMaxScaleX(float maxScaleX) {
        this.maxScaleX = maxScaleX == 0f ? Float.MAX_VALUE : maxScaleX;
        limitMatrix(baseMatrix, contentRect);
    }

    public void setScaleXRange(float minScale, float maxScale) {
        maxScale = maxScale == 0 ? Float.MAX_VALUE : maxScale;
        this.minScaleX = minScale < 1f ? 1f : minScale;
        this.maxScaleX = maxScale;
        limitMatrix(baseMatrix, contentRect);
    }

    public void setMinScaleY(float minScaleY) {
        this.minScaleY = minScaleY < 1f ? 1f : minScaleY;
        limitMatrix(baseMatrix, contentRect);
    }

    public void setMaxScaleY(float maxScaleY) {
        this.maxScaleY = maxScaleY == 0f ? Float.MAX_VALUE : maxScaleY;
        limitMatrix(baseMatrix, contentRect);
    }

    public void setScaleYRange(float minScale, float maxScale) {
        maxScale = maxScale == 0 ? Float.MAX_VALUE : maxScale;
        this.minScaleY = minScale < 1f ? 1f : minScale;
        this.maxScaleY = maxScale;
        limitMatrix(baseMatrix, contentRect);
    }

    public Matrix getBaseMatrix() {
        return baseMatrix;
    }

    public boolean isXInRange(float x) {
        return isLeftWithin(x) && isRightWithin(x);
    }

    public boolean isYInRange(float y) {
        return isTopWithin(y) && isBottomWithin(y);
    }

    public boolean isInRange(float x, float y) {
        return isXInRange(x) && isYInRange(y);
    }

    public boolean isLeftWithin(float x) {
        // Allows 1 px of slack: with content left 10, x = 9 passes and 8.9 fails.
        return contentRect.left <= (x + 1);
    }

    public boolean isRightWithin(float x) {
        // x is truncated to two decimals, then given 1 px of slack. With right 500, x = 500.999
        // becomes 500.99, minus 1 is 499.99, so it passes; x = 501.5 gives 500.5 and fails.
        return contentRect.right >= ((int) (x * 100) / 100.0f - 1);
    }

    public boolean isTopWithin(float y) {
        return contentRect.top <= (y);
    }

    public boolean isBottomWithin(float y) {
        // Truncates y to two decimals with no slack: with bottom 600, y = 600.004 passes and
        // 600.01 fails.
        return contentRect.bottom >= ((int) (y * 100) / 100.0f);
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getMinScaleX() {
        return minScaleX;
    }

    public float getMaxScaleX() {
        return maxScaleX;
    }

    public float getMinScaleY() {
        return minScaleY;
    }

    public float getMaxScaleY() {
        return maxScaleY;
    }

    public float getTransX() {
        return transX;
    }

    public float getTransY() {
        return transY;
    }

    public boolean isScaleMinimal() {
        return isScaleXMinimal() && isScaleYMinimal();
    }

    public boolean isScaleYMinimal() {
        // True only when scaleY is at most minScaleY and minScaleY is at most 1. So minScaleY 2
        // with scaleY 2 gives false, even though the scale sits at its minimum.
        return !(scaleY > minScaleY) && !(minScaleY > 1f);
    }

    public boolean isScaleXMinimal() {
        return !(scaleX > minScaleX) && !(minScaleX > 1f);
    }

    public void setOverScrollX(float overScrollX) {
        // The argument goes through DimenUtil.convertDpToPixel before limitMatrix uses it.
        this.overScrollX = DimenUtil.convertDpToPixel(overScrollX);
    }

    public void setOverScrollY(float overScrollY) {
        this.overScrollY = DimenUtil.convertDpToPixel(overScrollY);
    }

    public boolean hasNoOverScroll() {
        return overScrollX <= 0f && overScrollY <= 0f;
    }

    public boolean isScaleXAboveMin() {
        return scaleX > minScaleX;
    }

    public boolean isScaleYAboveMin() {
        return scaleY > minScaleY;
    }

    public boolean isScaleXBelowMax() {
        return scaleX < maxScaleX;
    }

    public boolean isScaleYBelowMax() {
        return scaleY < maxScaleY;
    }
}
