/*
 * Immutable pair of already formatted texts for one history row. Nothing is parsed or checked, so
 * a null passed in comes back out unchanged.
 */
package com.velraria.HotFit.entity;

/**
 * One row of a measurement history list: the date text and the value text.
 */
public class HistoryEntity {
    private final String date;
    private final String data;

    public HistoryEntity(String date, String data) {
        this.date = date;
        this.data = data;
    }

    public String getDate() {
        return date;
    }

    public String getData() {
        return data;
    }
}
