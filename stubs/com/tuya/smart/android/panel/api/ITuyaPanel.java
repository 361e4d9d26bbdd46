package com.tuya.smart.android.panel.api;

import android.app.Activity;

/*
 * Stand-in for ITuyaPanel of the smart-lighting device SDK, which no registry serves.
 * the device control panels (React Native), which this build has none of.
 */
public interface ITuyaPanel {
    void gotoPanelViewControllerWithDevice(Activity activity, long homeId, String devId, ITuyaPanelLoadCallback callback);

    void setPressedRightMenuListener(ITuyaPressedRightMenuListener listener);
}
