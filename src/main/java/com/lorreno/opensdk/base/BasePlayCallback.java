/*
 * Declares the callbacks a playback session reports through: start, loading, failure, progress
 * status, resolution change, recording stop, received data, connection settings, assist frames,
 * raw stream bytes and stream log lines.
 */
package com.lorreno.opensdk.base;

public interface BasePlayCallback {
    void onPlayBegin(int i, String s);

    void onPlayLoading(int i);

    void onPlayFail(int i, String s, String s1, int i1);

    void onProgressStatus(int i, String s, String s1);

    void onResolutionChanged(int i, int i1, int i2);

    void onRecordStop(int i, String s, int i1);

    void onReceiveData(int i, String s, int i1);

    void onConnectInfoConfig(int i, String s, String s1, String s2, int i1, int i2);

    void onAssistFrameInfo(int i, String s);

    void onStreamCallback(int i, String s, byte[] bytes, int i1);

    void onStreamLogInfo(int i, String s, String s1);
}
