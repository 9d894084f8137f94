package com.hpplay.sdk.source.bean;

/**
 * A touch or key event on a photo shown by the receiver: where it happened on the phone's view
 * (display size and position) and the size and rotation of the real picture.
 */
public class ControlEventBean {
    private final int angle;
    private final int controlType;
    private final int realWidth;
    private final int realHeight;
    private final int displayWidth;
    private final int displayHeight;
    private final int positionX;
    private final int positionY;

    public ControlEventBean(int angle, int controlType, int realWidth, int realHeight, int displayWidth,
                            int displayHeight, int positionX, int positionY) {
        this.angle = angle;
        this.controlType = controlType;
        this.realWidth = realWidth;
        this.realHeight = realHeight;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.positionX = positionX;
        this.positionY = positionY;
    }

    public int getAngle() {
        return angle;
    }

    public int getControlType() {
        return controlType;
    }

    public int getRealWidth() {
        return realWidth;
    }

    public int getRealHeight() {
        return realHeight;
    }

    public int getDisplayWidth() {
        return displayWidth;
    }

    public int getDisplayHeight() {
        return displayHeight;
    }

    public int getPositionX() {
        return positionX;
    }

    public int getPositionY() {
        return positionY;
    }
}
