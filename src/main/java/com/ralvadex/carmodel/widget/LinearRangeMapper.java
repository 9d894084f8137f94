package com.ralvadex.carmodel.widget;

/**
 * 各种区间映射计算
 */
public class LinearRangeMapper {
    /**
     * 将 x 从 0 ~ 1 映射到 range 范围，超出 0 ~ 1 则取 range 的端点值
     */
    public static float interpolateUnit(float x,float range[]) {
        return interpolate(x, new float[]{0,1}, range);
    }

    /**
     * A range mapped onto itself returns x unchanged inside the range and clamps it outside. For
     * example, with range {0,10}, x=12 gives 10.
     */
    public static float interpolateIdentity(float x,float range[]) {
        return interpolate(x, range, range);
    }

    /**
     * 将 x 按 range 做线性映射，计算出在 values 中的对应值
     * @param x value within [range.min, range.max]
     * @param range value of this range
     * @param values new value of this range
     * @return value within [values.min, values.max]
     */
    public static float interpolate(float x, float range[], float values[]) {
        if (range.length != values.length) {
            throw new IllegalArgumentException("Range and values arrays must be of the same size");
        }

        int sz = range.length;

        if (x <= range[0]) {
            return values[0];
        }

        // The range must be ascending. For example, with range {0,10,20}, values {0,100,400} and
        // x=15, the result is 100+300*0.5=250.
        for (int i = 1; i < sz; ++i) {
            float high = range[i];

            if (x <= high) {
                float low = range[i - 1];
                float destHigh = values[i];
                float destLow = values[i - 1];
                // Reaching this line means x > low, so an equal high and low never divide by zero.
                return destLow + (destHigh - destLow) * ((x - low) / (high - low));
            }
        }

        return values[sz - 1];
    }
}
