package com.tuya.smart.android.panel;

import android.app.Activity;

import com.tuya.smart.android.panel.api.ITuyaPanel;
import com.tuya.smart.android.panel.api.ITuyaPanelLoadCallback;
import com.tuya.smart.android.panel.api.ITuyaPressedRightMenuListener;

/*
 * Stand-in for TuyaPanelSDK of the smart-lighting device SDK, which no registry serves.
 * No panel bundle is installed: opening a device panel reports onError; the right-menu listener is kept.
 */
public final class TuyaPanelSDK {
    public static final int ERROR_NO_PANEL = -1;
    private static final Panel PANEL = new Panel();

    private TuyaPanelSDK() {
    }

    public static ITuyaPanel getPanelInstance() {
        return PANEL;
    }

    private static final class Panel implements ITuyaPanel {
        private ITuyaPressedRightMenuListener rightMenuListener;

        @Override
        public void gotoPanelViewControllerWithDevice(Activity activity, long homeId, String devId, ITuyaPanelLoadCallback callback) {
            if (callback != null) {
                callback.onStart(devId);
                callback.onError(devId, ERROR_NO_PANEL, "no device panel installed");
            }
        }

        @Override
        public void setPressedRightMenuListener(ITuyaPressedRightMenuListener listener) {
            rightMenuListener = listener;
        }
    }
}
