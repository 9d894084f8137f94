/*
 * Holds player settings in one shared instance. getInstance creates it on the first call and
 * returns that same object afterward. Every field is public and mutable, so a change made through
 * one reference is seen by all callers.
 */
package presenter2;

public class PlayerConfig3 {

    public int mode;

    public Bounds bounds;

    public boolean autoRotate;

    public boolean timeShiftEnabled;

    public String domain;

    public int retryCount;

    /**
     * Private, so getInstance is the only way to obtain an instance. Defaults are time shift off,
     * bounds 0,0 to 810,540, auto-rotate on, mode 1 and five retries.
     */
    private PlayerConfig3() {

        this.timeShiftEnabled = false;

        this.bounds = new Bounds(0, 0, 810, 540);

        this.autoRotate = true;

        this.mode = 1;

        this.retryCount = 5;

        this.domain = "liteavapp.timeshift.qcloud.com";

    }

    private static PlayerConfig3 instance;

    public static PlayerConfig3 getInstance() {
        if (instance == null) {
            instance = new PlayerConfig3();
        }

        return instance;
    }

    /**
     * Rectangle stored as four edges; the no-argument constructor leaves all of them at zero.
     */
    public static final class Bounds {

        public int left;

        public int top;

        public int right;

        public int bottom;

        public Bounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public Bounds() {
        }
    }

}
