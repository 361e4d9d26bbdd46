// Stand-in for com.ulucu.play (Ulucu cloud camera player SDK), not served by any registry: only the members this project calls.
package com.ulucu.play.listener;

public interface OnUluPlayListener {
    void OnStatusMsg(int statusCode, String msg);

    void OnPlayState(String deviceId, int channelIdx, int rate, int state, String msg);
}
