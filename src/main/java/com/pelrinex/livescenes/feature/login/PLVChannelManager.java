/*
 * Keeps one shared instance that holds the current live class detail: getInstance creates it
 * lazily, setLiveClassDetail stores the detail, and getLiveClassDetail returns it until
 * cleanLiveClassDetail resets it to null.
 */
package com.pelrinex.livescenes.feature.login;

import com.pelrinex.livescenes.model.PLVLiveClassDetailVO;

/**
 * Manager that stores channel-related info.
 */
public class PLVChannelManager {
    private static PLVChannelManager channelManager;
    private PLVLiveClassDetailVO classDetailVO;

    public static PLVChannelManager getInstance() {
        if (channelManager == null) {
            synchronized (PLVChannelManager.class) {
                // Tested again under the class lock so that threads which passed the first check
                // together still create only one instance.
                if (channelManager == null) {
                    channelManager = new PLVChannelManager();
                }
            }
        }

        return channelManager;
    }

    private PLVChannelManager() {

    }

    public void setLiveClassDetail(PLVLiveClassDetailVO classDetail) {
        this.classDetailVO = classDetail;
    }

    public PLVLiveClassDetailVO getLiveClassDetail() {
        return classDetailVO;
    }

    public void cleanLiveClassDetail() {
        this.classDetailVO = null;
    }

}
