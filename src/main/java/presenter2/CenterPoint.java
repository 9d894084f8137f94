package presenter2;

/**
 * A point of a chart, in pixels.
 */
public class CenterPoint {
    public float x;
    public float y;

    public CenterPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static CenterPoint getInstance(float x, float y) {
        return new CenterPoint(x, y);
    }
}
