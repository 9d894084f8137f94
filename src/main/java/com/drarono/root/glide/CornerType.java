package com.drarono.root.glide;

/**
 * Which corners of a picture are rounded: all of them, one side, or a single corner.
 */
public enum CornerType {
    ALL(true, true, true, true),
    LEFT(true, false, false, true),
    RIGHT(false, true, true, false),
    TOP_RIGHT(false, true, false, false),
    BOTTOM_RIGHT(false, false, true, false);

    final boolean topLeft;
    final boolean topRight;
    final boolean bottomRight;
    final boolean bottomLeft;

    CornerType(boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
