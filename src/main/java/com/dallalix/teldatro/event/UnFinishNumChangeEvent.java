package com.dallalix.teldatro.event;

import com.teldatro.model.ungroup.UnFinishedData;

/**
 * event to transmete the unfinised number changes event
 */
public class UnFinishNumChangeEvent {

    private UnFinishedData unFinishedData;

    /**
     * Keeps the UnFinishedData reference, so the sender's later changes remain visible.
     */
    public UnFinishNumChangeEvent(UnFinishedData unFinished) {
        this.unFinishedData = unFinished;
    }

    public UnFinishedData getUnFinishedData() {
        return unFinishedData;
    }
}
