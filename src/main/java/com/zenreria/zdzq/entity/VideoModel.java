/*
 * Pairs a title, held in title2, with an image reference for one video entry.
 */
package com.zenreria.zdzq.entity;

public class VideoModel {
    public String title2;
    public String img;
}
