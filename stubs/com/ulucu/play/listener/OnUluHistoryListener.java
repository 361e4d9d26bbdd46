// Stand-in for com.ulucu.play (Ulucu cloud camera player SDK), not served by any registry: only the members this project calls.
package com.ulucu.play.listener;

public interface OnUluHistoryListener {
    void OnHistoryList(String deviceId, int channelIdx, int rate, int startTime, int[] startHistory, int[] endHistory);
}
