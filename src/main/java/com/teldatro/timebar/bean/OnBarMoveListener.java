package com.teldatro.timebar.bean;

/** Moves of the time ruler; times are the epoch millis under its centre line. */
public interface OnBarMoveListener {

    /** The user drags the ruler; isLeftDrag: towards later times. */
    void onDragBar(boolean isLeftDrag, long currentTime);

    void onMaxScale();

    void onMinScale();

    /** Moved before the start of the day. */
    void onMoveExceedStartTime();

    /** Moved past the end of the day. */
    void onMoveExceedEndTime();

    /** The ruler still moves (fling). */
    void onBarMoving(long currentTime);

    /** The ruler came to rest. */
    void onBarMoveFinish(long currentTime);
}
