/*
 * Plain holder for one piece of bundled content: a title, an image reference, a text body and a
 * type string, with public fields and setters but no getters.
 */
package com.zenreria.zdzq.entity;

public class DataModel {
    public String title;
    public String img;
    public String content;
    public String type;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }
}
