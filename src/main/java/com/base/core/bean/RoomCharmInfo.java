/*
 * Mutable holder of an int value and two boolean flags, each with a plain getter and setter. A new
 * instance starts at 0, false and false.
 */
package com.base.core.bean;

public class RoomCharmInfo {

    private int value;

    private boolean withHat;

    private boolean hasBomb;

    public int getValue() {
        return value;
    }

    public boolean isHasBomb() {
        return hasBomb;
    }

    public boolean isWithHat() {
        return withHat;
    }

    public void setHasBomb(boolean hasBomb) {
        this.hasBomb = hasBomb;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setWithHat(boolean withHat) {
        this.withHat = withHat;
    }
}
