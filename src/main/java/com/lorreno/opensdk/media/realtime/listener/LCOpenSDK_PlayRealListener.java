/*
 * A do-nothing BasePlayCallback: each event method has an empty body, so callers override only the
 * events they need.
 */
package com.lorreno.opensdk.media.realtime.listener;

import com.lorreno.opensdk.base.BasePlayCallback;

/**
 * The class is concrete, so it can be used as is to discard all events.
 */
public class LCOpenSDK_PlayRealListener implements BasePlayCallback{
    @Override
    public void onPlayBegin(int i, String id) {

    }

    @Override
    public void onPlayLoading(int i) {

    }

    @Override
    public void onPlayFail(int i, String id, String errorDescription, int errorCode) {

    }

    @Override
    public void onReceiveData(int i, String id, int dataLength) {

    }

    @Override
    public void onStreamCallback(int i, String id, byte[] data, int dataLength) {

    }

    @Override
    public void onRecordStop(int i, String path, int errorCode) {

    }

    @Override
    public void onProgressStatus(int i, String path, String media_time_of_timeStamp) {

    }

    /**
     * Unlike the other callbacks, onIVSInfo takes stopWindow and type rather than an index first;
     * by default it also does nothing.
     */
    public void onIVSInfo(int stopWindow, int type) {

    }

    @Override
    public void onResolutionChanged(int i, int wight, int height) {

    }

    @Override
    public void onStreamLogInfo(int i, String netParam, String playParam) {

    }

    @Override
    public void onConnectInfoConfig(int i, String ip, String port, String camMode, int z, int errorCode) {

    }

    @Override
    public void onAssistFrameInfo(int i, String assistFrameData) {

    }
}
