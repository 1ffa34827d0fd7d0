/*
 * Callback through which a chosen `VideoModel` is passed to a listener.
 */
package com.zenreria.zdzq.util;

import com.zenreria.zdzq.entity.VideoModel;

public interface VideoCallback {
    void onVideoChosen(VideoModel videoModel);
}
