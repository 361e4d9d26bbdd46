package com.teldatro.timebar.bean;

/** The ruler's fast-forward and rewind buttons; currentTime is the new time under the centre line. */
public interface OnRulerControlListener {

    void onFastForward(long currentTime);

    void onRewind(long currentTime);
}
