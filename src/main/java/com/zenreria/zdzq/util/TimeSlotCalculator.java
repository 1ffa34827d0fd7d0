/*
 * Turns a lesson number into default start and end times, returned as [startHour, startMinute,
 * endHour, endMinute].
 */
package com.zenreria.zdzq.util;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotCalculator {
    /**
     * 计算课程的时间段
     * @param count 第几节课
     * @return 包含开始时间和结束时间的列表
     */
    public static List<Integer> calcTimeSlots(int count) {
        List<Integer> list = new ArrayList<>();

        int start = 0;
        int lessonsBefore = 0;

        // 判断是上午还是下午的课
        if (count < 5) {
            start = (8 * 60);
            lessonsBefore = count - 1;
        } else {
            start = (14 * 60);
            lessonsBefore = count - 5;
        }

        int startTimeInMinutes = start + lessonsBefore * 55;
        int startHour = startTimeInMinutes / 60;
        int startMinute = startTimeInMinutes % 60;

        int endTimeInMinutes = startHour * 60 + startMinute + 45;
        int endHour = endTimeInMinutes / 60;
        int endMinute = endTimeInMinutes % 60;

        list.add(startHour);
        list.add(startMinute);
        list.add(endHour);
        list.add(endMinute);

        return list;
    }
}
