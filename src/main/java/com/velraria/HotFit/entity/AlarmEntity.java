/*
 * Alarm value whose time and type are fixed at construction. Only the on switch can change
 * afterwards, through setOn, so any other edit needs a new object.
 */
package com.velraria.HotFit.entity;

/**
 * One band alarm: time in milliseconds (only hour and minute matter), type 0 for a single alarm
 * and any other value for daily, and whether it is switched on.
 */
public class AlarmEntity {
    private long time;
    private int type;
    private boolean on;

    public AlarmEntity(long time, int type, boolean on) {
        this.time = time;
        this.type = type;
        this.on = on;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }
}
