/*
 * Holds a fixed, ordered list of mipmap drawable ids and hands out one at random.
 * getRandomImageRes rebuilds the list on every call and indexes into it, so the order of the adds
 * decides which id each random index returns.
 */
package com.zenreria.zdzq.util;

import com.ywrvilljlmp.spsokmyrgj.vxxrtxoov.R;

import java.util.ArrayList;
import java.util.Random;

public class RandomImageHelper {

    // 获取所有图片资源 ID
    public static ArrayList<Integer> getAllImageResIds() {
        ArrayList<Integer> imageIds = new ArrayList<>();
        imageIds.add(R.mipmap.qd_01);
        imageIds.add(R.mipmap.qd_02);
        imageIds.add(R.mipmap.qd_03);
        imageIds.add(R.mipmap.qd_04);
        imageIds.add(R.mipmap.qd_05);
        imageIds.add(R.mipmap.qd_06);
        imageIds.add(R.mipmap.qd_07);
        imageIds.add(R.mipmap.qd_08);
        imageIds.add(R.mipmap.qd_09);
        imageIds.add(R.mipmap.qd_10);
        imageIds.add(R.mipmap.qd_11);
        imageIds.add(R.mipmap.qd_12);
        imageIds.add(R.mipmap.qd_13);
        imageIds.add(R.mipmap.qd_14);
        imageIds.add(R.mipmap.qd_15);
        imageIds.add(R.mipmap.qd_16);
        imageIds.add(R.mipmap.qd_17);
        imageIds.add(R.mipmap.qd_18);
        imageIds.add(R.mipmap.qd_19);
        imageIds.add(R.mipmap.qd_21);
        imageIds.add(R.mipmap.qd_22);
        imageIds.add(R.mipmap.qd_23);
        imageIds.add(R.mipmap.qd_24);
        imageIds.add(R.mipmap.qd_25);
        imageIds.add(R.mipmap.qd_26);
        imageIds.add(R.mipmap.qd_27);
        imageIds.add(R.mipmap.qd_28);
        imageIds.add(R.mipmap.qd_29);
        imageIds.add(R.mipmap.qd_30);
        imageIds.add(R.mipmap.qd_31);
        imageIds.add(R.mipmap.qd_32);
        imageIds.add(R.mipmap.qd_33);
        imageIds.add(R.mipmap.qd_34);
        imageIds.add(R.mipmap.qd_35);
        imageIds.add(R.mipmap.qd_36);
        imageIds.add(R.mipmap.qd_37);
        imageIds.add(R.mipmap.qd_38);
        imageIds.add(R.mipmap.qd_39);
        imageIds.add(R.mipmap.qd_40);
        imageIds.add(R.mipmap.qd_41);
        imageIds.add(R.mipmap.qd_43);
        imageIds.add(R.mipmap.qd_42);
        imageIds.add(R.mipmap.qd_44);
        imageIds.add(R.mipmap.qd_45);
        imageIds.add(R.mipmap.qd_46);
        imageIds.add(R.mipmap.qd_47);
        imageIds.add(R.mipmap.qd_48);
        imageIds.add(R.mipmap.qd_49);
        imageIds.add(R.mipmap.qd_50);
        return imageIds;
    }

    public static Integer getRandomImageRes() {

        // Uses a fresh Random on each call. nextInt(49) gives an index from 0 to 48 inclusive,
        // which is then looked up in the rebuilt list: 0 gives qd_01, 40 gives qd_43 and 48 gives
        // qd_50.
        int randomIndex = new Random().nextInt(49);
        return getAllImageResIds().get(randomIndex);
    }
}
