/*
 * Mutable holder for a player snapshot: a state code, a title, and integer duration, volume,
 * position, speed, buffer and progress. Each field has a plain getter and setter with no range
 * checks. Nothing here fills or reads it, so units and valid ranges depend on the code that sets
 * the values.
 */
package com.hpplay.sdk.source.bean;

public class PlayerStateBean {
    private int state;
    /**
     * Title is the only reference field, so it stays null until setTitle is called, while the ints
     * start at 0.
     */
    private String title;
    private int duration;
    private int volume;
    private int position;
    private int speed;
    private int buffer;
    private int progress;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getBuffer() {
        return buffer;
    }

    public void setBuffer(int buffer) {
        this.buffer = buffer;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
