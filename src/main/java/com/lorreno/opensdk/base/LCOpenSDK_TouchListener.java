package com.lorreno.opensdk.base;

/**
 * Touch gestures on a play window, reported with the window id. Every callback is empty, so a
 * listener overrides only the gestures it needs. nMenuDirect of a long press is the direction of
 * the press from the window centre: 0 up, 1 down, 2 left, 3 right, 4 up-left, 5 down-left,
 * 6 up-right, 7 down-right, -1 centre.
 */
public abstract class LCOpenSDK_TouchListener {

    public void onControlClick(int winID, float x, float y) {
    }

    public void onWindowDBClick(int winID, float x, float y) {
    }

    public void onWindowLongPressBegin(int winID, int nMenuDirect, float x, float y) {
    }

    public void onWindowLongPressEnd(int winID) {
    }

    public void onWindowMove(int winID, float x, float y) {
    }

    public void onWindowActionUp(int winID) {
    }
}
