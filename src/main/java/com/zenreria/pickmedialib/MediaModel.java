/*
 * Holds one picked media item as an immutable value: a type number, a file path and a duration
 * text, all set once in the constructor. Equality and the hash cover all three fields, so two
 * separately built instances with the same values match, which is how a given selection is
 * recognised among listed items.
 */
package com.zenreria.pickmedialib;

import java.util.Objects;

/**
 * One picked item: type 0 hides the duration, type 1 shows a placeholder, others load the path.
 */
public class MediaModel {
    private final int type;
    private final String path;
    private final String duration;

    public MediaModel(int type, String path, String duration) {
        this.type = type;
        this.path = path;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getDuration() {
        return duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaModel)) {
            return false;
        }
        MediaModel that = (MediaModel) o;
        return type == that.type && Objects.equals(path, that.path) && Objects.equals(duration, that.duration);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, path, duration);
    }
}
