/*
 * Wraps an IPlayerListener so that player callbacks reach it after a few window-side steps. Most
 * events pass straight through, but play start and player results consult the play window first.
 * The window is held through a WeakReference, so the proxy does not keep it alive. Once the window
 * has been collected, the window-side steps are skipped. A player result either queues a replay
 * task on the window or goes to the window's own listener instead of the wrapped one.
 */
package com.lorreno.opensdk.listener;

import com.lorreno.common.log.LCLogger;
import com.lorreno.common.play.PlayWindow;
import com.lorreno.opensdk.media.IPlayerListener;
import com.lorreno.opensdk.media.LCOpenSDK_PlayWindow;
import com.lorreno.opensdk.media.rest.RunnableRest;
import com.lorreno.opensdk.runnable.RePlayEasy4ipTask;
import com.lorreno.opensdk.runnable.RePlayLorrenoTask;

import java.lang.ref.WeakReference;

public class LCOpenSDK_EventListenerProxy implements IPlayerListener {

    /**
     * Receives every callback except onPlayerResult, which is routed to the window's listener. It
     * is not null-checked, so a null listener makes the pass-through callbacks throw
     * NullPointerException.
     */
    private IPlayerListener listener;
    /**
     * Weak so that a proxy registered with the player does not keep the play window reachable;
     * every use must check get() for null before touching the window.
     */
    private WeakReference<LCOpenSDK_PlayWindow> windowRef;

    public LCOpenSDK_EventListenerProxy(final LCOpenSDK_PlayWindow window, final IPlayerListener listener) {
        this.listener = listener;
        windowRef = new WeakReference<>(window);
    }

    @Override
    public void onRecordStop(int playerHandle, int iResultCode) {

        listener.onRecordStop(playerHandle, iResultCode);
    }

    @Override
    public void onReceiveData(int playerHandle, int iLen) {

        listener.onReceiveData(playerHandle, iLen);
    }

    @Override
    public void onResolutionChanged(int playerHandle, int w, int h) {

        listener.onResolutionChanged(playerHandle, w, h);
    }

    @Override
    public void onFrameLost(int playerHandle) {

        listener.onFrameLost(playerHandle);
    }

    @Override
    public void onPlayBegan(int playerHandle) {
        // Resets the window's video parameters before the listener learns that play began; if the
        // window is gone, only the forward happens.
        LCOpenSDK_PlayWindow playWindow = windowRef.get();
        if (playWindow != null) {
            playWindow.setVideoParameter(null);
        }
        listener.onPlayBegan(playerHandle);
    }

    @Override
    public void onStreamCallback(int playerHandle, byte[] data, int iLen) {

        listener.onStreamCallback(playerHandle, data, iLen);
    }

    @Override
    public void onPlayFinished(int playerHandle) {

        listener.onPlayFinished(playerHandle);
    }

    @Override
    public void onPlayerResult(int playerHandle, String context, int resultCode) {

        LCLogger.e("33221144", "code:" + context + ", resultSource:" + resultCode);
        LCOpenSDK_PlayWindow playWindow = windowRef.get();
        if (playWindow != null) {
            // When the context matches either replay check, the current RTSP session is stopped
            // without the flag, the render surface is shown again and a replay task is queued. The
            // queue key is handle + "PlayWindow", so handle 7 gives "7PlayWindow". The two
            // branches differ only in the task class they create.
            if (playWindow.isReplayWithLorreno(context)) {
                playWindow.stopRtspReal(false);
                PlayWindow pw = playWindow.getPlayWindow();
                // Without an inner PlayWindow, the RTSP session is still stopped but no replay is
                // queued.
                if (pw != null) {
                    pw.showPlayRander();
                    RunnableRest.addTask(new RePlayLorrenoTask(playWindow), pw.getHandle() + "PlayWindow",
                            1, 0);
                }
            } else if (playWindow.isReplayWithEasy4ip(context)) {
                playWindow.stopRtspReal(false);
                PlayWindow pw = playWindow.getPlayWindow();
                if (pw != null) {
                    pw.showPlayRander();
                    RunnableRest.addTask(new RePlayEasy4ipTask(playWindow), pw.getHandle() + "PlayWindow",
                            1, 0);
                }
            } else {
                // Results that need no replay go to the window's listener, not the wrapped one;
                // nothing is forwarded at all when the window has been collected.
                playWindow.getWindowListener().onPlayerResult(playerHandle, context, resultCode);
            }
        }
    }

    @Override
    public void onFileTime(int playerHandle, long beginTime , long endTime) {

        listener.onFileTime(playerHandle, beginTime, endTime);
    }

    @Override
    public void onPlayerTime(int playerHandle, long ulTime) {

        listener.onPlayerTime(playerHandle, ulTime);
    }

    @Override
    public void onNetworkDisconnected(int playerHandle) {

        listener.onNetworkDisconnected(playerHandle);
    }

    @Override
    public void onBadFile(int playerHandle) {

        listener.onBadFile(playerHandle);
    }

    @Override
    public void onIVSInfo(int playerHandle, String pIVSInfo, long iInfoSize, long iInfoType, long iStatus) {

        listener.onIVSInfo(playerHandle, pIVSInfo, iInfoSize, iInfoType, iStatus);
    }

    @Override
    public void onProgressStatus(int playerHandle, String status) {

        listener.onProgressStatus(playerHandle, status);
    }

    @Override
    public void onStreamLogInfo(int playerHandle, String status) {

        listener.onStreamLogInfo(playerHandle, status);
    }

    @Override
    public void onConnectInfoConfig(int playerHandle, String ip, String transProt, int localPort, int remotePort) {

        listener.onConnectInfoConfig(playerHandle, ip, transProt, localPort, remotePort);
    }
}
