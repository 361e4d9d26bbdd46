package com.teldatro.train.liveate.utils;

/**
 * Stand-in for the live room's IM message manager (room group messages over the IM SDK, which
 * cannot be had here). Only its callback type is used: LiveRoom.initRoom reports through it.
 */
public class IMMessageMgr {

    /**
     * The result of an IM step: an error code with its text, or success with the step's values.
     */
    public interface Callback {
        void onError(int code, String errInfo);

        void onSuccess(Object... args);
    }
}
