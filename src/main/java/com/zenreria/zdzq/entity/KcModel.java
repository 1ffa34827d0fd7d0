/*
 * Stores one timetable slot as a LitePal row, with save and the query calls coming from
 * LitePalSupport. Only count has a setter here, and the other fields are read-only in this class.
 * Start and end times are kept as separate hour and minute ints. Being Serializable lets a slot
 * travel in an Intent extra.
 */
package com.zenreria.zdzq.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * One timetable slot: the lesson number (count) and, once filled, the course in it.
 */
public class KcModel extends LitePalSupport implements Serializable {
    private long id;
    private String name;
    private int count;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private String address;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public String getAddress() {
        return address;
    }
}
