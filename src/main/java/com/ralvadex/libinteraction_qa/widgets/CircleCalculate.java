/*
 * Computes the point on a circle at a given angle in degrees and, by angle range, a line angle and
 * x/y step multipliers. All results are kept in fields that each call overwrites, so callers read
 * them through the getters right after calculating. The getters return only the latest result, and
 * the point is one shared PointF instance.
 */
package com.ralvadex.libinteraction_qa.widgets;

import android.graphics.PointF;

public class CircleCalculate {
    /**
     * One PointF is reused by every call, so a reference kept from getPointF changes on the next
     * calculation.
     */
    private PointF mPointF = new PointF();
    private float lineAngle;
    private int xAdd;
    private int yAdd;


    /**
     * 圆心x坐标，圆心y坐标，
     * 半径， 圆上任一点相对于园心的角度
     */
    public void calcArcEndPointXY(float cirX, float cirY, float radius, float cirAngle) {
        // Degrees to radians, e.g. 30° becomes about 0.5236, so x = cirX + cos·r = cirX + 0.866r.
        float X1 = (float) (cirAngle * Math.PI / 180);
        //按角度所在区间计算
        if (cirAngle < 90) {
            // Negative angles also take this branch and use cos/sin directly.
            mPointF.x = cirX + (float) Math.cos(X1) * radius;
            mPointF.y = cirY + (float) Math.sin(X1) * radius;
            //角度/*1.571*/
            lineAngle = (float) (Math.PI / 2);
            //添加的时候的倍数
            xAdd = 1;
            yAdd = 0;
            return;
        }

        if (cirAngle == 90) {
            mPointF.x = cirX;
            mPointF.y = cirY + radius;
            //角度/*1.571*/
            lineAngle = (float) (Math.PI / 2);
            //添加的时候的倍数
            xAdd = 0;
            yAdd = 1;
            return;
        }

        if (cirAngle > 90 && cirAngle < 180) {
            // Mirrors into the first quadrant, e.g. 120° uses 60°, so x = cirX − 0.5r, which
            // equals cos(120°)·r.
            X1 = (float) ((180 - cirAngle) * Math.PI / 180);
            mPointF.x = cirX - (float) Math.cos(X1) * radius;
            mPointF.y = cirY + (float) Math.sin(X1) * radius;
            //角度/*1.571*/
            lineAngle = (float) (Math.PI / 2);
            //添加的时候的倍数
            xAdd = -1;
            yAdd = 0;
            return;
        }

        if (cirAngle == 180) {
            mPointF.x = cirX - radius;
            mPointF.y = cirY;
            //角度
            lineAngle = (float) ( Math.PI);
            //添加的时候的倍数
            xAdd = 0;
            yAdd = -1;
            return;
        }

        if (cirAngle > 180 && cirAngle < 270) {
            // E.g. 200° uses 20°, and both offsets are subtracted.
            X1 = (float) ((cirAngle - 180) * Math.PI / 180);
            mPointF.x = cirX - (float) Math.cos(X1) * radius;
            mPointF.y = cirY - (float) Math.sin(X1) * radius;
            //角度
            lineAngle = (float) (3 * Math.PI / 2);
            //添加的时候的倍数
            xAdd = -1;
            yAdd = -1;
            return;
        }

        if (cirAngle == 270) {
            mPointF.x = cirX;
            mPointF.y = cirY - radius;
            //角度
            lineAngle = (float) (3 * Math.PI / 2);
            //添加的时候的倍数
            xAdd = 0;
            // At exactly 270 both multipliers are 0.
            yAdd = 0;
            return;
        }

        // Handles anything above 270, including 360 and above, and NaN, because every earlier
        // comparison is false for NaN. E.g. 300° uses 60°, so y = cirY − 0.866r.
        X1 = (float) ((360 - cirAngle) * Math.PI / 180);
        mPointF.x = cirX + (float) Math.cos(X1) * radius;
        mPointF.y = cirY - (float) Math.sin(X1) * radius;
        //角度
        lineAngle = (float) (3 * Math.PI / 2);
        //添加的时候的倍数
        xAdd = 1;
        yAdd = 1;
    }


    /**
     * Returns −1, 0 or 1 from the last call, and 0 before any call.
     */
    public int isXAdd() {
        return xAdd;
    }

    public int isYAdd() {
        return yAdd;
    }

    public float getLineAngle() {
        return lineAngle;
    }

    public PointF getPointF() {
        return mPointF;
    }

}
