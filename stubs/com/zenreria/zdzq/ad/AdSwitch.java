// Stand-in for the ad service's switch: the ad service is not rebuilt here, so ads are always off.
package com.zenreria.zdzq.ad;

public class AdSwitch {

    public static boolean isOpen() {
        return false;
    }
}
