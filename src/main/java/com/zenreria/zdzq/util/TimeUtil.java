/*
 * Small helpers for clock text, random ints and choosing a string resource by the ad switch.
 */
package com.zenreria.zdzq.util;

import com.zenreria.zdzq.ad.AdSwitch;
import com.ywrvilljlmp.spsokmyrgj.vxxrtxoov.R;

import java.util.Random;

public class TimeUtil {

    /**
     * Zero-pads each part below 10 to two digits; for example, (9, 5) gives "09:05" and (14, 30)
     * gives "14:30".
     */
    public static String formatTime(int hour, int minute) {
        String timeStr = "";

        timeStr += hour < 10 ? "0" + hour : hour;
        timeStr += ":";
        timeStr += minute < 10 ? "0" + minute : minute;
        return timeStr;
    }

    /**
     * The result lies in [min, max), so max is exclusive; nextInt throws IllegalArgumentException
     * when max is not greater than min.
     */
    public static int randomInt(int min, int max) {
        Random random = new Random();
        max = max - min;
        return random.nextInt(max) + min;
    }

    /**
     * Returns one of two string resource ids depending on AdSwitch.isOpen().
     */
    public static int getIcpNumberRes() {
        if (AdSwitch.isOpen()) {
            return R.string.beianhao;
        } else {
            return R.string.beianhao1;
        }
    }
}
