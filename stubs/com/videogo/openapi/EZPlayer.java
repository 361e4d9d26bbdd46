// Stand-in for com.videogo (EZVIZ Open SDK), not served by any registry: only the members this project calls.
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.widget.CustomRect;

import java.util.Calendar;

/**
 * A player that decodes nothing. It sends the handler the messages the SDK sends: play success
 * (102) after startRealPlay and playback success (205) after startPlayback. Snapshot, record and
 * talk need a picture or a device and report failure.
 */
public class EZPlayer {
    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private boolean sound;

    EZPlayer(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) { this.handler = handler; }

    public boolean setSurfaceEx(SurfaceTexture surface) { return true; }

    public boolean setSurfaceHold(SurfaceHolder holder) { return true; }

    public boolean startRealPlay() {
        send(EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS);
        return true;
    }

    public boolean stopRealPlay() { return true; }

    public boolean startPlayback(Calendar start, Calendar end) {
        send(EZConstants.EZRealPlayConstants.MSG_REMOTEPLAYBACK_PLAY_SUCCESS);
        return true;
    }

    public boolean pausePlayback() { return true; }

    public boolean stopPlayback() { return true; }

    public boolean setPlaybackRate(EZConstants.EZPlaybackRate rate, int mode) { return true; }

    public boolean openSound() {
        sound = true;
        return true;
    }

    public boolean closeSound() {
        sound = false;
        return true;
    }

    /** Bytes received so far: none. */
    public long getStreamFlow() { return 0L; }

    /** No decoded frame to capture. */
    public Bitmap capturePicture() { return null; }

    /** No decoded frame to write; -1 as the SDK's failure result. */
    public int capturePicture(String path) { return -1; }

    public boolean startLocalRecordWithFile(String path) { return false; }

    public boolean stopLocalRecord() { return true; }

    public boolean startVoiceTalk(boolean isDeviceTalkBack) { return false; }

    public boolean stopVoiceTalk() { return true; }

    public void setDisplayRegion(boolean enable, CustomRect original, CustomRect current) { }

    public void release() { handler = null; }

    private void send(int what) {
        Handler h = handler;
        if (h != null) h.sendEmptyMessage(what);
    }
}
