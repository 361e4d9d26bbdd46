package com.lorreno.opensdk.media.local;

/**
 * Local file play on one window.
 */
public interface IPlayLocalProxy {

    void playFile(String filePath);

    void stopFilePlay(boolean isKeepLastFrame);

    void pause(boolean isAsync);

    void resume(boolean isAsync);

    void seek(long seekSeconds, boolean isAsync);
}
