/*
 * Creates a player group by delegating to PlayManager and returns its result unchanged.
 */
package com.lorreno.opensdk.media;

import com.lorreno.common.play.PlayManager;

public class LCOpenSDK_Media {

    private static final String logTag = "LCOpenSDK_Media";

    public static long createPlayGroup() {
        return PlayManager.createPlayerGroup();
    }
}
