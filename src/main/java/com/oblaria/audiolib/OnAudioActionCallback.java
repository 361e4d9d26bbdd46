/*
 * Receives connection events, server replies, recorded audio and per-frame volume from the audio
 * client.
 */
package com.oblaria.audiolib;

public interface OnAudioActionCallback {

    void onConnected();

    void onDisconnected();

    void onResponse(String message);

    void onRecordAudio(byte[] audioData);

    void onAudioSize(double db);

}
