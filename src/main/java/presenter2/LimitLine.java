package presenter2;

/**
 * A limit line of a chart: a vertical line at one x value, e.g. a guide price among the prices.
 */
public class LimitLine {
    private final float limit;
    private final float lineWidth;
    private final int color;

    /**
     * lineWidth in dp (0 draws the thinnest line); color 0 draws it red.
     */
    public LimitLine(float limit, float lineWidth, int color) {
        this.limit = limit;
        this.lineWidth = lineWidth;
        this.color = color;
    }

    public float getLimit() {
        return limit;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getColor() {
        return color == 0 ? 0xFFFF4B3B : color;
    }
}
